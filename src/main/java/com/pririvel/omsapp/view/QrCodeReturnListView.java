/*
 * Shows one store's returnable goods as a pull-to-refresh list in which each goods row can expand
 * into its warehouse orders, and each order lists its unique codes. parseData keeps the loaded
 * list in dataList and hands it to the IsAllCheck listener, and every later bind, click and
 * selection method walks that same list. Checking a goods row copies its state down to all its
 * orders, while checking an order rebuilds every goods flag from its orders through
 * updateGoodCheckState. Both paths then refresh the whole-list flag through updateAllCheckState,
 * and the selected money and piece totals are recomputed over all rows and pushed to
 * onTotalChanged.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.QrCodeReturnListModel;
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
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Refresh only: the constructor turns load-more off and createLoadMoreMiner returns null, so one
 * refresh supplies the whole list that dataList holds.
 */
public class QrCodeReturnListView extends PTRListDataView<QrCodeReturnListModel> {
    /**
     * Whole-list checked flag, written only through setAll. selectAll copies it onto every goods
     * row and order, so a caller sets it first and then calls selectAll.
     */
    private boolean allChecked = false;
    /**
     * Used both as the refresh query parameter and as a path segment for relative goods image
     * names, so setStoreId must be called before the first refresh.
     */
    private String storeId;
    /**
     * Set only in parseData. The bind code and click handlers read it without a null check, so
     * rows exist only after a load.
     */
    private ArrayList<QrCodeReturnListModel> dataList;
    public ArrayMap<String,Object> extraMap;
    public ArrayList<Map<String,Object>> extraList;

    /**
     * Must be set before the first load, because parseData and bindData call it without a null
     * check.
     */
    private IsAllCheck isAllCheckListener;

    /**
     * One outer row per goods model. Rows whose goods image is null are collapsed by hiding
     * ll_gone and get no handlers or nested list.
     */
    @Override
    protected RecyclerViewBaseAdapter<QrCodeReturnListModel,?> createAdapter() {

        return new RecyclerViewBaseAdapter<QrCodeReturnListModel, SimpleViewHolder>() {


            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.qr_code_return_list_view, null));
            }

            // Each bind redoes the selected totals over the whole list, rewires both click
            // handlers and builds a fresh nested adapter for the row's orders.
            @Override
            protected void bindData(SimpleViewHolder holder, final QrCodeReturnListModel item, int position) {
                //如果为空时处理
                if (item.getGoodsImage() != null) {
                    holder.itemView.findViewById(R.id.ll_gone).setVisibility(View.VISIBLE);
                    //只选中商品来计算选中的钱和件数
                    BigDecimal bigDecimal = new BigDecimal(0);
                    int sumCount = 0;
                    // A checked goods row counts its own refundAmount and total and skips its
                    // orders; an unchecked row counts only its checked orders. Example: row A
                    // checked with 30.00 and 3 pieces, row B unchecked with orders 10.00 ×1
                    // checked and 5.00 ×2 unchecked, gives 40.00 and 4.
                    for (int i = 0; i < dataList.size(); i++) {
                        QrCodeReturnListModel qrCodeReturnListModel = dataList.get(i);
                        if (qrCodeReturnListModel.isGoodCheck()) {
                            bigDecimal = bigDecimal.add(qrCodeReturnListModel.getRefundAmount());
                            sumCount += qrCodeReturnListModel.getTotal();
                        } else {
                            //只选中仓库订单来计算选中的钱和件数时
                            if (qrCodeReturnListModel.getApprefundListGoodsVOS() != null) {
                                for (int j = 0; j < qrCodeReturnListModel.getApprefundListGoodsVOS().size(); j++) {
                                    if (qrCodeReturnListModel.getApprefundListGoodsVOS().get(j).isOrderCheck()) {
                                        bigDecimal = bigDecimal.add(qrCodeReturnListModel.getApprefundListGoodsVOS().get(j).getRefundAmount());
                                        sumCount += qrCodeReturnListModel.getApprefundListGoodsVOS().get(j).getRefundCount();
                                    }
                                }
                            }
                        }
                    }
                    //将得到计算的钱和件数传给监听器
                    isAllCheckListener.onTotalChanged(bigDecimal, sumCount);

                    final ZImageView zImageView = (ZImageView) holder.itemView.findViewById(R.id.zimg_sweep_goods);
                    //判断是否已经完整url加前缀
                    if (item.getGoodsImage().contains("http")) {
                        zImageView.loadImage(item.getGoodsImage());
                    } else {
                        zImageView.loadImage("http://images.example/store/" + "goods/" + storeId + "/" + item.getGoodsImage());
                    }
                    TextView tv_good_product_name = (TextView) holder.itemView.findViewById(R.id.tv_good_product_name);
                    tv_good_product_name.setText(item.getGoodsName());

                    TextView tv_good_product_num = (TextView) holder.itemView.findViewById(R.id.tv_good_product_num);
                    tv_good_product_num.setText("×" + item.getTotal());

                    TextView tv_good_num = (TextView) holder.itemView.findViewById(R.id.tv_good_num);
                    TextView tv_good_price = (TextView) holder.itemView.findViewById(R.id.tv_good_price);
                    tv_good_num.setText(item.getTotal() + "件共计：");
                    tv_good_price.setText("￥" + item.getRefundAmount());

                    final TextView tv_unFold = (TextView) holder.itemView.findViewById(R.id.tv_unfold);
                    final LinearLayout ll_unFold = (LinearLayout) holder.itemView.findViewById(R.id.linear_unfold);
                    final ZRecyclerView zRecyclerView = (ZRecyclerView) holder.itemView.findViewById(R.id.zRecy_list);
                    final ImageView selectButton = (ImageView) holder.itemView.findViewById(R.id.selector_button);
                    // Binding an unchecked row clears allChecked, so the flag cannot stay true
                    // while such a row is shown; binding a checked row leaves the flag as it is.
                    if (item.isGoodCheck()) {
                        selectButton.setImageResource(R.mipmap.pitch_on_icon);
                    } else {
                        setAll(false);
                        selectButton.setImageResource(R.mipmap.unselected_icon);
                    }
                    // The open state lives on the model, so it survives view recycling; a closed
                    // row only hides its order list.
                    if (item.isOpen()) {
                        tv_unFold.setText("收起");
                        zRecyclerView.setVisibility(View.VISIBLE);

                    } else {
                        tv_unFold.setText("展开");
                        zRecyclerView.setVisibility(View.GONE);
                    }
                    // Flipping the model's open flag and redrawing lets the next bind switch the
                    // label and the order list's visibility.
                    ll_unFold.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            QrCodeReturnListModel qrCodeReturnListModel = item;
                            qrCodeReturnListModel.setOpen(!qrCodeReturnListModel.isOpen());
                            notifyDataSetChanged();
                        }
                    });
                    // Checking a goods row sets every order under it to the same state, then
                    // recomputes allChecked from the goods flags before the redraw, whose binds
                    // recompute the totals.
                    selectButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            item.setGoodCheck(!item.isGoodCheck());

                            if (item.getApprefundListGoodsVOS() != null) {
                                for (int i = 0; i < item.getApprefundListGoodsVOS().size(); i++) {
                                    item.getApprefundListGoodsVOS().get(i).setOrderCheck(item.isGoodCheck());
                                    notifyDataSetChanged();
                                }
                                notifyDataSetChanged();
                            }
                            updateAllCheckState();
                            adapter.notifyDataSetChanged();
                        }
                    });
                    // Reports the current allChecked flag together with this row on each bind.
                    isAllCheckListener.onItemChecked(allChecked, item);
                    //仓库订单
                    final RecyclerViewBaseAdapter<QrCodeReturnListModel.ApprefundListGoodsVOSBean, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<QrCodeReturnListModel.ApprefundListGoodsVOSBean, SimpleViewHolder>() {

                        @Override
                        protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                            return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.sales_return_order_view, null));
                        }

                        @Override
                        protected void bindData(SimpleViewHolder holder, final QrCodeReturnListModel.ApprefundListGoodsVOSBean item, int position) {
                            RecyclerView recyclerCodeList = (RecyclerView) holder.itemView.findViewById(R.id.recycler_code_list);

                            TextView tvSweepName = (TextView) holder.itemView.findViewById(R.id.tv_sweep_user_name);
                            TextView tvCodeTitle = (TextView) holder.itemView.findViewById(R.id.tv_code_title);
                            tvSweepName.setText(item.getRefundAccount());
                            TextView tvPhone = (TextView) holder.itemView.findViewById(R.id.tv_sweep_user_phone);
                            tvPhone.setText(item.getRefundMobile());
                            TextView tvOrderNum = (TextView) holder.itemView.findViewById(R.id.tv_order_number);
                            tvOrderNum.setText("仓库订单号：" + item.getOrderSn());
                            TextView tvOrderPrice = (TextView) holder.itemView.findViewById(R.id.tv_order_price);
                            tvOrderPrice.setText("价格：" + item.getRefundAmount());
                            TextView tvOrderNUm = (TextView) holder.itemView.findViewById(R.id.tv_sweep_order_num);
                            tvOrderNUm.setText("×" + item.getRefundCount());
                            final ImageView selectButton = (ImageView) holder.itemView.findViewById(R.id.selector_son);
                            TextView sellerRefuse = (TextView) holder.itemView.findViewById(R.id.tv_seller_refuse_icon);

                            // returnStatus true shows the seller-refuse marker; false hides it,
                            // which also resets a recycled view.
                            if (item.isReturnStatus()) {
                                sellerRefuse.setVisibility(View.VISIBLE);
                            } else {
                                sellerRefuse.setVisibility(View.GONE);
                            }

                            if (item.isOrderCheck()) {//如果为已选择状态
                                selectButton.setImageResource(R.mipmap.pitch_on_icon);
                            } else {
                                selectButton.setImageResource(R.mipmap.unselected_icon);

                            }
                            // Toggling one order rebuilds every goods flag from its orders, then
                            // allChecked, then the totals. When all orders of a row end up
                            // checked, the row becomes checked and is then counted by its own
                            // amount instead of its orders.
                            selectButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    item.setOrderCheck(!item.isOrderCheck());
                                    updateGoodCheckState();
                                    updateAllCheckState();
                                    BigDecimal bigDecimal = new BigDecimal(0);
                                    int sumCount = 0;

                                    for (int i = 0; i < dataList.size(); i++) {
                                        QrCodeReturnListModel qrCodeReturnListModel = dataList.get(i);
                                        if (qrCodeReturnListModel.isGoodCheck()) {
                                            bigDecimal = bigDecimal.add(qrCodeReturnListModel.getRefundAmount());
                                            sumCount += qrCodeReturnListModel.getTotal();
                                        } else {
                                            //只选中仓库订单来计算选中的钱和件数时
                                            if (qrCodeReturnListModel.getApprefundListGoodsVOS() != null) {
                                                for (int j = 0; j < qrCodeReturnListModel.getApprefundListGoodsVOS().size(); j++) {
                                                    if (qrCodeReturnListModel.getApprefundListGoodsVOS().get(j).isOrderCheck()) {
                                                        bigDecimal = bigDecimal.add(qrCodeReturnListModel.getApprefundListGoodsVOS().get(j).getRefundAmount());
                                                        sumCount += qrCodeReturnListModel.getApprefundListGoodsVOS().get(j).getRefundCount();
                                                    }
                                                }
                                            } else {
                                                // An unchecked row with no order list sends zero
                                                // totals at once, but the call after the loop always
                                                // sends the final sum last.
                                                isAllCheckListener.onTotalChanged(BigDecimal.valueOf(0), 0);
                                            }
                                        }
                                    }
                                    isAllCheckListener.onTotalChanged(bigDecimal, sumCount);
                                    notifyDataSetChanged();
                                }
                            });

                            // Lists the order's unique codes; a long press on a code copies it to
                            // the clipboard and shows a toast.
                            final RecyclerViewBaseAdapter<String, SimpleViewHolder> adapterCode = new RecyclerViewBaseAdapter<String, SimpleViewHolder>() {
                                @Override
                                protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                                    return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.sales_return_code_view, null));
                                }

                                @Override
                                protected void bindData(SimpleViewHolder holder, final String itemCode, int position) {

                                    TextView tvGoodCode = (TextView) holder.itemView.findViewById(R.id.tv_goods_code);
                                    tvGoodCode.setText(itemCode);
                                    tvGoodCode.setOnLongClickListener(new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View v) {
                                            //复制唯一编码
                                            Utils.copyText(itemCode,getContext());
                                            ToastUtil.showToastAsync(getContext(),"复制成功");
                                            return true;
                                        }
                                    });
                                }
                            };
                            // The codes title is shown only when the order has at least one unique
                            // code.
                            if (ListUtil.isNotEmptyList(item.getUniqueCodes())) {
                                tvCodeTitle.setVisibility(View.VISIBLE);
                            } else {
                                tvCodeTitle.setVisibility(View.GONE);
                            }
                            adapterCode.setDataAndNotify(item.getUniqueCodes());
                            recyclerCodeList.setAdapter(adapterCode);
                            RecyclerViewUtil.setupVerticalDivided(recyclerCodeList, 0);
                        }
                    };
                    // The order list is cast to ArrayList, so the model must hold an ArrayList or
                    // null there.
                    adapter.setDataAndNotify((ArrayList<QrCodeReturnListModel.ApprefundListGoodsVOSBean>) item.getApprefundListGoodsVOS());
                    zRecyclerView.setAdapter(adapter);
                    RecyclerViewUtil.setupVerticalDivided(zRecyclerView, getResources().getColor(R.color.color_gray_d1));

                } else {
                    LinearLayout ll_layout = (LinearLayout) holder.itemView.findViewById(R.id.ll_gone);
                    ll_layout.setVisibility(View.GONE);
                }
            }
        };
    }

    /**
     * Fetches the return list for the current storeId.
     */
    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        return ZData.createMiner(AfterSaleMiners.class).qrCodeReturnList(storeId,observer);
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer){
        return null;
    }

    /**
     * Keeps the response list as dataList, the list every selection method walks, and reports it
     * to the listener before returning it for display.
     */
    @Override
    protected ArrayList<QrCodeReturnListModel> parseData(DataMiner dataMiner) {

        AfterSaleMiners.QrReturnListEntity qrReturnListEntity = (AfterSaleMiners.QrReturnListEntity) dataMiner.getResponse();
        dataList = qrReturnListEntity.getData();
        isAllCheckListener.onDataLoaded(dataList);
        return dataList;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public QrCodeReturnListView(Context context) {
        this(context, null);
    }

    public QrCodeReturnListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCanLoadMore(false);
    }

    /**
     * 按全选状态全部选中或全不选
     */
    public void selectAll() {
        // Sets every goods row and every one of its orders to allChecked, then redraws.
        int sizeCount= ListUtil.sizeOf(dataList);
        for (int i=0;i<sizeCount;i++){
            dataList.get(i).setGoodCheck(allChecked);
            List<QrCodeReturnListModel.ApprefundListGoodsVOSBean> beans = dataList.get(i).getApprefundListGoodsVOS();
            if (beans!=null){
                for (int j=0;j<beans.size();j++){
                    QrCodeReturnListModel.ApprefundListGoodsVOSBean bean = beans.get(j);
                    bean.setOrderCheck(allChecked);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }


    /**
     *通过遍历，如果商品有一个未选择，全部就没选，否则就全部选
     * */
    public void updateAllCheckState(){
        // Stops at the first unchecked goods row; with no rows isAll stays true.
        boolean isAll=true;
        int sizeCount= ListUtil.sizeOf(dataList);
        for (int i=0;i<sizeCount;i++){
            if (!dataList.get(i).isGoodCheck()){
                isAll=false;
                break;
            }
        }
        setAll(isAll);
        adapter.notifyDataSetChanged();

    }

    /**
     *通过遍历，如果商品有一个未选择，本款就没选，否则就全部选
     * */
    public void updateGoodCheckState(){
        // A row with a null order list keeps its own flag; a row with an empty order list becomes
        // checked, since isAll starts true. Example: orders checked and unchecked leave the row
        // unchecked; two checked orders make it checked.
        int goodSize = ListUtil.sizeOf(dataList);
        for (int k=0;k<goodSize;k++){
            List<QrCodeReturnListModel.ApprefundListGoodsVOSBean> beans = dataList.get(k).getApprefundListGoodsVOS();
            if (beans!=null){
                boolean isAll=true;
                for (int j=0;j<beans.size();j++){
                    if (!beans.get(j).isOrderCheck()){
                        isAll=false;
                    }
                }
                dataList.get(k).setGoodCheck(isAll);
            }
        }
    }


    /**
     * Only stores the flag; it changes no row and does not redraw.
     */
    public void setAll(boolean isAll) {
        this.allChecked = isAll;
    }
    /**
     * Callbacks to the host: onDataLoaded after each parsed refresh, onTotalChanged with the
     * selected money and piece count, and onItemChecked on each goods-row bind with allChecked.
     */
    public interface IsAllCheck {
        void onTotalChanged(BigDecimal bigDecimal, int sumCount);

        void onDataLoaded(ArrayList<QrCodeReturnListModel> dataList);
        void onItemChecked(boolean isAll, QrCodeReturnListModel qrCodeReturnList);
    }
    public void setIsAllCheck(IsAllCheck isAllCheck) {
        this.isAllCheckListener = isAllCheck;
    }

    public void setList(ArrayList<Map<String, Object>> list) {
        this.extraList = list;
    }

    public void setMap(ArrayMap<String,Object> map) {
        this.extraMap = map;
    }
}
