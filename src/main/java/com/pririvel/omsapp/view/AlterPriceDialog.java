/*
 * Shows a price-change dialog: a wheel of price-adjustment types, an amount field and, optionally,
 * an SKU/SPU toggle with a "same size" check box. Callers build it through create() and the
 * chained setters, which fill fields that the confirm handler reads later. On confirm, the amount
 * is checked for range, and then alterType picks one of four remote calls, each fed from the
 * shared params map. Each call's result goes back on the UI thread to the listener for that
 * branch. Errors are shown in a warning dialog, and error code 6006 can also trigger the refresh
 * listener.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.AlterPriceResultModel;
import com.pririvel.omsapp.model.AlterPriceTypeBean;
import com.pririvel.omsapp.model.ChangeRefundPriceModel;
import com.pririvel.omsapp.model.FSPPriceRequest;
import com.pririvel.omsapp.model.FSPUniqueCodeBean;
import com.pririvel.omsapp.model.FSPUpdatePriceModel;
import com.pririvel.omsapp.service.FSPMiners;
import com.pririvel.omsapp.service.FSPReturnGoodsMiners;
import com.pririvel.omsapp.service.StockListMiners;
import com.pririvel.omsapp.service.StowageMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;
import com.jalrator.textile.common.ui.wheelview.ArrayWheelAdapter;
import com.jalrator.textile.common.ui.wheelview.listener.OnItemSelectedListener;
import com.jalrator.textile.common.ui.wheelview.view.WheelView;
import com.jalrator.textile.common.user.LoginManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Setter calls should come before show(): the confirm handler reads alterType, costPrice,
 * priceTypes, the requests and the listeners only at the moment it runs, so values set later still
 * apply, but values missing at that moment are sent as absent.
 */
public class AlterPriceDialog extends DialogView {
    private EditText priceEdit;
    /**
     * Request body for every branch. It starts empty, or holds the caller's map when setParams is
     * used, and is never cleared, so keys added by one confirm stay there for the next. A map
     * passed in is stored by reference, so the keys added here also show up in the caller's map.
     */
    private ArrayMap<String, Object> params = new ArrayMap<>();
    private int alterType = 0;//0自己改价1给供应商改价 2旗舰平台复杂的改价 3 PE追加退货改价
    private BigDecimal costPrice;//采购价
    private AlterPriceSuccessListener priceSuccessListener;
    private List<AlterPriceTypeBean> priceTypes = new ArrayList<>();
    /**
     * Index into priceTypes of the wheel's current item. It starts at 0, and both the wheel
     * listener and setCurrentIndex update it. Every branch checks that it is in range before using
     * it.
     */
    private int selectedIndex;
    /**
     * Read only by the alterType 2 branch, where it becomes goodType 1 (true) or 2 (false).
     */
    private boolean skuMode = true; //true = sku mode, false = spu mode
    /**
     * Consulted only when alterType is 0. Any value other than 2 goes to updateOmsPrice.
     */
    private int submitMode = 0;//是否提交到波次商品，默认为0，2为波次商品
    /**
     * Both request objects are the caller's instances. The alterType 2 branch writes the type and
     * price into them before sending them.
     */
    private FSPPriceRequest purchasePriceRequest;
    private FSPPriceRequest vipPriceRequest;
    private long supplierId;
    private FSPAlterPriceSuccessListener fspPriceSuccessListener;
    private FSPRetuenGoodsPriceSuccessListener refundPriceListener;
    /**
     * Sent only by the alterType 3 branch, and only when the list is non-empty, like
     * productOutboundInfos below.
     */
    List<String> uniqueCodes;
    List<FSPUniqueCodeBean.ProductOutboundInfo> productOutboundInfos;
    private onRefreshDataListener refreshListener;

    /**
     * Inflates the layout with the default dialog theme and wires every listener at once. This is
     * why the setters can look up views through getContentView() straight after construction.
     */
    AlterPriceDialog(Context context) {
        super(context, R.style.DialogThemeDefalut, R.layout.alterprice_pop);
        initViews(context, getContentView());

    }

    /**
     * Public entry point, since the constructor is package-private. It returns the dialog so that
     * setters can be chained on it.
     */
    public static AlterPriceDialog create(Context context) {
        return new AlterPriceDialog(context);
    }

    /**
     * Wires the wheel, the SKU/SPU toggles, the amount watcher and the two buttons. Only
     * selectedIndex and skuMode are written here. Everything else is read when confirm is pressed.
     */
    private void initViews(Context context, View dialogView) {


        WheelView wheelView = (WheelView) dialogView.findViewById(R.id.wheel_view);
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Keeps selectedIndex in step with the wheel. Without this, confirm would use the
                // index set by setCurrentIndex, or 0.
                selectedIndex = index;
            }
        });
        View resetPop = dialogView.findViewById(R.id.reset_pop);
        View confirmPop = dialogView.findViewById(R.id.confirm_pop);
        View skuTV = dialogView.findViewById(R.id.tv_sku);
        View spuTV = dialogView.findViewById(R.id.tv_spu);
        CheckedTextView checkedTextView = (CheckedTextView) dialogView.findViewById(R.id.ctv_check);
        // Checked by default, so isUpSameSize is sent as 1 unless the user unticks it. The value
        // is sent even while the box is hidden.
        checkedTextView.setChecked(true);
        checkedTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkedTextView.setChecked(!checkedTextView.isChecked());
            }
        });
        skuTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skuTV.setSelected(true);
                spuTV.setSelected(false);
                skuMode = true;
                // Choosing SKU hides the same-size box, but its checked state is kept and is still
                // sent by the alterType 2 branch.
                checkedTextView.setVisibility(View.GONE);
            }
        });

        spuTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skuTV.setSelected(false);
                spuTV.setSelected(true);
                skuMode = false;
                // The same-size box is shown only for SPU mode when alterType is 2, the only
                // branch that reads it. This uses alterType as it stands at click time, so
                // setTypeAndCost must already have been called.
                if (alterType == 2) {
                    checkedTextView.setVisibility(View.VISIBLE);
                }
            }
        });

        priceEdit = (EditText) dialogView.findViewById(R.id.edit_price);
        // Keeps the amount to at most two decimals and adds a leading zero. The setText calls
        // inside afterTextChanged fire this watcher again, so a change settles only after repeated
        // passes.
        priceEdit.addTextChangedListener(new TextWatcher() {
            // Set in onTextChanged and read in afterTextChanged for the same edit. It is updated
            // only while the text contains a dot.
            boolean overTwoDecimals;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {



                if (s.toString().contains(".")) {
                    // Number of characters from the last dot to the end, the dot included. For
                    // "12.345" this is 6 - 2 = 4, so the flag is set; for "12.34" it is 5 - 2 = 3,
                    // so it is cleared.
                    int length = s.length() - s.toString().lastIndexOf(".");
                    overTwoDecimals = length >= 4 ? true : false;
                }


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }

                if (overTwoDecimals) {

                    // Drops one trailing character per pass. Pasting "1.2345" gives "1.234" on the
                    // first pass, and the re-fired watcher then trims it to "1.23", where the flag
                    // clears.
                    priceEdit.setText(s.toString().substring(0, s.toString().length() - 1));
                    // setText resets the cursor, so it is moved back to the end to let typing
                    // continue.
                    priceEdit.setSelection(priceEdit.getText().length());
                }

                if (s.toString().startsWith(".")) {
                    // Turns a leading dot into a decimal with a zero, so ".5" becomes "0.5" before
                    // new BigDecimal parses it.
                    priceEdit.setText("0" + s);
                    priceEdit.setSelection(priceEdit.getText().length());

                }

            }
        });

        resetPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog without sending anything.
                dismiss();
            }
        });

        confirmPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed text is used for parsing and, in the alterType 0 and 3 branches, is also
                // sent as-is, without the rounding below.
                String priceStr = priceEdit.getText().toString().trim();
                if (StringUtil.isEmpty(priceStr)) {
                    ToastUtil.showToast(context, "请输入金额");
                    return;
                }

                BigDecimal price = new BigDecimal(priceStr);


                // RoundingMode.UP rounds away from zero, so "12.341" becomes 12.35. The watcher
                // normally keeps input to two places already. The rounded value is used for the
                // checks and for alterType 1 and 2.
                price = price.setScale(2, RoundingMode.UP);
                // BigDecimal.compareTo returns 1 only when the rounded price is strictly above
                // 9999999. 9999999.00 passes, while 9999999.001 rounds to 9999999.01 and is
                // rejected.
                if (price.compareTo(new BigDecimal(9999999)) == 1) {
                    dismiss();
                    DialogView dialog = ZWarnDialog.create(context).setDialogTitle("请注意").setContent("商品价格不能超过9999999元");
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                    return;
                }

                // Rejects zero and negatives. Entering "0.00" stops here with a warning and sends
                // no request.
                if (price.compareTo(new BigDecimal(0)) <= 0) {
                    dismiss();
                    DialogView dialog = ZWarnDialog.create(context).setDialogTitle("请注意").setContent("商品价格不能为0元");
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();

                    return;
                }

                // The branches below dispatch on alterType. A value outside 0 to 3 matches none of
                // them and falls through to the final dismiss with no request.
                if (alterType == 0) {
                    // Stores the raw amount string. goodsPriceType is added only when a valid
                    // wheel item exists, so with an empty type list the request carries only the
                    // amount.
                    params.put("goodsPrice", priceStr);
                    AlterPriceTypeBean priceTypeBean;
                    if (priceTypes != null && priceTypes.size() > 0 && selectedIndex >= 0 && selectedIndex < priceTypes.size()) {
                        priceTypeBean = priceTypes.get(selectedIndex);
                        if (priceTypeBean != null) {
                            params.put("goodsPriceType", priceTypeBean.getGoodsPriceType());
                        }
                    }
                    // submitMode 2 posts to the wave-pick price endpoint. Any other value uses the
                    // OMS price endpoint, and both share the same callbacks.
                    if (submitMode == 2) {//提交到波次商品
                        ZData.createMiner(StowageMiners.class).updateWavesPickPrice(params, new DataMiner.DataMinerObserver() {
                            @Override
                            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {

                                // Callbacks are posted to the UI thread because they close this
                                // dialog, open a warning dialog and call listeners that may touch
                                // views.
                                TaskUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismiss();
                                        DialogView view = ZWarnDialog.create(context)
                                                .setContent(error.getMessage());
                                        view.setCanceledOnTouchOutside(true);
                                        view.show();
                                        ScanBeepManager.playErrorBeep();

                                        // error code 6006 asks the caller to reload its data
                                        if (error.getCode() == 6006) {
                                            if (refreshListener != null) {
                                                refreshListener.onRefresh();
                                            }
                                        }
                                    }
                                });

                                return false;
                            }

                            @Override
                            public void onDataSuccess(DataMiner miner) {
                                // Reads the response entity here, on the callback thread. Only the
                                // resulting list goes into the UI runnable.
                                StowageMiners.UpdataPriceEntity entity = miner.getResponse();
                                ArrayList<AlterPriceResultModel> data = entity.getData();
                                TaskUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A null data list means the success listener is not
                                        // called at all, so callers get no callback in that case.
                                        if (priceSuccessListener != null && data != null) {
                                            priceSuccessListener.onSuccess(data);
                                        }
                                    }
                                });

                            }


                        }).setShowErrorToast(false).with(context)
                                .execute()
                        ;

                    } else {
                        // Sends the same params as the wave-pick call but to the OMS endpoint.
                        // Error and success handling match that call, 6006 refresh included.
                        ZData.createMiner(StowageMiners.class).updateOmsPrice(params, new DataMiner.DataMinerObserver() {
                            @Override
                            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                                TaskUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismiss();
                                        DialogView view = ZWarnDialog.create(context)
                                                .setContent(error.getMessage());
                                        view.setCanceledOnTouchOutside(true);
                                        view.show();
                                        ScanBeepManager.playErrorBeep();

                                        // error code 6006 asks the caller to reload its data
                                        if (error.getCode() == 6006) {
                                            if (refreshListener != null) {
                                                refreshListener.onRefresh();
                                            }
                                        }
                                    }
                                });

                                return false;
                            }

                            @Override
                            public void onDataSuccess(DataMiner miner) {
                                StowageMiners.UpdataPriceEntity entity = miner.getResponse();
                                ArrayList<AlterPriceResultModel> data = entity.getData();
                                TaskUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (priceSuccessListener != null && data != null) {
                                            priceSuccessListener.onSuccess(data);
                                        }
                                    }
                                });

                            }


                        }).setShowErrorToast(false).with(context)
                                .execute()
                        ;
                    }

                } else if (alterType == 1) {
                    // Branches 1 to 3 need a valid wheel selection. If priceTypes is empty or the
                    // index is out of range, no request is sent and the dialog just closes.
                    AlterPriceTypeBean priceTypeBean;
                    if (priceTypes != null && priceTypes.size() > 0 && selectedIndex >= 0 && selectedIndex < priceTypes.size()) {
                        priceTypeBean = priceTypes.get(selectedIndex);
                        if (priceTypeBean != null) {


                            // For a price decrease, any amount at or above costPrice is refused.
                            // With a cost of 50.00, entering 50.00 compares equal and shows the
                            // warning instead of sending.
                            if (priceTypeBean.getGoodsPriceType() == AlterPriceTypeBean.UPDATE_DOWN_PRICE && price.compareTo(costPrice) >= 0) {
                                dismiss();
                                DialogView dialog = ZWarnDialog.create(context).setDialogTitle("请注意").setContent("部分商品的采购价改价后，已小于等于0，请重新输入！");
                                dialog.setCanceledOnTouchOutside(true);
                                dialog.show();
                            } else {
                                // Here "type" holds the chosen adjustment type, and "money" holds
                                // the rounded BigDecimal rather than the raw string.
                                params.put("type", priceTypeBean.getGoodsPriceType());
                                params.put("money", price);

                                // Unlike the alterType 0 calls, these calls set
                                // setShowLoading(true) and do not pass a context through with().
                                ZData.createMiner(StockListMiners.class).postUpdatePrice(params, new DataMiner.DataMinerObserver() {
                                    @Override
                                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                                        TaskUtil.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                dismiss();
                                                DialogView view = ZWarnDialog.create(context)
                                                        .setContent(error.getMessage());
                                                view.setCanceledOnTouchOutside(true);
                                                view.show();
                                                ScanBeepManager.playErrorBeep();

                                            }
                                        });
                                        return false;
                                    }

                                    @Override
                                    public void onDataSuccess(DataMiner miner) {
                                        TaskUtil.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (priceSuccessListener != null) {
                                                    // The stock-list call reports success with null, so
                                                    // an AlterPriceSuccessListener shared with alterType
                                                    // 0 must accept a null list.
                                                    priceSuccessListener.onSuccess(null);
                                                }
                                            }
                                        });

                                    }


                                }).setShowErrorToast(false)
                                        .setShowLoading(true)
                                        .execute()
                                ;
                            }
                        }
                    }
                } else if (alterType == 2) {
                    AlterPriceTypeBean priceTypeBean;
                    if (priceTypes != null && priceTypes.size() > 0 && selectedIndex >= 0 && selectedIndex < priceTypes.size()) {
                        priceTypeBean = priceTypes.get(selectedIndex);
                        if (priceTypeBean != null) {

                            if (priceTypeBean.getGoodsPriceType() == AlterPriceTypeBean.UPDATE_DOWN_PRICE && price.compareTo(costPrice) >= 0) {
                                dismiss();
                                DialogView dialog = ZWarnDialog.create(context).setDialogTitle("请注意").setContent("部分商品的采购价改价后，已小于等于0，请重新输入！");

                                dialog.setCanceledOnTouchOutside(true);
                                dialog.show();
                            } else {
                                // Each price request is filled and sent only if the caller
                                // supplied it through setPriceRequests. The adjustment type is
                                // written as its decimal string, for example 3 becomes "3".
                                if (purchasePriceRequest != null) {
                                    purchasePriceRequest.setType("" + priceTypeBean.getGoodsPriceType());
                                    purchasePriceRequest.setPrice(price);

                                    params.put("purchasePrice", purchasePriceRequest);
                                }
                                // Sent as 1 or 0 from the check box whatever its visibility, so in
                                // SKU mode the last checked state is still sent.
                                params.put("isUpSameSize", checkedTextView.isChecked() ? 1 : 0);
                                // SKU mode sends goodType 1 and SPU mode sends 2, taken from
                                // skuMode as last set by the toggles.
                                params.put("goodType", skuMode ? 1 : 2);

                                if (vipPriceRequest != null) {
                                    vipPriceRequest.setType("" + priceTypeBean.getGoodsPriceType());
                                    vipPriceRequest.setPrice(price);

                                    params.put("vipPrice", vipPriceRequest);
                                }

                                // This overwrites any "type" key already in params with "app". The
                                // adjustment type travels inside the price requests instead.
                                params.put("type", "app");

                                // uuid is added only when a user is logged in. Without one, the
                                // request goes out with no uuid key.
                                User user = LoginManager.getCurrentUser();
                                if (user != null) {
                                    params.put("uuid", user.getUuid());
                                }

                                // supplierId is sent as a string. It stays 0 when setPriceRequests
                                // was never called.
                                params.put("supplierId", String.valueOf(supplierId));

                                ZData.createMiner(FSPMiners.class).updateGoodsPrice(params, new DataMiner.DataMinerObserver() {
                                    @Override
                                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                                        TaskUtil.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                dismiss();
                                                DialogView view = ZWarnDialog.create(context)
                                                        .setContent(error.getMessage());
                                                view.setCanceledOnTouchOutside(true);
                                                view.show();
                                                ScanBeepManager.playErrorBeep();


                                            }
                                        });
                                        return false;
                                    }

                                    @Override
                                    public void onDataSuccess(DataMiner miner) {
                                        TaskUtil.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (fspPriceSuccessListener != null) {


                                                    // The response is cast to
                                                    // FSPMiners.UpdatePriceEntity, and the listener gets
                                                    // the success list, the failure list and the server
                                                    // message. It is not called when data is null.
                                                    FSPUpdatePriceModel data = ((FSPMiners.UpdatePriceEntity) miner.getResponse()).getData();
                                                    if (data != null) {
                                                        List<FSPUpdatePriceModel.ChangePriceRespInfosBean> success = data.getChangePriceRespInfos();
                                                        ArrayList<FSPUpdatePriceModel.ChangePriceRespInfosBean> failed = data.getChangePriceFailRespInfos();
                                                        fspPriceSuccessListener.onSuccess(success, failed, data.getMsg());
                                                    }

                                                }
                                            }
                                        });
                                    }


                                }).setShowErrorToast(false)
                                        .setShowLoading(true)
                                        .execute()
                                ;
                            }
                        }
                    }
                } else if (alterType == 3) {
                    AlterPriceTypeBean priceTypeBean;
                    if (priceTypes != null && priceTypes.size() > 0 && selectedIndex >= 0 && selectedIndex < priceTypes.size()) {
                        priceTypeBean = priceTypes.get(selectedIndex);
                        if (priceTypeBean != null) {

                            if (priceTypeBean.getGoodsPriceType() == AlterPriceTypeBean.UPDATE_DOWN_PRICE && price.compareTo(costPrice) >= 0) {
                                dismiss();
                                DialogView dialog = ZWarnDialog.create(context).setDialogTitle("请注意").setContent("部分商品的采购价改价后，已小于等于0，请重新输入！");
                                dialog.setCanceledOnTouchOutside(true);
                                dialog.show();
                            } else {
                                // The raw amount string is sent, as in alterType 0, while
                                // changePriceType carries the wheel selection.
                                params.put("changePrice", priceStr);
                                // Empty or null lists are left out. A key left in params by an
                                // earlier confirm stays there, though.
                                if (ListUtil.isNotEmptyList(uniqueCodes)) {
                                    params.put("uniqueCodes", uniqueCodes);
                                }
                                params.put("changePriceType", priceTypeBean.getGoodsPriceType());
                                if (ListUtil.isNotEmptyList(productOutboundInfos)) {
                                    params.put("productOutboundChangePriceDTOS", productOutboundInfos);
                                }

                                // Unlike the other branches, the error path here plays no error
                                // beep and has no 6006 refresh.
                                ZData.createMiner(FSPReturnGoodsMiners.class).changeRefundPrice(params, new DataMiner.DataMinerObserver() {
                                    @Override
                                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                                        TaskUtil.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                dismiss();
                                                DialogView view = ZWarnDialog.create(context)
                                                        .setContent(error.getMessage());
                                                view.setCanceledOnTouchOutside(true);
                                                view.show();



                                            }
                                        });
                                        return false;
                                    }

                                    @Override
                                    public void onDataSuccess(DataMiner miner) {
                                        TaskUtil.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The response is cast inside the UI runnable.
                                                // refundPriceListener is called only when the list
                                                // is non-null.
                                                ArrayList<ChangeRefundPriceModel> data = ((FSPReturnGoodsMiners.ChangeRefundPriceEntity) miner.getResponse()).getData();
                                                if (data != null && refundPriceListener != null) {
                                                    refundPriceListener.onSuccess(data);
                                                }
                                            }
                                        });
                                    }


                                }).setShowErrorToast(false)
                                        .setShowLoading(true)
                                        .execute()
                                ;
                            }
                        }
                    }
                }

                // Closes the dialog as soon as a request has been started, or after a warning. The
                // request callbacks still run after this, which is why they call dismiss again and
                // show a separate warning dialog.
                dismiss();

            }
        });

        // Fade animation and centre gravity are applied once here, so setters never need to repeat
        // them.
        setWindowAnim(R.style.CenterFadeAnim);
        setGravity(Gravity.CENTER);
    }

    /**
     * alterType picks the confirm branch and also controls the same-size box. costPrice is used
     * only by the decrease check in branches 1 to 3.
     */
    public AlterPriceDialog setTypeAndCost(int alterType, BigDecimal costPrice) {
        this.alterType = alterType;
        this.costPrice = costPrice;
        return this;
    }

    public AlterPriceDialog setPriceSuccessListener(AlterPriceSuccessListener priceSuccessListener) {
        this.priceSuccessListener = priceSuccessListener;
        return this;
    }

    /**
     * Moves both the field and the wheel. The wheel's own listener then keeps selectedIndex
     * updated on later scrolls.
     */
    public AlterPriceDialog setCurrentIndex(int currentIndex) {
        this.selectedIndex = currentIndex;
        WheelView wheelView = (WheelView) getContentView().findViewById(R.id.wheel_view);
        wheelView.setCurrentItem(currentIndex);
        return this;
    }

    /**
     * Passes cyclic scrolling through to the wheel. This setter, like the other wheel-style
     * setters below, looks the wheel up again and leaves no state of its own.
     */
    public AlterPriceDialog setCyclic2(boolean cyclic) {
        WheelView wheelView = (WheelView) getContentView().findViewById(R.id.wheel_view);
        wheelView.setCyclic(cyclic);
        return this;
    }

    /**
     * Passes the divider colour straight to the wheel.
     */
    public AlterPriceDialog setDividerColor2(int dividerColor) {
        WheelView wheelView = (WheelView) getContentView().findViewById(R.id.wheel_view);
        wheelView.setDividerColor(dividerColor);
        return this;
    }

    /**
     * Passes the divider style straight to the wheel.
     */
    public AlterPriceDialog setDividerType2(WheelView.DividerType dividerType) {
        WheelView wheelView = (WheelView) getContentView().findViewById(R.id.wheel_view);
        wheelView.setDividerType(dividerType);
        return this;
    }

    /**
     * Used only by the alterType 2 branch, and called only when the response has data.
     */
    public AlterPriceDialog setFspPriceSuccessListener(FSPAlterPriceSuccessListener fspPriceSuccessListener) {
        this.fspPriceSuccessListener = fspPriceSuccessListener;
        return this;
    }

    /**
     * The two requests may each be null. Only the ones supplied are filled in and added to params
     * by alterType 2.
     */
    public AlterPriceDialog setPriceRequests(FSPPriceRequest purchasePriceRequest, FSPPriceRequest vipPriceRequest, long supplierId) {
        this.purchasePriceRequest = purchasePriceRequest;
        this.vipPriceRequest = vipPriceRequest;
        this.supplierId = supplierId;
        return this;
    }

    public AlterPriceDialog setRefundPriceListener(FSPRetuenGoodsPriceSuccessListener refundPriceListener) {
        this.refundPriceListener = refundPriceListener;
        return this;
    }

    /**
     * The references are stored as given, so changes the caller makes to these lists before
     * confirm are sent too.
     */
    public AlterPriceDialog setUniqueCodesAndOutbounds(List<String> uniqueCodes, List<FSPUniqueCodeBean.ProductOutboundInfo> productOutboundInfos) {
        this.uniqueCodes = uniqueCodes;
        this.productOutboundInfos = productOutboundInfos;
        return this;
    }

    /**
     * Only 2 has an effect, routing alterType 0 to the wave-pick endpoint.
     */
    public AlterPriceDialog setSubmitMode(int submitMode) {
        this.submitMode = submitMode;
        return this;
    }

    /**
     * Sets how many wheel rows are visible at once.
     */
    public AlterPriceDialog setVisibleItemCount(int visibleItemCount) {
        WheelView wheelView = (WheelView) getContentView().findViewById(R.id.wheel_view);
        wheelView.setItemsVisibleCount(visibleItemCount);
        return this;
    }

    /**
     * Passes the line spacing multiplier straight to the wheel.
     */
    public AlterPriceDialog setLineSpacing(float lineSpacing) {
        WheelView wheelView = (WheelView) getContentView().findViewById(R.id.wheel_view);
        wheelView.setLineSpacingMultiplier(lineSpacing);
        return this;
    }

    /**
     * A null map keeps the current one, so params is never null.
     */
    public AlterPriceDialog setParams(ArrayMap<String, Object> params) {
        if (params != null) {
            this.params = params;
        }
        return this;
    }

    /**
     * Called only from the alterType 0 error paths when the error code is 6006.
     */
    public AlterPriceDialog setRefreshListener(onRefreshDataListener listener) {
        this.refreshListener = listener;
        return this;
    }

    /**
     * The adapter is built even from null, but the field is replaced only by a non-null list. A
     * null therefore keeps the previous list, which starts empty, and confirm then skips branches
     * 1 to 3.
     */
    public AlterPriceDialog setPriceTypes(List<AlterPriceTypeBean> priceTypes) {
        WheelView wheelView = (WheelView) getContentView().findViewById(R.id.wheel_view);
        wheelView.setAdapter(new ArrayWheelAdapter<>(priceTypes));
        if (priceTypes != null) {
            this.priceTypes = priceTypes;
        }
        return this;
    }

    /**
     * Passes the highlight colour for the selected row to the wheel.
     */
    public AlterPriceDialog setSelectBgColor2(int selectBgColor) {
        WheelView wheelView = (WheelView) getContentView().findViewById(R.id.wheel_view);
        wheelView.setSelectBgColor(selectBgColor);
        return this;
    }


    /**
     * Shows or hides the toggle row and marks SKU as selected in the views. skuMode itself is not
     * changed here, and it starts as true.
     */
    public AlterPriceDialog setSkuSpuVisible(boolean skuSpuVisible) {
        getContentView().findViewById(R.id.ll_sku_spu).setVisibility(skuSpuVisible ? View.VISIBLE : View.GONE);
        getContentView().findViewById(R.id.tv_sku).setSelected(true);
        getContentView().findViewById(R.id.tv_spu).setSelected(false);
        getContentView().findViewById(R.id.ctv_check).setSelected(true);

        return this;
    }

    /**
     * An empty or null subtitle leaves the subtitle view in its layout state. Only non-empty text
     * makes it visible.
     */
    public AlterPriceDialog setSubTitle(String subTitle) {
        if (StringUtil.isNotEmpty(subTitle)) {
            TextView textView = (TextView) getContentView().findViewById(R.id.tv_sub_title);
            textView.setVisibility(View.VISIBLE);
            textView.setText(subTitle);
        }

        return this;
    }

    /**
     * Passes the colour for the centred item text to the wheel.
     */
    public AlterPriceDialog setTextColorCenter2(int textColorCenter) {
        WheelView wheelView = (WheelView) getContentView().findViewById(R.id.wheel_view);
        wheelView.setTextColorCenter(textColorCenter);
        return this;
    }


    /**
     * Passes the colour for the items outside the centre row to the wheel.
     */
    public AlterPriceDialog setTextColorOut2(int textColorOut) {


        WheelView wheelView = (WheelView) getContentView().findViewById(R.id.wheel_view);
        wheelView.setTextColorOut(textColorOut);
        return this;
    }


    /**
     * Passes the item text size straight to the wheel.
     */
    public AlterPriceDialog setTextSize2(float textSize) {
        WheelView wheelView = (WheelView) getContentView().findViewById(R.id.wheel_view);
        wheelView.setTextSize(textSize);
        return this;
    }

    /**
     * This works like setSubTitle but on the title view: only non-empty text is shown.
     */
    public AlterPriceDialog setTitle(String title) {
        if (StringUtil.isNotEmpty(title)) {
            TextView textView = (TextView) getContentView().findViewById(R.id.tv_name_pop);
            textView.setVisibility(View.VISIBLE);
            textView.setText(title);
        }

        return this;
    }


    /**
     * Called for alterType 0 with the server's result list, and for alterType 1 with null.
     */
    public interface AlterPriceSuccessListener {
        public void onSuccess(List<AlterPriceResultModel> messages);
    }

    /**
     * Gets the success and failure lists and the message from the alterType 2 response. Either
     * list may be null if the server omits it.
     */
    public interface FSPAlterPriceSuccessListener {
        void onSuccess(List<FSPUpdatePriceModel.ChangePriceRespInfosBean> success,
               ArrayList<FSPUpdatePriceModel.ChangePriceRespInfosBean> failed,
               String msg
        );
    }

    /**
     * Gets the refund price results from alterType 3 and is called only when the list is non-null.
     */
    public interface FSPRetuenGoodsPriceSuccessListener {
        void onSuccess(ArrayList<ChangeRefundPriceModel> data);
    }

    /**
     * Called only after an alterType 0 error with code 6006, after the warning dialog has been
     * shown.
     */
    public interface onRefreshDataListener {
        void onRefresh();
    }

}
