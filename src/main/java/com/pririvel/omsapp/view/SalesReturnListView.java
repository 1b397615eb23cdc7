package com.pririvel.omsapp.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.ReturnOfGoodsModel;
import com.pririvel.omsapp.model.SalesReturnListModel;
import com.pririvel.omsapp.service.AfterSaleMiners;
import com.pririvel.omsapp.util.MyDialog;
import com.pririvel.omsapp.view.takeview.OfflineReturnDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.DataMiner.DataMinerError;
import com.jalrator.android.framework.data.DataMiner.DataMinerObserver;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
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
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SalesReturnListView extends PTRListDataView {

    public ArrayMap<String, Object> map;
    public ArrayList<Map<String, Object>> list;
    private boolean allChecked = false;
    private String storeId;
    private ArrayList<SalesReturnListModel> models;
    private IsAllCheck checkListener;
    private String discountAmount;
    private String tradeInReason;
    private String returnReason;
    private int returnType;

    @Override
    protected Object c(DataMiner dataMiner) {
        return loadSalesReturnList(dataMiner);
    }

    public SalesReturnListView(Context context) {
        this(context, null);
    }

    public SalesReturnListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCanLoadMore(false);
    }

    public void setAll(boolean all) {
        this.allChecked = all;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setMap(ArrayMap<String, Object> map) {
        this.map = map;
    }

    public void setList(ArrayList<Map<String, Object>> list) {
        this.list = list;
    }

    public void updateCheckedTotal() {
        BigDecimal totalAmount = new BigDecimal(0);
        for (int i = 0; i < models.size(); i++) {
            boolean isGoodCheck = models.get(i).isGoodCheck();
            if (isGoodCheck){
                totalAmount = totalAmount.add(models.get(i).getRefundAmount());
            }else {
                if (models.get(i).getApprefundListGoodsVOS() != null){
                    for (int j = 0; j < models.get(i).getApprefundListGoodsVOS().size(); j++) {
                        boolean isOrderCheck = models.get(i).getApprefundListGoodsVOS().get(j).isOrderCheck();
                        if (isOrderCheck){
                            totalAmount = totalAmount.add(models.get(i).getApprefundListGoodsVOS().get(j).getRefundAmount());
                        }
                    }
                }
            }
        }
        showRefundDialog(map, totalAmount);
        checkListener.onTotalChanged(totalAmount, 0);
    }

    public void updateRefuseTotal() {
        BigDecimal totalAmount = new BigDecimal(0);
        for (int i = 0; i < models.size(); i++) {
            boolean isGoodCheck = models.get(i).isGoodCheck();
            if (isGoodCheck){
                totalAmount = totalAmount.add(models.get(i).getRefundAmount());
            } else {
                if (models.get(i).getApprefundListGoodsVOS() != null){
                    for (int j = 0; j < models.get(i).getApprefundListGoodsVOS().size(); j++) {
                        boolean isOrderCheck = models.get(i).getApprefundListGoodsVOS().get(j).isOrderCheck();
                        if (isOrderCheck){
                            totalAmount = totalAmount.add(models.get(i).getApprefundListGoodsVOS().get(j).getRefundAmount());
                        }
                    }
                }
            }
        }
        showRefuseDialog(list);
        checkListener.onTotalChanged(totalAmount, 0);
    }

    @Override
    protected DataMiner createRefreshMiner(final DataMinerObserver observer) {
        return ZData.createMiner(AfterSaleMiners.class).salesReturnList(storeId, observer);
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMinerObserver observer) {
        return null;
    }

    protected ArrayList<SalesReturnListModel> loadSalesReturnList(final DataMiner dataMiner) {
        final AfterSaleMiners.SalesReturnListEntity data = (AfterSaleMiners.SalesReturnListEntity) dataMiner.getResponse();
        models = (ArrayList<SalesReturnListModel>) data.getData();
        checkListener.onListLoaded(models);
        return models;
    }

    @Override
    protected RecyclerViewBaseAdapter<SalesReturnListModel, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<SalesReturnListModel, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.sales_return_list_view, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final SalesReturnListModel item, int position) {
                if (item.getGoodsImage() != null) {
                    BigDecimal totalAmount = new BigDecimal(0);
                    int totalCount = 0;

                    for (int i = 0; i < models.size(); i++) {
                        boolean isGoodCheck = models.get(i).isGoodCheck();
                        if (isGoodCheck){
                            totalAmount = totalAmount.add(models.get(i).getRefundAmount());
                            totalCount += models.get(i).getTotal();
                        }else {
                            if (models.get(i).getApprefundListGoodsVOS() != null){
                                for (int j = 0; j < models.get(i).getApprefundListGoodsVOS().size(); j++) {
                                    boolean isOrderCheck = models.get(i).getApprefundListGoodsVOS().get(j).isOrderCheck();
                                    if (isOrderCheck){
                                        totalAmount = totalAmount.add(models.get(i).getApprefundListGoodsVOS().get(j).getRefundAmount());
                                        totalCount += models.get(i).getApprefundListGoodsVOS().get(j).getRefundCount();
                                    }
                                }
                            }
                        }
                    }
                    checkListener.onTotalChanged(totalAmount, totalCount);
                    //商品信息
                    ZImageView zimg_sweep_goods = (ZImageView) holder.itemView.findViewById(R.id.zimg_sweep_goods);
                    if (item.getGoodsImage().contains("http")) {
                        zimg_sweep_goods.loadImage(item.getGoodsImage());
                    } else {
                        zimg_sweep_goods.loadImage("http://img.example/store/goods/" + storeId + "/" + item.getGoodsImage());
                    }
                    TextView tv_good_product_name = (TextView) holder.itemView.findViewById(R.id.tv_good_product_name);
                    tv_good_product_name.setText(item.getGoodsName());
                    TextView tv_good_product_num = (TextView) holder.itemView.findViewById(R.id.tv_good_product_num);
                    tv_good_product_num.setText("×" + item.getTotal());
                    TextView tv_good_product_price = (TextView) holder.itemView.findViewById(R.id.tv_good_product_price);
                    tv_good_product_price.setText(item.getTotal() + "件共计：￥" + item.getRefundAmount());

                    //收起和展开
                    TextView tv_unfold = (TextView) holder.itemView.findViewById(R.id.tv_unfold);
                    final LinearLayout linear_unfold = (LinearLayout) holder.itemView.findViewById(R.id.linear_unfold);

                    final ZRecyclerView zRecy_list = (ZRecyclerView) holder.itemView.findViewById(R.id.zRecy_list);

                    //对号按钮
                    final ImageView selector_button = (ImageView) holder.itemView.findViewById(R.id.selector_button);
                    TextView discount_return = (TextView) holder.itemView.findViewById(R.id.tv_discount_return);

                    if (item.isGoodCheck()){
                        selector_button.setImageResource(R.mipmap.pitch_on_icon);
                    } else {
                        setAll(false);
                        selector_button.setImageResource(R.mipmap.unselected_icon);
                    }
                    if (item.isOpen()) {
                        tv_unfold.setText("收起");
                        zRecy_list.setVisibility(View.VISIBLE);
                    } else {
                        tv_unfold.setText("展开");
                        zRecy_list.setVisibility(View.GONE);
                    }

                    linear_unfold.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            item.setOpen(!item.isOpen());
                            notifyDataSetChanged();
                        }
                    });

                    selector_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            item.setGoodCheck(!item.isGoodCheck());
                            if (item.getApprefundListGoodsVOS() != null){
                                for (int j = 0; j < item.getApprefundListGoodsVOS().size(); j++) {
                                    item.getApprefundListGoodsVOS().get(j).setOrderCheck(item.isGoodCheck());
                                    notifyDataSetChanged();
                                }
                                notifyDataSetChanged();
                            }
                            recalcCheckState();
                            SalesReturnListView.this.adapter.notifyDataSetChanged();
                        }
                    });
                    checkListener.onItemChecked(allChecked, item);

                    //离线退货
                    TextView tv_offline_return = (TextView) holder.itemView.findViewById(R.id.tv_offline_return);
                    tv_offline_return.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String skuIds = "";
                            String orderSn = "";
                            //唯一码数量
                            int size = 0;
                            BigDecimal amount = new BigDecimal("0.00");
                            int count = 0;
                            if (item.getApprefundListGoodsVOS() != null){
                                for (int j = 0; j < item.getApprefundListGoodsVOS().size(); j++) {
                                    if (item.getApprefundListGoodsVOS().get(j).isOrderCheck()){
                                        count++;
                                        skuIds = item.getSkuId() + "";
                                        orderSn = item.getApprefundListGoodsVOS().get(j).getOrderSn();
                                        size = ListUtil.sizeOf(item.getApprefundListGoodsVOS().get(j).getUniqueCodes());
                                        amount = item.getApprefundListGoodsVOS().get(j).getRefundAmount();
                                    }
                                }
                            }
                            if (count > 1){
                                ToastUtil.showToastAsync(getContext(), "该操作只适用单笔订单操作！");
                                return;
                            }
                            if (StringUtil.isEmpty(skuIds) || StringUtil.isEmpty(orderSn)) {
                                ToastUtil.showToastAsync(getContext(), "请选择订单！");
                            }else {
                                showOfflineReturnDialog(skuIds, orderSn, size, amount);
                            }
                        }
                    });

                    //拒退
                    TextView tv_refusal = (TextView) holder.itemView.findViewById(R.id.tv_refusal);
                    //退货
                    TextView tv_return_of_goods = (TextView) holder.itemView.findViewById(R.id.tv_return_of_goods);

                    tv_refusal.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ArrayList<Map<String, Object>> list = new ArrayList<>();
                            ArrayMap<String, Object> map = new ArrayMap<>();
                            if (item.getApprefundListGoodsVOS() != null){
                                String orderSn = "";
                                for (int j = 0; j < item.getApprefundListGoodsVOS().size(); j++) {
                                    if (item.getApprefundListGoodsVOS().get(j).isOrderCheck()){
                                        map.put("skuId", item.getSkuId());
                                        //判断选择了多少订单编号
                                        orderSn = orderSn + (StringUtil.isNotEmpty(orderSn) ? "," + item.getApprefundListGoodsVOS().get(j).getOrderSn() : item.getApprefundListGoodsVOS().get(j).getOrderSn());
                                        map.put("orderSn", orderSn);
                                    }
                                }
                            }
                            if (map.size() == 0){
                                ToastUtil.showToastAsync(getContext(), "请选择商品！");
                            }else {
                                list.add(map);
                                showRefuseDialog(list);
                            }
                        }
                    });
                    tv_return_of_goods.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ArrayList<ArrayMap<String, Object>> list = new ArrayList<>();
                            ArrayMap<String, Object> map = new ArrayMap<>();
                            BigDecimal totalAmount = new BigDecimal(0);
                            if (item.getApprefundListGoodsVOS() != null){
                                String orderSn = "";
                                for (int j = 0; j < item.getApprefundListGoodsVOS().size(); j++) {
                                    if (item.getApprefundListGoodsVOS().get(j).isOrderCheck()){
                                        map.put("skuId", item.getSkuId());
                                        //判断选择了多少订单编号
                                        orderSn = orderSn + (StringUtil.isNotEmpty(orderSn) ? "," + item.getApprefundListGoodsVOS().get(j).getOrderSn() : item.getApprefundListGoodsVOS().get(j).getOrderSn());
                                        map.put("orderSn", item.getApprefundListGoodsVOS().get(j).getOrderSn());
                                        map.put("refundAmount", item.getApprefundListGoodsVOS().get(j).getRefundAmount());
                                        totalAmount = totalAmount.add(item.getApprefundListGoodsVOS().get(j).getRefundAmount());
                                    }
                                }
                            }
                            if (map.size() == 0){
                                ToastUtil.showToastAsync(getContext(), "请选择商品！");
                            }else {
                                list.add(map);
                                ArrayMap<String, Object> params = new ArrayMap<>();
                                params.put("appReturnGoodss", list);
                                showRefundDialog(params, totalAmount);
                            }
                        }
                    });

                    discount_return.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ArrayList<String> list = new ArrayList<>();
                            int skuId = 0;
                            String orderSn = "";
                            int count = 0;
                            if (item.getApprefundListGoodsVOS() != null){
                                for (int j = 0; j < item.getApprefundListGoodsVOS().size(); j++) {
                                    if (item.getApprefundListGoodsVOS().get(j).isOrderCheck()){
                                        count++;
                                        //判断选择了多少订单编号
                                        skuId = item.getSkuId();
                                        orderSn = orderSn + (StringUtil.isNotEmpty(orderSn) ? "," + item.getApprefundListGoodsVOS().get(j).getOrderSn() : item.getApprefundListGoodsVOS().get(j).getOrderSn());
                                    }
                                }

                            }
                            if (count > 1){
                                ToastUtil.showToastAsync(getContext(), "该操作只适用单笔订单操作！");
                                return;
                            }
                            list.add(orderSn);
                            if (skuId == 0 || list.size() == 0){
                                ToastUtil.showToastAsync(getContext(), "请选择商品！");
                            }else {
                                showDiscountDialog(skuId, list);
                            }
                        }
                    });

                    RecyclerViewBaseAdapter<SalesReturnListModel.ApprefundListGoodsVOSBean, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<SalesReturnListModel.ApprefundListGoodsVOSBean, SimpleViewHolder>() {
                        @Override
                        protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                            return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.sales_return_order_view, null));
                        }

                        @Override
                        protected void bindData(SimpleViewHolder holder, final SalesReturnListModel.ApprefundListGoodsVOSBean item1, int position) {
                            final RecyclerView recycler_code_list = (RecyclerView) holder.itemView.findViewById(R.id.recycler_code_list);
                            TextView tv_sweep_user_name = (TextView) holder.itemView.findViewById(R.id.tv_sweep_user_name);
                            final TextView tv_code_title = (TextView) holder.itemView.findViewById(R.id.tv_code_title);
                            tv_sweep_user_name.setText(item1.getRefundAccount());
                            TextView tv_sweep_user_phone = (TextView) holder.itemView.findViewById(R.id.tv_sweep_user_phone);
                            tv_sweep_user_phone.setText(item1.getRefundMobile());
                            TextView tv_order_number = (TextView) holder.itemView.findViewById(R.id.tv_order_number);
                            tv_order_number.setText("仓库订单号：" + item1.getOrderSn());
                            TextView tv_order_price = (TextView) holder.itemView.findViewById(R.id.tv_order_price);
                            tv_order_price.setText("价格：" + item1.getRefundAmount());
                            TextView tv_sweep_order_num = (TextView) holder.itemView.findViewById(R.id.tv_sweep_order_num);
                            tv_sweep_order_num.setText("×" + item1.getRefundCount());
                            final ImageView selector_button_son = (ImageView) holder.itemView.findViewById(R.id.selector_son);
                            TextView tv_seller_refuse_icon = (TextView) holder.itemView.findViewById(R.id.tv_seller_refuse_icon);
                            if (item1.isReturnStatus()) {
                                tv_seller_refuse_icon.setVisibility(View.VISIBLE);
                            } else {
                                tv_seller_refuse_icon.setVisibility(View.GONE);
                            }
                            if (item1.isOrderCheck()){
                                selector_button_son.setImageResource(R.mipmap.pitch_on_icon);
                            }else {
                                selector_button_son.setImageResource(R.mipmap.unselected_icon);
                            }

                            selector_button_son.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    item1.setOrderCheck(!item1.isOrderCheck());
                                    syncGoodCheck();
                                    recalcCheckState();
                                    BigDecimal totalAmount0 = new BigDecimal(0);
                                    int totalCount0 = 0;
                                    for (int i = 0; i < models.size(); i++) {
                                        boolean isGoodCheck = models.get(i).isGoodCheck();
                                        if (isGoodCheck){
                                            totalAmount0 = totalAmount0.add(models.get(i).getRefundAmount());
                                            totalCount0 += models.get(i).getTotal();
                                        } else {
                                            if (models.get(i).getApprefundListGoodsVOS() != null){
                                                for (int j = 0; j < models.get(i).getApprefundListGoodsVOS().size(); j++) {
                                                    boolean isOrderCheck = models.get(i).getApprefundListGoodsVOS().get(j).isOrderCheck();
                                                    if (isOrderCheck){
                                                        totalAmount0 = totalAmount0.add(models.get(i).getApprefundListGoodsVOS().get(j).getRefundAmount());
                                                        totalCount0 += models.get(i).getApprefundListGoodsVOS().get(j).getRefundCount();
                                                    }
                                                }
                                            }else {
                                                checkListener.onTotalChanged(BigDecimal.valueOf(0), 0);
                                            }
                                        }
                                    }
                                    checkListener.onTotalChanged(totalAmount0, totalCount0);
                                    notifyDataSetChanged();
                                }
                            });
                            //商品条码
                            RecyclerViewBaseAdapter<String, SimpleViewHolder> codeAdapter = new RecyclerViewBaseAdapter<String, SimpleViewHolder>() {
                                @Override
                                protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                                    return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.sales_return_code_view, null));
                                }

                                @Override
                                protected void bindData(SimpleViewHolder holder, final String s, int position) {
                                    TextView tv_goods_code = (TextView) holder.itemView.findViewById(R.id.tv_goods_code);
                                    tv_goods_code.setText(s);
                                    tv_goods_code.setOnLongClickListener(new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View v) {
                                            Utils.copyText(s, getContext());
                                            ToastUtil.showToastAsync(getContext(), "复制成功");
                                            return true;
                                        }
                                    });
                                }
                            };
                            if (ListUtil.isNotEmptyList(item1.getUniqueCodes())){
                                tv_code_title.setVisibility(View.VISIBLE);
                            }else {
                                tv_code_title.setVisibility(View.GONE);
                            }
                            codeAdapter.setDataAndNotify(item1.getUniqueCodes());
                            recycler_code_list.setAdapter(codeAdapter);
                            RecyclerViewUtil.setupVerticalDivided(recycler_code_list, 0);
                        }
                    };

                    adapter.setDataAndNotify((ArrayList<SalesReturnListModel.ApprefundListGoodsVOSBean>) item.getApprefundListGoodsVOS());
                    zRecy_list.setAdapter(adapter);
                    RecyclerViewUtil.setupVerticalDivided(zRecy_list, getResources().getColor(R.color.color_gray_d1));

                }else {
                    LinearLayout ll_gone = (LinearLayout) holder.itemView.findViewById(R.id.ll_gone);
                    ll_gone.setVisibility(View.GONE);
                }
            }
        };
    }

    public void checkAll() {
        BigDecimal totalAmount = new BigDecimal(0);
        int totalCount = 0;
        int length = ListUtil.sizeOf(models);
        for (int i = 0; i < length; i++) {
            if (allChecked) {
                totalAmount = totalAmount.add(models.get(i).getRefundAmount());
                totalCount += models.get(i).getTotal();
            }
            models.get(i).setGoodCheck(allChecked);
            List<SalesReturnListModel.ApprefundListGoodsVOSBean> models1 = models.get(i).getApprefundListGoodsVOS();
            if (models1 != null) {
                for (int j = 0; j < models1.size(); j++) {
                    models1.get(j).setOrderCheck(allChecked);
                }
            }
        }
        checkListener.onTotalChanged(totalAmount, totalCount);
        adapter.notifyDataSetChanged();
    }

    public void recalcCheckState() {
        int length = ListUtil.sizeOf(models);
        BigDecimal totalAmount = new BigDecimal(0);
        int totalCount = 0;
        boolean hasChecked = true;
        for (int i = 0; i < length; i++) {
            boolean isGoodCheck = models.get(i).isGoodCheck();
            if (isGoodCheck) {
                totalAmount = totalAmount.add(models.get(i).getRefundAmount());
                totalCount += models.get(i).getTotal();
            }else {
                hasChecked = models.get(i).isGoodCheck();
            }
        }
        checkListener.onTotalChanged(totalAmount, totalCount);
        this.setAll(hasChecked);
        adapter.notifyDataSetChanged();
    }
    /*
        将子项是否选中的状态同步到父项之中
     */
    public void syncGoodCheck() {
        int length = ListUtil.sizeOf(models);
        BigDecimal totalAmount = new BigDecimal(0);
        for (int i = 0; i < length; i++) {
            List<SalesReturnListModel.ApprefundListGoodsVOSBean> models1 = models.get(i).getApprefundListGoodsVOS();
            boolean hasChecked = models.get(i).isGoodCheck() == true ? models.get(i).isGoodCheck() : true;
            if (models1 != null) {
                for (int j = 0; j < models1.size(); j++) {
                    SalesReturnListModel.ApprefundListGoodsVOSBean modelsBean = models1.get(j);
                    if (modelsBean.isOrderCheck() == false) {
                        hasChecked = modelsBean.isOrderCheck();
                    }else {
                        totalAmount = totalAmount.add(modelsBean.getRefundAmount());
                        int totalCount = modelsBean.getRefundCount();
                    }
                }
                //只有全部子项选中时父项才为选中
                models.get(i).setGoodCheck(hasChecked);
            }
        }
    }

    private void showRefuseDialog(final ArrayList<Map<String, Object>> list) {
        View view = View.inflate(getContext(), R.layout.edittext_dialog_layout, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        final LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.layout);
        final TextView nameView = (TextView) view.findViewById(R.id.tv_name);
        final EditText editText = (EditText) view.findViewById(R.id.editText);
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView confirm = (TextView) view.findViewById(R.id.tv_ok);

        tv_title.setText("拒退");

        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

        popupWindow.showAsDropDown(view, 100, 100);
        popupWindow.setOutsideTouchable(false);
        //设置可获取焦点
        popupWindow.setFocusable(true);

        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZData.createMiner(AfterSaleMiners.class).e(new DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        final BaseDataEntity data = (BaseDataEntity) dataMiner.getResponse();

                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMinerError error) {
                        return false;
                    }
                }).execute();
                showReasonPopup(nameView);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnReason = editText.getText().toString();
                ArrayMap<String, Object> params = new ArrayMap<>();
                params.put("list", list);
                params.put("returnReason", returnReason);
                params.put("type", returnType);
                ZData.createMiner(AfterSaleMiners.class).refuseReturnDetails(params, new DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        refresh();
                        ToastUtil.showToastAsync(getContext(), "拒退成功");
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMinerError error) {
                        return false;
                    }
                }).execute();
                popupWindow.dismiss();
            }
        });
    }

    public void showReasonPopup(final TextView view) {
        final ArrayList<String> list = new ArrayList<String>();
        list.add("未收到");
        list.add("实物不符");
        list.add("外观不良");
        list.add("水洗过");
        list.add("其他");
        list.add("拆包审核异常");

        View pop_view = View.inflate(getContext(), R.layout.deposit_bank_pop, null);
        ZRecyclerView bank_list = (ZRecyclerView) pop_view.findViewById(R.id.zrecy_list);
        final PopupWindow popupWindow = new PopupWindow(pop_view, ViewGroup.LayoutParams.WRAP_CONTENT, 200, true);

        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        //设置可获取焦点
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(pop_view, Gravity.CENTER, 0, 50);

        popupWindow.showAsDropDown(pop_view, 100, 150);
        RecyclerViewBaseAdapter<String, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<String, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.pop_type_list, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final String s, final int pos) {
                TextView pop_type_name = (TextView) holder.itemView.findViewById(R.id.pop_type_name);
                pop_type_name.setText(s);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        view.setText(s);
                        returnType = pos;
                        popupWindow.dismiss();
                    }
                });
            }
        };
        adapter.setDataAndNotify(list);
        bank_list.setAdapter(adapter);
        RecyclerViewUtil.setupVerticalDivided(bank_list, getResources().getColor(R.color.line_color));
    }

    private void showRefundDialog(final ArrayMap<String, Object> params, final BigDecimal totalAmount) {
        MyDialog.Builder builder = new MyDialog.Builder(getContext());
        builder.setContent("退款金额：" + totalAmount);
        builder.setTitle("退货");
        builder.setPositiveButton("确定",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        ZData.createMiner(AfterSaleMiners.class).returnOfGoods(params, new DataMinerObserver() {
                            @Override
                            public void onDataSuccess(DataMiner dataMiner) {
                                TaskUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        AfterSaleMiners.ReturnOfGoodsEntity entity = (AfterSaleMiners.ReturnOfGoodsEntity) dataMiner.getResponse();
                                        ReturnOfGoodsModel data = entity.getData();
                                        if (data != null) {
                                            if (data.getCode() == 1){
                                                showStorageFeeAlert();
                                            }else {
                                                ToastUtil.showToastAsync(getContext(), "成功");
                                                refresh();
                                            }
                                        }
                                    }
                                });
                            }

                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMinerError error) {
                                return false;
                            }
                        }).execute();
                        dialog.dismiss();
                    }
                });

        builder.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });

        builder.create().show();
    }

    private void showStorageFeeAlert() {
        ZAlertDialog.create(getContext())
                .setTitle("提示")
                .addMessage((CharSequence) "商品的仓储服务费高于商品退货金额，请与用户确认后再重新发起退货！")
                .hideCancelButton().show();
    }

    private void showDiscountDialog(final int skuId, final ArrayList<String> orderSn) {
        View view = View.inflate(getContext(), R.layout.discount_dialog_layout, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        final LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.layout);
        final EditText price = (EditText) view.findViewById(R.id.edit_price);
        final EditText reason = (EditText) view.findViewById(R.id.editText);
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView confirm = (TextView) view.findViewById(R.id.tv_ok);

        tv_title.setText("折价退货");

        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //设置背景颜色变暗
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x7f000000));
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

        popupWindow.showAsDropDown(view, 100, 100);
        popupWindow.setOutsideTouchable(false);
        //设置可获取焦点
        popupWindow.setFocusable(true);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                discountAmount = "";
                tradeInReason = "";
            }
        });
        bindPriceWatchers(price, reason);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtil.isEmpty(discountAmount) && !StringUtil.isEmpty(tradeInReason)) {
                    if (new Double(discountAmount) >= 0.01){
                        ArrayMap<String, Object> map = new ArrayMap<>();
                        map.put("orderSns", orderSn);
                        map.put("refundAmount", discountAmount);
                        map.put("skuId", skuId);
                        map.put("tradeInReason", tradeInReason);
                        ZData.createMiner(AfterSaleMiners.class).tradeInReturn(map, new DataMinerObserver() {
                            @Override
                            public void onDataSuccess(DataMiner dataMiner) {
                                TaskUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        refresh();
                                        ToastUtil.showToastAsync(getContext(), "成功");
                                        popupWindow.dismiss();
                                    }
                                });
                            }

                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMinerError error) {
                                return false;
                            }
                        }).execute();
                    }else {
                        ToastUtil.showToastAsync(getContext(), "输入金额不能为0");
                    }
                }else {
                    ToastUtil.showToastAsync(getContext(), "折价金额和退款原因不能为空");
                }
            }
        });

    }

    private void bindPriceWatchers(final EditText price, final EditText reason) {
        price.addTextChangedListener(new TextWatcher() {

            /**
             * 内容改变之前的方法
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.i("PriceWatcher", "内容改变之前调用:" + s);
                return;
            }

            /**
             * 内容改变之后的方法
             */
            @Override
            public void afterTextChanged(Editable s) {
                Log.i("PriceWatcher", "内容改变之后调用:" + s);

                if (s == null) {
                    return;
                } else {
                    if (s.toString() != null) {
                        discountAmount = s.toString().trim();
                    }
                }
                if (s.toString().startsWith(".")) {
                    price.setText("0" + discountAmount);
                    price.setSelection(price.getText().length());
                }
                limitDecimalDigits(s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                return;
            }
        });
        reason.addTextChangedListener(new TextWatcher() {

            /**
             * 内容改变之前的方法
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            /**
             * 内容改变之后的方法
             */
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString() != null) {
                    tradeInReason = s.toString().trim();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    private void limitDecimalDigits(Editable s) {
        String text = s.toString();
        int index = text.indexOf(".");
        if (index <= 0) {
            int length = s.length();
            if (length <= 7) {
                return;
            } else {
                s.delete(7, 8);
                return;
            }
        } else {
            if (s.length() - (index + 1) > 2) {
                s.delete(index + 3, index + 4);
                return;
            }
        }
    }

    private void showOfflineReturnDialog(String skuId, String orderCode, int size, BigDecimal amount) {
        OfflineReturnDialog.create(getContext())
                .setData(skuId, orderCode, size, amount, storeId)
                .setSuccessListener(new OfflineReturnDialog.OfflineReturnSuccessListener() {
                    @Override
                    public void onSuccess() {
                        refresh();
                        ToastUtil.showToastAsync(getContext(), "成功");
                    }
                })
                .show();
    }

    public void setIsAllCheck(IsAllCheck checkListener){
        this.checkListener = checkListener;
    }


    public interface IsAllCheck{
        void onTotalChanged(BigDecimal totalAmount, int totalCount);
        void onListLoaded(ArrayList<SalesReturnListModel> models);
        void onItemChecked(boolean checkAll, SalesReturnListModel item);
    }

}
