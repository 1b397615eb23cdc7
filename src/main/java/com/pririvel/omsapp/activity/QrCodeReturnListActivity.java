/*
 * Lets the user pick goods to return to one store and settle the refund through a QR code. Store
 * details arrive as Intent extras written by buildIntent. The QrCodeReturnListView loads the goods
 * and reports the list, the total and selection changes through its IsAllCheck callback. The
 * collection button gathers the unique codes of checked goods, asks preRefund for a task number
 * and a code, and shows the code in a QrCodeReturnDialog. It then polls getPayState every
 * pollIntervalMs until payment state 3, a dialog cancel or onDestroy removes the poll from the
 * handler.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.PreRefundModel;
import com.pririvel.omsapp.model.QrCodeReturnListModel;
import com.pririvel.omsapp.model.QrcodeReturnStoreModel;
import com.pririvel.omsapp.service.AfterSaleMiners;
import com.pririvel.omsapp.util.EncodingUtils;
import com.pririvel.omsapp.view.QrCodeReturnListView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.QrCodeReturnDialog;

import java.math.BigDecimal;
import java.util.ArrayList;

public class QrCodeReturnListActivity extends TitleBarActivity {

    @BindView(R.id.qr_code_return_list)
    QrCodeReturnListView qrCodeReturnList;

    /**
     * Filled from Intent extras in onParseIntent; each is null when its extra is absent.
     */
    private String storeId;
    private String storePhone;
    private String storeName;
    private String storeAddress;

    /**
     * Latest list delivered by onDataLoaded and null until then; both generateQrCode and the
     * select-all branch check for that.
     */
    private ArrayList<QrCodeReturnListModel> returnGoodsList;
    /**
     * Set by onTotalChanged and turned into the dialog's price text with string concatenation.
     */
    private BigDecimal totalAmount;

    @BindView(R.id.tv_shop_name)
    TextView tvShopName;

    @BindView(R.id.store_address)
    TextView tvStoreAddress;
    @BindView(R.id.checkbox_select_all_goods)
    ImageView checkboxSelectAllGoods;
    @BindView(R.id.tv_isall_check)
    TextView tvIsallCheck;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.btn_qr_code_collection)
    Button btnQrCodeCollection;
    /**
     * Flipped on each select-all click; onItemChecked changes only the icon and leaves this flag
     * as it is.
     */
    private boolean allSelected = false;

    /**
     * Task number returned by preRefund and sent with every getPayState request.
     */
    private String taskNo;
    /**
     * 1000 ms means one pay-state request per second while a code is waiting to be paid.
     */
    private int pollIntervalMs = 1000;
    Handler handler = new Handler();
    /**
     * Dialog for the most recently generated code; checkPayState writes the success state into it.
     */
    private QrCodeReturnDialog dialog;


    /**
     * Writes the store fields under the same keys that onParseIntent reads back.
     */
    public static Intent buildIntent(Context context, QrcodeReturnStoreModel.DetailBean info){
        Intent intent = new Intent( context,QrCodeReturnListActivity.class );
        intent.putExtra( "storeId",info.getStoreId() );
        intent.putExtra( "storeName",info.getStoreName() );
        intent.putExtra( "storePhone",info.getStorePhone() );
        intent.putExtra( "storeAddress",info.getStoreAddress() );
        return intent;
    }

    /**
     * Walks every loaded group and each of its goods and collects the unique codes of checked
     * goods only. For example, two checked goods with codes [a, b] and [c] give [a, b, c]. If no
     * codes are collected, a toast is shown and nothing is sent. Otherwise the store id and the
     * codes go to preRefund behind a loading indicator.
     */
    private void generateQrCode() {
        ArrayList<String> uniqueCodes = new ArrayList<>();
        if (returnGoodsList!=null){
            for (int j = 0; j < returnGoodsList.size(); j++) {
                QrCodeReturnListModel detailBean = returnGoodsList.get(j);
                if (detailBean!=null){
                    if (detailBean.getApprefundListGoodsVOS()!=null){
                        for (int k = 0; k < detailBean.getApprefundListGoodsVOS().size(); k++) {
                            QrCodeReturnListModel.ApprefundListGoodsVOSBean skusBean = detailBean.getApprefundListGoodsVOS().get(k);
                            if (skusBean!=null&&skusBean.isOrderCheck()){
                                ArrayList<String> childUniqueCodes = skusBean.getUniqueCodes();
                                if (childUniqueCodes!=null){
                                    uniqueCodes.addAll( childUniqueCodes );
                                }
                            }
                        }
                    }
                }
            }
        }
        if (uniqueCodes.size()==0){
            ToastUtil.showToastAsync( this,"请选择商品！" );
            return;
        }

        ArrayMap<String, Object> requestParams = new ArrayMap<>();
        requestParams.put( "storeId", storeId );
        requestParams.put( "uniqueCodes", uniqueCodes );
        ZData.createMiner(AfterSaleMiners.class).preRefund(requestParams, new DataMiner.DataMinerObserver()
        {
            @Override
            public void onDataSuccess( final DataMiner dataMiner )
            {
                // Moves the dialog and handler work onto the UI thread before any view is touched.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PreRefundModel preRefundModel = ((AfterSaleMiners.PreRefundEntity) dataMiner.getResponse()).getData();
                        // Without data nothing follows: no dialog opens and no polling starts.
                        if (preRefundModel!=null){
                            taskNo = preRefundModel.getTaskNo();
                            // Renders the returned code string as a 200 by 200 bitmap.
                            Bitmap bitmap = EncodingUtils.createQrCode( preRefundModel.getDimensionalCode(),200,200,null );
                            dialog = QrCodeReturnDialog.create( QrCodeReturnListActivity.this );
                            dialog.setPrice( totalAmount+"" ).
                                    setQrCode( bitmap ).
                                    setCancelListener( new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The cancel button and a cancel of the dialog both
                                            // stop polling and reload the list, so the list
                                            // reflects whatever happened to the refund.
                                            handler.removeCallbacks( pollRunnable );
                                            qrCodeReturnList.refresh(  );
                                        }
                                    } ).show().setOnCancelListener( new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    handler.removeCallbacks( pollRunnable );
                                    qrCodeReturnList.refresh(  );
                                }
                            } );
                            // The first check runs one interval after the dialog opens; after that
                            // pollRunnable re-posts itself.
                            handler.postDelayed( pollRunnable, pollIntervalMs );
                        }
                    }
                });

            }
            @Override
            public boolean onDataError( DataMiner dataMiner, DataMiner.DataMinerError error )
            {
                return false;
            }
        }).showLoading(this, "正在生成...").execute();
    }

    // Polls the pay state of the current task until it is stopped.
    Runnable pollRunnable = new Runnable() {
        // Schedules the next run before checking, so an exception from checkPayState does not end
        // the loop; only removing the callbacks stops it.
        @Override public void run() {
            try {
                handler.postDelayed(this, pollIntervalMs);
                checkPayState();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onParseIntent(Intent intent) {
        storeId = intent.getStringExtra( "storeId" );
        storeName = intent.getStringExtra( "storeName" );
        storeAddress = intent.getStringExtra( "storeAddress" );
        storePhone = intent.getStringExtra( "storePhone" );
        Log.d("getStoreId",""+storeId);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code_return_list);
        setTitle("二维码退货");
        ButterKnife.bind( this );
        // The store id is set before loadData so the load uses it.
        qrCodeReturnList.setStoreId( storeId );
        qrCodeReturnList.loadData();
        qrCodeReturnList.setIsAllCheck( new QrCodeReturnListView.IsAllCheck() {
            @Override
            public void onTotalChanged(BigDecimal total, int n) {
                // Shows the total as a double, so 12.50 displays as ￥12.5; the BigDecimal is kept
                // for the dialog.
                tvTotalPrice.setText("￥"+total.doubleValue());
                totalAmount = total;
                // n is the count shown in the 全选(n) label.
                tvIsallCheck.setText("全选("+n+")" );
            }

            @Override
            public void onDataLoaded(ArrayList<QrCodeReturnListModel> list) {
                returnGoodsList = list;
            }

            @Override
            public void onItemChecked(boolean checked,QrCodeReturnListModel detailBeans) {
                // Only the icon follows the item state here; allSelected is not updated.
                checkboxSelectAllGoods.setImageResource( checked ?R.mipmap.pitch_on_icon:R.mipmap.unselected_icon );
            }
        } );
        tvStoreAddress.setText(StringUtil.emptyIfBlank(storeAddress));
        tvShopName.setText(StringUtil.emptyIfBlank(storeName));
    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending polls so no pay-state request is scheduled after the screen is
        // destroyed, and only then drops the handler.
        if (handler != null) {
            handler.removeCallbacks(pollRunnable);
            handler = null;
        }
    }

    @OnClick({R.id.btn_qr_code_collection, R.id.checkbox_select_all_goods, R.id.iv_phone, R.id.copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_qr_code_collection:
                generateQrCode();
                break;
            case R.id.checkbox_select_all_goods:
                // Select-all requires a loaded list; before data arrives the click only shows a
                // toast.
                if (returnGoodsList!=null) {
                    allSelected = !allSelected;
                    checkboxSelectAllGoods.setImageResource(allSelected ? R.mipmap.pitch_on_icon : R.mipmap.unselected_icon);
                    // The new state goes to the list view first, and selectAll is called on it
                    // afterwards.
                    qrCodeReturnList.setAll(allSelected);
                    qrCodeReturnList.selectAll();
                }else {
                    ToastUtil.showToastAsync( this,"请选择商品！" );
                }
                break;
            case R.id.iv_phone:
                // Only a non-null, non-empty phone number is dialled; otherwise a toast says the
                // store has no phone.
                if(storePhone != null && ! storePhone.equals( "" )) {
                    Utils.callPhone( this, storePhone);
                }else {
                    ToastUtil.showToastAsync( this,"该商家尚未添加手机号" );
                }
                break;
            case R.id.copy:
                // Uses the same phone check as dialling and confirms a successful copy with a
                // toast.
                if(storePhone != null && ! storePhone.equals( "" )) {
                    Utils.copyText( storePhone, this );
                    ToastUtil.showToastAsync( this,"复制成功" );
                }else {
                    ToastUtil.showToastAsync( this,"该商家尚未添加手机号" );
                }
                break;
        }
    }

    /**
     * Sends one getPayState request for taskNo; pollRunnable calls this once per interval. Only
     * state 3 changes anything: polling stops and the dialog shows success with 确定 as its cancel
     * text. Any other state leaves the next scheduled poll in place.
     */
    public void checkPayState(){
        ZData.createMiner(AfterSaleMiners.class).getPayState(taskNo, new DataMiner.DataMinerObserver()
        {
            @Override
            public void onDataSuccess(final DataMiner dataMiner)
            {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Integer payState = ((AfterSaleMiners.GetPayStateEntity) dataMiner.getResponse()).getData();
                        // state 3: payment succeeded, stop polling
                        if (payState==3){
                            handler.removeCallbacks( pollRunnable );
                            dialog.setPayState( "支付成功" );
                            dialog.setCancelText( "确定" );
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error)
            {
            return false;
            }
        }).execute();
    }
}
