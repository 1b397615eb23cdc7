/*
 * Shows the list of finished picks, with a button that takes the checked entries off the shelf.
 * onCreate binds the views, sets the title, loads the list and wires the button to
 * PickfinislistView.offShelfChecked. As a Page it reloads the list each time onPageShow is called,
 * and does nothing on create or hide.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.PickfinislistView;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.model.SortingRecordModel;

import java.util.ArrayList;

/*
 * 下架列表
 * */
public class SoldOutActivity extends TitleBarActivity implements Page {
    @BindView(R.id.but_sold_out)
    Button butSoldOut;
    @BindView(R.id.picl_finis)
    PickfinislistView piclFinis;
    private ArrayList<SortingRecordModel> sortingRecords = new ArrayList<>();

    @Override
    public void onPageShow() {
        // The list is reloaded each time the page becomes visible, not just once at creation.
        piclFinis.refresh();
    }

    @Override
    protected void onParseIntent(Intent intent) {
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sold_out);
        ButterKnife.bind(this);
        setTitle("下架");
        // The first load runs here, after binding, because piclFinis is null before
        // ButterKnife.bind.
        piclFinis.refresh();
        butSoldOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                piclFinis.offShelfChecked();
            }
        });
    }


    @Override
    protected void onSaveState(Bundle outState) {
    }

    @Override
    public void onPageCreate() {
    }

    @Override
    public void onPageHide() {
    }


}
