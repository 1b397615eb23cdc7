/*
 * Shows the goods flagged with purchase exceptions for one supplier as a pull-to-refresh list,
 * each row holding its unique codes in a nested list. Selection lives on the models themselves: a
 * goods model's check flag and each code's select flag are kept in step by the row and code click
 * handlers, and updateStatistics turns them into a count and amount for the StatisticsListener. A
 * refresh first loads the display config and then runs the parent refresh, which builds the
 * request in createRefreshMiner and unpacks it in parseData. Stocking up goes
 * submitSelectedAction, then checkStockUpAmount, then the cashier dialog, then stockUpGoods, then
 * refresh. Cancelling exceptions goes submitSelectedAction, then cancelExceptionCodes, then
 * refresh.
 */
package com.pririvel.omsapp.view.fastsalespurchase;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.bumptech.glide.Glide;
import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.CashierDeskAmountModel;
import com.pririvel.omsapp.model.FSPGoodsModel;
import com.pririvel.omsapp.model.FSPGoodsShowConfigModel;
import com.pririvel.omsapp.model.FSPUniqueCodeBean;
import com.pririvel.omsapp.model.LocalPurchaseBean;
import com.pririvel.omsapp.service.FSPMiners;
import com.pririvel.omsapp.util.BaiDuAi;
import com.pririvel.omsapp.view.fastsalespurchase.putinview.FSPPutInViewDataUtil;
import com.pririvel.omsapp.view.pay.CashierDeskDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.eventbus.TakeGoodsEvent;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 异常拿货
 */
public class FSPTakeGoodsExcListView extends PTRListDataView<FSPGoodsModel>
{
    // 供应商id
    private long supplierId;
    // 搜索文本
    private String searchText;
    // 1 根据款式 2 商品编码 3 根据包装规格 4 唯一码
    private Integer queryType = 4;
    /**
     * Optional filter. It is added to the list request only when non-null, so null means the
     * request carries no print-status condition.
     */
    private Integer printStatus;
    /**
     * Optional filter. Like printStatus, it is sent only when non-null.
     */
    private Integer pushStatus;
    /**
     * Holds the last display config loaded by refresh. It stays null until a config load succeeds,
     * and while it is null bindData leaves the name, spec and code rows at their layout
     * visibility.
     */
    private FSPGoodsShowConfigModel config;
    /**
     * Points at the most recently created cashier dialog. refreshCashierDesk rebinds amounts into
     * it, and a successful stock-up dismisses it.
     */
    private CashierDeskDialog cashierDesk;
    boolean isSubmitting = false;
    /**
     * Receives selection totals from updateStatistics and parseData. It may be null, and every
     * call site checks for that first.
     */
    private StatisticsListener listener;

    /**
     * Callback for the screen around the list. onSelectionChanged reports the selected code count
     * and its amount, and onCountChanged reports the totals of the loaded list.
     */
    public interface StatisticsListener {
        void onSelectionChanged(BigDecimal totalAmount, int totalCount, boolean allChecked);
        void onCountChanged(int spuTotalCount, int totalCount);
    }

    public void setStatisticsListener(StatisticsListener listener) {
        this.listener = listener;
    }
    HashMap<String, LocalPurchaseBean> localPurchaseMap;
    public FSPTakeGoodsExcListView(Context context) {
        super(context);
    }

    /**
     * Turns off paging, because createLoadMoreMiner returns null. It also spaces the rows with a
     * fully transparent 10dp divider.
     */
    public FSPTakeGoodsExcListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCanLoadMore(false);
        localPurchaseMap = new HashMap<>();
        setItemDecoration(new ListDivider(context, 1, DensityUtil.dip2px(context, 10.0F), ColorUtil.parseColor("#00000000")));
    }

    /**
     * Walks every goods model and counts each selected unique code once. Each such code adds the
     * owning goods' sku price to the amount. For example, three selected codes on goods priced
     * 12.50 give a count of 3 and an amount of 37.50.
     */
    private void updateStatistics() {
        BigDecimal totalAmount = new BigDecimal("0.00");
        int totalCount = 0;
        boolean isAllSelected = true;

        // An empty or null list reports zero totals and allChecked as false, because an empty list
        // must not look fully selected.
        if (ListUtil.isEmptyList(getData())) {
            if (listener != null) {
                listener.onSelectionChanged(totalAmount, totalCount, false);
            }
            return;
        }

        for (FSPGoodsModel goods : getData()) {
            // Null goods are skipped and do not clear the all-selected flag.
            if (goods == null) continue;

            // allChecked depends only on each goods' own check flag, which refreshCheckState and
            // the click handlers keep in step with its codes.
            if (!goods.isCheck()) {
                isAllSelected = false;
            }

            List<FSPUniqueCodeBean> codeList = goods.getUniqueCodeList();
            // Goods without a code list still count toward the all-selected flag but add nothing
            // to the totals.
            if (codeList == null) continue;

            for (FSPUniqueCodeBean code : codeList) {
                if (code.isSelectCode()) {
                    totalCount++;
                    totalAmount = totalAmount.add(goods.getSkuPrice());
                }
            }
        }

        if (listener != null) {
            listener.onSelectionChanged(totalAmount, totalCount, isAllSelected);
        }
    }
    /**
     * Builds the request entries for stocking up. Each selected code becomes a map of its
     * uniqueCodeId and code. A position of -1 collects across all goods; any other value reads
     * only the goods at that index.
     */
    private ArrayList<Map<String, Object>> collectSelectedCodeMaps(int position) {
        ArrayList<Map<String, Object>> codeMaps = new ArrayList<>();
        ArrayList<FSPGoodsModel> data = getData();

        if (data == null) return codeMaps;

        if (position == -1) {
            // 全量收集
            for (FSPGoodsModel goods : data) {
                if (goods == null) continue;

                List<FSPUniqueCodeBean> codeList = goods.getUniqueCodeList();
                if (codeList == null) continue;

                for (FSPUniqueCodeBean code : codeList) {
                    if (code != null && code.isSelectCode()) {
                        Map<String, Object> map = new ArrayMap<>();
                        map.put("uniqueCodeId", code.getUniqueCodeId());
                        map.put("code", code.getCode());
                        codeMaps.add(map);
                    }
                }
            }
        } else {
            // 单个收集
            FSPGoodsModel goods = data.get(position);
            // A null goods model or a null code list at the given position yields an empty list,
            // which the caller reports as nothing selected.
            if (goods == null) return codeMaps;

            List<FSPUniqueCodeBean> codeList = goods.getUniqueCodeList();
            if (codeList == null) return codeMaps;

            for (FSPUniqueCodeBean code : codeList) {
                if (code != null && code.isSelectCode()) {
                    Map<String, Object> map = new ArrayMap<>();
                    map.put("uniqueCodeId", code.getUniqueCodeId());
                    map.put("code", code.getCode());
                    codeMaps.add(map);
                }
            }
        }

        return codeMaps;
    }

    /**
     * Same walk as collectSelectedCodeMaps, but it keeps only the code strings. The
     * cancel-exception request takes a plain list of codes rather than id and code pairs.
     */
    private ArrayList<String> collectSelectedCodes(int position) {
        ArrayList<String> selectCodes = new ArrayList<>();
        ArrayList<FSPGoodsModel> data = getData();

        if (data == null) return selectCodes;

        if (position == -1) {
            // 收集全部款式中选中的唯一码编码
            for (FSPGoodsModel goods : data) {
                if (goods == null) continue;

                List<FSPUniqueCodeBean> codeList = goods.getUniqueCodeList();
                if (codeList == null) continue;

                for (FSPUniqueCodeBean code : codeList) {
                    if (code != null && code.isSelectCode()) {
                        selectCodes.add(code.getCode());
                    }
                }
            }
        } else {
            // 仅收集指定位置款式中选中的唯一码编码
            FSPGoodsModel goods = data.get(position);
            // An empty result makes submitSelectedAction show its prompt and stop.
            if (goods == null) return selectCodes;

            List<FSPUniqueCodeBean> codeList = goods.getUniqueCodeList();
            if (codeList == null) return selectCodes;

            for (FSPUniqueCodeBean code : codeList) {
                if (code != null && code.isSelectCode()) {
                    selectCodes.add(code.getCode());
                }
            }
        }

        return selectCodes;
    }


    /**
     * Marks the goods as checked only when every one of its codes is selected. An empty code list
     * therefore marks it checked, and a null list leaves the flag and the totals untouched.
     */
    private void refreshCheckState(FSPGoodsModel goods){
        if(goods.getUniqueCodeList() != null){
            boolean isAllSelecet = true;
            for (int i = 0; i < goods.getUniqueCodeList().size() ; i++) {
                if(!goods.getUniqueCodeList().get(i).isSelectCode()){
                    isAllSelecet = false;
                }
            }
            goods.setCheck(isAllSelecet);
            updateStatistics();
        }
    }

    /**
     * Only updates amounts in a dialog that already exists; it does not open one.
     */
    private void refreshCashierDesk(CashierDeskAmountModel model) {
        if(cashierDesk != null){
            cashierDesk.bindAmountsBasic(model);
        }
    }

    /**
     * Each row shows one goods model with its price, optional labels, a select control, action
     * buttons and a collapsible nested list of its unique codes.
     */
    @Override
    protected RecyclerViewBaseAdapter<FSPGoodsModel, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<FSPGoodsModel, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent,
                                                            int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.view_fsp_goods_list_exc_item, null));
            }

            @Override
            protected void bindData(final SimpleViewHolder holder, final FSPGoodsModel goods,
                                    final int position) {
                // Rows are not recycled, so each bind inflates fresh views and builds a fresh
                // nested adapter.
                holder.setIsRecyclable(false);
                ZImageView img_sweep_goods = (ZImageView) ViewUtil.findChildViewById(
                        holder.itemView, R.id.zimg_sweep_goods);
                TextView tv_good_stock = (TextView) ViewUtil.findChildViewById(holder.itemView,
                        R.id.count_view);
                TextView tv_good_product_price = (TextView) ViewUtil.findChildViewById(holder.itemView,
                        R.id.tv_good_product_price);
                TextView tv_change_price_state = (TextView) ViewUtil.findChildViewById(holder.itemView,
                        R.id.tv_change_price_state);
                TextView tv_good_product_name = (TextView) ViewUtil.findChildViewById(holder.itemView,
                        R.id.tv_good_product_name);
                TextView tv_good_product_num = (TextView) ViewUtil.findChildViewById(holder.itemView,
                        R.id.tv_good_product_num);
                TextView tv_good_product_spec = (TextView) ViewUtil.findChildViewById(holder.itemView,
                        R.id.tv_good_spec);
                TextView tv_product_code = (TextView) ViewUtil.findChildViewById(holder.itemView,
                        R.id.tv_product_code);
                TextView tv_goods_code = (TextView) ViewUtil.findChildViewById(holder.itemView,
                        R.id.tv_goods_code);

                ImageView selectorView = (ImageView) ViewUtil.findChildViewById(holder.itemView, R.id.selector_son);
                TextView tv_all_select = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_all_select);
                TextView tv_excode_open = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.goods_code_open);
                ZRecyclerView recycler_code_list = (ZRecyclerView) ViewUtil.findChildViewById(holder.itemView, R.id.recycler_code_list);

                TextView tv_stock_up = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_stock_up);//备货
                TextView tv_cancel_exc = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_cancel_exc);//取消异常

                // The label depends on the price type: type 1 shows the purchase-price label and
                // any other value shows the member-price label.
                SpannableStringBuilder builder = new SpannableStringBuilder((goods.getPriceType() == 1 ? "采购价" : "会员价")
                        + "：¥" + goods.getSkuPrice());
                ForegroundColorSpan redSpan = new ForegroundColorSpan(ColorUtil.parseColor("#ff2d51"));
                // Both labels are three characters plus a full-width colon, so index 4 is the
                // currency sign. The red span covers the sign and the price, for example "¥25.00".
                builder.setSpan(redSpan, 4, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_good_product_price.setText(builder);
                // A null flag hides the price-change tag. A flag of 0 shows the under-review text,
                // and any other value shows the price-changed text.
                if(goods.getFlg() == null){
                    tv_change_price_state.setVisibility(View.GONE);
                }else {
                    tv_change_price_state.setVisibility(View.VISIBLE);
                    tv_change_price_state.setText(goods.getFlg() == 0 ?"审核中":"已改价");
                }

                final CheckedTextView checkView = (CheckedTextView) ViewUtil.findChildViewById(
                        holder.itemView, R.id.ctv_check);
                // Shows the total number of codes on the goods, or 0 when the list is null,
                // whatever their selection.
                tv_all_select.setText("全选" + "（" + (goods.getUniqueCodeList() == null ? 0 : goods.getUniqueCodeList().size()) + "）");
                // Sets the count text to purchased count over selected codes. For example, 5
                // purchased with 2 codes selected shows "5/2".
                if(goods.getUniqueCodeList() != null){
                    List<FSPUniqueCodeBean> list =  goods.getUniqueCodeList();
                    if (list != null){
                        int count = 0;
                        for (FSPUniqueCodeBean code : list) {
                            if (code.isSelectCode()) {
                                count++;
                            }
                            tv_good_stock.setText(goods.getPurchasedCount() + "/" + count );
                        }
                    }
                }

                // Reflects the stored flag, so a redraw after notifyDataSetChanged shows the state
                // set by any handler.
                checkView.setChecked(goods.isCheck());
                // Flips the row check and copies the new value onto every code of this goods, so a
                // row toggle selects or clears all of its codes.
                checkView.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        checkView.setChecked(!checkView.isChecked());
                        goods.setCheck(checkView.isChecked());
                        if(goods.getUniqueCodeList() != null){
                            for (int i = 0; i < goods.getUniqueCodeList().size() ; i++) {
                                goods.getUniqueCodeList().get(i).setSelectCode(goods.isCheck());
                            }
                        }
                        FSPTakeGoodsExcListView.this.updateStatistics();
                        // Redraws every row, so the count text and the nested code selectors pick
                        // up the new flags.
                        notifyDataSetChanged();
                    }
                });

                // A second select control that does the same as checkView. It reads and flips the
                // model flag directly instead of the view's checked state.
                selectorView.setImageResource(goods.isCheck() ?
                        R.mipmap.pitch_on_icon : R.mipmap.unselected_icon);
                selectorView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        goods.setCheck(!goods.isCheck());
                        if(goods.getUniqueCodeList() != null){
                            for (int i = 0; i < goods.getUniqueCodeList().size() ; i++) {
                                goods.getUniqueCodeList().get(i).setSelectCode(goods.isCheck());
                            }
                        }
                        FSPTakeGoodsExcListView.this.updateStatistics();
                        notifyDataSetChanged();
                    }
                });

                // 展示款式信息
                String skuImage = goods.getSkuImage();
                img_sweep_goods.setCornerRadius(10).loadImage(skuImage);
                // Images whose URL StringUtil.isMmecImageUrl recognises are loaded through Glide.
                if(!StringUtil.isMmecImageUrl(skuImage)){
                    img_sweep_goods.setCornerRadius(10).loadImage(skuImage);
                } else {
                    Glide.with(img_sweep_goods.getContext()).load(skuImage).into(img_sweep_goods);
                }
                // Wraps the single sku image in a list because the preview screen takes a list
                // plus a start index.
                final ArrayList<String> skuImages = new ArrayList<String>();
                skuImages.add(skuImage);
                img_sweep_goods.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        getContext().startActivity(PreviewImageActivity.createIntentWithSave
                                (getContext(), skuImages, 0, false));
                    }
                });
                tv_good_product_name.setText(goods.getSkuName());
                tv_good_product_num.setText("x" + goods.getPurchasedCount());
                tv_good_product_spec.setText("规格：" + goods.getSkuSpec());
                tv_product_code.setText("款式编码：" + goods.getSpuCode());
                tv_goods_code.setText("商品编码：" + goods.getSkuCode());
                // Without a loaded config these rows keep their layout visibility.
                if(config != null){
                    tv_good_product_name.setVisibility(config.isShowGoodsName() ? View.VISIBLE:View.GONE);
                    tv_good_product_spec.setVisibility(config.isShowGoodsSpce() ? View.VISIBLE:View.GONE);
                    tv_product_code.setVisibility(config.isShowSpuCode() ? View.VISIBLE:View.GONE);
                    tv_goods_code.setVisibility(config.isShowGoodsNo() ? View.VISIBLE:View.GONE);
                }

                // 展示唯一码编码列表
                if(goods.isCodeOpen()){
                    // The expanded state is kept on the model, so it survives redraws of the whole
                    // list.
                    recycler_code_list.setVisibility(View.VISIBLE);
                    tv_excode_open.setText("收起");
                }else {
                    recycler_code_list.setVisibility(View.GONE);
                    tv_excode_open.setText("展开");
                }
                // Toggles the model flag and redraws, so the visibility and the label above are
                // applied on the next bind.
                tv_excode_open.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        goods.setCodeOpen(!goods.isCodeOpen());
                        notifyDataSetChanged();
                    }
                });
                // Stocks up only the selected codes of this row, because the row's position is
                // passed rather than -1.
                tv_stock_up.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        submitSelectedAction(1,position);
                    }
                });
                // Cancels exceptions only for the selected codes of this row.
                tv_cancel_exc.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        submitSelectedAction(2,position);
                    }
                });

                // Lists the row's unique codes. Each code shows its exception text, can be copied
                // by long press, and can be selected on its own.
                RecyclerViewBaseAdapter adapter = new RecyclerViewBaseAdapter<FSPUniqueCodeBean,SimpleViewHolder>(){

                    @Override
                    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.fsp_goods_code_exc_view, null));
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    protected void bindData(SimpleViewHolder holder, final FSPUniqueCodeBean bean, int position) {
                        ImageView selectorView = (ImageView) holder.itemView.findViewById(R.id.selector_code);
                        TextView textView = (TextView) holder.itemView.findViewById(R.id.tv_goods_code);
                        TextView tvExcMsg = (TextView) holder.itemView.findViewById(R.id.tv_exc_msg);
                        // The exception type is a comma-separated list of codes, and each code
                        // adds one label. For example, "1,5" gives the bean's message followed by
                        // ",不知何时有货". Unmatched codes add nothing, and if no label results the text
                        // view is hidden.
                        if(!TextUtils.isEmpty(bean.getAppExcType())){
                            String[] excTypes = bean.getAppExcType().split(",");
                            String text = "";
                            for (int i = 0; i < excTypes.length; i++) {
                                // Codes 2, 3 and 4 all give the same arrival label with the
                                // formatted exception time.
                                switch (excTypes[i]){
                                    case "0":
                                        text = text + (TextUtils.isEmpty(text) ? "异常" : ",异常");
                                        break;
                                    case "1":
                                        text = text + (TextUtils.isEmpty(text) ? bean.getExcMsg() : ("," + bean.getExcMsg()));
                                        break;
                                    case "2":
                                    case "3":
                                    case "4":
                                        text = text + (TextUtils.isEmpty(text) ? "到货" + bean.getExcTimeFormat() : (",到货" + bean.getExcTimeFormat()));
                                        break;
                                    case "5":
                                        text = text + (TextUtils.isEmpty(text) ? "不知何时有货": ",不知何时有货");
                                        break;
                                    case "6":
                                        text = text + (TextUtils.isEmpty(text) ? "下架": ",下架");
                                        break;
                                    case "7":
                                        text = text + (TextUtils.isEmpty(text) ? "门店未开门": ",门店未开门");
                                        break;

                                }
                            }
                            // Visibility changes only when an exception type is present. With an
                            // empty type the text view keeps whatever state its layout gives it.
                            if(!TextUtils.isEmpty(text)){
                                tvExcMsg.setText(text);
                                tvExcMsg.setVisibility(View.VISIBLE);
                            }else {
                                tvExcMsg.setVisibility(View.GONE);
                            }
                        }



                        textView.setText("唯一码详情: " + bean.getCode());
                        // A long press copies the bare code without the label prefix and confirms
                        // with a toast.
                        textView.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                Utils.copyText(bean.getCode(),getContext());
                                ToastUtil.showToastAsync(getContext(), "复制成功");
                                return true;
                            }
                        });

                        if (bean.isSelectCode()){
                            selectorView.setImageResource(R.mipmap.pitch_on_icon);
                        }else {
                            selectorView.setImageResource(R.mipmap.unselected_icon);
                        }

                        // Selecting one code recomputes the goods' check flag and the totals
                        // through refreshCheckState. It then redraws the outer list, which
                        // rebuilds this nested adapter with the new state.
                        selectorView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bean.setSelectCode(!bean.isSelectCode());
                                refreshCheckState(goods);
                                FSPTakeGoodsExcListView.this.adapter.notifyDataSetChanged();
                            }
                        });


                    }
                };
                // Casts the model's list to ArrayList because setDataAndNotify takes an ArrayList.
                // A null list is passed through as is.
                adapter.setDataAndNotify((ArrayList<FSPUniqueCodeBean>) goods.getUniqueCodeList());
                recycler_code_list.setAdapter(adapter);
                // The divider is set up after setAdapter, on every bind, because the nested list
                // is rebuilt each time.
                RecyclerViewUtil.setupVerticalDivided(recycler_code_list, 0);
            }

        };
    }

    /**
     * Returning null goes with setCanLoadMore(false) in the constructor: the whole list comes from
     * one refresh request.
     */
    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        return null;
    }

    /**
     * Posts a TakeGoodsEvent on the default EventBus each time a refresh request is built, before
     * the request is sent.
     */
    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        EventBus.getDefault().post(new TakeGoodsEvent());
        ArrayMap<String, Object> arg = new ArrayMap<String, Object>();
        arg.put("supplierId", supplierId);
        // The list request always carries isPurchaseExc and isMoreExc as 1.
        arg.put("isPurchaseExc", 1);
        // 搜索文本
        if (StringUtil.isNotEmpty(searchText)) {
            // queryType chooses which field carries the search text: 1 gives spuCode, 2 skuCode, 3
            // skuSpec and 4, the default, code. Any other value sends no search field even when
            // text is present.
            if (queryType == 1) {
                arg.put("spuCode", searchText);
            } else if (queryType == 2) {
                arg.put("skuCode", searchText);
            } else if (queryType == 3) {
                arg.put("skuSpec", searchText);
            } else if (queryType == 4) {
                arg.put("code", searchText);
            }
        }

        if(printStatus != null){
            arg.put("printStatus", printStatus);
        }
        if(pushStatus != null){
            arg.put("pushStatus", pushStatus);
        }
        arg.put("isMoreExc", 1);
        return ZData.createMiner(FSPMiners.class).getProductList(arg, observer);
    }

    /**
     * Takes the goods list out of the response and then, on the UI thread, reports its totals to
     * the listener. spuTotal is the number of entries, and skuTotal is the sum of their purchased
     * counts. For example, two goods with 3 and 5 purchased report 2 and 8.
     */
    @Override
    protected ArrayList<FSPGoodsModel> parseData(final DataMiner dataMiner)
    {
        final ArrayList<FSPGoodsModel> goodsList = ((FSPMiners.GoodsListEntity)
                dataMiner.getResponse()).getData();
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(listener!=null){
                    int spuTotal = ListUtil.sizeOf(goodsList);
                    int skuTotal = 0;
                    if (goodsList != null) for (FSPGoodsModel goodsModel : goodsList){
                        if(goodsModel == null)continue;
                        skuTotal += goodsModel.getPurchasedCount();

                    }
                    listener.onCountChanged(spuTotal,skuTotal);
                }

                // After each load the selection totals are reported as zero with allChecked false.
                if(listener!=null)
                    listener.onSelectionChanged(new BigDecimal("0.00"),0,false);
            }
        });
        // A null list from the response is returned as is. The totals above report 0 for it.
        return goodsList;
    }


    /**
     * 更新供应商id
     * @param supplierId
     */
    public void setSupplierId(long supplierId)
    {
        // Stored only; it is used by the next createRefreshMiner and the stock-up request.
        this.supplierId = supplierId;
    }

    /**
     * 设置搜索文本
     * @param text
     */
    public void setText(String text)
    {
        // Stored only; the search takes effect on the next refresh.
        this.searchText = text;
    }
    /**
     * 设置搜索类型
     * @param value
     */
    public void setQueryType(Integer value)
    {
        // Takes the 1 to 4 values that createRefreshMiner maps to a request field.
        this.queryType = value;
    }

    /**
     * 设置打印状态
     * @param value
     */
    public void setPrintStatus(Integer value)
    {
        // Pass null to drop the filter.
        this.printStatus = value;
    }
    /**
     * 设置推送状态
     * @param value
     */
    public void setPushStatus(Integer value)
    {
        // Pass null to drop the filter.
        this.pushStatus = value;
    }

    /**
     * Pull-to-refresh goes through the overridden refresh, so the display config is reloaded too.
     */
    @Override
    public void onRefresh()
    {
        refresh();
    }

    // 先加载商品展示配置，再刷新列表
    @Override
    public void refresh() {
        // Reloads the display config before the list. On error the list still refreshes and config
        // keeps its previous value.
        ZData.createMiner(FSPMiners.class).getGoodsShowConfig(new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                FSPTakeGoodsExcListView.super.refresh();
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                config = ((FSPMiners.FSPGoodsShowConfigEntity) dataMiner.getResponse()).getData();
                FSPTakeGoodsExcListView.super.refresh();
            }
        }).execute();
    }

    /**
     * Sends the given code list to the cancel-exceptions request. An error shows its message in a
     * warning dialog; success shows a toast and reloads the list.
     */
    public void cancelExceptionCodes(ArrayMap<String, Object> arg) {
        ZData.createMiner(FSPMiners.class).cancelExceptions(arg, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, final DataMiner.DataMinerError dataMinerError) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ZWarnDialog.create(getContext()).setContent(dataMinerError.getMessage()).show();
                    }
                });
                return true;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // Both callbacks switch to the UI thread before touching dialogs, toasts or the
                // list.
                TaskUtil.runOnUiThread(new Runnable() {//修改UI  防止子线程修改UI  引发异常
                    @Override
                    public void run() {
                        ToastUtil.showToastAsync(getContext(),"取消异常成功");
                        // The reload goes through the overridden refresh, so the display config is
                        // fetched again as well.
                        refresh(); //刷新商品信息
                    }
                });

            }
        }).execute();
    }

    /**
     * Sets every goods model and every code to the given flag, then redraws. Null goods and null
     * codes are skipped.
     */
    public void setAllChecked(boolean Check){
        if(getData() != null){
            for (FSPGoodsModel goodsModel : getData()){
                if(goodsModel == null)continue;
                goodsModel.setCheck(Check);
                List<FSPUniqueCodeBean> codeList = goodsModel.getUniqueCodeList();
                if(codeList == null)continue;
                for (FSPUniqueCodeBean codeBean : codeList){
                    if(codeBean == null)continue;
                    codeBean.setSelectCode(Check);
                }
            }
            adapter.notifyDataSetChanged();
        }
        // Runs even when there is no data, so the listener then receives zero totals.
        updateStatistics();
    }

    /**
     * Type 1 stocks up and type 2 cancels exceptions; any other type does nothing. A position of
     * -1 acts on the selection across all rows, and a row index acts on that row alone.
     */
    public void submitSelectedAction(int type, int position) {
        ArrayMap<String, Object> arg = new ArrayMap<>();

        if (type == 1) {
            // 备货操作
            ArrayList<Map<String, Object>> codeList = collectSelectedCodeMaps(position);

            if (codeList.size() == 0) {
                ToastUtil.showToastAsync(this.getContext(), "请选择备货商品！");
                return;
            }

            arg.put("codeList", codeList);
            arg.put("supplierId", supplierId);
            // Passing false makes checkStockUpAmount open the cashier dialog rather than update
            // one.
            checkStockUpAmount(arg, false);

        } else if (type == 2) {
            // 取消异常操作
            ArrayList<String> codeList = collectSelectedCodes(position);

            if (codeList.size() == 0) {
                ToastUtil.showToastAsync(this.getContext(), "请选择需要取消异常的商品");
                return;
            }

            arg.put("codeList", codeList);
            cancelExceptionCodes(arg);
        }
    }


    /**
     * Sends the stock-up request with a blocking loading dialog that cannot be dismissed. It adds
     * offlinePaySwitch as 0 and isPurchaseExc as 1 to the caller's map, so the map passed in is
     * changed.
     */
    public void stockUpGoods(final Context context, final ArrayMap<String, Object> arg, final String voice){
        arg.put("offlinePaySwitch", 0);
        arg.put("isPurchaseExc", 1);
        ZData.createMiner(FSPMiners.class).stockUp(arg, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, final DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isSubmitting = false;
                        if (StringUtil.isBlank(error.getMessage())) {
                            ZWarnDialog.create(getContext()).setDialogTitle("注意")
                                    .setContent("备货失败").show();
                        } else {
                            ZWarnDialog.create(getContext()).setDialogTitle("注意")
                                    .setContent(error.getMessage()).show();
                        }
                        // A failure always plays the failure sound after showing either the server
                        // message or a default text.
                        ScanBeepManager.playSound(ScanBeepManager.stockFailureSoundId);
                    }
                });

                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isSubmitting = false;
                        // Success closes the cashier dialog, if one exists, before the list
                        // reloads.
                        if (cashierDesk != null) {
                            cashierDesk.dismiss();
                        }
                        // A non-empty voice text is spoken instead of the success beep.
                        if(StringUtil.isNotEmpty(voice)){
                            BaiDuAi.getInstance().speak(getContext(), voice);
                        }else{
                            ScanBeepManager.playSound(ScanBeepManager.stockSuccessSoundId);
                        }
                        ToastUtil.showToastAsync(getContext(), "备货成功");
                        refresh();
                    }
                });
            }
        }).setCancelable(false).showLoading(context, "备货中").execute();
    }

    /**
     * Creates a new cashier dialog on each call and keeps it in cashierDesk. Its callbacks write
     * into the same argument map used for the stock-up request.
     */
    public void showPaymentDialog(final CashierDeskAmountModel model, final ArrayMap<String,
            Object> arg)
    {
        cashierDesk = CashierDeskDialog.create(getContext()).bindAmounts(model).setCallBack(new CashierDeskDialog.ICallBack() {

            @Override
            public void onConfirm(String tradeNo, int isDeduction,
                                          boolean isOfflinePay)
            {
                arg.put("tradeNo", tradeNo);
                arg.put("isDeduction", isDeduction);
                // The spoken text is built from balance plus credit. For example, a balance of 100
                // and a credit of 50 give 150.
                BigDecimal drawMonetAmount = model.getBalanceTotalAmount().add(model.getCreditTotalAmount());
                stockUpGoods(getContext(), arg,
                                FSPPutInViewDataUtil.getSinglePaidText(drawMonetAmount));
             }

            // Changing the deduction re-runs the amount check with check true, so the open dialog
            // gets the new amounts instead of a second dialog.
            @Override
            public void onDeductionChanged(int isDeduction){
                arg.put("isDeduction", isDeduction);
                checkStockUpAmount(arg, true);
            }
        });
        // Shows the dialog only if it is not already visible.
        if(!cashierDesk.isShowing()){
            cashierDesk.show();
        }
    }

    /**
     * Asks the server to price the stock-up for the given map. With check false the result opens
     * the payment dialog; with check true it only updates the open one.
     */
    public void checkStockUpAmount(final ArrayMap<String, Object> arg, final boolean check){
        ZData.createMiner(FSPMiners.class).confirmStockUp(arg, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, final DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ZWarnDialog.create(getContext()).setContent(error.getMessage()).show();
                    }
                });

                return true;
            }

            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CashierDeskAmountModel model = ((FSPMiners.StockUpValidateEntity) dataMiner
                                .getResponse()).getData();
                        // A success with no amount model does nothing: no dialog opens and no
                        // message is shown.
                        if(model == null){
                            return;
                        }
                        if(check){
                            refreshCashierDesk(model);
                        }else {
                            showPaymentDialog(model,arg);
                        }
                    }
                });

            }
        }).execute();
    }

}
