/*
 * Hosts a TallyingGoodsPutInView under a title bar and guards the back key: while that view's
 * nodes list is not empty, back shows the view's exit confirmation instead of closing. A title-bar
 * text item opens TallyingGoodsRecordActivity.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.tallyinggoods.putinview.TallyingGoodsPutInView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.activity.titlebar.TitleBarMenu;
import com.jalrator.textile.common.activity.titlebar.TitleBarMenuItem;
import com.jalrator.textile.common.tools.DimensionUtil;

public class TallyingGoodsInActivity extends TitleBarActivity {

    @BindView(R.id.put_in_view)
    TallyingGoodsPutInView putInView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tallying_goods_out);
        setTitle("点货入库");
        // Binding runs after setContentView, since the put-in view is looked up in the layout just
        // set.
        ButterKnife.bind(this);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onParseIntent(Intent intent) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected boolean interceptBackPressed() {
        // Returning true consumes the back press; with an empty node list, false lets the default
        // back handling close the screen.
        if(ListUtil.isNotEmptyList(putInView.nodes)){
            putInView.exitWithConfirm();
            return true;
        }else{
            return false;
        }
    }

    @Override
    public void onCreateMenu(TitleBarMenu menu) {
        TextView menuText = new TextView(this);
        menuText.setGravity(Gravity.CENTER);
        menuText.setTextColor(getResources().getColor(R.color.common_blue));
        menuText.setTextSize(14);
        menuText.setText("点货记录");
        // Adds 12 dp of horizontal padding on each side, converted to pixels for this screen's
        // density; the height comes from getTitleBarOffset so the text fits the bar.
        menuText.setPadding(DimensionUtil.dpToPx(this, 12.0F), 0, DimensionUtil.dpToPx(this, 12.0F), 0);
        menuText.setLayoutParams(createTitleBarParams(ViewGroup.LayoutParams.WRAP_CONTENT, getTitleBarOffset()));
        menu.addMenuView(menuText);
    }

    @Override
    public void onMenuItemSelected(TitleBarMenuItem item) {
        super.onMenuItemSelected(item);
        // Opens the record screen for whichever item is selected, after the base handling.
        startActivity(TallyingGoodsRecordActivity.getStartIntent(this));
    }
}
