/*
 * Lists inventory goods for picking into a new outbound order, paged through the return-goods
 * service's getInventoryGoods. Callers set an optional goods code filter and warehouse id and then
 * refresh. Each time a miner builds a request it reads those fields and the logged-in user's uuid,
 * so a change takes effect only from the next request. parseData advances pageIndex to the page
 * just loaded, and hasMoreData allows another page only after a full one. Tapping a row hands its
 * InventoryGoodsModel to the registered OnGoodsSelectListener.
 */
package com.pririvel.omsapp.view.FsReturnGoodsView.outofstorageputinview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.GoodsSkuAndMatchInfoModel;
import com.pririvel.omsapp.model.InventoryGoodsModel;
import com.pririvel.omsapp.service.FSPReturnGoodsMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;
import java.util.List;

public class NewCreateOutOfStorageAddGoodsListView extends PTRListDataView<InventoryGoodsModel> {

    /**
     * Last page parsed. Refresh resets it to 1, and load-more requests the page after it.
     */
    private int pageIndex = 1;
    /**
     * Page asked for by the latest miner; parseData copies it into pageIndex only when a response
     * is parsed.
     */
    private int loadingPageIndex = 1;
    private int pageSize = 10;

    /**
     * Search filter, sent as goodsCode only when non-empty.
     */
    String goodsCode;
    OnGoodsSelectListener onGoodsSelectListener;
    /**
     * 0 counts as no warehouse and leaves warehouseId out of the request.
     */
    int warehouseId;

    public NewCreateOutOfStorageAddGoodsListView(Context context) {
        this(context, null);
    }

    @Override
    protected RecyclerViewBaseAdapter<InventoryGoodsModel, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<InventoryGoodsModel, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.view_new_create_out_of_storage_add_goods_list_item, null));
            }

            @SuppressLint("SetTextI18n")
            @Override
            protected void bindData(final SimpleViewHolder holder, final InventoryGoodsModel data, int position) {
                ZImageView ivGoodsImage = ViewUtil.findChildViewById(holder.itemView, R.id.zimg_sweep_goods);
                TextView tvGoodsName = ViewUtil.findChildViewById(holder.itemView, R.id.tv_goods_name);
                TextView tvNum = ViewUtil.findChildViewById(holder.itemView, R.id.tv_num);
                TextView tvGoodsSpec = ViewUtil.findChildViewById(holder.itemView, R.id.tv_goods_spec);
                TextView tvGoodsNo = ViewUtil.findChildViewById(holder.itemView, R.id.tv_spu_code);
                TextView tvCode = ViewUtil.findChildViewById(holder.itemView, R.id.tv_goods_no);
                TextView tvPrice = ViewUtil.findChildViewById(holder.itemView, R.id.tv_sweep_product_price);
                TextView tvKucunNum =  ViewUtil.findChildViewById(holder.itemView, R.id.tv_inventory_num);
                // Rows with no SKU info take the else branch, which blanks every field and
                // detaches the image click so a recycled holder shows nothing from its previous
                // item.
                GoodsSkuAndMatchInfoModel goods = data.getGoodsSkuAndMatchInfoVO();
                if (goods!=null){
                    tvGoodsName.setText("商品名称: " + goods.getSkuName());
                    tvGoodsSpec.setText("颜色规格: " + goods.getColorSpecifications());
                    tvGoodsNo.setText("款式编码: " + goods.getSpuCode());
                    tvCode.setText("商品编码: " + goods.getSkuCode());
                    List<GoodsSkuAndMatchInfoModel.GoodsMatchListBean> goodsMatchList = goods.getGoodsMatchList();
                    // The first match flagged isDefault == 1 overwrites the SKU's purchase price
                    // before it is shown. With no default match or an empty list, the price
                    // already on the SKU is kept. The write lands on the model, so it persists
                    // after this bind.
                    if (ListUtil.isNotEmptyList(goodsMatchList)) {
                        for (GoodsSkuAndMatchInfoModel.GoodsMatchListBean goodsMatchListBean : goodsMatchList) {
                            if (goodsMatchListBean != null && goodsMatchListBean.getIsDefault() == 1) {
                                goods.setPurchasePrice(goodsMatchListBean.getPurchasePrice());
                                break;
                            }
                        }

                    }
                    tvPrice.setText("¥ " + goods.getPurchasePrice());
                    String imgStr1 = "http://images.example/store/goods/";
                    String img = "";
                    // An image value containing "http" is used as a full URL. Anything else is
                    // treated as a file name under a fixed base path plus the supplier id, e.g.
                    // supplier 42 and "a.jpg" give the base followed by "42/a.jpg".
                    if (StringUtil.contains(goods.getImage(), "http")) {
                        img = goods.getImage();
                    } else {
                        img = imgStr1 + goods.getSupplierId() + "/" + goods.getImage();
                    }
                    ivGoodsImage.loadImage(img);
                    //图片放大
                    final String BIG_IMG = img;
                    // Tapping the image opens the preview screen on a one-item list, starting at
                    // index 0.
                    final ArrayList<String> imageUrls = new ArrayList();
                    imageUrls.add(BIG_IMG);
                    ivGoodsImage.setOnClickListener(v -> getContext().startActivity(
                            PreviewImageActivity.createIntentWithSave(getContext(), imageUrls, 0, false)));
                } else {
                    tvGoodsName.setText("");
                    tvGoodsSpec.setText("");
                    tvGoodsNo.setText("");
                    tvCode.setText("");
                    tvPrice.setText("");
                    ivGoodsImage.loadImage("");
                    ivGoodsImage.setOnClickListener(null);
                    ivGoodsImage.setClickable(false);
                }
                // Stock counts are set outside the null check because they come from the inventory
                // row itself, not its SKU info.
                tvNum.setText("仓内库存:" + data.getInventoryNum());
                tvKucunNum.setText("仓内可用库存:" + data.getSaleableNum());
                // Row taps go straight to onGoodsSelectListener, so it must be set before any row
                // can be tapped.
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onGoodsSelectListener.onGoodsSelect(data);
                    }
                });
            }
        };
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        // Asks for the page after the last one parsed, so after a refresh the first load-more asks for page 2.
        loadingPageIndex = pageIndex + 1;
        ArrayMap<String, Object> parameters = new ArrayMap<>();
        // Filters are added only when set, so an empty goods code, no logged-in user or warehouse
        // id 0 leaves that key out instead of sending an empty value.
        if (StringUtil.isNotEmpty(goodsCode)) {
            parameters.put("goodsCode", goodsCode);
        }
        User user = LoginManager.getCurrentUser();
        if (user != null) {
            parameters.put("uuid", user.getUuid());
        }

        if (warehouseId != 0) {
            parameters.put("warehouseId", warehouseId);
        }

        parameters.put("pageNum", loadingPageIndex);
        parameters.put("pageSize", pageSize);
        return ZData.createMiner(FSPReturnGoodsMiners.class).getInventoryGoods(parameters, observer);
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        // Same parameters as load-more except the page, which is reset to 1 together with
        // loadingPageIndex.
        pageIndex = 1;
        loadingPageIndex = 1;
        ArrayMap<String, Object> parameters = new ArrayMap<>();
        if (StringUtil.isNotEmpty(goodsCode)) {
            parameters.put("goodsCode", goodsCode);
        }
        User user = LoginManager.getCurrentUser();
        if (user != null) {
            parameters.put("uuid", user.getUuid());
        }
        if (warehouseId != 0) {
            parameters.put("warehouseId", warehouseId);
        }

        parameters.put("pageNum", pageIndex);
        parameters.put("pageSize", pageSize);
        return ZData.createMiner(FSPReturnGoodsMiners.class).getInventoryGoods(parameters, observer);
    }

    @Override
    protected boolean hasMoreData(ArrayList<InventoryGoodsModel> list) {
        // With pageSize 10, a page of 10 items allows another load-more, and a page of fewer stops
        // it.
        return pageSize <= ListUtil.sizeOf(list);
    }

    @Override
    protected ArrayList<InventoryGoodsModel> parseData(DataMiner dataMiner) {
        // pageIndex moves to the requested page only here, once a response is parsed, so a
        // load-more that fails is retried for the same page.
        FSPReturnGoodsMiners.InventoryGoodsEntity entity = (FSPReturnGoodsMiners.InventoryGoodsEntity) dataMiner.getResponse();
        pageIndex = loadingPageIndex;
        return entity.getData();
    }

    /**
     * Only stores the filter; nothing reloads until refresh is called, as the search view does
     * after setting it.
     */
    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public interface OnGoodsSelectListener {
        void onGoodsSelect(InventoryGoodsModel goods);
    }

    public void setOnGoodsSelectListener(NewCreateOutOfStorageAddGoodsListView.OnGoodsSelectListener onGoodsSelectListener) {
        this.onGoodsSelectListener = onGoodsSelectListener;
    }

    /**
     * Only stores the id; it is read when the next miner is built.
     */
    public void setWarehouseId(int warehouseId) {
        this.warehouseId = warehouseId;
    }

    public NewCreateOutOfStorageAddGoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDividerHeight(0);
        // Load-more is switched on here, so scrolling to the end calls createLoadMoreMiner.
        setCanLoadMore(true);
    }
}
