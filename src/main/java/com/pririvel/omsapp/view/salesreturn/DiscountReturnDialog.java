/*
 * Shows a dialog for a discounted return, where the user enters a lower unit price and a reason.
 * Callers chain create, setMode, setData and setSuccessListener. A text watcher normalises the
 * price field as the user types. The OK handler checks the entry against refundAmount and raises
 * the submitting flag. It then sends price, note, storeId and goodsDetails to onlineDiscountRefund
 * when mode is 0, or through submitDiscountReturn to discountRefund otherwise. Success dismisses
 * the dialog on the UI thread and then notifies the listener; an error only clears the flag.
 */
package com.pririvel.omsapp.view.salesreturn;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.PurchaseGoodsRequest;
import com.pririvel.omsapp.service.AfterSaleMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class DiscountReturnDialog extends DialogView {

    private TextView titleView;
    private TextView tipView;
    private TextView numView;
    private TextView priceView;
    /**
     * The discounted price must stay strictly below this. It starts at 0.00, so until setData
     * supplies a price every entry that passes the 0.01 check is rejected as not lower than the
     * original.
     */
    private BigDecimal refundAmount = new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_UP);
    private DiscountReturnSuccessListener successListener;
    private String storeId;
    List<PurchaseGoodsRequest> goodsDetails;
    /**
     * 0 routes confirmation to onlineDiscountRefund; any other value given to setMode routes it
     * through submitDiscountReturn to discountRefund.
     */
    private int mode = 0;
    /**
     * While true, the OK handler returns at once. It is volatile because it is written from
     * network callbacks as well as read in the click handler.
     */
    private volatile boolean submitting = false;


    /**
     * Views are looked up here, so setData can fill them right after create returns.
     */
    DiscountReturnDialog(Context context) {
        super(context,R.style.DialogThemeDefalut, R.layout.purchase_return_discount_dialog_layout);
        initView(getContentView());
    }

    public static DiscountReturnDialog create(Context context){
        return new DiscountReturnDialog(context);
    }

    /**
     * The same parameter map is built as in the mode 0 branch, and discountPrice is the text as
     * typed, not the rounded value used for validation. On success, dismiss runs before submitting
     * is cleared and the listener is called. On error only the flag is cleared, so the user can
     * tap OK again.
     */
    private void submitDiscountReturn(String discountPrice,String note,String storeId,List<PurchaseGoodsRequest> goodsDetails){

        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("discountPrice", discountPrice);
        params.put("note", note);
        params.put("storeId", storeId);
        params.put("goodsDetails", goodsDetails);

        ZData.createMiner(AfterSaleMiners.class).discountRefund(params, new DataMiner.DataMinerObserver() {

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                        submitting = false;
                        if (successListener!=null)
                            successListener.onSuccess();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError err) {
                submitting = false;
                return false;
            }
        }).execute();

    }

    /**
     * After each edit, a leading "." becomes "0." with the cursor moved to the end, and then
     * limitDecimalInput trims excess digits. setText re-enters this watcher, but the new text no
     * longer starts with ".", so the second pass changes nothing; typing "." yields "0.".
     */
    private void bindPriceWatcher(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.i("Corwin", "内容改变之前调用:" + s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("Corwin", "内容改变之后调用:" + s);
                if (s == null) {
                    return;
                }
                // Holds the whole trimmed text; it is only used to build the replacement when the
                // text begins with ".".
                String originFirstChar = "";
                if (s.toString() != null) {
                    originFirstChar = s.toString().trim();
                }

                //第一个不能是 "."

                if (s.toString().startsWith(".")) {
                    originFirstChar = "0" + originFirstChar;
                    editText.setText(originFirstChar);
                    editText.setSelection(editText.getText().length());

                }
                limitDecimalInput(s);
            }
        });
    }

    /**
     * Only the four display views become fields. The price and reason inputs stay locals captured
     * by the OK listener, so they are read only at confirmation time.
     */
    private void initView(View layout) {
        tipView = (TextView) layout.findViewById(R.id.tv_tip);
        titleView = (TextView) layout.findViewById(R.id.tv_title);
        numView = (TextView) layout.findViewById(R.id.tv_num);
        priceView = (TextView) layout.findViewById(R.id.tv_price);

        EditText editPrice = (EditText) layout.findViewById(R.id.edit_price);
        EditText editText = (EditText) layout.findViewById(R.id.editText);
        editText.setHint("请填写折价原因");
        TextView texCancel = (TextView) layout.findViewById(R.id.tv_cancel);
        TextView textOk = (TextView) layout.findViewById(R.id.tv_ok);

        bindPriceWatcher(editPrice);
        texCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        textOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks a second request while one is in flight.
                if (submitting) {
                    return;
                }
                String discountPrice = editPrice.getText().toString();
                String note = editText.getText().toString();
                // Both inputs must be non-blank before the price is parsed into a BigDecimal.
                if (StringUtil.isBlank(note) || StringUtil.isBlank(discountPrice)) {
                    ToastUtil.showToastAsync(context,"折价金额和退款原因不能为空");
                } else {
                    // Rounding up to cents is only for the checks below; for example, 12.341 would
                    // compare as 12.35.
                    BigDecimal priceNew = new BigDecimal(discountPrice).setScale(2, RoundingMode.UP);
                    // The comparison is strict, so an entry of exactly 0.01 gets the toast in the
                    // else branch. Equal to refundAmount also fails, so with refundAmount 20.00,
                    // an entry of 20 is refused and 19.99 passes.
                    if (priceNew.compareTo(new BigDecimal("0.01")) > 0) {
                        //单价必须比原价低
                        if (priceNew.compareTo(refundAmount) >= 0) {
                            ToastUtil.showToastAsync(context,"折价单价必须比原价低");
                            return;
                        }

                        // The flag is raised only after every check passes, so a rejected entry
                        // never leaves OK locked.
                        submitting = true;
                        if(mode == 0) {
                            ArrayMap<String, Object> params = new ArrayMap<>();
                            params.put("discountPrice", discountPrice);
                            params.put("note", note);
                            params.put("storeId", storeId);
                            params.put("goodsDetails", goodsDetails);

                            ZData.createMiner(AfterSaleMiners.class).onlineDiscountRefund(params, new DataMiner.DataMinerObserver() {

                                @Override
                                public void onDataSuccess(DataMiner dataMiner) {
                                    TaskUtil.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            dismiss();
                                            submitting = false;
                                            if (successListener != null)
                                                successListener.onSuccess();
                                        }
                                    });
                                }

                                @Override
                                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError err) {
                                    submitting = false;
                                    return false;
                                }
                            }).execute();
                        } else {
                            submitDiscountReturn(discountPrice,note,storeId,goodsDetails);
                        }
                    } else {
                        ToastUtil.showToastAsync(context,"输入金额要大于0.01元");
                    }
                }
            }
        });

    }


    //最多保留两位小数，没有小数点时最多7位
    private void limitDecimalInput(Editable editable) {
        // Trims one character per call and relies on every edit re-running the watcher. For
        // "12.345", index is 2 and three digits follow, so the character at 5 is deleted, leaving
        // "12.34". Without a point, the eighth character is removed.
        String content = editable.toString();

        int index = content.indexOf(".");

        // A point at position 0 gives index 0 and falls to the seven-character branch; the watcher
        // normally turns such text into "0." first.
        if (index > 0) {

            if (content.length() - index - 1 > 2) {
                editable.delete(index + 3, index + 4);
            }

        } else {
            if (content.length() > 7)
                editable.delete(7, 8);
        }
    }

    /**
     * Returns this so calls can be chained after create.
     */
    public DiscountReturnDialog setSuccessListener(DiscountReturnSuccessListener listener) {
        successListener = listener;
        return this;
    }

    public interface DiscountReturnSuccessListener{
        void onSuccess();
    }

    public DiscountReturnDialog setMode(int mode){
        this.mode = mode;
        return this;
    }

    /**
     * A null price keeps the previous refundAmount. logisticsRateShowStatus selects the tip and
     * title. 9 says the amount becomes purchase deduction credit with no merchant review; 6 says
     * the refund goes into the billing period after merchant approval. Any other value says it is
     * taken from the merchant balance.
     */
    public DiscountReturnDialog setData(int num, BigDecimal price,String storeId,List<PurchaseGoodsRequest> goodsDetails,int logisticsRateShowStatus) {
        this.refundAmount = price!=null?price:this.refundAmount;

        this.storeId = storeId;
        this.goodsDetails = goodsDetails;

        if (logisticsRateShowStatus == 9) {
            SpannableStringBuilder builder = new SpannableStringBuilder("确认后这部分金额将成为");
            builder.append(CharSequenceUtil.colorAll("采购抵扣金额", ColorUtil.parseColor("#fc4260"))).
                    append("，下次采购时可以抵扣。提交后无需商户审核，所以请和商户确认金额无误！");
            tipView.setText(builder);
            titleView.setText("折价退货生成抵扣");
        } else if (logisticsRateShowStatus == 6) {
            SpannableStringBuilder builder = new SpannableStringBuilder("请先与客户沟通达成一致，再操作折价退货！确定并");
            builder.append(CharSequenceUtil.colorAll("等待商户同意", ColorUtil.parseColor("#fc4260"))).
                    append("后，系统将自动将退款记入账期中！");
            tipView.setText(builder);
            titleView.setText("折价退货");
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder("请先与客户沟通达成一致，再操作折价退货！确定并");
            builder.append(CharSequenceUtil.colorAll("等待商户同意", ColorUtil.parseColor("#fc4260"))).
                    append("后，系统将自动从商家余额中扣款！");
            tipView.setText(builder);
            titleView.setText("折价退货");
        }
        // num is only displayed, while the amount shown is the same refundAmount the OK handler
        // compares against.
        numView.setText("退货数量：" + num);
        priceView.setText("退货金额：" + refundAmount.toString() + "元");
        return this;
    }

}
