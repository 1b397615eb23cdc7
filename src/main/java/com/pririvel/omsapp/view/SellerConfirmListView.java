/*
 * Shows, for one store, the after-sale refund entries waiting for seller confirmation. Each entry
 * is a goods row with an expandable nested list of the orders behind it, and the seller can tick
 * goods or single orders and revoke the refund for the ticked orders. A refresh loads the list for
 * storeId through waitCheckList, and parseData keeps the whole response in checkListModel and
 * reports its total to the IsAllNum listener. Tick state lives on the model beans, not on the
 * views: a goods tick cascades down to its orders, and an order tick is folded back up by
 * syncGoodChecks, after which the list is redrawn. Revoking posts the ticked order numbers of one
 * goods row and refreshes the list on success.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.WaitCheckListModel;
import com.pririvel.omsapp.service.AfterSaleMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SellerConfirmListView extends PTRListDataView<WaitCheckListModel.AppRefundVOBean> {
    /**
     * Store whose list is loaded; it is also used as a path segment when a goods image value is
     * not a full URL, so setStoreId must be called before the first refresh.
     */
    private String storeId;
    private IsAllNum allNumListener;
    /**
     * Last parsed response; syncGoodChecks, refreshSummary and the order tick handler read it, so
     * they rely on a refresh having completed first.
     */
    private WaitCheckListModel checkListModel;
    /**
     * Receives the total count from each parsed response, delivered on the UI thread.
     */
    public interface IsAllNum {
        void onNumChanged(int num);
    }

    public SellerConfirmListView(Context context) {
        this(context, null);
    }

    public SellerConfirmListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the refresh miner is used, so the whole list comes from one request.
        setCanLoadMore(false);
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        return null;
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        // storeId is read when the miner is created, so a changed store id takes effect from the
        // next refresh.
        return ZData.createMiner(AfterSaleMiners.class).waitCheckList(storeId,observer);
    }


    @Override
    protected ArrayList<WaitCheckListModel.AppRefundVOBean> parseData(DataMiner miner) {
        // The cast assumes the response of the miner built in createRefreshMiner, which is a
        // SellerConfirmListEmtity.
        AfterSaleMiners.SellerConfirmListEmtity checkListEmtity=( AfterSaleMiners.SellerConfirmListEmtity) miner.getResponse();
        checkListModel = checkListEmtity.getData();
        //总数
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null!=allNumListener){
                    allNumListener.onNumChanged(checkListModel.getTotal());
                }
            }
        });
        // The goods rows become the list data; rows without a goods image are still returned and
        // are bound as hidden.
        return checkListModel.getAppRefundVO();
    }

    @Override
    protected RecyclerViewBaseAdapter<WaitCheckListModel.AppRefundVOBean,?> createAdapter() {
        return new RecyclerViewBaseAdapter<WaitCheckListModel.AppRefundVOBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                SimpleViewHolder simpleViewHolder = new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.seller_commodity_list_view, null));
                return simpleViewHolder;
            }

            @Override
            protected void bindData(SimpleViewHolder holder,final WaitCheckListModel.AppRefundVOBean refund,int i) {
                // Rows without an image get their content hidden in the else branch; holders are
                // reused, so both branches set the visibility of ll_gone.
                if (refund.getGoodsImage()!=null){
                    holder.itemView.findViewById(R.id.ll_gone).setVisibility(View.VISIBLE);
                    //商品图片
                    ZImageView zImageView=(ZImageView)holder.itemView.findViewById(R.id.zimg_sweep_goods);
                    // A value containing "http" is used as a complete URL; anything else is a file
                    // name joined to a fixed image host prefix and storeId, e.g. name a.jpg in
                    // store 12 becomes prefix/12/a.jpg.
                    if (refund.getGoodsImage().contains("http")){
                        String goodsImage1=refund.getGoodsImage();
                        zImageView.loadImage(goodsImage1);
                    }else {
                        String goodsImage2="http://images.example/store/goods/"+ storeId +"/"+refund.getGoodsImage();
                        zImageView.loadImage(goodsImage2);
                    }
                    Log.d("goodsISIIS","http://images.example/store/goods/"+ storeId +"/"+refund.getGoodsImage());
                    //商品名称
                    TextView tvGoodProductName=(TextView)holder.itemView.findViewById(R.id.tv_good_product_name);
                    tvGoodProductName.setText(refund.getGoodsName());
                    //商品数量
                    TextView tvGoodProductNum=(TextView) holder.itemView.findViewById(R.id.tv_good_product_num);
                    tvGoodProductNum.setText("×"+refund.getTotal());
                    //商品件数
                    TextView tvGoodNum=(TextView)holder.itemView.findViewById(R.id.tv_good_num);
                    tvGoodNum.setText(refund.getTotal()+"件共计：");
                    //商品面额
                    TextView tvGoodPrice=(TextView)holder.itemView.findViewById(R.id.tv_good_price);
                    tvGoodPrice.setText("¥"+refund.getRefundAmount());

                    ZRecyclerView zRecyciew=(ZRecyclerView) holder.itemView.findViewById(R.id.zRecy_list);
                    final LinearLayout linearUnfold=(LinearLayout) holder.itemView.findViewById(R.id.linear_unfold);
                    final TextView textUnfold=(TextView)holder.itemView.findViewById(R.id.tv_unfold);

                    final ImageView SelectorButton=(ImageView)holder.itemView.findViewById(R.id.selector_button);
                   // The open flag is kept on the bean, so the expanded state survives view
                   // recycling; it decides both the toggle label and whether the nested order list
                   // is shown.
                   if (refund.isOpen()){
                       //收起
                       textUnfold.setText("收起");
                       zRecyciew.setVisibility(View.VISIBLE);
                   }else {
                       //展开
                       textUnfold.setText("展开");
                       zRecyciew.setVisibility(View.GONE);
                   }
                   //点击展开收起状态事件
                    linearUnfold.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The handler only flips the flag and redraws the list; bindData then
                            // applies the new label and visibility.
                            refund.setOpen(!refund.isOpen());
                            notifyDataSetChanged();
                        }
                    });
                    // The goods icon is drawn from the bean's isGoodCheck flag on every bind, so
                    // any change to that flag shows after the next redraw.
                    if (refund.isGoodCheck())
                    {
                        SelectorButton.setImageResource(R.mipmap.pitch_on_icon);
                    }else {
                        SelectorButton.setImageResource(R.mipmap.unselected_icon);
                    }

                    SelectorButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Ticking a goods row sets every one of its orders to the same state,
                            // e.g. ticking a row with three orders ticks all three, so a later
                            // syncGoodChecks leaves the goods tick as set.
                            refund.setGoodCheck(!refund.isGoodCheck());
                            if(refund.getApprefundListGoodsVOS()!=null) {
                                for (int j = 0; j < refund.getApprefundListGoodsVOS().size(); j++) {
                                    refund.getApprefundListGoodsVOS().get(j).setOrderCheck(refund.isGoodCheck());
                                    notifyDataSetChanged();
                                }
                                notifyDataSetChanged();
                            }
                            // refreshSummary and the view's own adapter notification redraw the
                            // outer rows so the new icons show.
                            refreshSummary();
                            SellerConfirmListView.this.adapter.notifyDataSetChanged();
                        }
                    });
                    //撤销
                    TextView tvRevocation=(TextView) holder.itemView.findViewById(R.id.tv_revocation);
                    tvRevocation.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only ticked orders of this one goods row are collected into a single
                            // map holding skuId and the comma-joined orderSn values, e.g. ticked
                            // orders A and C give "A,C".
                            List<ArrayMap>list=new ArrayList<>();
                            ArrayMap arrayMap=new ArrayMap();
                            String orderSn="";
                            if (refund.getApprefundListGoodsVOS()!=null) {
                                for (int j = 0; j < refund.getApprefundListGoodsVOS().size(); j++) {
                                    WaitCheckListModel.AppRefundVOBean.ApprefundListGoodsVOSBean apprefundListGoodsVOSBean = refund.getApprefundListGoodsVOS().get(j);
                                    if (apprefundListGoodsVOSBean.isOrderCheck()) {
                                        arrayMap.put("skuId", refund.getSkuId());
                                        orderSn += (StringUtil.isNotEmpty(orderSn) ? "," + apprefundListGoodsVOSBean.getOrderSn() : apprefundListGoodsVOSBean.getOrderSn());
                                        arrayMap.put("orderSn", orderSn);
                                    }
                                }
                            }
                            // With no ticked order the map stays empty, so the user is told to
                            // select goods and no request is sent.
                            if (arrayMap.size()==0){
                                ToastUtil.showToastAsync(SellerConfirmListView.this.getContext(),"请选择商品！");
                                return;
                            }
                            // The request body takes the form {list: [{skuId, orderSn}]}.
                            list.add(arrayMap);
                            ArrayMap params = new ArrayMap();
                            params.put("list",list);
                            revokeRefund(params);

                        }
                    });

                    // A new nested adapter is built on every bind and given this row's order list,
                    // so the nested rows always match the bean being bound.
                    RecyclerViewBaseAdapter<WaitCheckListModel.AppRefundVOBean.ApprefundListGoodsVOSBean, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<WaitCheckListModel.AppRefundVOBean.ApprefundListGoodsVOSBean, SimpleViewHolder>() {
                        @Override
                        protected SimpleViewHolder createDataViewHolder(ViewGroup viewGroup, int i) {
                            SimpleViewHolder simpleViewHolder = new SimpleViewHolder(View.inflate(viewGroup.getContext(), R.layout.store_order_view, null));
                            return simpleViewHolder;
                        }

                        @Override
                        protected void bindData(SimpleViewHolder holder, final WaitCheckListModel.AppRefundVOBean.ApprefundListGoodsVOSBean refundListGoodsVOSBean, int i) {
                            TextView tvSweepUserName=(TextView)holder.itemView.findViewById(R.id.tv_sweep_user_name);
                            tvSweepUserName.setText(refundListGoodsVOSBean.getRefundAccount());
                            TextView tvSweepUserPhone=(TextView)holder.itemView.findViewById(R.id.tv_sweep_user_phone);
                            tvSweepUserPhone.setText(refundListGoodsVOSBean.getRefundMobile());
                            TextView tvOrderNumber=(TextView)holder.itemView.findViewById(R.id.tv_order_number);
                            tvOrderNumber.setText("仓库订单号："+ refundListGoodsVOSBean.getOrderSn());
                            TextView tvOrderPrice=(TextView)holder.itemView.findViewById(R.id.tv_order_price);
                            tvOrderPrice.setText(refundListGoodsVOSBean.getRefundAmount());
                            TextView tvSweepOrderNum=(TextView)holder.itemView.findViewById(R.id.tv_sweep_order_num);
                            tvSweepOrderNum.setText("×"+refundListGoodsVOSBean.getRefundCount());
                            final ImageView selectorSon=(ImageView)holder.itemView.findViewById(R.id.selector_son);

                            // The order icon follows the bean's isOrderCheck flag, so a cascade
                            // from the goods tick shows after a redraw.
                            if (refundListGoodsVOSBean.isOrderCheck()==true){
                                selectorSon.setImageResource(R.mipmap.pitch_on_icon);
                            }else {
                                selectorSon.setImageResource(R.mipmap.unselected_icon);
                            }
                            selectorSon.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Flips this order, then syncGoodChecks recomputes every goods
                                    // tick from its orders and refreshSummary redraws the outer
                                    // list, so the goods icon follows; e.g. unticking one order of
                                    // a fully ticked row clears that row's goods tick.
                                    refundListGoodsVOSBean.setOrderCheck(!refundListGoodsVOSBean.isOrderCheck());
                                    syncGoodChecks();
                                    refreshSummary();
                                    for (int i=0;i<checkListModel.getAppRefundVO().size();i++){
                                        WaitCheckListModel.AppRefundVOBean apprefundListGoods=checkListModel.getAppRefundVO().get(i);
                                        if (apprefundListGoods.isGoodCheck()){
                                            apprefundListGoods.getTotal();
                                        }else if (apprefundListGoods.getApprefundListGoodsVOS()!=null){
                                            for (int j=0;j<apprefundListGoods.getApprefundListGoodsVOS().size();j++){
                                                WaitCheckListModel.AppRefundVOBean.ApprefundListGoodsVOSBean refundListGoods=apprefundListGoods.getApprefundListGoodsVOS().get(j);
                                                if (refundListGoods.isOrderCheck()){
                                                   refundListGoods.getRefundCount();
                                                }
                                            }

                                        }
                                    }
                                    // Redraws the nested list so this order's icon updates.
                                    notifyDataSetChanged();
                                }
                            });

                        }
                    };
                    adapter.setDataAndNotify(refund.getApprefundListGoodsVOS());
                    zRecyciew.setAdapter(adapter);
                    RecyclerViewUtil.setupVerticalDivided(zRecyciew, getResources().getColor(R.color.color_gray_d1));
                }else {
                    LinearLayout linearGone=(LinearLayout)holder.itemView.findViewById(R.id.ll_gone);
                    linearGone.setVisibility(View.GONE);
                }
            }
        };
    }

    /**
     * Sends the revoke request built by the revoke button; on success the list is refreshed so
     * revoked orders leave it, and a success toast is shown.
     */
    private void revokeRefund(ArrayMap params) {
         ZData.createMiner(AfterSaleMiners.class).revokeRefund(params, new DataMiner.DataMinerObserver() {
             @Override
             public void onDataSuccess(DataMiner miner) {
                 refresh();
                 ToastUtil.showToastAsync(getContext(),"撤销成功");
             }

             @Override
             public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                 return false;
             }
         }).execute();

     }

    /**
     * Its visible effect is the final notifyDataSetChanged on the view's adapter, which redraws
     * the tick icons; it needs checkListModel from a completed refresh.
     */
    public  void refreshSummary(){
        int size= ListUtil.sizeOf(checkListModel.getAppRefundVO());
        BigDecimal decimal=new BigDecimal(0);

        for (int i=0;i<size;i++){
            if (checkListModel.getAppRefundVO().get(i).isGoodCheck()){
                checkListModel.getAppRefundVO().get(i).getTotal();
            }else {
                checkListModel.getAppRefundVO().get(i).isGoodCheck();
            }
        }
        adapter.notifyDataSetChanged();
    }
    /**
     * Recomputes each goods tick from its orders. The ternary sets isCheck to true for every row,
     * and any unticked order sets it to false, so a row ends up ticked only when all its orders
     * are; e.g. orders [ticked, unticked] give false. A row with an empty order list becomes
     * ticked, and a row with a null list keeps its flag.
     */
    public void syncGoodChecks() {
        boolean isCheck=true;
         int size= ListUtil.sizeOf(checkListModel.getAppRefundVO());

        for (int i =0 ;i<size;i++){
            List<WaitCheckListModel.AppRefundVOBean.ApprefundListGoodsVOSBean> items =checkListModel.getAppRefundVO().get(i).getApprefundListGoodsVOS();
             isCheck=checkListModel.getAppRefundVO().get(i).isGoodCheck()?checkListModel.getAppRefundVO().get(i).isGoodCheck() : true;
            if (items!=null) {
                for (int j = 0; j < items.size(); j++) {
                    WaitCheckListModel.AppRefundVOBean.ApprefundListGoodsVOSBean goodsVOSBean = items.get(j);
                    if (!goodsVOSBean.isOrderCheck()) {
                        isCheck = goodsVOSBean.isOrderCheck();
                    } else {
                        goodsVOSBean.getRefundCount();

                    }
                }
                checkListModel.getAppRefundVO().get(i).setGoodCheck(isCheck);
            }
        }

    }


    public void setIsallnum(IsAllNum isallnum) {
        this.allNumListener =isallnum;
    }
    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
