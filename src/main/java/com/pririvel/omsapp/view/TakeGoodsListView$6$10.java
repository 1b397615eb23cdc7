/*
 * Binds one row per OrderListModel inside a goods item, showing the buyer name and phone, the
 * order sn, the tag badges, the price, the remarks and an expandable nested list of the order's
 * unique codes. Selection flows downward during binding: a checked goodsModel marks each bound
 * order checked, and a checked order marks each of its codes selected. Toggling a code goes back
 * up through TakeGoodsListView helpers that recompute the order, goods and whole-list check state
 * and the total, then redraw goodsAdapter. The expand state lives on the order model, so it
 * survives view recycling.
 */
package com.pririvel.omsapp.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.GoodsListModel;
import com.pririvel.omsapp.model.OrderListModel;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.user.LoginManager;

import java.math.BigDecimal;
import java.math.RoundingMode;

//订单列表页
class TakeGoodsListView$6$10 extends RecyclerViewBaseAdapter<OrderListModel, SimpleViewHolder>{
    /**
     * Enclosing TakeGoodsListView$6; its this$0 supplies the Context and the target for every
     * TakeGoodsListView helper called here.
     */
    final TakeGoodsListView$6 parent;
    /**
     * Goods row whose orders this adapter lists; when checked it forces each bound order checked,
     * and it is passed to callUpdateGoodCheckState when a code is toggled.
     */
    final GoodsListModel goodsModel;

    TakeGoodsListView$6$10(final TakeGoodsListView$6 parent, final GoodsListModel goodsModel) {
        this.parent = parent;
        this.goodsModel = goodsModel;
    }

    @Override
    protected SimpleViewHolder createDataViewHolder(final ViewGroup parent, final int viewType) {
        // With a null root, View.inflate ignores the layout_* attributes of the inflated root
        // view.
        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.take_goods_list_order_view, null));
    }

    @Override
    protected void bindData(final SimpleViewHolder holder, final OrderListModel order, final int position) {
        // Views are looked up and every listener is set on each bind, so a recycled holder never
        // keeps a previous order's handlers.
        final ZRecyclerView recyclerView = (ZRecyclerView) holder.itemView.findViewById(R.id.recycler_code_list);
        final TextView codeOpen = (TextView) holder.itemView.findViewById(R.id.goods_code_open);
        final TextView jitTv = (TextView) holder.itemView.findViewById(R.id.tv_temu_jit);
        // Only jitFlag 1 shows the badge; every other value hides it.
        jitTv.setVisibility(order.getJitFlag() == 1 ? View.VISIBLE : View.GONE);
        final TextView sweepUserName = (TextView) holder.itemView.findViewById(R.id.tv_sweep_user_name);
        final String account = order.getAccount();
        // A blank short name falls back to the account.
        sweepUserName.setText(!StringUtil.isBlank(order.getShortName()) ? order.getShortName() : account);
        final TextView sweepUserPhone = (TextView) holder.itemView.findViewById(R.id.tv_sweep_user_phone);
        sweepUserPhone.setText(order.getMobile());
        final TextView sweepOrderNum = (TextView) holder.itemView.findViewById(R.id.tv_order_number);
        final TextView vphTag = (TextView) holder.itemView.findViewById(R.id.tv_wph_icon);
        // vphFlag 1 and 2 each pick their own badge text and background, and any other value hides
        // the badge. The explicit hide matters because a recycled holder may still show the badge
        // from an earlier row.
        if (order.getVphFlag() == 1) {
            vphTag.setVisibility(View.VISIBLE);
            vphTag.setText("唯jit");
            vphTag.setBackgroundResource(R.drawable.bg_round_0000_5_solid_6c63ff);
        } else if (order.getVphFlag() == 2) {
            vphTag.setVisibility(View.VISIBLE);
            vphTag.setText("唯jitx");
            vphTag.setBackgroundResource(R.drawable.bg_round_0000_5_solid_1981fb);
        } else {
            vphTag.setVisibility(View.GONE);
        }
        // The label shows the order sn; a long press on it copies the order sn (see below).
        sweepOrderNum.setText(order.getOrderSn());
        final ImageView jdTag = (ImageView) holder.itemView.findViewById(R.id.iv_jd);
        jdTag.setVisibility(order.getIsJd() == 1 ? View.VISIBLE : View.GONE);
        final TextView price = (TextView) holder.itemView.findViewById(R.id.tv_order_price);
        TextView priceAfterDifference = holder.itemView.findViewById(R.id.tv_order_after_diff_price);

        // A present after-diff price is rounded away from zero to two places, so 12.341 is shown
        // as "差价后：¥12.35".
        if (order.getAfterDiffGoodsPrice() != null) {
            priceAfterDifference.setVisibility(View.VISIBLE);
            priceAfterDifference.setText("差价后：¥" + order.getAfterDiffGoodsPrice().setScale(2, RoundingMode.UP).toString());
        } else {
            priceAfterDifference.setVisibility(View.GONE);
        }

        ImageView auditIcon = holder.itemView.findViewById(R.id.iv_audit_icon);
        // Only status 0 shows the price in red; every other value shows it grey. Only status 2
        // shows the audit icon.
        switch (order.getAlterPriceStatus()) {
            case 0:
                price.setTextColor(ColorUtil.parseColor("#FC4260"));
                auditIcon.setVisibility(View.GONE);
                break;
            case 1:
                price.setTextColor(ColorUtil.parseColor("#999999"));
                auditIcon.setVisibility(View.GONE);
                break;
            case 2:
                price.setTextColor(ColorUtil.parseColor("#999999"));
                auditIcon.setVisibility(View.VISIBLE);
                break;
            case 3:
                price.setTextColor(ColorUtil.parseColor("#999999"));
                auditIcon.setVisibility(View.GONE);
                break;
            default:
                price.setTextColor(ColorUtil.parseColor("#999999"));
                auditIcon.setVisibility(View.GONE);
                break;
        }

        // Building the BigDecimal from the string form keeps the decimal text as written, then
        // rounds half-up to two places: "12.345" is shown as "¥12.35".
        price.setText("¥"+(new BigDecimal(String.valueOf(order.getGoodsPrice())).setScale(2, BigDecimal.ROUND_HALF_UP)));

        final TextView sweepOrderShuLiang = (TextView) holder.itemView.findViewById(R.id.tv_sweep_order_num);
        sweepOrderShuLiang.setText("×" + order.getGoodsCount());
        final TextView tvOrderRemark = (TextView) holder.itemView.findViewById(R.id.tv_order_remark);
        tvOrderRemark.setText(order.getOrderRemark());
        final TextView tvBuyerRemark = (TextView) holder.itemView.findViewById(R.id.tv_buyer_remark);
        tvBuyerRemark.setText(order.getBuyerMessage());
        final TextView tvSellerName = (TextView) holder.itemView.findViewById(R.id.tv_seller_remark);
        tvSellerName.setText(order.getSellerRemark());
        final ImageView selectorSon = (ImageView) holder.itemView.findViewById(R.id.selector_son);
        ImageView sellerName = (ImageView) holder.itemView.findViewById(R.id.image_payment);
        TextView vipTag = (TextView) holder.itemView.findViewById(R.id.tv_vip_icon);
        //是否为会员商品
        if (order.isVipPrice()) {
            vipTag.setVisibility(View.VISIBLE);
        } else {
            vipTag.setVisibility(View.GONE);
        }
        // payMeth 6 shows the image_payment icon; any other value hides it.
        if (order.getPayMeth() == 6) {
            sellerName.setVisibility(View.VISIBLE);
        } else {
            sellerName.setVisibility(View.GONE);
        }


        // Only a checked goods overwrites the order flag. An unchecked goods leaves each order's
        // own selection as it was, so single-order picks survive rebinding.
        if (goodsModel.isGoodCheck()){
            order.setOrderCheck(goodsModel.isGoodCheck());
        }

        if (order.isOrderCheck()) {
            selectorSon.setImageResource(R.mipmap.pitch_on_icon);
        } else {
            selectorSon.setImageResource(R.mipmap.unselected_icon);
        }

        // The selector, phone, buyer and abnormal-edit handlers are separate classes that receive
        // this adapter and the bound order.
        selectorSon.setOnClickListener(new TakeGoodsListView$6$10$1(this, order));

        sweepUserPhone.setOnClickListener(new TakeGoodsListView$6$10$2(this, order));

        TextView buyer = holder.itemView.findViewById(R.id.btn_buyer);
        buyer.setOnClickListener(new TakeGoodsListView$6$10$3(this, order));

        TextView editAbnormal = holder.itemView.findViewById(R.id.tv_edit_abbormal);
        LinearLayout llAbnormal = holder.itemView.findViewById(R.id.ll_abbormal_remark_layout);
        TextView abnormalView = (TextView) holder.itemView.findViewById(R.id.tv_abbormal_remark);

        User currentUser = LoginManager.getCurrentUser();

        // The abnormal-remark row is visible only when the current user's uuid equals this
        // literal. The remark text is set together with that visibility.
        if (currentUser != null) {
            llAbnormal.setVisibility("390078".equals(currentUser.getUuid()) ? View.VISIBLE : View.GONE);
            abnormalView.setText(order.getJstSellerRemark());
        }

        editAbnormal.setOnClickListener(new TakeGoodsListView$6$10$4(this, order));

        TextView buyvendor = holder.itemView.findViewById(R.id.btn_buy_vendor);
        buyvendor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View i) {
                // The dialog opens only for a non-null, non-empty buyer message; otherwise the
                // click does nothing. A whitespace-only message still opens it.
                if (order.getBuyerMessage() != null && !order.getBuyerMessage().equals("")) {
                    ZAlertDialog.create(holder.itemView.getContext())
                            .setTitle("买家备注")
                            .addMessage(order.getBuyerMessage())
                            .setCancelText("关闭")
                            .hideOkButton().show();
                }
            }
        });

        TextView vendor = holder.itemView.findViewById(R.id.btn_vendor);
        vendor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View i) {
                // The same rule as the buyer dialog applies here, using the seller remark.
                if (order.getSellerRemark() != null && !order.getSellerRemark().equals("")) {
                    ZAlertDialog.create(holder.itemView.getContext())
                            .setTitle("卖家备注")
                            .addMessage(order.getSellerRemark())
                            .setCancelText("关闭")
                            .hideOkButton().show();
                }
            }
        });

        // The expand state is read from the model, so the nested list and its "收起"/"展开" label stay
        // correct after recycling.
        if (order.isCodeOpen()) {
            recyclerView.setVisibility(View.VISIBLE);
            codeOpen.setText("收起");
        } else {
            recyclerView.setVisibility(View.GONE);
            codeOpen.setText("展开");
        }

        codeOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View i) {
                // notifyDataSetChanged here belongs to this order adapter, so every order row is
                // rebound, not just this one.
                order.setCodeOpen(!order.isCodeOpen());
                notifyDataSetChanged();
            }
        });

        // The copy happens only when the order sn is not blank; otherwise a toast reports that it
        // is empty. Returning true consumes the long press, so no click follows it.
        sweepOrderNum.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!StringUtil.isBlank(order.getOrderSn())) {
                    Utils.copyText(order.getOrderSn(), parent.this$0.getContext());
                    ToastUtil.showToastAsync(parent.this$0.getContext(), "复制成功");
                } else {
                    ToastUtil.showToastAsync(parent.this$0.getContext(), "仓库订单号为空");
                }
                return true;
            }
        });

        // A fresh adapter for the unique codes is built on every bind of an order row.
        RecyclerViewBaseAdapter adapter = new RecyclerViewBaseAdapter<OrderListModel.UniqueCodeListModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(final ViewGroup parent, final int viewType) {
                // Here parent is the ViewGroup parameter, which shadows the field of the same
                // name.
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.take_goods_code_view, null));
            }

            @Override
            protected void bindData(final SimpleViewHolder holder, final OrderListModel.UniqueCodeListModel uniqueCode, final int position) {
                final ImageView selectorCode = (ImageView) holder.itemView.findViewById(R.id.selector_code);
                final TextView goodsCode = (TextView) holder.itemView.findViewById(R.id.tv_goods_code);
                final TextView printState = (TextView) holder.itemView.findViewById(R.id.tv_print_state);
                // Only printState 1 shows the print-state label.
                if (uniqueCode.getPrintState() == 1) {
                    printState.setVisibility(View.VISIBLE);
                } else {
                    printState.setVisibility(View.GONE);
                }
                goodsCode.setText("商品唯一码:" + uniqueCode.getUniqueCode());
                goodsCode.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // Unlike the order sn, the unique code is copied without a blank check.
                        Utils.copyText(uniqueCode.getUniqueCode(), parent.this$0.getContext());
                        ToastUtil.showToastAsync(parent.this$0.getContext(), "复制成功");
                        return true;
                    }
                });

                // This mirrors the goods-to-order rule one level down: only a checked order forces
                // its codes selected, and an unchecked order leaves each code's own flag alone.
                if (order.isOrderCheck()) {
                    uniqueCode.setSelectCode(order.isOrderCheck());
                }

                if (uniqueCode.isSelectCode()) {
                    selectorCode.setImageResource(R.mipmap.pitch_on_icon);
                } else {
                    selectorCode.setImageResource(R.mipmap.unselected_icon);
                }

                selectorCode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // After flipping the code, state is recomputed from the inside out: first
                        // the order, then its goods, then the all-goods flag from the currently
                        // selected goods, and finally the total.
                        uniqueCode.setSelectCode(!uniqueCode.isSelectCode());
                        TakeGoodsListView.callUpdateOrderCheckState(parent.this$0, order);
                        TakeGoodsListView.callUpdateGoodCheckState(parent.this$0, goodsModel);
                        TakeGoodsListView.callUpdateAllGoodCheck(parent.this$0, TakeGoodsListView.getSelectedGoods(parent.this$0));
                        TakeGoodsListView.callRefreshTotalSum(parent.this$0);
                        // Redrawing the outer goods list lets its check icons and sums show the
                        // new flags.
                        parent.this$0.goodsAdapter.notifyDataSetChanged();
                    }
                });
            }

        };
        // The adapter is filled before it is attached, and the divider setup runs again on every
        // bind.
        adapter.setDataAndNotify(order.getUniqueCodeList());
        recyclerView.setAdapter(adapter);
        RecyclerViewUtil.setupVerticalDivided(recyclerView, 0);
    }
}
