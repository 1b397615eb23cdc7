package com.pririvel.omsapp.view.stowage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.OrderListModel;
import com.pririvel.omsapp.model.SearchCodeModel;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.user.LoginManager;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Middle adapter: one row per order within a goods group. Each row nests its own code adapter.
 */
class PutInView$10$8 extends RecyclerViewBaseAdapter<OrderListModel, SimpleViewHolder> {
    final SearchCodeModel searchCodeModel;
    final PutInView$10 goodsAdapter;

    PutInView$10$8(PutInView$10 adapter, SearchCodeModel model) {
        this.goodsAdapter = adapter;
        this.searchCodeModel = model;
    }

    @Override
    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int layoutViewType) {
        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.putin_order_view, null));
    }

    @Override
    protected void bindData(SimpleViewHolder viewHolder, OrderListModel orderListModel, int position) {
        TextView tvSweepUserName = (TextView) ViewUtil.findChildViewById(viewHolder.itemView, R.id.tv_sweep_user_name);
        TextView tvSweepUserPhone = (TextView) ViewUtil.findChildViewById(viewHolder.itemView, R.id.tv_sweep_user_phone);
        TextView tvOrderNumber = (TextView) ViewUtil.findChildViewById(viewHolder.itemView, R.id.tv_order_number);
        TextView tvOrderPrice = (TextView) ViewUtil.findChildViewById(viewHolder.itemView, R.id.tv_order_price);
        TextView tvOrderAfterDiffPrice = (TextView) ViewUtil.findChildViewById(viewHolder.itemView, R.id.tv_order_after_diff_price);
        TextView tvSweepOrderNum = (TextView) ViewUtil.findChildViewById(viewHolder.itemView, R.id.tv_sweep_order_num);
        TextView tvOrderRemark = (TextView) ViewUtil.findChildViewById(viewHolder.itemView, R.id.tv_order_remark);
        TextView tvSellerRemark = (TextView) ViewUtil.findChildViewById(viewHolder.itemView, R.id.tv_seller_remark);
        TextView tvBuyerRemark = (TextView) ViewUtil.findChildViewById(viewHolder.itemView, R.id.tv_buyer_remark);
        ImageView ivCheck = (ImageView) ViewUtil.findChildViewById(viewHolder.itemView, R.id.selector_son);
        ImageView ivImagePaymanet = viewHolder.itemView.findViewById(R.id.image_payment);
        ZRecyclerView zodrecycler = viewHolder.itemView.findViewById(R.id.recycler_code_list);
        TextView txtOdropen = viewHolder.itemView.findViewById(R.id.goods_code_open);
        TextView tvWphIcon = viewHolder.itemView.findViewById(R.id.tv_wph_icon);
        if (orderListModel.getAfterDiffGoodsPrice() != null) {
            tvOrderAfterDiffPrice.setVisibility(View.VISIBLE);
            // RoundingMode.UP rounds away from zero, so 9.991 shows as 10.00. The group total uses
            // HALF_UP instead.
            tvOrderAfterDiffPrice.setText("差价后：¥" + orderListModel.getAfterDiffGoodsPrice().setScale(2, RoundingMode.UP).toString());
        } else {
            tvOrderAfterDiffPrice.setVisibility(View.GONE);
        }
        // Flags 1 and 2 each get their own label and background. Any other value hides the badge.
        if (orderListModel.getVphFlag() == 1) {
            tvWphIcon.setVisibility(View.VISIBLE);
            tvWphIcon.setText("唯jit");
            tvWphIcon.setBackgroundResource(R.drawable.bg_round_0000_5_solid_6c63ff);
        } else if (orderListModel.getVphFlag() == 2) {
            tvWphIcon.setVisibility(View.VISIBLE);
            tvWphIcon.setText("唯jitx");
            tvWphIcon.setBackgroundResource(R.drawable.bg_round_0000_5_solid_1981fb);
        } else {
            tvWphIcon.setVisibility(View.GONE);
        }
        ImageView ivJdIcon = viewHolder.itemView.findViewById(R.id.iv_jd);
        ivJdIcon.setVisibility(orderListModel.getIsJd() == 1 ? View.VISIBLE : View.GONE);
        ImageView ivAuditIcon = viewHolder.itemView.findViewById(R.id.iv_audit_icon);
        TextView tvVipIcon = viewHolder.itemView.findViewById(R.id.tv_vip_icon);
        if (orderListModel.isVipPrice()) {
            tvVipIcon.setVisibility(View.VISIBLE);
        } else {
            tvVipIcon.setVisibility(View.GONE);
        }

        // Highlights rows of the group that matches the last search code, consistent with the
        // group header in PutInView$10.
        if (this.searchCodeModel.getGroupCode().equals(PutInView.getLastSearchCode(this.goodsAdapter.putInView))) {
            viewHolder.itemView.findViewById(R.id.ll_layout).setBackgroundColor(ColorUtil.parseColor("#E4EFF3"));
        } else {
            viewHolder.itemView.findViewById(R.id.ll_layout).setBackgroundColor(ColorUtil.parseColor("#ffffff"));
        }

        if (orderListModel.getPayMeth() == 6)
            ivImagePaymanet.setVisibility(View.VISIBLE);
        else
            ivImagePaymanet.setVisibility(View.GONE);

        String orderAccout = orderListModel.getAccount();
        // Falls back to the account when the short name is null or empty.
        tvSweepUserName.setText(StringUtil.isEmpty(orderListModel.getShortName()) ? orderAccout : orderListModel.getShortName());
        tvSweepUserPhone.setText(orderListModel.getMobile());
        tvOrderNumber.setText("全选");
        // Any status other than 0 greys the price. Only status 2 also shows the audit icon.
        switch (orderListModel.getAlterPriceStatus()) {
            case 0:
                tvOrderPrice.setTextColor(ColorUtil.parseColor("#FC4260"));
                ivAuditIcon.setVisibility(View.GONE);
                break;
            case 1:
                tvOrderPrice.setTextColor(ColorUtil.parseColor("#999999"));
                ivAuditIcon.setVisibility(View.GONE);
                break;
            case 2:
                tvOrderPrice.setTextColor(ColorUtil.parseColor("#999999"));
                ivAuditIcon.setVisibility(View.VISIBLE);
                break;
            default:
                tvOrderPrice.setTextColor(ColorUtil.parseColor("#999999"));
                ivAuditIcon.setVisibility(View.GONE);
                break;
        }
        // Going through the string form keeps the printed decimal digits. For a double 2.675 this
        // gives 2.68 with HALF_UP, where new BigDecimal(2.675) would give 2.67.
        tvOrderPrice.setText("¥" + new BigDecimal(String.valueOf(orderListModel.getGoodsPrice())).setScale(2, RoundingMode.HALF_UP));
        // Shown as scanned over expected, e.g. "3/5" for 3 entries in uniqueCodeList and 5 in
        // uniqueCodes.
        tvSweepOrderNum.setText(orderListModel.getUniqueCodeList().size() + "/" + (orderListModel.getUniqueCodes().size()));
        tvOrderRemark.setText(orderListModel.getOrderRemark());
        tvSellerRemark.setText(orderListModel.getSellerRemark());
        tvBuyerRemark.setText(orderListModel.getBuyerMessage());
        if (orderListModel.isOrderCheck()) {
            ivCheck.setImageResource(R.mipmap.pitch_on_icon);
        } else {
            ivCheck.setImageResource(R.mipmap.unselected_icon);
        }
        tvSweepUserPhone.setOnClickListener(new PutInView$10$8$1(this, orderListModel));
        ivCheck.setOnClickListener(new PutInView$10$8$2(this, orderListModel));
        // Expansion state lives on the model, so it survives row recycling.
        if (orderListModel.isCodeOpen()) {
            zodrecycler.setVisibility(View.VISIBLE);
            txtOdropen.setText("收起");
        } else {
            zodrecycler.setVisibility(View.GONE);
            txtOdropen.setText("展开");
        }
        txtOdropen.setOnClickListener(new PutInView$10$8$3(this, orderListModel));
        tvOrderNumber.setOnLongClickListener(new PutInView$10$8$4(this, orderListModel));
        viewHolder.itemView.findViewById(R.id.btn_buyer).setOnClickListener(new PutInView$10$8$5(this, orderListModel, tvOrderRemark));
        final TextView btnOdrEdit = viewHolder.itemView.findViewById(R.id.tv_edit_abbormal);
        final LinearLayout llAbbormal = viewHolder.itemView.findViewById(R.id.ll_abbormal_remark_layout);
        // With no logged-in user, the abnormal remark block keeps the visibility and text from the
        // row's previous bind.
        User user = LoginManager.getUser();
        if (user != null) {
            // The block is visible only when the user's uuid equals this fixed value.
            llAbbormal.setVisibility("390078".equals(user.getUuid()) ? View.VISIBLE : View.GONE);
            TextView tvAbbormalRemark = viewHolder.itemView.findViewById(R.id.tv_abbormal_remark);
            tvAbbormalRemark.setText(orderListModel.getJstSellerRemark());
        }
        btnOdrEdit.setOnClickListener(new PutInView$10$8$6(this, orderListModel));
        viewHolder.itemView.findViewById(R.id.btn_buyer_vendor).setOnClickListener(new PutInView$10$8$7(this, orderListModel, viewHolder));
        viewHolder.itemView.findViewById(R.id.btn_vendor).setOnClickListener(new PutInView$10$8$8(this, orderListModel, viewHolder));
        // A fresh code adapter is built on every bind. Its data is the same uniqueCodeList counted
        // in the scanned figure above.
        PutInView$10$8$9 PutInViewUniqueCodeListAdapter = new PutInView$10$8$9(this, orderListModel);
        PutInViewUniqueCodeListAdapter.setDataAndNotify(orderListModel.getUniqueCodeList());
        zodrecycler.setAdapter(PutInViewUniqueCodeListAdapter);
        RecyclerViewUtil.setupVerticalDivided(zodrecycler, 0);
    }
}
