/*
 * Shows a centered dialog where the user picks a replacement goods entry from a
 * ChangeStoreGoodsListView and then submits the change. There are two modes, set by whichever
 * setter the caller used: mode 1 (setGoodsParams) changes the supplier, and any other mode
 * (setReplaceParams) replaces the goods. Confirm starts a two-step flow: submitChange fetches a
 * price-difference preview, then submitAmountChange posts the change using that preview. In mode 1
 * a user-config request sits between the two steps, handled by
 * ChangeStoreGoodsDialogConfigObserver and its tasks. The list view writes the selected goods and
 * bill number back into fields here.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.ChangeStoreGoodsModel;
import com.pririvel.omsapp.model.ChangeStoreGoodsPreModel;
import com.pririvel.omsapp.service.StowageMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;

import java.math.BigDecimal;

/**
 * Holds only per-dialog state, so a new instance from create is needed for each change; the
 * listener hears only about a successful final submit.
 */
public class ChangeStoreGoodsDialog extends DialogView{
    private IOnChangeGoodsListener listener;
    private ChangeStoreGoodsListView listView;
    /**
     * Request values copied in by setReplaceParams or setGoodsParams; each setter fills only its
     * own subset and leaves the others untouched, so the fields for the other mode stay null on a
     * fresh dialog.
     */
    String goodsId;
    String storeId;
    String takeStoreId;
    String ids;
    String goodsName;
    String goodsCode;
    String takeGoodsDetailsIds;
    /**
     * 1 after setGoodsParams, 2 after setReplaceParams, 0 if neither was called; every branch
     * tests only mode == 1, so 0 takes the replace path just like 2.
     */
    int    mode;
    /**
     * Filled only through onBillSnLoaded when the list view loads replaceable goods, and read only
     * by the non-1 requests.
     */
    String billSn;
    /**
     * The row the list view last reported; null until a load or a tap selects one, which the
     * confirm button checks before submitting.
     */
    private ChangeStoreGoodsModel selectedGoods;

    ChangeStoreGoodsDialog(Context context){
        super(context, R.style.DialogThemeDefalut, R.layout.change_store_goods_dialog);
        // initViews must run here, because both param setters call listView, which is assigned
        // only inside initViews.
        initViews(context, getContentView());
    }

    private void initViews(final Context context, View view){
        setWindowAnim(R.style.CenterFadeAnim);
        setGravity(Gravity.CENTER);
        view.findViewById(R.id.cancel_pop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.confirm_pop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards submitChange, which dereferences selectedGoods in both modes.
                if(selectedGoods == null){
                    ToastUtil.showToast(context, "请先选择商品!");
                }else {
                    submitChange();
                    // The dialog closes right after the preview request starts, so the preview's
                    // warnings, tips and the final submit all happen after it is dismissed.
                    dismiss();
                }
            }
        });
        listView = view.findViewById(R.id.zRecy_list);
        // Both callbacks only store values; onGoodsSelected also fires from the list's automatic
        // first-row selection after each load, not just from taps.
        listView.setSelectGoodsListener(new ChangeStoreGoodsListView.SelectGoodsListener(){
            @Override
            public void onGoodsSelected(ChangeStoreGoodsModel goods){
                selectedGoods = goods;
            }

            @Override
            public void onBillSnLoaded(String billSn){
                ChangeStoreGoodsDialog.this.billSn = billSn;
            }
        });
    }

    public static ChangeStoreGoodsDialog create(Context context){
        return new ChangeStoreGoodsDialog(context);
    }

    /**
     * Used in mode 1 only: asks for the user config, and ChangeStoreGoodsDialogConfigSuccessTask
     * then submits directly when balance freeze is 0, or goes through showAmountTip otherwise; if
     * the config comes back null, nothing is submitted.
     */
    private void checkBalanceFreeze(final ChangeStoreGoodsPreModel model){
        ZData.createMiner(StowageMiners.class)
                .fetchUserCfgConfig(new ChangeStoreGoodsDialogConfigObserver(this, model))
                .setShowLoading(false)
                .execute();
    }

    /**
     * Adds one line per non-zero amount, with wording chosen by its sign, and asks for
     * confirmation only when at least one such line exists; otherwise it submits at once. Example:
     * balance 12.50, credit -3.00 and Alipay 0.00 give the goods-count line, a 12.50 line to pay
     * and a 3.00 line to refund (abs drops the sign), and then an alert whose OK runs
     * submitAmountChange.
     */
    private void showAmountTip(final ChangeStoreGoodsPreModel model){
        View contentView = View.inflate(context, R.layout.change_store_amount_tip_view, null);
        TextView tvContent = contentView.findViewById(R.id.tv_content);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The goods-count line is always added, but on its own it does not trigger the alert,
        // since needTip stays false.
        builder.append("待更新商品数：" + model.getWaitUpdateGoodsNum() + "\n");
        boolean needTip = false;
        // compareTo ignores scale, so 0, 0.0 and 0.00 all count as zero and add no line, where
        // equals would treat them as different.
        if(model.getBalanceAmount().compareTo(new BigDecimal("0.00"))>0){
            needTip = true;
            builder.append("需余额补支付：");
            builder.append(CharSequenceUtil.colorAll(model.getBalanceAmount().toString(), ColorUtil.parseColor("#FC4260")));
            builder.append("元\n");
        }else if(model.getBalanceAmount().compareTo(new BigDecimal("0.00"))<0){
            needTip = true;
            builder.append("将退回余额：");
            builder.append(CharSequenceUtil.colorAll(model.getBalanceAmount().abs().toString(), ColorUtil.parseColor("#FC4260")));
            builder.append("元\n");

        }
        if(model.getCreditAmount().compareTo(new BigDecimal("0.00"))>0){
            needTip = true;
            builder.append("需账期补支付：");
            builder.append(CharSequenceUtil.colorAll(model.getCreditAmount().toString(), ColorUtil.parseColor("#FC4260")));
            builder.append("元\n");
        }else if(model.getCreditAmount().compareTo(new BigDecimal("0.00"))<0){
            needTip = true;
            builder.append("将退回账期：");
            builder.append(CharSequenceUtil.colorAll(model.getCreditAmount().abs().toString(), ColorUtil.parseColor("#FC4260")));
            builder.append("元\n");

        }
        if(model.getCompanyAlipayAmount().compareTo(new BigDecimal("0.00"))>0){
            needTip = true;
            builder.append("支付宝增加金额：");
            builder.append(CharSequenceUtil.colorAll(model.getCompanyAlipayAmount().toString(), ColorUtil.parseColor("#FC4260")));
            builder.append("元\n");
        }else if(model.getCompanyAlipayAmount().compareTo(new BigDecimal("0.00"))<0){
            needTip = true;
            builder.append("支付宝减少金额：");
            builder.append(CharSequenceUtil.colorAll(model.getCompanyAlipayAmount().abs().toString(), ColorUtil.parseColor("#FC4260")));
            builder.append("元\n");
        }

        tvContent.setText(builder);
        // Only the OK listener submits; no other path out of this alert calls submitAmountChange.
        if(needTip){
            ZAlertDialog.create(context)
                    .addContentView(contentView)
                    .setOkListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View v){
                            submitAmountChange(model);
                        }
                    })
                    .show();
        }else{
            submitAmountChange(model);
        }
    }

    /**
     * 提交金额改变
     */
    private void submitAmountChange(ChangeStoreGoodsPreModel model){
        // Mode 1 sends the preview's balance, credit and Alipay amounts and goods count together
        // with the selection. The other branch sends the same six keys as the
        // fetchReplaceGoodsMoneyView preview and does not read model.
        if(mode == 1){
            ArrayMap<String, Object> params = new ArrayMap<>();
            params.put("balance", model.getBalanceAmount());
            params.put("companyAlipayAmount", model.getCompanyAlipayAmount());
            params.put("businessSn", selectedGoods.getBusinessSn());
            params.put("changeGoodsId", selectedGoods.getChangeGoodsId());
            params.put("creditAmount", model.getCreditAmount());
            params.put("goodsCode", goodsCode);
            params.put("storeId", storeId);
            params.put("takeGoodsDetailsIds", takeGoodsDetailsIds);
            params.put("waitUpdateGoodsNum", model.getWaitUpdateGoodsNum());
            ZData.createMiner(StowageMiners.class)
                    .changeGoodsSupplier(params, new DataMiner.DataMinerObserver(){
                        @Override
                        public boolean onDataError(final DataMiner dataMiner, final DataMiner.DataMinerError error){
                            TaskUtil.runOnUiThread(new Runnable(){
                                @Override
                                public void run(){
                                    ZWarnDialog.create(context)
                                            .setDialogTitle("请注意")
                                            .setContent(error.getMessage())
                                            .show();
                                }
                            });
                            return false;
                        }

                        @Override
                        public void onDataSuccess(DataMiner dataMiner){
                            TaskUtil.runOnUiThread(new Runnable(){
                                @Override
                                public void run(){
                                    // listener is optional; onChanged fires only here and in the
                                    // replace branch below, once the server accepts the change.
                                    if(listener != null){
                                        listener.onChanged();
                                    }
                                }
                            });
                        }
                    })
                    .setShowLoading(false)
                    .execute();
        }else {
            ArrayMap params = new ArrayMap<>();
            params.put("billSn", billSn);
            params.put("goodsId", goodsId);
            params.put("ids", ids);
            params.put("newReplaceGoodsId", selectedGoods.getReplaceGoodsId());
            params.put("newStoreId", selectedGoods.getStoreId() + "");
            params.put("storeId", storeId);
            ZData.createMiner(StowageMiners.class)
                    .replaceGoods(params, new DataMiner.DataMinerObserver(){
                        @Override
                        public boolean onDataError(final DataMiner dataMiner, final DataMiner.DataMinerError error){
                            TaskUtil.runOnUiThread(new Runnable(){
                                @Override
                                public void run(){
                                    ZWarnDialog.create(context)
                                            .setDialogTitle("请注意")
                                            .setContent(error.getMessage())
                                            .show();
                                }
                            });
                            return false;
                        }

                        @Override
                        public void onDataSuccess(DataMiner dataMiner){
                            TaskUtil.runOnUiThread(new Runnable(){
                                @Override
                                public void run(){
                                    if(listener != null){
                                        listener.onChanged();
                                    }
                                }
                            });
                        }
                    })
                    .setShowLoading(false)
                    .execute();
        }
    }

    /**
     * First step of the confirm flow: requests a price-difference preview for the selected goods.
     * On success it hands the preview to checkBalanceFreeze in mode 1, or straight to
     * showAmountTip otherwise, so the replace path never checks the balance-freeze config. Any
     * error shows a warning and ends the flow.
     */
    private void submitChange(){
        if(mode == 1){
            ArrayMap<String, Object> params = new ArrayMap<>();
            params.put("businessSn", selectedGoods.getBusinessSn());
            params.put("changeGoodsId", selectedGoods.getChangeGoodsId());
            params.put("goodsCode", goodsCode);
            params.put("storeId", storeId);
            params.put("takeGoodsDetailsIds", takeGoodsDetailsIds);
            ZData.createMiner(StowageMiners.class)
                    .fetchChangeSupplierPayInfo(
                            params,
                            new DataMiner.DataMinerObserver(){
                                @Override
                                public boolean onDataError(final DataMiner dataMiner, final DataMiner.DataMinerError error){
                                    TaskUtil.runOnUiThread(new Runnable(){
                                        @Override
                                        public void run(){
                                            ZWarnDialog.create(context)
                                                    .setDialogTitle("请注意")
                                                    .setContent(error.getMessage())
                                                    .show();
                                        }
                                    });
                                    return false;
                                }

                                @Override
                                public void onDataSuccess(final DataMiner dataMiner){
                                    TaskUtil.runOnUiThread(new Runnable(){
                                        @Override
                                        public void run(){
                                            ChangeStoreGoodsPreModel model =
                                                    ((StowageMiners.GetChangeSupplierPayInfoEntity)dataMiner.getResponse()).getData();
                                            checkBalanceFreeze(model);
                                        }
                                    });
                                }
                            })
                    .setShowLoading(false)
                    .execute();
        }else {
            ArrayMap params = new ArrayMap<>();
            params.put("billSn", billSn);
            params.put("goodsId", goodsId);
            params.put("ids", ids);
            params.put("newReplaceGoodsId", selectedGoods.getReplaceGoodsId());
            params.put("newStoreId", selectedGoods.getStoreId() + "");
            params.put("storeId", storeId);
            ZData.createMiner(StowageMiners.class).fetchReplaceGoodsMoneyView(params,
                    new DataMiner.DataMinerObserver(){
                        @Override
                        public boolean onDataError(final DataMiner dataMiner, final DataMiner.DataMinerError error){
                            TaskUtil.runOnUiThread(new Runnable(){
                                @Override
                                public void run(){
                                    ZWarnDialog.create(context)
                                            .setDialogTitle("请注意")
                                            .setContent(error.getMessage())
                                            .show();
                                }
                            });
                            return false;
                        }

                        @Override
                        public void onDataSuccess(final DataMiner dataMiner){
                            TaskUtil.runOnUiThread(new Runnable(){
                                @Override
                                public void run(){
                                    ChangeStoreGoodsPreModel model =
                                            ((StowageMiners.GetChangeSupplierPayInfoEntity)dataMiner.getResponse()).getData();
                                    showAmountTip(model);
                                }
                            });
                        }
                    })
                    .setShowLoading(false)
                    .execute();
        }
    }

    /**
     * Returns this, so it chains with create and the param setters.
     */
    public ChangeStoreGoodsDialog setListener(IOnChangeGoodsListener l){
        this.listener = l;
        return this;
    }

    /**
     * Sets replace mode, and the list view starts loading candidates at once. The list view takes
     * these values by position under its own parameter names, so goodsId arrives as its businessSn
     * and goodsName as its changeGoodsId.
     */
    public ChangeStoreGoodsDialog setReplaceParams(String goodsId, String goodsName, String storeId, String takeStoreId, String ids){
        mode = 2;
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.storeId = storeId;
        this.takeStoreId = takeStoreId;
        this.ids = ids;
        listView.setReplaceParams(goodsId, goodsName, storeId, takeStoreId, ids);
        return this;
    }

    /**
     * Sets supplier-change mode; the list view refreshes immediately with the same three values.
     */
    public ChangeStoreGoodsDialog setGoodsParams(String goodsCode, String storeId, String takeGoodsDetailsIds){
        mode = 1;
        this.goodsCode = goodsCode;
        this.storeId = storeId;
        this.takeGoodsDetailsIds = takeGoodsDetailsIds;
        listView.setGoodsParams(goodsCode, storeId, takeGoodsDetailsIds);
        return this;
    }

    /**
     * Static bridges that let ChangeStoreGoodsDialogConfigSuccessTask reach the private
     * showAmountTip and submitAmountChange from outside this class.
     */
    static void showAmountTipFor(ChangeStoreGoodsDialog dialog, ChangeStoreGoodsPreModel model){
        dialog.showAmountTip(model);
    }

    static void submitAmountChangeFor(ChangeStoreGoodsDialog dialog, ChangeStoreGoodsPreModel model){
        dialog.submitAmountChange(model);
    }

    /**
     * Notified only after the final change request succeeds, never after the preview step.
     */
    public interface IOnChangeGoodsListener{
        void onChanged();
    }
}
