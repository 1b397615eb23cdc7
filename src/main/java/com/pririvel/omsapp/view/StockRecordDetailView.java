/*
 * Loads and shows the detail of one goods-pickup record. Callers set groupCode and takeRecordId
 * before the data view asks for its miner, because onCreateDataMiner puts both into the request
 * map for StockListMiners.getRecordDetail. On each bind, bindData looks up the children of the
 * inflated layout and fills in the store, time, area, print status, goods image, codes, name,
 * spec, prices and count. It then feeds the record's unique codes into one shared adapter that
 * lists each code with its print status.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.StockRecordsModel;
import com.pririvel.omsapp.service.StockListMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.textile.common.tools.ColorUtil;

public class StockRecordDetailView extends SimpleDataView<StockRecordsModel.RecordsBean> {

    TextView storeNameText;
    TextView createTimeText;
    TextView areaNoText;
    TextView printStatusText;
    ZImageView sweepGoodsImage;
    TextView goodsCodeText;
    TextView productNameText;
    TextView specText;
    TextView productCodeText;
    TextView priceText;
    TextView goodsNumText;
    TextView totalAmountText;
    TextView ruleAmountText;
    ZRecyclerView uniqueCodesView;
    /**
     * Sent as it is in the request map; if the setter was never called, the map carries null.
     */
    private String groupCode;
    // 取货记录id
    private long takeRecordId;

    /**
     * One adapter instance is kept for the view's lifetime and reattached on each bind. Its field
     * is declared with a raw type.
     */
    private RecyclerViewBaseAdapter uniqueCodeAdapter = new RecyclerViewBaseAdapter<StockRecordsModel.RecordsBean.UniqueCodesBean, SimpleViewHolder>() {
        @Override
        protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
            return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.stock_goods_record_code_view, null));
        }

        @Override
        protected void bindData(SimpleViewHolder holder, StockRecordsModel.RecordsBean.UniqueCodesBean item, int position) {
            TextView codeText = holder.itemView.findViewById(R.id.tv_goods_code);
            TextView statusText = holder.itemView.findViewById(R.id.tv_print_state);
            codeText.setText("商品唯一码：" + item.getUniqueCode());
            statusText.setText(item.getPrintStatusStr());
        }
    };

    public StockRecordDetailView(Context context) {
        super(context);
    }

    public StockRecordDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected DataMiner onCreateDataMiner(DataMiner.DataMinerObserver observer) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("groupCode", groupCode);
        // The long is boxed into the map. If unset, it goes out as 0.
        map.put("takeRecordId", takeRecordId);
        return ZData.createMiner(StockListMiners.class).getRecordDetail(map, observer);
    }

    @Override
    protected View onCreateContentView(Context context) {
        // Inflated without a root, so the layout root's own layout parameters are not applied by
        // this call.
        return LayoutInflater.from(context).inflate(R.layout.view_stock_record_detail, null);
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public void setTakeRecordId(long takeRecordId) {
        this.takeRecordId = takeRecordId;
    }

    @Override
    protected void bindData(View contentView, StockRecordsModel.RecordsBean data) {
        // The views are looked up again on every bind rather than once when the content view is
        // created.
        storeNameText = contentView.findViewById(R.id.tv_store_name);
        createTimeText = contentView.findViewById(R.id.tv_create_time);
        areaNoText = contentView.findViewById(R.id.tv_area_no);
        printStatusText = contentView.findViewById(R.id.tv_print_status);
        sweepGoodsImage = contentView.findViewById(R.id.zimg_sweep_goods);
        goodsCodeText = contentView.findViewById(R.id.tv_goods_code);
        productNameText = contentView.findViewById(R.id.tv_good_product_name);
        specText = contentView.findViewById(R.id.tv_good_spec);
        productCodeText = contentView.findViewById(R.id.tv_product_code);
        priceText = contentView.findViewById(R.id.tv_good_product_price);
        goodsNumText = contentView.findViewById(R.id.tv_goods_num);
        totalAmountText = contentView.findViewById(R.id.tv_goods_total_amount);
        ruleAmountText = contentView.findViewById(R.id.tv_goods_rule_amount);
        uniqueCodesView = contentView.findViewById(R.id.rcv_unique_codes);
        storeNameText.setText(data.getStoreName());
        createTimeText.setText("取货：" + data.getCreateTime());
        areaNoText.setText("区域编码：" + data.getStoreArea());
        printStatusText.setText("打印状态：" + data.getPrintStatuStr());
        String url;
        if (data.getGoodsImage().contains("http")) {
            url = data.getGoodsImage();
        } else {
            url = "http://img.example/store/goods/" + data.getStoreId() + "/" + data.getGoodsImage();
        }
        sweepGoodsImage.loadImage(url);
        goodsCodeText.setText("商品编码：" + data.getGoodsCode());
        productNameText.setText("货品名称：" + data.getGoodsName());
        specText.setText("规格：" + data.getGoodsSpec());
        productCodeText.setText("款式编码：" + data.getStyleCode());
        SpannableStringBuilder builder = new SpannableStringBuilder("采购价：");
        // Only the price part is colored; the label already in the builder keeps the default
        // color.
        builder.append(CharSequenceUtil.colorAll("¥" + data.getGoodsPrice().toString(), ColorUtil.parseColor("#EE1B1B")));
        priceText.setText(builder);
        goodsNumText.setText(data.getGoodsNum() + "件");
        // toString is called on the amount here and on the pay amount below, so both must be
        // non-null.
        totalAmountText.setText("¥" + data.getTotalAmount().toString());
        ruleAmountText.setText("¥" + data.getRealPayAmount().toString());
        // The shared adapter is attached before its data is set, so the notify reaches this
        // RecyclerView.
        uniqueCodesView.setAdapter(uniqueCodeAdapter);
        uniqueCodeAdapter.setDataAndNotify(data.getUniqueCodes());
        RecyclerViewUtil.setupHorizontalDivided(uniqueCodesView, 0);
    }
}
