/*
 * Hosts the order-scan return screen around a single SalesReturnPutInView. On creation it binds
 * the view, then requests the refund configuration from the after-sale service and sets the view's
 * offline-refund flag from the answer. Back presses are held while the view reports it is busy.
 * When scanned entries exist, the user must confirm before the screen closes and the entries are
 * lost.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.ReturnConfigModel;
import com.pririvel.omsapp.service.AfterSaleMiners;
import com.pririvel.omsapp.view.salesreturn.putinview.SalesReturnPutInView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

public class SalesReturnScanListActivity extends TitleBarActivity {
    @BindView(R.id.sales_return_put_in_view)
    SalesReturnPutInView salesReturnPutInView;

    @Override
    protected void onInitView(Bundle paramBundle)
    {

    }

    @Override
    protected void onParseIntent(Intent paramIntent)
    {

    }

    @Override
    protected void onSaveState(Bundle paramBundle)
    {

    }

    /**
     * Returns true on both holding paths and false otherwise. The busy check comes first, so a
     * busy view shows the toast even when entries exist; with an empty nodes list and no work
     * running it returns false.
     */
    @Override
    protected boolean interceptBackPressed()
    {
        boolean ret = false;
        if (salesReturnPutInView.isBusy())
        {
            ToastUtil.showToast(this, "您有商品正在退货中,请稍后操作!");
            return true;
        }
        if (ListUtil.isNotEmptyList(salesReturnPutInView.nodes))
        {
            // Only the OK button finishes the activity; Cancel has no action, so the screen and
            // its scanned entries stay.
            DialogView dialog = ZAlertDialog.create(this)
                    .setTitle("提示")
                    .addMessage("退出将清空当前页面数据，是否退出")
                    .setOkListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            finish();
                        }
                    }).setCancelListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                        }
                    });
            // A touch outside the dialog does not dismiss it, so the user answers with OK or
            // Cancel.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            return true;
        }
        return ret;
    }

    @Override
    protected void setupStatusBar()
    {
        // Runs the base setup first, then sets the status bar to main_color.
        super.setupStatusBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_return_scan_list);
        ButterKnife.bind(this);
        setTitle("订单扫码退货");
        // Called after bind so that salesReturnPutInView is set before any config response can
        // reach it.
        loadOfflineRefundFlag();
    }

    /**
     * Requests the refund configuration without a loading indicator. The view's flag becomes false
     * on error and is set from the response on success.
     */
    private void loadOfflineRefundFlag(){
        ZData.createMiner(AfterSaleMiners.class).refundConfig(new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                // DataMiner calls the observer on its background thread; the flag shows or hides a
                // button, so it is set on the main thread (a view changed off it throws there and
                // leaves the screen's layout undone, e.g. the scanned rows never show).
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        salesReturnPutInView.setOfflineRefundFlag(false);
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ReturnConfigModel model = ((AfterSaleMiners.RefundConfigEntity)dataMiner.getResponse()).getData();
                        // A null payload leaves the flag as it was. Otherwise only a value of
                        // exactly 1 turns offline refund on, so 0 or 2 leave it off.
                        if(model != null){
                            Log.e("offlineRefundFlag",""+model.getOfflineRefundFlag());
                            if(model.getOfflineRefundFlag() == 1){
                                salesReturnPutInView.setOfflineRefundFlag(true);
                            }else{
                                salesReturnPutInView.setOfflineRefundFlag(false);
                            }
                        }
                        Log.e("offlineRefundFlag",""+salesReturnPutInView.isOfflineRefund());
                    }
                });
            }
        }).setShowLoading(false).execute();
    }
}
