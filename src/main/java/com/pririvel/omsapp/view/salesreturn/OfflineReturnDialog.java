/*
 * Shows a modal offline-refund form and submits it in one of two modes: mode 0 refunds a list of
 * unique codes for one amount, and mode 1 refunds a list of goods priced per unit. A caller gets
 * the dialog from create(), then calls one of setOrderRefund, setFixedGoodsRefund or
 * setUnitPriceGoodsRefund to set the mode, store, limits and price field, and may attach a success
 * listener. The OK handler checks the price against minAmount and maxAmount, builds the request
 * for the current mode, and sets submitting so repeat taps are ignored until a network callback
 * clears it. On success the dialog closes and the listener gets the returned codes in mode 0 or
 * null in mode 1.
 */
package com.pririvel.omsapp.view.salesreturn;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.OfflineReturnModel;
import com.pririvel.omsapp.model.PurchaseGoodsRequest;
import com.pririvel.omsapp.service.AfterSaleMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class OfflineReturnDialog extends DialogView {
    /**
     * Goods sent as goodsDetails in mode 1; set only by the two goods setters.
     */
    List<PurchaseGoodsRequest> goodsList;
    private int mode = 0; //0 按唯一码退款，1 按商品退款
    private EditText priceEdit;
    private TextView totalAmountText;
    private RelativeLayout numLayout;
    private TextView priceTitle;
    private TextView noEditPriceTip;
    private TextView numText;
    private OfflineReturnSuccessListener successListener;
    /**
     * Upper limit, compared with the unit amount typed in; null until one of the refund setters
     * runs, so OK must not be pressed before that.
     */
    private  BigDecimal maxAmount;
    /**
     * Lower limit, compared with the total (unit amount times totalNum in mode 1), computed as
     * 0.01 per item or code.
     */
    private  BigDecimal minAmount;
    /**
     * When false, refundAmount is left out of the goods request and the price watcher stops
     * updating the total text.
     */
    private boolean sendRefundAmount = true;
    /**
     * Set by the OK handler and cleared by the request callbacks; volatile so the cleared value is
     * seen across threads.
     */
    private volatile boolean submitting = false;
    /**
     * Item count used to turn the unit price into a total in mode 1.
     */
    private int totalNum;
    private String storeId;
    /**
     * Codes sent as uniqueCodeList in mode 0.
     */
    ArrayList<String> uniqueCodes;

    OfflineReturnDialog(Context context) {
        super(context, R.style.DialogThemeDefalut, R.layout.offline_return_dialog_layout);
        // Runs in the constructor, so the view fields are already looked up before any refund
        // setter is called.
        initView(context,getContentView());
    }
    private void initView(final Context context, View rootView) {
        priceEdit = rootView.findViewById(R.id.edit_price);
        noEditPriceTip = rootView.findViewById(R.id.tv_no_edit_price_tip);
        numText = rootView.findViewById(R.id.tv_num);
        totalAmountText = rootView.findViewById(R.id.tv_total_amount);
        numLayout = rootView.findViewById(R.id.rl_num);
        final EditText noteEdit =  rootView.findViewById(R.id.editText);
        priceTitle= rootView.findViewById(R.id.tv_price_title);
        final EditText receiptNoEdit = rootView.findViewById(R.id.edit_receipt_no);
        final CheckedTextView zfbCheck = rootView.findViewById(R.id.ct_zfb);
        CheckedTextView wxCheck = rootView.findViewById(R.id.ct_wx);
        // Starts with the zfb check selected and keeps the two checks mutually exclusive.
        bindPayChannelCheck(zfbCheck,wxCheck);
        // The watcher is attached before any setter writes the price, so those writes also pass
        // through it.
        bindPriceWatcher();
        TextView cancelView = rootView.findViewById(R.id.tv_cancel);
        TextView okView = rootView.findViewById(R.id.tv_ok);
        setCanceledOnTouchOutside(false);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps while a request is in flight, so a double tap cannot post twice.
                if(submitting){
                    return;
                }
                final String receiptNo = receiptNoEdit.getText().toString().trim();
                String payTypeName;
                int payType;
                // Exactly one check is selected, so the else branch stands for the wx check;
                // payType is the code sent to the goods endpoint.
                if(zfbCheck.isChecked()){
                    payTypeName = "支付宝";
                    payType = 2;
                }else{
                    payTypeName = "微信";
                    payType = 4;
                }
                String priceStr = priceEdit.getText().toString().trim();
                String note = noteEdit.getText().toString().trim();
                // An empty price field stops here with a toast; nothing is sent.
                if(StringUtil.isBlank(priceStr)){
                    ToastUtil.showToastAsync(context,"请输入退款金额");
                    return;
                }
                // Rounds up to cents, e.g. 12.341 becomes 12.35; a non-numeric string would throw
                // here.
                BigDecimal amount = new BigDecimal(priceStr).setScale(2, RoundingMode.UP);
                BigDecimal totalAmount;
                // In mode 1 the field holds a unit price, e.g. 12.35 with totalNum 3 gives 37.05.
                if(mode==1){
                    totalAmount = amount.multiply(new BigDecimal(totalNum));
                }else{
                    totalAmount = amount;
                }
                // With 3 items minAmount is 0.03, so a 37.05 total passes while a unit price of
                // 0.00 gives 0.00 and is rejected.
                int result = totalAmount.compareTo(minAmount);
                if(result==-1){
                    ToastUtil.showToastAsync(context,"退款最小金额为" + minAmount.toString() + "元");
                    return;
                }
                // The upper check uses the unit amount, not the total, so in mode 1 it limits the
                // price per item.
                result = amount.compareTo(maxAmount);
                if(result==1){
                    ToastUtil.showToastAsync(context,"退款最大金额为" +maxAmount.toString()+"元");
                    return;
                }
                // Builds one remark text: pay channel name, then the receipt number and note each
                // after a full-width semicolon when present.
                StringBuilder sb = new StringBuilder(payTypeName);
                if(StringUtil.isNotEmpty(receiptNo)) {
                    sb.append("；");
                    sb.append("收据单号：");
                    sb.append(receiptNo);
                }
                if(StringUtil.isNotBlank(note)){
                    sb.append("；");
                    sb.append(note);
                }
                submitting = true;
                // Mode 0 gets the combined remark text; mode 1 gets receipt number, note and pay
                // type as separate fields.
                if(mode ==0){
                    postRefundByCodes(amount,sb.toString());
                }else if(mode ==1){
                    postRefundByGoods(amount,receiptNo,note,payType);
                }
            }
        });
        setWindowAnim(R.style.CenterFadeAnim);
        setGravity(Gravity.CENTER);
    }

    /**
     * Static entry point; the constructor is package-private.
     */
    public static OfflineReturnDialog create(Context context) {
        return new OfflineReturnDialog(context);
    }


    /**
     * Posts the code refund with the amount, remark, store and codes, then on success closes the
     * dialog and passes the codes from the response to the listener.
     */
    private void postRefundByCodes(BigDecimal amount, final String note){
        ArrayMap<String, Object> request = new ArrayMap<>();
        request.put("refundAmount",amount);
        if(StringUtil.isNotEmpty(note)){
            request.put("remark",note);
        }
        request.put("storeId",storeId);
        request.put("uniqueCodeList",uniqueCodes);
        final DataMiner miner = ZData.createMiner(AfterSaleMiners.class).submitOfflineReturnV2(request, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                // Clearing the flag lets the user press OK again after a failed request.
                submitting = false;
                return false;
            }

            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                // Dismissal and listener calls are moved to the UI thread.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                        submitting = false;
                        // The response is cast to the refund entity type; its data holds the codes
                        // that were refunded.
                        OfflineReturnModel item = ((AfterSaleMiners.OfflineReturnEntity) dataMiner.getResponse()).getData();
                        if(successListener!=null){
                            successListener.onRefundSuccess(item.getUniqueCodes());
                        }
                    }
                });
            }
        });
        miner.execute();
    }
    /**
     * Posts the goods refund; payOrderSn and note are added only when not empty, and the listener
     * receives null since no codes come back.
     */
    private void postRefundByGoods(BigDecimal amount, final String payOrderSn,String note,int payMeth){
        ArrayMap<String, Object> request = new ArrayMap<>();
        if(StringUtil.isNotEmpty(note)){
            request.put("note",note);
        }
        request.put("payMeth",payMeth);
        if(StringUtil.isNotEmpty(payOrderSn)){
            request.put("payOrderSn",payOrderSn);
        }
        // Skipped in the fixed-price mode, where the price field cannot be edited.
        if(sendRefundAmount){
            request.put("refundAmount",amount);
        }
        request.put("storeId",storeId);
        request.put("goodsDetails",goodsList);
        final DataMiner miner = ZData.createMiner(AfterSaleMiners.class).offlineRefund(request, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                submitting = false;
                return false;
            }

            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                        submitting = false;
                        if(successListener!=null){
                            successListener.onRefundSuccess(null);
                        }
                    }
                });
            }
        });
        miner.execute();
    }
    /**
     * Normalizes the typed price and refreshes the total text; parse errors are swallowed so a bad
     * partial entry leaves the last total shown.
     */
    private void bindPriceWatcher() {
        priceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s==null){
                    return;
                }
                String sc = s.toString().trim();
                if(StringUtil.isNotBlank(sc)){
                    try{
                        if(sc.startsWith(".")){
                            // Turns ".5" into "0.5"; setText runs this watcher again on the new
                            // text, and the cursor is moved to the end.
                            priceEdit.setText("0"+sc);
                            priceEdit.setSelection(priceEdit.getText().length());
                        }
                        // keep at most two decimal places
                        int dotIndex = sc.indexOf(".");
                        // Trims one extra digit per pass, e.g. "1.234" has dotIndex 1 and 3
                        // decimals, so index 4 is deleted giving "1.23"; the delete runs the
                        // watcher again.
                        if(dotIndex>0 && sc.length()- dotIndex -1 >2){
                            s.delete(dotIndex+3,dotIndex+4);
                        }
                        if(sendRefundAmount) {
                            // Reads the field again rather than sc, since the steps above may have
                            // changed it; an empty field counts as 0.00.
                            BigDecimal priceBigDecimal = (StringUtil.isNotEmpty(priceEdit.getText().toString()) ? new BigDecimal(priceEdit.getText().toString()) : new BigDecimal("0.00"));
                            BigDecimal totalAmount = priceBigDecimal.multiply(new BigDecimal(totalNum)).setScale(2, RoundingMode.UP);
                            totalAmountText.setText("退货金额：" + totalAmount.toString());
                        }
                    }catch (Exception e){
                    }
                }
            }
        });
    }
    /**
     * Selects zfb by default; tapping an already-checked option does nothing, so one option is
     * always selected.
     */
    private void bindPayChannelCheck(final CheckedTextView zfbView,final CheckedTextView wxView ) {
        zfbView.setChecked(true);
        wxView.setChecked(false);
        zfbView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(zfbView.isChecked()==false){
                    zfbView.setChecked(true);
                    wxView.setChecked(false);
                }
            }
        });
        wxView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(wxView.isChecked()==false){
                    wxView.setChecked(true);
                    zfbView.setChecked(false);
                }
            }
        });
    }

    /**
     * Mode 1 with a fixed, non-editable price: no refundAmount is sent and only the goods list,
     * store and pay data go to the server.
     */
    public OfflineReturnDialog setFixedGoodsRefund(int totalNum, BigDecimal price, String storeId, List<PurchaseGoodsRequest> goodsList){
        // Set before setText below so the watcher skips the total update for this mode.
        this.sendRefundAmount = false;
        maxAmount = new BigDecimal("99999.99");
        this.storeId = storeId;
        this.mode = 1;
        this.goodsList = goodsList;
        this.totalNum = totalNum;
        // 0.01 per item, e.g. 4 items give 0.04.
        minAmount= new BigDecimal("0.01").multiply(new BigDecimal(totalNum));
        if(priceEdit!=null){
            priceEdit.setText(price.toString());
            priceEdit.setEnabled(false);
        }
        if(noEditPriceTip!=null){
            noEditPriceTip.setVisibility(View.VISIBLE);
            noEditPriceTip.setText("多商品退款不支持修改退款金额");
        }
        if(priceTitle!=null){
            priceTitle.setText("退货金额");
        }
        if(numLayout!=null){
            numLayout.setVisibility(View.GONE);
        }
        return this;
    }

    public OfflineReturnDialog setSuccessListener(OfflineReturnSuccessListener successListener) {
        this.successListener = successListener;
        return this;
    }

    /**
     * Mode 0: the given amount is both the prefilled price and the upper limit, and enable decides
     * whether the user may lower it.
     */
    public OfflineReturnDialog setOrderRefund(boolean enable, BigDecimal refundAmount,String storeId,ArrayList<String> uniqueCodes) {
        this.maxAmount = refundAmount;
        this.storeId = storeId;
        this.uniqueCodes = uniqueCodes;
        this.mode = 0;
        // 0.01 per unique code, e.g. 5 codes give 0.05.
        minAmount= new BigDecimal("0.01").multiply(new BigDecimal(ListUtil.sizeOf(uniqueCodes)));
        if(priceEdit!=null){
            priceEdit.setText(refundAmount.toString());
            priceEdit.setEnabled(enable);
        }
        if(noEditPriceTip!=null){
            // The tip is shown only when editing is disabled.
            noEditPriceTip.setVisibility(enable ? View.GONE :View.VISIBLE);
            noEditPriceTip.setText("多订单退款不支持修改退款金额");
        }
        if(priceTitle!=null){
            priceTitle.setText("退货金额");
        }
        if(numLayout!=null){
            numLayout.setVisibility(View.GONE);
        }
        return this;
    }
    /**
     * Mode 1 with an editable unit price; the total is shown as price times totalNum.
     */
    public OfflineReturnDialog setUnitPriceGoodsRefund(int totalNum, BigDecimal price, String storeId, List<PurchaseGoodsRequest> goodsList) {
        // Flags and totalNum are set before setText so the watcher computes the total with the new
        // count.
        this.sendRefundAmount = true;
        maxAmount = new BigDecimal("99999.99");
        this.storeId = storeId;
        this.mode = 1;
        this.goodsList = goodsList;
        this.totalNum = totalNum;
        BigDecimal totalAmount;
        // A null price leaves the field empty and shows a 0.00 total.
        if(price==null){
            totalAmount = new BigDecimal("0.00").setScale(2, RoundingMode.UP);
        }else{
            totalAmount= price.multiply(new BigDecimal(totalNum)).setScale(2, RoundingMode.UP);
        }
        minAmount= new BigDecimal("0.01").multiply(new BigDecimal(totalNum));
        if(noEditPriceTip!=null){
            noEditPriceTip.setVisibility(View.GONE);
        }
        if(priceEdit!=null){
            priceEdit.setText(price == null ? "" : price.toString());
        }
        if(priceTitle!=null){
            priceTitle.setText("退货单价");
        }
        if(numLayout!=null){
            numLayout.setVisibility(View.VISIBLE);
        }
        if(numText!=null){
            numText.setText("退货数量："+totalNum);
        }
        if(totalAmountText!=null){
            totalAmountText.setText("退货金额："+totalAmount.toString());
        }
        return this;
    }

    /**
     * Callback for a finished refund; the list holds returned codes in mode 0 and is null in mode
     * 1.
     */
    public interface OfflineReturnSuccessListener {
        void onRefundSuccess(List<String> returnCodes);
    }
}
