/*
 * Shows a pull-to-refresh, paged list of goods SKUs, with a checkbox on each row whose state is
 * stored on its record. A refresh and each load-more build the same query from searchType and
 * searchContent, which the enclosing view sets before refreshing, and fetch it through
 * FSPAfterSaleScanMiners. parseData unpacks the records and commits the page number, and
 * hasMoreData uses the page size to decide whether paging continues. getSelectGoods later collects
 * the checked records from all pages loaded so far.
 */
package com.pririvel.omsapp.view.aftersalescan;

import android.content.Context;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.SelectGoodsListModel;
import com.pririvel.omsapp.service.FSPAfterSaleScanMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;

public class FSPAfterSaleSelectGoodsListView extends PTRListDataView<SelectGoodsListModel.RecordsBean> {

    /**
     * pageNum is the last page successfully parsed, and loadingPageNum is the page being
     * requested. Keeping them apart means a load that never parses leaves pageNum unchanged, so
     * the next attempt asks for the same page.
     */
    private int pageNum = 1;
    private int loadingPageNum = 1;
    private int pageSize = 10;
    private String searchContent;
    /**
     * Selects the search field: 1 queries by skuCode, 2 by spuCode, and any other value by
     * skuName. It must agree with the type numbers offered by the filter popup in
     * FSPAfterSaleSelectGoodsView.
     */
    private int searchType = 1;

    public FSPAfterSaleSelectGoodsListView(Context context) {
        this(context, null);
    }

    public FSPAfterSaleSelectGoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMode(0);
        // Load-more is enabled here, and hasMoreData then decides for each response whether
        // another page is fetched.
        setCanLoadMore(true);
    }

    @Override
    protected RecyclerViewBaseAdapter<SelectGoodsListModel.RecordsBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<SelectGoodsListModel.RecordsBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.view_fsp_after_scan_select_goods_list_item, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final SelectGoodsListModel.RecordsBean data, int position) {
                final CheckedTextView checkBox = ViewUtil.findChildViewById(holder.itemView, R.id.ctv_check);
                ZImageView sweepImage = ViewUtil.findChildViewById(holder.itemView, R.id.zimg_sweep_goods);
                TextView mProductName = ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_product_name);
                TextView tvSpec = ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_spec);
                TextView tvGoodsCode = ViewUtil.findChildViewById(holder.itemView, R.id.tv_goods_code);

                //小图标
                String iconUrl = data.getImage();
                String goodsIcon;
                // An image value that already contains a full address is used as is. A bare file
                // name is joined to a fixed base path under the record's supplier id, so supplier
                // 12 with a.jpg ends in goods/12/a.jpg.
                if (StringUtil.contains(iconUrl, "http")) {
                    goodsIcon = iconUrl;
                } else {
                    goodsIcon = "http://images.example/store/goods/" + data.getSupplierId() + "/" + iconUrl;
                }
                sweepImage.loadImage(goodsIcon);

                // Rows are recycled, so the checkbox is reset from the record on every bind. The
                // click handler flips the view and writes the new state back, which keeps the
                // record as the source that getSelectGoods reads.
                checkBox.setChecked(data.isCheck());
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkBox.setChecked(!checkBox.isChecked());
                        data.setCheck(checkBox.isChecked());
                    }
                });

                // 商品信息
                mProductName.setText(data.getSkuName());
                tvSpec.setText(data.getColorSpecifications());
                tvGoodsCode.setText("商品编码：" + data.getSkuCode());
            }
        };
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        // Each load asks for the page after the last one parsed; the page number advances only
        // once that page is parsed. A refresh resets it to 1.
        loadingPageNum = pageNum + 1;
        ArrayMap<String, Object> params = new ArrayMap<>();
        // searchContent is still null for the first load, before any search, so the chosen key
        // then holds null.
        if (searchType == 1) {
            params.put("skuCode", searchContent);
        } else if (searchType == 2) {
            params.put("spuCode", searchContent);
        } else {
            params.put("skuName", searchContent);
        }
        params.put("pageNum", loadingPageNum);
        params.put("pageSize", pageSize);
        return ZData.createMiner(FSPAfterSaleScanMiners.class).getGoodsSkuList(params, observer);
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        // Resetting both counters makes a new search start from page 1 and lets the next load-more
        // ask for page 2.
        pageNum = 1;
        loadingPageNum = 1;
        ArrayMap<String, Object> params = new ArrayMap<>();
        if (searchType == 1) {
            params.put("skuCode", searchContent);
        } else if (searchType == 2) {
            params.put("spuCode", searchContent);
        } else {
            params.put("skuName", searchContent);
        }
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        return ZData.createMiner(FSPAfterSaleScanMiners.class).getGoodsSkuList(params, observer);
    }

    @Override
    protected boolean hasMoreData(ArrayList<SelectGoodsListModel.RecordsBean> data) {
        // A full page means more may follow. With pageSize 10, a response of 10 records allows
        // another load and 7 ends paging, while a last page of exactly 10 costs one more request
        // before paging stops.
        return pageSize <= ListUtil.sizeOf(data);
    }

    @Override
    protected ArrayList<SelectGoodsListModel.RecordsBean> parseData(DataMiner dataMiner) {
        FSPAfterSaleScanMiners.GetGoodsInfoEntity getGoodsInfoEntity
                = (FSPAfterSaleScanMiners.GetGoodsInfoEntity) dataMiner.getResponse();
        // The page counter advances only here, after the response has been cast, so a load that
        // fails before parsing is retried with the same page number.
        pageNum = loadingPageNum;
        return getGoodsInfoEntity.getData().getRecords();
    }

    public ArrayList<SelectGoodsListModel.RecordsBean> getSelectGoods() {
        ArrayList<SelectGoodsListModel.RecordsBean> selectGoods = new ArrayList<>();
        // Returns null when no rows are loaded, but an empty list when rows exist and none is
        // checked.
        if (ListUtil.isEmptyList(getData())) {
            return null;
        }
        for (SelectGoodsListModel.RecordsBean recordsBean : getData()) {
            if (recordsBean != null) {
                if (recordsBean.isCheck()) {
                    selectGoods.add(recordsBean);
                }
            }
        }
        return selectGoods;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }
}
