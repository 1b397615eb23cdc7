/*
 * Shows stores grouped by area as a pull-to-refresh list: each row names an area and its store
 * count and fills a flow layout with one tappable label per store. Tapping a label opens
 * QrCodeReturnListActivity for that store's detail. The whole list comes from one refresh, since
 * load-more is turned off and its miner is null.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.activity.QrCodeReturnListActivity;
import com.pririvel.omsapp.model.QrcodeReturnStoreModel;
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

public class QrCodeReturnView extends PTRListDataView<QrcodeReturnStoreModel> {

    /**
     * 5dp in pixels, used as label padding and, doubled, as the label's left and top margins.
     * Field initializers run after the super constructor, so getContext is available here.
     */
    int itemPadding = DensityUtil.dip2px(getContext(), 5);

    @Override
    protected RecyclerViewBaseAdapter<QrcodeReturnStoreModel, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<QrcodeReturnStoreModel, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(),R.layout.item_area_sellerstore_nh,null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, QrcodeReturnStoreModel item, int position) {
                TextView tv_area = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_area);
                TextView tv_store_count = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_store_count);

                tv_area.setText(item.getShopArea()+"区");
                // One count drives both the text and the loop. Example: three details show 共3家店铺
                // and add three labels.
                int size = ListUtil.sizeOf(item.getDetail());
                tv_store_count.setText("共"+ size+"家店铺");

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0,0,0, itemPadding);

                FlowLayout flowLayout = (FlowLayout) ViewUtil.findChildViewById(holder.itemView,R.id.fl_store);
                // Holders are recycled, so old labels are cleared first or labels from a previous
                // area would pile up.
                flowLayout.removeAllViews();

                for (int i = 0; i < size; i++) {
                    final QrcodeReturnStoreModel.DetailBean detailBean = item.getDetail().get(i);

                    FlowLayout.LayoutParams flow_params = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    TextView textView = new TextView(getContext());
                    textView.setTextColor(getResources().getColor(R.color.common_13));
                    textView.setTextSize(14);
                    textView.setMinWidth(DensityUtil.dip2px(getContext(),40));
                    textView.setBackgroundResource(R.drawable.bg_text_store_white);
                    // Label shows the store name with its sku count in brackets, such as a name
                    // with 12 giving name[12].
                    textView.setText(detailBean.getStoreName()+"["+detailBean.getSkuCount()+"]");

                    // Debounced so a quick double tap does not open the store's return list twice.
                    ViewUtil.setDebouncedClickListener(textView, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //跳转
                            getContext().startActivity(QrCodeReturnListActivity.buildIntent(getContext(),detailBean));
                        }
                    });

                    textView.setPadding(itemPadding,itemPadding,itemPadding,itemPadding);
                    // With 5dp padding the label gets 10dp left and top margins, 5dp right and
                    // none at the bottom.
                    flow_params.setMargins(itemPadding*2,itemPadding*2,itemPadding,0);

                    flowLayout.addView(textView,flow_params);
                }
            }
        };
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        // Area and store list takes no parameters, unlike the per-store return list.
        return ZData.createMiner(AfterSaleMiners.class).qrcodeReturnFormStore(observer);
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer){
        return null;
    }

    public QrCodeReturnView(Context context) {
        this(context, null);
    }

    public QrCodeReturnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCanLoadMore(false);
    }
}
