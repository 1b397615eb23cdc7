/*
 * Renders one scanned goods group as a header (name, image, code count and price total) over a
 * list of orders, and each order has its own list of unique codes. Tick state lives in the models.
 * The group, order and code ticks flip model flags and report the affected order through
 * onOrderCheckChanged, so recomputing parents and redrawing is left to the host. Delete and price
 * change check the ticks locally before calling the listener. The three operate buttons pass only
 * their type and the row position. setData must run before any handler fires, because the handlers
 * read model and position.
 */
package com.pririvel.omsapp.view.stowage;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZDiscountEditDialog;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;
import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.OrderConfigModel;
import com.pririvel.omsapp.model.OrderListModel;
import com.pririvel.omsapp.model.SearchCodeModel;
import com.pririvel.omsapp.service.StowageMiners;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * One scanned goods group of the scan page: the goods, its orders and their unique codes, and the
 * stock-up, shortage, other-exception, delete and price buttons. Ticks change the models; the
 * host recomputes group and list state in onOrderCheckChanged and runs the buttons' requests.
 */
public class SearchCodeItemView extends LinearLayout {

    /**
     * Every call on this listener is guarded by a null check, so without a listener the buttons
     * and ticks change the models or show their toasts and report nothing.
     */
    public interface OnItemActionListener {
        /**
         * Called after a tick has already changed the model, with the order concerned (for a code
         * tick, its parent order); this view does not redraw itself afterwards.
         */
        void onOrderCheckChanged(OrderListModel orderModel);

        void onAlterPrice(ArrayMap<String, Object> map);

        void onDelete();

        /**
         * type 1 stock up, 2 out of stock, 3 other exception; index is the row position.
         */
        void onOperate(int type, int index);
    }

    /**
     * Replaced on each setData; the click handlers read whichever model was bound last.
     */
    private SearchCodeModel model;
    /**
     * Adapter position from setData, passed as index to onOperate; the handlers read it at click
     * time, so it follows rebinding.
     */
    private int position;
    /**
     * Used here only to pick the stock-up button label.
     */
    private boolean offlineMode;
    /**
     * Worked out once per setData and read by bindOrder for every order row.
     */
    private boolean abnormalRemarkVisible;
    private OnItemActionListener listener;
    /**
     * One adapter kept across rebinds; each order row is drawn by bindOrder, whose handlers keep a
     * reference to that order model.
     */
    private final RecyclerViewBaseAdapter<OrderListModel, SimpleViewHolder> orderAdapter = new RecyclerViewBaseAdapter<OrderListModel, SimpleViewHolder>() {
        @Override
        protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
            return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.putin_order_view, null));
        }

        @Override
        protected void bindData(SimpleViewHolder holder, OrderListModel order, int position) {
            bindOrder(holder.itemView, order);
        }
    };

    public SearchCodeItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // RecyclerView layout params let this view be used directly as a list item that fills the
        // row width.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        inflate(context, R.layout.sweep_yards_goods_view, this);
        ZRecyclerView orders = findViewById(R.id.recycler_view);
        orders.setAdapter(orderAdapter);
        RecyclerViewUtil.setupVerticalDivided(orders, 0);
        // The type numbers follow onOperate's contract: 1 stock up, 2 out of stock, 3 other
        // exception.
        findViewById(R.id.tv_prepare_goods).setOnClickListener(operate(1));
        findViewById(R.id.tv_outofstock).setOnClickListener(operate(2));
        findViewById(R.id.tv_goods_count).setOnClickListener(operate(3));
        findViewById(R.id.tv_off_the_shelf).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only checks that something is ticked; the deletion itself is left to the host.
                if (hasSelection()) {
                    if (listener != null) listener.onDelete();
                } else {
                    ToastUtil.showToastAsync(getContext(), "请选择删除商品！");
                }
            }
        });
        findViewById(R.id.tv_alter_the_price).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                requestAlterPrice();
            }
        });
        findViewById(R.id.selector_image).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A group tick cascades to every order and code; the host recomputes upward from
                // each order.
                boolean check = !model.isCodeCheck();
                // With no order list, the loop is skipped and only the group flag flips.
                if (model.getOrderList() != null) {
                    for (OrderListModel order : model.getOrderList()) {
                        setOrderChecked(order, check);
                        if (listener != null) listener.onOrderCheckChanged(order);
                    }
                }
                // Written after the loop, so it overrides any group flag the host set while
                // handling onOrderCheckChanged. The selector image updates only when the host
                // rebinds.
                model.setCodeCheck(check);
            }
        });
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Rows up to lastWphIndex hold the vph goods the list puts first and are tinted. serviceType 2
     * (take for others) has no price change. The abnormal remark shows for users on the
     * whitelist.
     */
    public void setData(SearchCodeModel model, int position, int lastWphIndex, int serviceType, boolean offlineMode,
                        User currentUser, ArrayList<String> whiteList, OrderConfigModel orderConfig) {
        this.model = model;
        this.position = position;
        this.offlineMode = offlineMode;
        // A null user hides the abnormal remark; otherwise the user's uuid must appear in
        // whiteList.
        this.abnormalRemarkVisible = currentUser != null && ListUtil.containsItem(whiteList, currentUser.getUuid());
        TextView name = findViewById(R.id.tv_sweep_product_name);
        TextView goodsNo = findViewById(R.id.tv_goods_no);
        name.setTextColor(model.isIsred() ? Color.RED : Color.parseColor("#ff4a4a4a"));
        String goodsName = StringUtil.emptyIfBlank(model.getGoodsName());
        String goodsSpec = StringUtil.emptyIfBlank(model.getGoodsSpec());
        // A config with a non-empty showConfig decides each part: with showGoodsName on and
        // showGoodsSpce off, only the name shows, and the name view hides when both are off.
        // Without such a config, name and spec are joined and the code line is hidden.
        if (orderConfig != null && StringUtil.isNotEmpty(orderConfig.getShowConfig())) {
            String text = (orderConfig.isShowGoodsName() ? goodsName : "") + (orderConfig.isShowGoodsSpce() ? goodsSpec : "");
            name.setText(text);
            name.setVisibility(orderConfig.isShowGoodsName() || orderConfig.isShowGoodsSpce() ? VISIBLE : GONE);
            goodsNo.setText("编码：" + model.getGoodsCode());
            goodsNo.setVisibility(orderConfig.isShowGoodsCode() ? VISIBLE : GONE);
        } else {
            name.setText(goodsName + goodsSpec);
            name.setVisibility(VISIBLE);
            goodsNo.setVisibility(GONE);
        }
        // Row total: per order, price × its code count, half-up to 2 places, summed.
        BigDecimal total = new BigDecimal(0);
        if (model.getOrderList() != null) {
            for (OrderListModel order : model.getOrderList()) {
                // Each order is rounded before summing. Two orders at 1.235 with one code each
                // become 1.24 + 1.24 = 2.48, where rounding the sum would give 2.47.
                // String.valueOf makes the rounding act on the double's printed decimal form.
                double value = order.getGoodsPrice() * ListUtil.sizeOf(order.getUniqueCodeList());
                total = total.add(new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP));
            }
        }
        // The count comes from the group's goodsCodelist, not from the per-order code lists used
        // for the total, so the two can differ.
        int count = ListUtil.sizeOf(model.getGoodsCodelist());
        ((TextView) findViewById(R.id.tv_sweep_product_num)).setText("×" + count);
        ((TextView) findViewById(R.id.tv_sweep_product_price)).setText(count + "件共计：¥" + total);
        final String image = StringUtil.emptyIfBlank(model.getGoodsImage());
        // A value containing "http" is used as it is; any other value is treated as a file name
        // under a path built from the store id.
        final String imageUrl = image.contains("http") ? image : "http://images.example/store/goods/" + model.getStoreId() + "/" + image;
        ZImageView goodsImage = findViewById(R.id.zimg_sweep_goods);
        goodsImage.loadImage(imageUrl);
        goodsImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> images = new ArrayList<>();
                images.add(imageUrl);
                // Opens the preview with this single image at index 0.
                getContext().startActivity(PreviewImageActivity.createIntentWithSave(getContext(), images, 0, false));
            }
        });
        // With lastWphIndex 2, rows 0 to 2 are tinted and row 3 is not; a negative lastWphIndex
        // tints no row.
        boolean tinted = position <= lastWphIndex;
        findViewById(R.id.ll_gone).setBackgroundResource(tinted ? R.drawable.bg_top_radius_e4eff3 : R.drawable.bg_top_radius_white);
        findViewById(R.id.ll_control).setBackgroundResource(tinted ? R.drawable.bg_below_half_e4eff3 : R.drawable.bg_below_half_white);
        ((ImageView) findViewById(R.id.selector_image)).setImageResource(model.isCodeCheck() ? R.mipmap.pitch_on_icon : R.mipmap.unselected_icon);
        ((TextView) findViewById(R.id.tv_prepare_goods)).setText(offlineMode ? "线下备货" : "备货");
        // Only serviceType 2 hides the price button; any other value shows it.
        findViewById(R.id.tv_alter_the_price).setVisibility(serviceType == 2 ? GONE : VISIBLE);
        // Rebinding the orders redraws every order row, and with it every nested code list, from
        // the current model flags.
        orderAdapter.setDataAndNotify(model.getOrderList());
    }

    /**
     * Each button gets its own listener with a fixed type, while the position is read at click
     * time.
     */
    private OnClickListener operate(final int type) {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onOperate(type, position);
            }
        };
    }

    /**
     * With no order list, the group flag alone counts. Otherwise one ticked order or one ticked
     * code anywhere is enough.
     */
    private boolean hasSelection() {
        if (model.getOrderList() == null) {
            return model.isCodeCheck();
        }
        for (OrderListModel order : model.getOrderList()) {
            if (order.isOrderCheck()) return true;
            if (order.getUniqueCodeList() != null) {
                for (OrderListModel.UniqueCodeListModel code : order.getUniqueCodeList()) {
                    if (code.isSelectCode()) return true;
                }
            }
        }
        return false;
    }

    /**
     * Only whole orders can change price: a partly ticked order is refused. The map carries the
     * checked orders' detail ids and their distinct omsUuids, comma-joined.
     */
    private void requestAlterPrice() {
        String detailIds = "";
        String uuids = "";
        boolean partial = false;
        if (model.getOrderList() != null) {
            for (OrderListModel order : model.getOrderList()) {
                if (order.isOrderCheck()) {
                    // Ids are joined in list order with commas: checked orders with ids 5 and 7
                    // give "5,7".
                    detailIds += (detailIds.isEmpty() ? "" : ",") + order.getId();
                    // One checked order without an omsUuid stops the whole request, even when the
                    // other checked orders are complete.
                    if (order.getOmsUuid() == null) {
                        ToastUtil.showToastAsync(getContext(), "参数缺失");
                        return;
                    } else if (!uuids.contains(order.getOmsUuid())) {
                        uuids += (uuids.isEmpty() ? "" : ",") + order.getOmsUuid();
                    }
                } else if (order.getUniqueCodeList() != null) {
                    for (OrderListModel.UniqueCodeListModel code : order.getUniqueCodeList()) {
                        partial |= code.isSelectCode();
                    }
                }
            }
        }
        // A partial selection is refused before anything else, even when other orders are fully
        // ticked.
        if (partial) {
            ToastUtil.showToastAsync(getContext(), "请勾选全选按钮后操作改价");
        } else if (detailIds.isEmpty()) {
            ToastUtil.showToastAsync(getContext(), "请先选中订单");
        } else if (listener != null) {
            ArrayMap<String, Object> map = new ArrayMap<>();
            map.put("takeGoodsDetailsIds", detailIds);
            map.put("omsUuid", uuids);
            listener.onAlterPrice(map);
        }
    }

    /**
     * Sets the order and every code under it to the same value; it neither redraws nor notifies,
     * so callers report the change themselves.
     */
    private void setOrderChecked(OrderListModel order, boolean check) {
        order.setOrderCheck(check);
        if (order.getUniqueCodeList() != null) {
            for (OrderListModel.UniqueCodeListModel code : order.getUniqueCodeList()) {
                code.setSelectCode(check);
            }
        }
    }

    private void bindOrder(View v, final OrderListModel order) {
        ((TextView) v.findViewById(R.id.tv_sweep_user_name)).setText(!StringUtil.isBlank(order.getShortName()) ? order.getShortName() : order.getAccount());
        TextView phone = v.findViewById(R.id.tv_sweep_user_phone);
        phone.setText(order.getMobile());
        TextView vphTag = v.findViewById(R.id.tv_wph_icon);
        // The tag shows only for vphFlag 1 or 2; its text and background are set in every case but
        // stay hidden otherwise.
        vphTag.setVisibility(order.getVphFlag() == 1 || order.getVphFlag() == 2 ? VISIBLE : GONE);
        vphTag.setText(order.getVphFlag() == 1 ? "唯jit" : "唯jitx");
        vphTag.setBackgroundResource(order.getVphFlag() == 1 ? R.drawable.bg_round_0000_5_solid_6c63ff : R.drawable.bg_round_0000_5_solid_1981fb);
        v.findViewById(R.id.iv_jd).setVisibility(order.getIsJd() == 1 ? VISIBLE : GONE);
        v.findViewById(R.id.tv_vip_icon).setVisibility(order.isVipPrice() ? VISIBLE : GONE);
        v.findViewById(R.id.image_payment).setVisibility(order.getPayMeth() == 6 ? VISIBLE : GONE);
        TextView price = v.findViewById(R.id.tv_order_price);
        // Price is rounded half-up to 2 places from the double's printed form, so 3.5 shows as
        // "¥3.50".
        price.setText("¥" + new BigDecimal(String.valueOf(order.getGoodsPrice())).setScale(2, BigDecimal.ROUND_HALF_UP));
        // alterPriceStatus 0 draws the price in red and any other value in grey; 2 also shows the
        // audit icon.
        price.setTextColor(ColorUtil.parseColor(order.getAlterPriceStatus() == 0 ? "#FC4260" : "#999999"));
        v.findViewById(R.id.iv_audit_icon).setVisibility(order.getAlterPriceStatus() == 2 ? VISIBLE : GONE);
        TextView afterDiff = v.findViewById(R.id.tv_order_after_diff_price);
        afterDiff.setVisibility(order.getAfterDiffGoodsPrice() != null ? VISIBLE : GONE);
        if (order.getAfterDiffGoodsPrice() != null) {
            // Rounds away from zero, unlike the half-up prices elsewhere, so 9.001 shows as 9.01.
            afterDiff.setText("差价后：¥" + order.getAfterDiffGoodsPrice().setScale(2, BigDecimal.ROUND_UP));
        }
        // Scanned codes of this order over all its codes.
        ((TextView) v.findViewById(R.id.tv_sweep_order_num)).setText(ListUtil.sizeOf(order.getUniqueCodeList()) + "/" + ListUtil.sizeOf(order.getUniqueCodes()));
        final TextView orderRemark = v.findViewById(R.id.tv_order_remark);
        orderRemark.setText(order.getOrderRemark());
        ((TextView) v.findViewById(R.id.tv_seller_remark)).setText(order.getSellerRemark());
        ((TextView) v.findViewById(R.id.tv_buyer_remark)).setText(order.getBuyerMessage());
        // Whether this section shows is decided for the whole group by the whitelist test in
        // setData, not per order.
        v.findViewById(R.id.ll_abbormal_remark_layout).setVisibility(abnormalRemarkVisible ? VISIBLE : GONE);
        ((TextView) v.findViewById(R.id.tv_abbormal_remark)).setText(order.getJstSellerRemark());
        ImageView selector = v.findViewById(R.id.selector_son);
        selector.setImageResource(order.isOrderCheck() ? R.mipmap.pitch_on_icon : R.mipmap.unselected_icon);
        selector.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the order and all its codes together; redrawing the tick image is left to
                // the host.
                setOrderChecked(order, !order.isOrderCheck());
                if (listener != null) listener.onOrderCheckChanged(order);
            }
        });
        phone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showPhonePopup(order.getMobile());
            }
        });
        TextView orderNumber = v.findViewById(R.id.tv_order_number);
        orderNumber.setText(order.getOrderSn());
        orderNumber.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!StringUtil.isBlank(order.getOrderSn())) {
                    Utils.copyText(order.getOrderSn(), getContext());
                    ToastUtil.showToastAsync(getContext(), "复制成功");
                } else {
                    ToastUtil.showToastAsync(getContext(), "仓库订单号为空");
                }
                return true;
            }
        });
        v.findViewById(R.id.btn_buyer).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                editOrderRemark(order, orderRemark);
            }
        });
        v.findViewById(R.id.btn_buyer_vendor).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showRemark("买家备注", order.getBuyerMessage());
            }
        });
        v.findViewById(R.id.btn_vendor).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showRemark("卖家备注", order.getSellerRemark());
            }
        });
        final ZRecyclerView codeList = v.findViewById(R.id.recycler_code_list);
        TextView codeOpen = v.findViewById(R.id.goods_code_open);
        // The open state is kept on the order model, so it survives row recycling and rebinding.
        codeList.setVisibility(order.isCodeOpen() ? VISIBLE : GONE);
        codeOpen.setText(order.isCodeOpen() ? "收起" : "展开");
        codeOpen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                order.setCodeOpen(!order.isCodeOpen());
                // Rebinds every order row so that this row redraws with its new open state.
                orderAdapter.notifyDataSetChanged();
            }
        });
        // A new code adapter is built on every order bind, bound to this order's codes.
        RecyclerViewBaseAdapter<OrderListModel.UniqueCodeListModel, SimpleViewHolder> codeAdapter = new RecyclerViewBaseAdapter<OrderListModel.UniqueCodeListModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.take_goods_code_view, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final OrderListModel.UniqueCodeListModel code, int position) {
                View cv = holder.itemView;
                cv.findViewById(R.id.tv_print_state).setVisibility(code.getPrintState() == 1 ? VISIBLE : GONE);
                TextView codeText = cv.findViewById(R.id.tv_goods_code);
                codeText.setText("商品唯一码:" + code.getUniqueCode());
                codeText.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        Utils.copyText(code.getUniqueCode(), getContext());
                        ToastUtil.showToastAsync(getContext(), "复制成功");
                        return true;
                    }
                });
                ImageView codeSelector = cv.findViewById(R.id.selector_code);
                codeSelector.setImageResource(code.isSelectCode() ? R.mipmap.pitch_on_icon : R.mipmap.unselected_icon);
                codeSelector.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Flips only this code and reports its parent order, so the host can
                        // recompute the order tick from its codes.
                        code.setSelectCode(!code.isSelectCode());
                        if (listener != null) listener.onOrderCheckChanged(order);
                    }
                });
            }
        };
        codeAdapter.setDataAndNotify(order.getUniqueCodeList());
        codeList.setAdapter(codeAdapter);
        RecyclerViewUtil.setupVerticalDivided(codeList, 0);
    }

    private void showRemark(String title, String remark) {
        // A null or empty remark opens no dialog.
        if (StringUtil.isNotEmpty(remark)) {
            ZAlertDialog.create(getContext()).setTitle(title).addMessage(remark).setCancelText("关闭").hideOkButton().show();
        }
    }

    /**
     * A blank remark is refused; on success the model and the row keep the new text.
     */
    private void editOrderRemark(final OrderListModel order, final TextView remarkView) {
        ZDiscountEditDialog.create(getContext(), 100).setTitle("订单备注").setInputText(order.getOrderRemark()).setHint2("请输入原因")
                .setSureListener(new ZDiscountEditDialog.OnSureClickListener() {
                    @Override
                    public void onSure(View btn, final String content) {
                        if (StringUtil.isBlank(content)) {
                            ToastUtil.showToastAsync(getContext(), "不能为空");
                            return;
                        }
                        // The remark update is sent with orderId, not the id used for price
                        // changes.
                        ZData.createMiner(StowageMiners.class).updateOrderRemark(order.getOrderId(), content, new DataMiner.DataMinerObserver() {
                            @Override
                            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                                return false;
                            }

                            @Override
                            public void onDataSuccess(DataMiner miner) {
                                // The model and the row text change only after the server accepts
                                // the remark, so a failed request keeps the old text.
                                TaskUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.showToast(getContext(), "操作成功");
                                        order.setOrderRemark(content);
                                        remarkView.setText(content);
                                    }
                                });
                            }
                        }).execute();
                    }
                }).show();
    }

    private void showPhonePopup(final String mobile) {
        View content = View.inflate(getContext(), R.layout.bottom_select_popwindow, null);
        ((TextView) content.findViewById(R.id.tv_user_phone)).setText("呼叫 " + mobile);
        // A full-screen popup that takes focus; each of its three actions ends by dismissing it.
        final PopupWindow window = new PopupWindow(content, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        window.showAtLocation(this, Gravity.BOTTOM, 0, 0);
        content.findViewById(R.id.copy_layout).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null number does nothing except close the popup.
                if (mobile != null) {
                    Utils.copyText(mobile, getContext());
                    ToastUtil.showToastAsync(getContext(), "复制成功");
                }
                window.dismiss();
            }
        });
        content.findViewById(R.id.phone_layout).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mobile != null) {
                    Utils.callPhone(getContext(), mobile);
                }
                window.dismiss();
            }
        });
        content.findViewById(R.id.cancel_layout).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
    }
}
