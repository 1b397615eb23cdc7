/*
 * Lists stores grouped by area, each area a row showing a store count and a wrapping set of
 * tappable store chips, and opens SellerConfirmListActivity for a tapped store. The type field
 * picks what a refresh loads: waitCheckStore for 0 and checkStoreList for any other value. The
 * same type is passed on to the opened screen, so setType must be called before refreshing. All
 * rows come from one refresh because load-more is disabled.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.activity.SellerConfirmListActivity;
import com.pririvel.omsapp.model.WaitCheckStoreModel;
import com.pririvel.omsapp.service.AfterSaleMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.widget.FlowLayout;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.ViewUtil;

public class SellerConfirmView extends PTRListDataView<WaitCheckStoreModel> {

    public SellerConfirmView(Context context) {
        this(context, null);
    }
    int type=0;
    /**
     * Base spacing of 5dp converted to pixels with the context's density, used for chip padding
     * and margins.
     */
    int itemSpacing= DensityUtil.dip2px(getContext(), 5);


    public SellerConfirmView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCanLoadMore(false);
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        return null;
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        if (type==0) {
            return ZData.createMiner(AfterSaleMiners.class).waitCheckStore(observer);
        }else {
            return ZData.createMiner(AfterSaleMiners.class).checkStoreList(observer);
        }
    }

    public void setType(int type) {
        this.type = type;
    }


    @Override
    protected RecyclerViewBaseAdapter<WaitCheckStoreModel, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<WaitCheckStoreModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                SimpleViewHolder holder = new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_area_sellerstore_nh, null));
                return holder;
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final WaitCheckStoreModel model, int i) {
                TextView tvArea = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_area);
                TextView countTV = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_store_count);
                // The area label gets the 区 suffix, and the count reads 共N家店铺, where N is
                // ListUtil.sizeOf of the detail list; the chip loop is bounded by the same N.
                tvArea.setText(model.getShopArea()+"区");
                int size=ListUtil.sizeOf(model.getDetail());
                countTV.setText("共"+size+"家店铺");
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, 0, 0, itemSpacing);
                FlowLayout flNumber = (FlowLayout) ViewUtil.findChildViewById(holder.itemView, R.id.fl_store);
                // Holders are reused, so chips from the previously bound area are removed before
                // this area's chips are added.
                flNumber.removeAllViews();
                for (int j = 0; j < size; j++) {
                    final WaitCheckStoreModel.DetailBean  detailBean=model.getDetail().get(j);
                    FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    final TextView storeNaem = new TextView(getContext());
                    storeNaem.setTextColor(getResources().getColor(R.color.common_13));
                    storeNaem.setTextSize(14);
                    storeNaem.setMinWidth(DensityUtil.dip2px(getContext(), 40));
                    storeNaem.setBackgroundResource(R.drawable.bg_text_store_white);
                    // Chip text is the name followed by the SKU count in brackets, e.g. a store
                    // with 3 SKUs shows Name[3].
                    storeNaem.setText(detailBean.getStoreName() + "[" + detailBean.getSkuCount() + "]");
                    // A debounced listener opens the confirm list for this store with the current
                    // type, so the opened screen shows the matching list.
                    ViewUtil.setDebouncedClickListener(storeNaem, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getContext().startActivity(SellerConfirmListActivity.createIntent(getContext(),detailBean,type));
                        }
                    });
                    int padding = itemSpacing ;
                    storeNaem.setPadding(padding, padding, padding, padding);
                    // Left and top margins are twice the spacing (10dp) and the right margin is
                    // one spacing (5dp), with no bottom margin, so wrapped chips keep gaps above
                    // and between them.
                    layoutParams.setMargins(itemSpacing * 2, itemSpacing * 2, itemSpacing, 0);

                    flNumber.addView(storeNaem,layoutParams);
                }
            }
        };
    }
}
