/*
 * Shows the supplier goods that match a set of goods codes, as a single-choice list where one item
 * is always marked as selected. The caller stores the codes with setFSPGoodsRequestData, which
 * starts a refresh. createRefreshMiner sends those codes to the server through StowageMiners, and
 * parseData takes the response and checks its first item. Tapping a row clears every check flag,
 * marks that row and redraws the list. The selected model reaches the SelectGoodsListener both
 * after loading and after each tap.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.FspChangeStoreGoodsModel;
import com.pririvel.omsapp.service.StowageMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.tools.ColorUtil;

import java.util.ArrayList;

public class FSPChangeStoreGoodsListView extends PTRListDataView<FspChangeStoreGoodsModel> {

    /**
     * Gets the selected model in two cases: after a load, from parseData, and after a row tap,
     * from the click handler. It may stay null, and every call site checks for that.
     */
    private SelectGoodsListener selectGoodsListener;

    public FSPChangeStoreGoodsListView(Context context) {
        this(context, null);
    }

    public FSPChangeStoreGoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The list is only filled through setFSPGoodsRequestData, because both pull-to-refresh and
        // paging are turned off.
        setCanLoadMore(false);
        setCanRefresh(false);
        // A fully transparent 10dp divider works as spacing between rows, not as a visible line.
        setItemDecoration(new ListDivider(getContext(), LinearLayoutManager.VERTICAL
                , DensityUtil.dip2px(getContext(), 10.0F)
                , ColorUtil.parseColor("#00000000")));
    }

    @Override
    protected RecyclerViewBaseAdapter<FspChangeStoreGoodsModel, ?> createAdapter()
    {
        return new RecyclerViewBaseAdapter<FspChangeStoreGoodsModel, SimpleViewHolder>()
        {

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_change_store_list_view,null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final FspChangeStoreGoodsModel data, int position) {
                ImageView selectButton = holder.itemView.findViewById(R.id.selector_button);
                ZImageView imageView = holder.itemView.findViewById(R.id.iv_goods);
                TextView storeNameTv = holder.itemView.findViewById(R.id.tv_store_name);
                TextView priceTv = holder.itemView.findViewById(R.id.tv_goods_price);
                TextView vipBt = holder.itemView.findViewById(R.id.tv_vip_icon);

                // relative image paths are resolved against the supplier's image folder
                String skuImage = data.getSupplierSkuImage().contains("http")?data.getSupplierSkuImage():"http://images.example/store/goods/"
                        + data.getSupplierId()
                        + "/"
                        + data.getSupplierSkuImage();
                // For example, supplier id 12 and image name a.jpg give the folder path followed
                // by 12/a.jpg. A value that contains "http" anywhere is loaded unchanged.
                imageView.loadImage(skuImage);
                storeNameTv.setText("厂家：" + data.getSupplierName());
                SpannableStringBuilder sb = new SpannableStringBuilder();
                sb.append("单价：" );
                // Only the amount after the yuan sign gets the accent colour; the label keeps the
                // default text colour.
                sb.append(CharSequenceUtil.colorAll("\u00a5" + data.getPurchasePrice(),ColorUtil.parseColor("#FC4064")));
                priceTv.setText(sb);

                // Keeps a single choice. Every non-null model in the list is unchecked, the tapped
                // one is checked, and then the whole list is redrawn so each row's selector icon
                // matches its flag.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (FspChangeStoreGoodsModel fspChangeStoreGoodsModel : FSPChangeStoreGoodsListView.this.getData())
                        {
                            if (fspChangeStoreGoodsModel != null)
                            {
                                fspChangeStoreGoodsModel.setCheck(false);
                            }
                        }
                        data.setCheck(true);
                        notifyDataSetChanged();
                        if (selectGoodsListener != null)
                        {
                            selectGoodsListener.onGoodsSelected(data);
                        }
                    }
                });

                // Both icon states are set on every bind, because row views are reused and could
                // still show an earlier row's state.
                selectButton.setImageResource(data.isCheck() ? R.mipmap.pitch_on_icon : R.mipmap.unselected_icon);
            }
        };
    }


    /**
     * Sent as the request's "codeList" value. It stays null until setFSPGoodsRequestData assigns
     * it.
     */
    ArrayList<String> goodsCodes;

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {

        ArrayMap<String,Object> map = new ArrayMap<>();
        map.put("codeList", goodsCodes);
        return ZData.createMiner(StowageMiners.class).fetchMatchSupplierGoods(map,observer);
    }

    @Override
    protected ArrayList<FspChangeStoreGoodsModel> parseData(DataMiner miner) {
        // Assumes the refresh miner's response is a GetMatchSupplierGoodsListEntity, which is what
        // fetchMatchSupplierGoodsList's request here expects.
        StowageMiners.GetMatchSupplierGoodsListEntity matchSupplierGoodsListEntity = (StowageMiners.GetMatchSupplierGoodsListEntity) miner.getResponse();
        ArrayList<FspChangeStoreGoodsModel> fspMsgEntityArrayList = matchSupplierGoodsListEntity.getData();
        // When the list is null or empty, nothing is checked and the listener is not called. The
        // list is still returned as it is.
        if (ListUtil.isNotEmptyList(fspMsgEntityArrayList))
        {
            // the first goods is selected by default
            FspChangeStoreGoodsModel fspChangeStoreGoodsModel = fspMsgEntityArrayList.get(0);
            if (fspChangeStoreGoodsModel != null)
            {
                fspChangeStoreGoodsModel.setCheck(true);
            }

            // Tells the listener about the default choice, so its state matches the list without
            // waiting for a tap.
            if (selectGoodsListener !=null)
            {
                selectGoodsListener.onGoodsSelected(fspChangeStoreGoodsModel);
            }
        }
        return fspMsgEntityArrayList;
    }

    /**
     * The codes must be stored before refresh, because createRefreshMiner reads this field.
     */
    public void setFSPGoodsRequestData(ArrayList<String> goodsCodes){
        this.goodsCodes = goodsCodes;
        refresh();
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        // Returns no miner because load more is turned off in the constructor.
        return null;
    }

    /**
     * Receives the goods model that is currently selected.
     */
    public interface SelectGoodsListener{
        void onGoodsSelected(FspChangeStoreGoodsModel fspChangeStoreGoodsModel);
    }

    public void setSelectGoodsListener(SelectGoodsListener selectGoodsListener)
    {
        this.selectGoodsListener = selectGoodsListener;
    }
}
