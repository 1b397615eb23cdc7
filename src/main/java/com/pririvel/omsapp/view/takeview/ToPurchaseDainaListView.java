/*
 * Shows a pull-to-refresh list of merchant groups loaded once per refresh through
 * PutInOutOfStorageMiners.getGoodsList, using the storeId, type and search values set beforehand
 * through the setters. Each merchant row binds a fresh adapter over its DetailsBean orders, and
 * each order row binds a fresh ToPurchaseDainaGoodsAdapter over its goods. Expand flags and input
 * counts live on the model objects, so every toggle or fill changes the model and then calls
 * notifyDataSetChanged, which redraws rows from that model state. Print, submit and anomaly taps
 * are handed to the OnCallBack when one has been set.
 */
package com.pririvel.omsapp.view.takeview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.PurchasetakedainaappGoodsListModel;
import com.pririvel.omsapp.service.PutInOutOfStorageMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.Utils;

import java.util.ArrayList;

/**
 * Lists purchase-take groups, one row per merchant. Each row nests a list of DetailsBean orders,
 * and each order nests its goods. Row data comes only from createRefreshMiner, because loading more
 * is switched off.
 */
public class ToPurchaseDainaListView extends PTRListDataView<PurchasetakedainaappGoodsListModel> {
    /**
     * storeId, search and type are read when createRefreshMiner builds the request, so they must
     * be set before a refresh to take effect; storeId is also handed to every goods adapter at
     * bind time.
     */
    private String storeId;
    private String search;
    private int type;
    /**
     * Optional listener; each button handler checks it for null, so taps do nothing while it is
     * unset.
     */
    private OnCallBack onCallBack;

    public interface OnCallBack {
        void onPrint(PurchasetakedainaappGoodsListModel.DetailsBean model);

        void onSubmit(PurchasetakedainaappGoodsListModel.DetailsBean bean, String shopInfo);

        void onAnomaly(String orderNum);
    }

    public void setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    public ToPurchaseDainaListView(Context context) {
        this(context, null);
    }

    public ToPurchaseDainaListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDividerHeight(0);
        // Paging is turned off here, which is why createLoadMoreMiner can return null and every
        // row comes from the refresh request.
        setCanLoadMore(false);
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        return null;
    }

    @Override
    protected RecyclerViewBaseAdapter<PurchasetakedainaappGoodsListModel, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<PurchasetakedainaappGoodsListModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup viewGroup, int i) {
                // The row is inflated without a parent, so the root layout parameters in the XML
                // are not applied by this call.
                return new SimpleViewHolder(View.inflate(viewGroup.getContext(), R.layout.to_purchase_daina_list_view, null));
            }

            @SuppressLint("SetTextI18n")
            @Override
            protected void bindData(SimpleViewHolder simpleViewHolder, final PurchasetakedainaappGoodsListModel item, int i) {
                ZRecyclerView zrecyList = simpleViewHolder.itemView.findViewById(R.id.zRecy_list);
                TextView userName = simpleViewHolder.itemView.findViewById(R.id.tv_name);
                TextView shortName = simpleViewHolder.itemView.findViewById(R.id.tv_short_name);
                TextView phone = simpleViewHolder.itemView.findViewById(R.id.tv_phone);
                TextView salesValue = simpleViewHolder.itemView.findViewById(R.id.tv_dan_num);
                TextView orderTotalNum = simpleViewHolder.itemView.findViewById(R.id.tv_jian_num);
                TextView tvUnfold = simpleViewHolder.itemView.findViewById(R.id.tv_unfold);
                TextView tvIsPei = simpleViewHolder.itemView.findViewById(R.id.tv_is_pei);
                // The account is wrapped in parentheses, and the counts are turned into text with
                // + "" so that a zero shows as "0" instead of being taken as a resource id.
                userName.setText("(" + item.getAccount() + ")");
                shortName.setText(item.getShortName());
                phone.setText(item.getMobile());
                salesValue.setText(item.getOrderNum() + "");
                orderTotalNum.setText(item.getGoodsNum() + "");
                // The badge is shown only when isPei equals 1; any other value hides it.
                tvIsPei.setVisibility(item.getIsPei() == 1 ? View.VISIBLE : View.GONE);

                phone.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no mobile number set, a toast is shown instead of starting the
                        // call.
                        if (StringUtil.isNotEmpty(item.getMobile())) {
                            Utils.callPhone(ToPurchaseDainaListView.this.getContext(), item.getMobile());
                        } else {
                            ToastUtil.showToastAsync(ToPurchaseDainaListView.this.getContext(), "该商家尚未添加手机号");
                        }
                    }
                });
                // The open state is kept on the model, not on the view holder, so it survives
                // scrolling and rebinding.
                if (item.isOpen()) {
                    tvUnfold.setText("↑收起");
                    zrecyList.setVisibility(View.VISIBLE);
                } else {
                    tvUnfold.setText("↓展开");
                    zrecyList.setVisibility(View.GONE);
                }
                tvUnfold.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // This call resolves to the merchant adapter, so all merchant rows are
                        // rebound and the branch above reapplies the new state.
                        item.setOpen(!item.isOpen());
                        notifyDataSetChanged();
                    }
                });
                //填充单号列表
                RecyclerViewBaseAdapter<PurchasetakedainaappGoodsListModel.DetailsBean, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<PurchasetakedainaappGoodsListModel.DetailsBean, SimpleViewHolder>() {
                    @Override
                    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.view_purchase_daina_list_childitem, null));
                    }

                    @Override
                    protected void bindData(SimpleViewHolder simpleViewHolder, final PurchasetakedainaappGoodsListModel.DetailsBean bean, int i) {
                        TextView  tvPurchaseCode   = ViewUtil.findChildViewById(simpleViewHolder.itemView,R.id.tv_purchase_code );
                        TextView  tvTime           = ViewUtil.findChildViewById(simpleViewHolder.itemView,R.id.tv_time);
                        TextView  tvPurchaseAllNum = ViewUtil.findChildViewById(simpleViewHolder.itemView,R.id.tv_purchase_all_num );
                        TextView  tvPurchaseJianNum= ViewUtil.findChildViewById(simpleViewHolder.itemView,R.id.tv_purchase_jian_num );
                        TextView  tvYipeiNum       = ViewUtil.findChildViewById(simpleViewHolder.itemView,R.id.tv_yipei_num );
                        TextView tvMemo           = ViewUtil.findChildViewById(simpleViewHolder.itemView,R.id.tv_memo);
                        ZRecyclerView zRecyList    = simpleViewHolder.itemView.findViewById(R.id.zRecy_list);
                        LinearLayout  linearUnfold = ViewUtil.findChildViewById(simpleViewHolder.itemView,R.id.linear_unfold);
                        TextView      tvUnfold2    = ViewUtil.findChildViewById(simpleViewHolder.itemView,R.id.tv_unfold);
                        ImageView     ivIcon       = ViewUtil.findChildViewById(simpleViewHolder.itemView,R.id.iv_icon);
                        TextView      btnPrint     = ViewUtil.findChildViewById(simpleViewHolder.itemView,R.id.tv_print);
                        TextView      btnSubmit    = ViewUtil.findChildViewById(simpleViewHolder.itemView,R.id.tv_submit);
                        TextView      btnAnomaly   = ViewUtil.findChildViewById(simpleViewHolder.itemView,R.id.tv_purchase_anomaly);
                        TextView      tvFill       = ViewUtil.findChildViewById(simpleViewHolder.itemView,R.id.tv_fill);
                        tvPurchaseCode .setText(bean.getOrderSn());
                        tvTime.setText(bean.getCreateTime());
                        // Counts are converted with + "" for the same reason as in the merchant
                        // header.
                        tvPurchaseAllNum .setText(bean.getPurchaseNum()+"");
                        tvPurchaseJianNum.setText(bean.getPurchaseTakeNum()+"");
                        tvYipeiNum       .setText(bean.getSupplierStockedNum()+"");
                        tvMemo           .setText(bean.getRemark());
                        // The fill button is shown only while the goods list is expanded.
                        if (bean.isOpen()){
                            tvUnfold2.setText("收起");
                            ivIcon.setImageResource(R.mipmap.pack_up_icon);
                            zRecyList.setVisibility(View.VISIBLE);
                            tvFill.setVisibility(View.VISIBLE);
                        }else {
                            tvUnfold2.setText("展开");
                            ivIcon.setImageResource(R.mipmap.unfold_icon);
                            zRecyList.setVisibility(View.GONE);
                            tvFill.setVisibility(View.GONE);
                        }
                        linearUnfold.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Inside this adapter, notifyDataSetChanged resolves to the orders
                                // adapter, so only this merchant's orders are rebound.
                                bean.setOpen(!bean.isOpen());
                                notifyDataSetChanged();
                            }
                        });
                        tvFill.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Fill copies each item's supplier stocked number into its input
                                // number, skipping null entries. For example, stocked 5 and 3
                                // become inputs 5 and 3, and after the rebind the submit label
                                // shows 8. An empty or null list does nothing and triggers no
                                // refresh.
                                ArrayList<PurchasetakedainaappGoodsListModel.DetailsBean.GoodsBean> goods = bean.getGoods();
                                if (ListUtil.isNotEmptyList(goods) ){
                                    for (PurchasetakedainaappGoodsListModel.DetailsBean.GoodsBean goodsBean : goods) {
                                        if (goodsBean!=null){
                                            goodsBean.setInPutNum(goodsBean.getSupplierStockedNum());
                                        }
                                    }
                                    notifyDataSetChanged();
                                }
                            }
                        });
                        btnPrint.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onCallBack!=null){
                                    onCallBack.onPrint(bean);
                                }
                            }
                        });
                        btnSubmit.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onCallBack!=null){
                                    // The shop text is built as short name plus account in
                                    // parentheses, matching the merchant header.
                                    onCallBack.onSubmit(bean,item.getShortName()+ "("+item.getAccount()+ ")");
                                }
                            }
                        });
                        btnAnomaly.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onCallBack!=null){
                                    // Only the order number is passed on, not the whole order.
                                    onCallBack.onAnomaly(bean.getOrderSn());
                                }
                            }
                        });
                        // A new goods adapter is made for every order bind. Its data-changed
                        // callback rebinds the orders adapter, which recomputes the submit total
                        // below from the goods' input numbers.
                        ToPurchaseDainaGoodsAdapter goodsAdapter = new ToPurchaseDainaGoodsAdapter(storeId);
                        goodsAdapter.setCallBack(new ToPurchaseDainaGoodsAdapter.OnCallBack() {
                            @Override
                            public void onDataChanged() {
                                notifyDataSetChanged();
                            }
                        });

                        ArrayList<PurchasetakedainaappGoodsListModel.DetailsBean.GoodsBean> datas = bean.getGoods();
                        // When the goods list is null or empty, an empty goods adapter is attached
                        // and the submit label shows the bare text.
                        if (ListUtil.isNotEmptyList(datas)){
                            // The total adds getInPutNum over the non-null goods. For example,
                            // inputs 2, 0 and 4 give 6 and the label shows the count 6 in
                            // parentheses. A total of 0 leaves the bare label.
                            int number =0;
                            for (PurchasetakedainaappGoodsListModel.DetailsBean.GoodsBean data : datas) {
                                if (null!=data){
                                    number =number+ data.getInPutNum();
                                }
                            }
                            btnSubmit.setText(number>0 ?"确定采购("+number+ ")":"确定采购");
                            goodsAdapter.setDataAndNotify(datas);
                            zRecyList.setAdapter(goodsAdapter);
                            // The divider is set up only when there are goods; with an empty list
                            // only the empty adapter is attached.
                            RecyclerViewUtil.setupVerticalDivided(zRecyList, 0);
                        } else {
                            btnSubmit.setText("确定采购");
                            zRecyList.setAdapter(goodsAdapter);
                        }
                    }
                };
                // Feeds this merchant's orders into the new inner adapter before it is attached to
                // the nested list.
                adapter.setDataAndNotify(item.getDetails());
                zrecyList.setAdapter(adapter);
                RecyclerViewUtil.setupVerticalDivided(zrecyList, 0);
            }
        };
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // A new miner is built on each refresh from the current field values, so changed filters
        // apply only from the next refresh on.
        return ZData.createMiner(PutInOutOfStorageMiners.class)
                .getGoodsList(3,storeId,type,search,dataMinerObserver);
    }

    @Override
    protected ArrayList<PurchasetakedainaappGoodsListModel> parseData(DataMiner dataMiner) {
        // The response is read as the goods list entity, and its data list becomes the merchant
        // rows.
        final PutInOutOfStorageMiners.PurchasetakedainaappGoodsListEntity result = dataMiner.getResponse();
        return result.getData();
    }

    /**
     * The setters only store values; none of them starts a reload.
     */
    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void setType(int type) {
        this.type = type;
    }
}
