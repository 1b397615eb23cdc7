/*
 * Binds each order of one goods row. bindData fills the order view and nests a new adapter that
 * lists the order's unique codes. State lives only on the models: goodCheck on the goods row,
 * orderCheck and codeOpen on each order, and selectCode on each code. Every click flips a flag,
 * calls the abstract callbacks, then redraws with notifyDataSetChanged. During binding, checks
 * flow downward: a checked goods row marks each of its orders checked, and a checked order marks
 * each of its codes checked. Saving a remark posts through StowageMiners and, on success,
 * refreshes the TakeGoodsListView the adapter was given.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZDiscountEditDialog;
import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.GoodsListModel;
import com.pririvel.omsapp.model.OrderListModel;
import com.pririvel.omsapp.service.StowageMiners;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * The orders under one goods row of the take-goods list, each with its unique codes. Ticking an
 * order or a code changes the models only; the host recomputes the goods row, the all-goods box and
 * the totals in the callbacks.
 */
public abstract class GoodsDetailListAdapter extends RecyclerViewBaseAdapter<OrderListModel, SimpleViewHolder> {
    private final Context context;
    private final TakeGoodsListView listView;
    private final GoodsListModel goodsModel;
    /**
     * Shows or hides the abnormal remark block in every row.
     */
    private final boolean abnormalRemarkVisible;
    /**
     * The print tag of a code shows only when this is true and the code's printState is 1.
     */
    private final boolean printStateVisible;
    /**
     * Controls whether the remark edit button appears.
     */
    private final boolean orderRemarkEditable;

    /**
     * vphFlag is the list's order-type filter; each row shows the vph tag of its own order.
     */
    public GoodsDetailListAdapter(Context context, TakeGoodsListView listView, GoodsListModel goodsModel,
                                  boolean abnormalRemarkVisible, Integer vphFlag, boolean printStateVisible,
                                  boolean orderRemarkEditable) {
        this.context = context;
        this.listView = listView;
        // goodsModel.isGoodCheck() is read on every bind, so the host's callbacks must update it
        // before the redraw that follows them.
        this.goodsModel = goodsModel;
        this.abnormalRemarkVisible = abnormalRemarkVisible;
        this.printStateVisible = printStateVisible;
        this.orderRemarkEditable = orderRemarkEditable;
    }

    /** After an order or code tick, with the goods row's check state. */
    public abstract void onCheckBoxChanged(boolean isChecked, GoodsListModel itemData);

    /**
     * Called after the order flag and all of its codes have flipped, and before onCheckBoxChanged.
     * Because a checked goods row re-checks its orders on bind, the host must clear goodCheck
     * here, or an unticked order comes back ticked.
     */
    public abstract void onOrderCheckedChanged(boolean isCheck, GoodsListModel bean);

    /**
     * Called after one code flips, with that code's order. While the order stays checked, the next
     * bind re-selects every code, so the host must clear orderCheck here for an untick to last.
     */
    public abstract void onUniqueCodeCheckedChanged(boolean isCheck, GoodsListModel itemData, OrderListModel orderListModel);

    public void setAllData(List<OrderListModel> orders) {
        // The list itself is copied, but the order objects are shared, so ticks still change the
        // caller's models; null is passed through unchanged.
        setDataAndNotify(orders == null ? null : new ArrayList<>(orders));
    }

    @Override
    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.take_goods_list_order_view, null));
    }

    @Override
    protected void bindData(final SimpleViewHolder holder, final OrderListModel order, int position) {
        View v = holder.itemView;
        ((TextView) v.findViewById(R.id.tv_sweep_user_name)).setText(!StringUtil.isBlank(order.getShortName()) ? order.getShortName() : order.getAccount());
        TextView phone = v.findViewById(R.id.tv_sweep_user_phone);
        phone.setText(order.getMobile());
        v.findViewById(R.id.tv_temu_jit).setVisibility(order.getJitFlag() == 1 ? View.VISIBLE : View.GONE);
        v.findViewById(R.id.iv_jd).setVisibility(order.getIsJd() == 1 ? View.VISIBLE : View.GONE);
        v.findViewById(R.id.tv_vip_icon).setVisibility(order.isVipPrice() ? View.VISIBLE : View.GONE);
        v.findViewById(R.id.image_payment).setVisibility(order.getPayMeth() == 6 ? View.VISIBLE : View.GONE);
        TextView vphTag = v.findViewById(R.id.tv_wph_icon);
        // Any flag other than 1 or 2, including 0, takes the else branch and hides the tag. This
        // matters because a recycled view would otherwise keep the previous row's tag.
        if (order.getVphFlag() == 1 || order.getVphFlag() == 2) {
            vphTag.setVisibility(View.VISIBLE);
            vphTag.setText(order.getVphFlag() == 1 ? "唯jit" : "唯jitx");
            vphTag.setBackgroundResource(order.getVphFlag() == 1 ? R.drawable.bg_round_0000_5_solid_6c63ff : R.drawable.bg_round_0000_5_solid_1981fb);
        } else {
            vphTag.setVisibility(View.GONE);
        }
        TextView price = v.findViewById(R.id.tv_order_price);
        // Going through String.valueOf gives BigDecimal the price's printed decimal text, then
        // scale 2 with half-up rounding applies; for example, a price printed as 12.345 shows as
        // ¥12.35.
        price.setText("¥" + new BigDecimal(String.valueOf(order.getGoodsPrice())).setScale(2, BigDecimal.ROUND_HALF_UP));
        // Status 0 is red; 2 is grey with the audit icon; anything else grey.
        price.setTextColor(ColorUtil.parseColor(order.getAlterPriceStatus() == 0 ? "#FC4260" : "#999999"));
        v.findViewById(R.id.iv_audit_icon).setVisibility(order.getAlterPriceStatus() == 2 ? View.VISIBLE : View.GONE);
        TextView afterDiff = v.findViewById(R.id.tv_order_after_diff_price);
        afterDiff.setVisibility(order.getAfterDiffGoodsPrice() != null ? View.VISIBLE : View.GONE);
        if (order.getAfterDiffGoodsPrice() != null) {
            // This line rounds with RoundingMode.UP, unlike the half-up price above, so 3.001
            // shows as 3.01.
            afterDiff.setText("差价后：¥" + order.getAfterDiffGoodsPrice().setScale(2, RoundingMode.UP));
        }
        ((TextView) v.findViewById(R.id.tv_sweep_order_num)).setText("×" + order.getGoodsCount());
        ((TextView) v.findViewById(R.id.tv_order_remark)).setText(order.getOrderRemark());
        ((TextView) v.findViewById(R.id.tv_buyer_remark)).setText(order.getBuyerMessage());
        ((TextView) v.findViewById(R.id.tv_seller_remark)).setText(order.getSellerRemark());

        v.findViewById(R.id.ll_abbormal_remark_layout).setVisibility(abnormalRemarkVisible ? View.VISIBLE : View.GONE);
        ((TextView) v.findViewById(R.id.tv_abbormal_remark)).setText(order.getJstSellerRemark());

        // A checked goods row forces its orders on; unchecking comes from the host.
        if (goodsModel.isGoodCheck()) {
            order.setOrderCheck(true);
        }
        ImageView selector = v.findViewById(R.id.selector_son);
        selector.setImageResource(order.isOrderCheck() ? R.mipmap.pitch_on_icon : R.mipmap.unselected_icon);
        selector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the order, then gives every code the order's new state, so ticking an
                // order selects all of its codes and unticking clears them.
                order.setOrderCheck(!order.isOrderCheck());
                if (order.getUniqueCodeList() != null) {
                    for (OrderListModel.UniqueCodeListModel code : order.getUniqueCodeList()) {
                        code.setSelectCode(order.isOrderCheck());
                    }
                }
                onOrderCheckedChanged(order.isOrderCheck(), goodsModel);
                // Reads goodCheck only after onOrderCheckedChanged, so it reports whatever the
                // host set in that callback.
                onCheckBoxChanged(goodsModel.isGoodCheck(), goodsModel);
                // Redrawing rebinds every order row and rebuilds each row's code adapter.
                notifyDataSetChanged();
            }
        });
        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPhonePopup(order.getMobile());
            }
        });
        TextView buyer = v.findViewById(R.id.btn_buyer);
        buyer.setVisibility(orderRemarkEditable ? View.VISIBLE : View.GONE);
        buyer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editOrderRemark(order);
            }
        });
        v.findViewById(R.id.btn_buy_vendor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // showRemark opens nothing when the remark is null or empty, so these buttons do
                // nothing in that case.
                showRemark("买家备注", order.getBuyerMessage());
            }
        });
        v.findViewById(R.id.btn_vendor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRemark("卖家备注", order.getSellerRemark());
            }
        });
        TextView orderNumber = v.findViewById(R.id.tv_order_number);
        orderNumber.setText(order.getOrderSn());
        // Returning true consumes the long press, so no ordinary click follows it.
        orderNumber.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!StringUtil.isBlank(order.getOrderSn())) {
                    Utils.copyText(order.getOrderSn(), context);
                    ToastUtil.showToastAsync(context, "复制成功");
                } else {
                    ToastUtil.showToastAsync(context, "仓库订单号为空");
                }
                return true;
            }
        });
        final ZRecyclerView codeList = v.findViewById(R.id.recycler_code_list);
        TextView codeOpen = v.findViewById(R.id.goods_code_open);
        // Each order keeps its own open state, so expanding one order's codes leaves the others as
        // they are.
        codeList.setVisibility(order.isCodeOpen() ? View.VISIBLE : View.GONE);
        codeOpen.setText(order.isCodeOpen() ? "收起" : "展开");
        codeOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                order.setCodeOpen(!order.isCodeOpen());
                notifyDataSetChanged();
            }
        });
        // A fresh code adapter is built on every bind, and its click handlers capture this row's
        // order, so a recycled row never acts on an earlier order.
        RecyclerViewBaseAdapter<OrderListModel.UniqueCodeListModel, SimpleViewHolder> codeAdapter = new RecyclerViewBaseAdapter<OrderListModel.UniqueCodeListModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.take_goods_code_view, null));
            }

            @Override
            protected void bindData(SimpleViewHolder codeHolder, final OrderListModel.UniqueCodeListModel code, int position) {
                View cv = codeHolder.itemView;
                cv.findViewById(R.id.tv_print_state).setVisibility(printStateVisible && code.getPrintState() == 1 ? View.VISIBLE : View.GONE);
                TextView codeText = cv.findViewById(R.id.tv_goods_code);
                codeText.setText("商品唯一码:" + code.getUniqueCode());
                // A checked order forces its codes on here, which is why unticking a code alone
                // needs the host to clear orderCheck first.
                if (order.isOrderCheck()) {
                    code.setSelectCode(true);
                }
                ImageView codeSelector = cv.findViewById(R.id.selector_code);
                codeSelector.setImageResource(code.isSelectCode() ? R.mipmap.pitch_on_icon : R.mipmap.unselected_icon);
                codeSelector.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        code.setSelectCode(!code.isSelectCode());
                        onUniqueCodeCheckedChanged(code.isSelectCode(), goodsModel, order);
                        onCheckBoxChanged(goodsModel.isGoodCheck(), goodsModel);
                        // Redraws the outer list, which rebinds this order and rebuilds its code
                        // adapter with the new flags.
                        GoodsDetailListAdapter.this.notifyDataSetChanged();
                    }
                });
            }
        };
        // The order's own list is handed over, possibly null, so code ticks write straight onto
        // the order's code models.
        codeAdapter.setDataAndNotify(order.getUniqueCodeList());
        codeList.setAdapter(codeAdapter);
        RecyclerViewUtil.setupVerticalDivided(codeList, 0);
    }

    private void showRemark(String title, String remark) {
        if (StringUtil.isNotEmpty(remark)) {
            ZAlertDialog.create(context).setTitle(title).addMessage(remark).setCancelText("关闭").hideOkButton().show();
        }
    }

    /**
     * A blank remark is refused; a saved one reloads the host list.
     */
    private void editOrderRemark(final OrderListModel order) {
        // The dialog starts with the current remark already filled in.
        ZDiscountEditDialog.create(context, 100).setTitle("订单备注").setInputText(order.getOrderRemark()).setHint2("请输入原因")
                .setSureListener(new ZDiscountEditDialog.OnSureClickListener() {
                    @Override
                    public void onSure(View btn, String content) {
                        // A null or blank entry shows a toast and returns without sending
                        // anything, and the dialog is left to its own handling.
                        if (StringUtil.isBlank(content)) {
                            ToastUtil.showToastAsync(context, "不能为空");
                            return;
                        }
                        ZData.createMiner(StowageMiners.class).updateOrderRemark(order.getOrderId(), content, new DataMiner.DataMinerObserver() {
                            @Override
                            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                                return false;
                            }

                            @Override
                            public void onDataSuccess(DataMiner miner) {
                                // The toast and the list refresh are posted to the UI thread,
                                // because the success callback is not assumed to run on it.
                                TaskUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.showToast(context, "操作成功");
                                        // Refreshing the host list reloads the orders, so the new
                                        // remark appears without this adapter changing the model
                                        // itself.
                                        listView.refresh();
                                    }
                                });
                            }
                        }).execute();
                    }
                }).show();
    }

    private void showPhonePopup(final String mobile) {
        View content = View.inflate(context, R.layout.bottom_select_popwindow, null);
        ((TextView) content.findViewById(R.id.tv_user_phone)).setText("呼叫 " + mobile);
        // The popup is focusable, fills the window and is anchored at the bottom of the host list
        // view.
        final PopupWindow window = new PopupWindow(content, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        window.showAtLocation(listView, Gravity.BOTTOM, 0, 0);
        content.findViewById(R.id.copy_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null number, copying is skipped but the popup still closes, and the call
                // option below behaves the same way.
                if (mobile != null) {
                    Utils.copyText(mobile, context);
                    ToastUtil.showToastAsync(context, "复制成功");
                }
                window.dismiss();
            }
        });
        content.findViewById(R.id.phone_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mobile != null) {
                    Utils.callPhone(context, mobile);
                }
                window.dismiss();
            }
        });
        content.findViewById(R.id.cancel_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
    }
}
