/*
 * Shows a pull-to-refresh list. Each row holds an account's contact details and totals and expands
 * into its order details, and each order expands into its goods. Data comes only from refresh:
 * createRefreshMiner builds a goods-list request from storeId, type and search, and parseData
 * takes the list from its response, so the setters must be called before a refresh to take effect.
 * Binding nests three adapters: the outer one for rows, a child adapter per row for its orders,
 * and a goods adapter per order. Expand state lives on the model objects, and an order's print and
 * cancel actions go out through OnCallBack.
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

public class PurchaseAnomalyListView extends PTRListDataView<PurchasetakedainaappGoodsListModel> {
    /**
     * search, type and storeId are read only when a refresh request is built, so a change takes
     * effect on the next refresh.
     */
    private String search;
    private int type;
    private String storeId;
    private OnCallBack onCallBack;


    public void setType(int type) {
        this.type = type;
    }

    public PurchaseAnomalyListView(Context context) {
        this(context, null);
    }

    public PurchaseAnomalyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDividerHeight(0);
        // Load-more is turned off, which is why createLoadMoreMiner can return null; the whole
        // list arrives in a single refresh.
        setCanLoadMore(false);
    }

    @Override
    protected RecyclerViewBaseAdapter<PurchasetakedainaappGoodsListModel, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<PurchasetakedainaappGoodsListModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int pos) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.purchase_anomaly_list_view, null));
            }

            @Override
            @SuppressLint("SetTextI18n")
            protected void bindData(SimpleViewHolder holder, final PurchasetakedainaappGoodsListModel item, int pos) {
                ZRecyclerView zRecyclerView = holder.itemView.findViewById(R.id.zRecy_list);
                TextView tvIsPei = holder.itemView.findViewById(R.id.tv_is_pei);
                TextView tvName = holder.itemView.findViewById(R.id.tv_name);
                TextView tvShortName = holder.itemView.findViewById(R.id.tv_short_name);
                TextView tvPhone = holder.itemView.findViewById(R.id.tv_phone);
                TextView tvDanNum = holder.itemView.findViewById(R.id.tv_dan_num);
                TextView tvJianNum = holder.itemView.findViewById(R.id.tv_jian_num);
                TextView tvUnfold = holder.itemView.findViewById(R.id.tv_unfold);
                // Counts are appended to an empty string so that setText receives text. Passing a
                // bare int would make TextView treat it as a string resource ID.
                tvName.setText("(" + item.getAccount() + ")");
                tvShortName.setText(item.getShortName());
                tvPhone.setText(item.getMobile());
                tvDanNum.setText(item.getOrderNum() + "");
                tvJianNum.setText(item.getGoodsNum() + "");
                // Only an isPei value of exactly 1 shows the tag. Any other value hides it, which
                // also clears a tag left visible on a reused row.
                if (item.getIsPei() == 1) {
                    tvIsPei.setVisibility(VISIBLE);
                } else {
                    tvIsPei.setVisibility(GONE);
                }
                tvPhone.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty number shows a toast instead of starting a call.
                        if (StringUtil.isNotEmpty(item.getMobile())) {
                            Utils.callPhone(getContext(), item.getMobile());
                        } else {
                            ToastUtil.showToastAsync(getContext(), "该商家尚未添加手机号");
                        }
                    }
                });
                // Expand state is read from the model on every bind, so it survives scrolling and
                // row reuse.
                if (item.isOpen()) {
                    tvUnfold.setText("↑收起");
                    zRecyclerView.setVisibility(VISIBLE);
                } else {
                    tvUnfold.setText("↓展开");
                    zRecyclerView.setVisibility(GONE);
                }
                tvUnfold.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the flag on the item and calls notifyDataSetChanged, so bindData
                        // runs again and the branch above updates the arrow text and the nested
                        // list visibility.
                        item.setOpen(!item.isOpen());
                        notifyDataSetChanged();
                    }
                });

                // A new child adapter is built on every bind, so the nested rows always show the
                // current item's details rather than those of a reused row.
                RecyclerViewBaseAdapter<PurchasetakedainaappGoodsListModel.DetailsBean, SimpleViewHolder> childAdapter = new RecyclerViewBaseAdapter<PurchasetakedainaappGoodsListModel.DetailsBean, SimpleViewHolder>() {
                    @Override
                    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int pos) {
                        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.view_purchase_anomaly_list_childitem, null));
                    }

                    @Override
                    protected void bindData(final SimpleViewHolder holder, final PurchasetakedainaappGoodsListModel.DetailsBean bean, int pos) {
                        TextView tvPurchaseCode = ViewUtil.findChildViewById(holder.itemView, R.id.tv_purchase_code);
                        TextView tvTime = ViewUtil.findChildViewById(holder.itemView, R.id.tv_time);
                        TextView tvPurchaseAllNum = ViewUtil.findChildViewById(holder.itemView, R.id.tv_purchase_all_num);
                        TextView tvPurchaseJianNum = ViewUtil.findChildViewById(holder.itemView, R.id.tv_purchase_jian_num);
                        TextView tvYiPeiNum = ViewUtil.findChildViewById(holder.itemView, R.id.tv_yipei_num);
                        TextView tvMemo = ViewUtil.findChildViewById(holder.itemView, R.id.tv_memo);
                        ZRecyclerView zRecyList = holder.itemView.findViewById(R.id.zRecy_list);
                        LinearLayout linearUnfold = ViewUtil.findChildViewById(holder.itemView,R.id.linear_unfold);
                        TextView tvUnfold = ViewUtil.findChildViewById(holder.itemView,R.id.tv_unfold);
                        ImageView ivIcon =  ViewUtil.findChildViewById(holder.itemView, R.id.iv_icon);
                        TextView tvPrint = ViewUtil.findChildViewById(holder.itemView, R.id.tv_print);
                        TextView tvCancel =  ViewUtil.findChildViewById(holder.itemView, R.id.tv_cancle);
                        TextView tvFill =  ViewUtil.findChildViewById(holder.itemView, R.id.tv_fill);
                        TextView tvAnomalyType =ViewUtil.findChildViewById(holder.itemView,  R.id.tv_anomaly_type);
                        // Error codes 1, 2 and 3 each get their own label; any other value,
                        // including 0, gets the default label.
                        switch (bean.getError()) {
                            case 1:
                                tvAnomalyType.setText("缺货");
                                break;
                            case 2:
                                tvAnomalyType.setText("门店未开门");
                                break;
                            case 3:
                                tvAnomalyType.setText("未配齐");
                                break;
                            default:
                                tvAnomalyType.setText("正常");
                                break;

                        }

                        tvPurchaseCode.setText(bean.getOrderSn());
                        tvTime.setText(bean.getCreateTime());
                        tvPurchaseAllNum.setText(bean.getPurchaseNum() + "");
                        tvPurchaseJianNum.setText(bean.getPurchaseTakeNum() + "");
                        tvYiPeiNum.setText(bean.getSupplierStockedNum() + "");
                        tvMemo.setText(bean.getRemark());
                        // The fill button and the goods list are shown only while this order is
                        // expanded.
                        if (bean.isOpen()) {
                            tvUnfold.setText("收起");
                            ivIcon.setImageResource(R.mipmap.pack_up_icon);
                            zRecyList.setVisibility(VISIBLE);
                            tvFill.setVisibility(VISIBLE);
                        } else {
                            tvUnfold.setText("展开");
                            ivIcon.setImageResource(R.mipmap.unfold_icon);
                            zRecyList.setVisibility(GONE);
                            tvFill.setVisibility(GONE);
                        }

                        linearUnfold.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Toggles this order's flag, then calls notifyDataSetChanged from
                                // inside the child adapter so its rows are bound again.
                                bean.setOpen(!bean.isOpen());
                                notifyDataSetChanged();
                            }
                        });
                        tvFill.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                              // Copies each goods entry's supplierStockedNum into its inPutNum and
                              // skips null entries. Example: an entry with supplierStockedNum 4
                              // gets inPutNum 4. When isNotEmptyList is false, nothing changes and
                              // no notify is sent.
                              ArrayList<PurchasetakedainaappGoodsListModel.DetailsBean.GoodsBean> list=  bean.getGoods();
                                if (ListUtil.isNotEmptyList(list)){
                                    for (PurchasetakedainaappGoodsListModel.DetailsBean.GoodsBean tip:list){
                                        if (tip!=null){
                                            tip.setInPutNum(tip.getSupplierStockedNum());
                                        }
                                    }
                                    notifyDataSetChanged();
                                }
                            }
                        });

                        tvPrint.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Print hands the callback the whole order, while cancel below
                                // passes only the order number from getOrderSn.
                                if (onCallBack!=null){
                                    onCallBack.onPrint(bean);
                                }
                            }
                        });
                        tvCancel.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onCallBack!=null){
                                    onCallBack.onCancel(bean.getOrderSn());
                                }
                            }
                        });
                        // 异常数量
                        ToPurchaseDainaGoodsAdapter adapter= new ToPurchaseDainaGoodsAdapter(storeId);
                        // The goods adapter receives storeId at construction. Its onDataChanged
                        // callback calls notifyDataSetChanged from within the child adapter, so
                        // this order's row is bound again whenever the goods adapter reports a
                        // change.
                        adapter.setCallBack(new ToPurchaseDainaGoodsAdapter.OnCallBack() {
                            @Override
                            public void onDataChanged() {
                                notifyDataSetChanged();
                            }
                        });
                        ArrayList<PurchasetakedainaappGoodsListModel.DetailsBean.GoodsBean> beanList=  bean.getGoods();
                        // With no goods, the empty adapter is attached so a recycled view does not
                        // keep showing another order's goods.
                        if (ListUtil.isNotEmptyList(beanList)){
                            adapter.setDataAndNotify(beanList);
                            zRecyList.setAdapter(adapter);
                            // The divider setup is applied only in the branch that has goods.
                            RecyclerViewUtil.setupVerticalDivided(zRecyList, 0);
                        } else {
                            zRecyList.setAdapter(adapter);
                        }
                    }
                };
                // The row's details become the child adapter's data before the adapter is attached
                // to the nested list.
                childAdapter.setDataAndNotify(item.getDetails());
                zRecyclerView.setAdapter(childAdapter);
                RecyclerViewUtil.setupVerticalDivided(zRecyclerView, 0);

            }
        };
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver callback) {
        return null;
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver callback) {
        // Passes a fixed first argument of 4 to getGoodsList, along with the current storeId, type
        // and search, plus the callback that the list view supplies.
        return ZData.createMiner(PutInOutOfStorageMiners.class).getGoodsList(4, storeId, type, search, callback);
    }

    @Override
    protected ArrayList<PurchasetakedainaappGoodsListModel> parseData(DataMiner miner) {
        // Casts the response to the goods-list entity. The cast holds because the list's data
        // comes only from the miner built in createRefreshMiner.
        return ((PutInOutOfStorageMiners.PurchasetakedainaappGoodsListEntity) miner.getResponse()).getData();
    }

    public void setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    public void setSearch(String search) {
        this.search = search;
    }


    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }


    /**
     * onCancel's parameter receives the order number string taken from getOrderSn, not a
     * DetailsBean.
     */
    public interface OnCallBack {
        void onPrint(PurchasetakedainaappGoodsListModel.DetailsBean bean);
        void onCancel(String bean);

    }
}
