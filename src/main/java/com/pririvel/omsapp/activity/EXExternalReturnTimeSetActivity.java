/*
 * Shows the external return settings screen. onCreate inflates the layout, binds the settings view
 * into exexternalReturnTimeSetView with ButterKnife, sets the title and asks that view to load its
 * data. The intent, view-init and save-state hooks of TitleBarActivity are left empty, and the
 * status bar uses the app's main color.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.externalreturn.EXExternalReturnTimeSetView;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class EXExternalReturnTimeSetActivity extends TitleBarActivity {

    @BindView(R.id.exexternal_return_time_set_view)
    EXExternalReturnTimeSetView exexternalReturnTimeSetView;

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this,getResources().getColor(R.color.main_color),0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ex_external_return_time_set);
        // Binding must follow setContentView because the lookup searches the inflated layout;
        // without it, loadData below would run on a null field.
        ButterKnife.bind(this);
        setTitle("外部退货设置");
        exexternalReturnTimeSetView.loadData();
    }

    @Override
    protected void onParseIntent(Intent intent) {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }


}
