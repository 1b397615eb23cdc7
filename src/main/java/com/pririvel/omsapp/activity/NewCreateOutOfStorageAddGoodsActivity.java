/*
 * Screen for picking one goods item in a given warehouse for an outbound order. createIntent
 * carries the warehouse id, which is handed to the add-goods view. When the user picks an item, it
 * is posted as an event on the default EventBus and the screen closes, so a caller gets the choice
 * only if it is registered for that event.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.InventoryGoodsModel;
import com.pririvel.omsapp.view.FsReturnGoodsView.outofstorageputinview.NewCreateOutOfStorageAddGoodsEvent;
import com.pririvel.omsapp.view.FsReturnGoodsView.outofstorageputinview.NewCreateOutOfStorageAddGoodsView;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

import org.greenrobot.eventbus.EventBus;

public class NewCreateOutOfStorageAddGoodsActivity extends TitleBarActivity {

    @BindView(R.id.add_goods_view)
    NewCreateOutOfStorageAddGoodsView addGoodsView;

    private int warehouseId;

    /**
     * The extra key set here must match the one onParseIntent reads.
     */
    public static Intent createIntent(Context context, int warehouseId) {
        Intent intent = new Intent(context, NewCreateOutOfStorageAddGoodsActivity.class);
        intent.putExtra("warehouseId", warehouseId);
        return intent;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onParseIntent(Intent intent) {
        // Falls back to 0 when the extra is missing.
        warehouseId = intent.getIntExtra("warehouseId", 0);
    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_create_out_of_storage_add_goods);
        ButterKnife.bind(this);
        setTitle("添加商品");

        addGoodsView.setWarehouseId(warehouseId);
        // The pick is delivered through EventBus rather than as an activity result, and finish
        // follows the post, so the screen closes after one selection.
        addGoodsView.setOnGoodsSelectListener(new NewCreateOutOfStorageAddGoodsView.OnGoodsSelectListener() {
            @Override
            public void onGoodsSelect(InventoryGoodsModel goodsList) {
                NewCreateOutOfStorageAddGoodsEvent event = new NewCreateOutOfStorageAddGoodsEvent();
                event.setGoods(goodsList);
                EventBus.getDefault().post(event);
                finish();
            }
        });

    }
}
