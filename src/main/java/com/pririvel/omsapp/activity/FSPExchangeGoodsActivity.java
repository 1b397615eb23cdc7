/*
 * Shows a read-only list of exchange goods for one store. A caller builds the intent with
 * getStartIntent. onParseIntent reads the store id and goods list back under the same extra keys.
 * onCreate binds the list view and hands the goods to goodsAdapter, which fills each row from a
 * shared row layout, builds image addresses from storeId and formats the unit price.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.ReissueGoodsListModel;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.tools.ColorUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class FSPExchangeGoodsActivity extends TitleBarActivity {
    @BindView(R.id.rcv_goods_list)
    ZRecyclerView rcvGoodsList;
    ArrayList<ReissueGoodsListModel> reissueGoodsList;
    String storeId;

    /**
     * Puts the store id and list under the exact keys that onParseIntent reads, so renaming a key
     * on only one side leaves that field null.
     */
    public static Intent getStartIntent(Context context, String storeId,
                                        ArrayList<ReissueGoodsListModel> reissueGoodsListModels) {

        Intent intent = new Intent(context, FSPExchangeGoodsActivity.class);
        intent.putExtra("storeId", storeId);
        intent.putExtra("reissueGoodsListModelList", reissueGoodsListModels);

        return intent;
    }

    @Override
    protected void onParseIntent(Intent intent) {
        storeId = intent.getStringExtra("storeId");
        // The list comes back as a Serializable extra with an unchecked cast. A missing extra
        // yields null, which onCreate tolerates by skipping the data step.
        reissueGoodsList = (ArrayList<ReissueGoodsListModel>) intent.getSerializableExtra("reissueGoodsListModelList");
    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        // The status bar takes the app's main color; the last argument of setColor is passed as 0.
        int color = getResources().getColor(R.color.main_color);
        StatusBarUtil.setColor(this,color,0);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fsp_exchange_goods);
        setTitle("换货商品信息");
        ButterKnife.bind(this);
        // goodsAdapter is a field initializer, so it already exists when onCreate runs.
        // ButterKnife.bind must come before this line because it is what assigns rcvGoodsList.
        rcvGoodsList.setAdapter(goodsAdapter);
        RecyclerViewUtil.setupVerticalDivided(rcvGoodsList, 0);
        // A null or empty list leaves the adapter with no data instead of passing null to
        // setDataAndNotify.
        if(ListUtil.isNotEmptyList(reissueGoodsList)){
            goodsAdapter.setDataAndNotify(reissueGoodsList);
        }

    }

    RecyclerViewBaseAdapter<ReissueGoodsListModel, SimpleViewHolder> goodsAdapter
            = new RecyclerViewBaseAdapter<ReissueGoodsListModel, SimpleViewHolder>() {

        @Override
        protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
            return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.view_fsp_after_scan_select_goods_list_item, null));
        }

        @Override
        protected void bindData(SimpleViewHolder holder, ReissueGoodsListModel item, int position) {
            // The row layout is shared with a selectable list, so here its check box is hidden and
            // its price line is forced visible.
            CheckedTextView ctvCheck = ViewUtil.findChildViewById(holder.itemView, R.id.ctv_check);
            ctvCheck.setVisibility(View.GONE);

            ZImageView zimgGoods = ViewUtil.findChildViewById(holder.itemView, R.id.zimg_sweep_goods);
            TextView tvGoodsName = ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_product_name);
            TextView tvGoodsSpecs = ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_spec);
            TextView itemTvGoodsCode = ViewUtil.findChildViewById(holder.itemView, R.id.tv_goods_code);
            TextView tvGoodsPrice = ViewUtil.findChildViewById(holder.itemView, R.id.tv_goods_price);

            tvGoodsPrice.setVisibility(View.VISIBLE);


            // An image name that contains "http" is used as a full address. Otherwise it is
            // appended to a fixed base path under this store's id, so storeId must be set before
            // rows bind.
            zimgGoods.loadImage(StringUtil.contains(item.getEcGoodsImage(), "http") ? item.getEcGoodsImage() : ("http://images.example/store/goods/" + storeId + "/" + item.getEcGoodsImage()));
            tvGoodsName.setText(item.getEcGoodsName());
            tvGoodsSpecs.setText(item.getEcGoodsSpec());
            // The SKU id is shown after a fixed label, and the spec and name are shown as stored.
            itemTvGoodsCode.setText("商品编码：" + item.getEcSkuId());

            SpannableStringBuilder priceSsb = new SpannableStringBuilder();
            priceSsb.append("单价：");
            // The price is rounded to two places with RoundingMode.UP, which rounds away from
            // zero: 12.341 becomes 12.35 and 12.3 becomes 12.30. It is then prefixed with the
            // currency sign and colored as one span after the plain label.
            CharSequence priceCs = CharSequenceUtil.colorAll("¥" + BigDecimal.valueOf(item.getEcGoodsPrice()).setScale(2, RoundingMode.UP).toString(), ColorUtil.parseColor("#fc4260"));
            priceSsb.append(priceCs);
            tvGoodsPrice.setText(priceSsb);
        }
    };
}
