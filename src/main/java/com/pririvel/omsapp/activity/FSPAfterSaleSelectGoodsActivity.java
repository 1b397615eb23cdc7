/*
 * Hosts an FSPAfterSaleSelectGoodsView and turns the goods the user picks into a SelectGoodsEvent
 * on the EventBus. When the view reports a selection, an empty list shows a toast asking the user
 * to add goods and keeps the screen open. Otherwise the list is posted as an event and the
 * activity finishes, so the caller gets the result through that event and not through an activity
 * result.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.event.SelectGoodsEvent;
import com.pririvel.omsapp.model.SelectGoodsListModel;
import com.pririvel.omsapp.view.aftersalescan.FSPAfterSaleSelectGoodsView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FSPAfterSaleSelectGoodsActivity extends TitleBarActivity {
    @BindView(R.id.kx_after_sale_select_goods_view)
    FSPAfterSaleSelectGoodsView kxAfterSaleSelectGoodsView;

    /**
     * Carries no extras, which matches the empty onParseIntent.
     */
    public static Intent getSelectGoodsIntent(Context context) {
        Intent intent = new Intent(context, FSPAfterSaleSelectGoodsActivity.class);
        return intent;
    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        // Tints the status bar with main_color after the base class has set it up.
        StatusBarUtil.setColor(this, getResources().getColor(R.color
                .main_color), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fsp_after_sale_select_goods);
        ButterKnife.bind(this);
        setTitle("选择商品");


        // bind must run before this line, because the listener is set on the view that bind fills
        // in.
        kxAfterSaleSelectGoodsView.setOnGoodsSelectListener(new FSPAfterSaleSelectGoodsView
                .OnGoodsSelectListener() {
            @Override
            public void onGoodsSelected(ArrayList<SelectGoodsListModel.RecordsBean> selectList) {
                // Returning here leaves the screen open and posts nothing, so subscribers only
                // ever receive a non-empty selection.
                if (ListUtil.isEmptyList(selectList)) {
                    ToastUtil.showToast(FSPAfterSaleSelectGoodsActivity.this, "请先选择添加商品");
                    return;
                }
                SelectGoodsEvent event = new SelectGoodsEvent(selectList);
                EventBus.getDefault().post(event);
                // Finishes only after the event is posted, so the selection is already sent when
                // this screen closes.
                finish();
            }
        });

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
