/*
 * Shows the goods lines of the selected purchase orders so the user can set an in-stock count for
 * each line, with plus and minus buttons or by typing. A refresh sends the current user's uuid and
 * the order numbers from setPurchaseOrderNoList to getOrderDetailList. parseData stores the
 * returned list in goodsList and notifies StatisticsListener on the UI thread. Each count change
 * writes inPutNum on the bound model, notifies the listener and rebinds the whole list. The config
 * model and openInStock are read at bind time, so they must be set before the rows bind or be
 * followed by a rebind.
 */
package com.pririvel.omsapp.view.fspPurchaseInstock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.FSPPurchaseInStockOrderDetailesListModel;
import com.pririvel.omsapp.model.FSPPurchaseInStockShowConfigModel;
import com.pririvel.omsapp.service.FSPPurchaseInStockMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FSPPurchaseInStockConfirmGoodsListView extends PTRListDataView<FSPPurchaseInStockOrderDetailesListModel> {
    private FSPPurchaseInStockShowConfigModel showConfigModel;
    /**
     * Sent unchanged in every refresh request; the setter replaces the reference, so an empty list
     * still sends the key.
     */
    private List<String> purchaseOrderNoList = new ArrayList<>();
    /**
     * Reassigned from the response data on each parse and null until the first parse has run.
     */
    public ArrayList<FSPPurchaseInStockOrderDetailesListModel> goodsList;
    private StatisticsListener statisticsListener;

    /**
     * When true, a line whose input count is above its waiting count gets the highlighted
     * background; the flag is read only while binding.
     */
    boolean openInStock;

    public void setOpenInStock(boolean openInStock){
        this.openInStock =openInStock;
    }

    public void setPurchaseOrderNoList(List<String> purchaseOrderNoList) {
        this.purchaseOrderNoList = purchaseOrderNoList;
    }


    public void setFSPPurchaseInStockShowConfigModel(FSPPurchaseInStockShowConfigModel fspPurchaseInStockShowConfigModel) {
        showConfigModel = fspPurchaseInStockShowConfigModel;
    }

    public void setStatisticsListener(StatisticsListener statisticsListener) {
        this.statisticsListener = statisticsListener;
    }

    public FSPPurchaseInStockConfirmGoodsListView(Context context) {
        this(context, null);
    }

    public FSPPurchaseInStockConfirmGoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each details request returns the whole result, and createLoadMoreMiner returns null.
        setCanLoadMore(false);
        setDividerHeight(0);

    }

    @Override
    protected RecyclerViewBaseAdapter<FSPPurchaseInStockOrderDetailesListModel, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<FSPPurchaseInStockOrderDetailesListModel, GoodsHolder>() {
            @SuppressLint("SetTextI18n")
            @Override
            protected void bindData(final GoodsHolder holder, final FSPPurchaseInStockOrderDetailesListModel item, int position) {
                Context context = holder.itemView.getContext();
                String skuImage = item.getSkuImage();
                // Image names without "http" are treated as relative and put after the fixed base
                // path plus the supplier id, so a.jpg for supplier 7 becomes the base path
                // followed by 7/a.jpg.
                if (!item.getSkuImage().contains("http")) {
                    skuImage = "http://images.example/store/goods/" + item.getSupplierId() + "/" + skuImage;
                }
                holder.skuImage.loadImage(skuImage);
                // Without a config model the four text views keep the visibility set by the layout
                // or by a previous bind of this reused holder.
                if (showConfigModel != null) {
                    holder.goodsNameText.setVisibility(showConfigModel.isShowGoodsName() ? View.VISIBLE : View.GONE);
                    holder.goodsSpecText.setVisibility(showConfigModel.isShowGoodsSpce() ? View.VISIBLE : View.GONE);
                    holder.productCodeText.setVisibility(showConfigModel.isShowSpuCode() ? View.VISIBLE : View.GONE);
                    holder.goodsCodeText.setVisibility(showConfigModel.isShowGoodsNo() ? View.VISIBLE : View.GONE);
                }
                holder.goodsCodeText.setText("商品编码：" + item.getSkuCode());
                holder.goodsNameText.setText(item.getSkuName());
                holder.goodsSpecText.setText("规格：" + item.getSkuSpec());
                holder.productCodeText.setText("款式编码：" + item.getSpuCode());
                holder.inStorageNumText.setText(item.getWaitNum()+"");
                // For example, with a waiting count of 5, an input of 6 gets the highlight and an
                // input of 5 stays white.
                if(openInStock){
                    holder.llLayout.setBackgroundResource(
                            item.getInPutNum()>item.getWaitNum() ? R.drawable.bg_rect_f6e0e0_10 :  R.drawable.bg_rect_white_10);
                }else {
                    holder.llLayout.setBackgroundResource(R.drawable.bg_rect_white_10);
                }
                // A count of 0 shows an empty field, and 3 shows "3".
                holder.countEdit.setText(item.getInPutNum() == 0 ? "" : item.getInPutNum() + "");
                // Listeners are set again on each bind and capture this item, so a recycled holder
                // always changes the item it currently shows.
                holder.addButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // There is no upper bound here; going above the waiting count is only
                        // marked by the background when openInStock is on.
                        item.setInPutNum(item.getInPutNum() + 1);
                        if (statisticsListener != null) {
                            statisticsListener.onDataChanged();
                        }
                        // Rebinding the whole list updates this row's count text and background
                        // together.
                        notifyDataSetChanged();
                    }
                });
                holder.minusButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stops the count at zero; at zero a click changes nothing and the
                        // listener is not called.
                        if (item.getInPutNum()<=0) {
                            return;
                        }
                        item.setInPutNum(item.getInPutNum() - 1);
                        if (statisticsListener != null) {
                            statisticsListener.onDataChanged();

                        }
                        notifyDataSetChanged();
                    }
                });
                // Drops any watcher left on a reused holder, so the typed count is applied only
                // through the editor action below and not on each keystroke.
                holder.clearTextWatcher();
                // Apply the typed count when the keyboard's done or enter key is pressed
                holder.countEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // The key-up half of an enter press is ignored, so one press applies the
                        // count only once; false lets other actions keep their default handling.
                        if (actionId != EditorInfo.IME_ACTION_DONE
                                && (event == null
                                || event.getKeyCode() != KeyEvent.KEYCODE_ENTER
                                || event.getAction() != KeyEvent.ACTION_DOWN)) {
                            return false;
                        }
                        String s = holder.countEdit.getText().toString();
                        // Empty text becomes 0, and the typed value replaces the current count
                        // instead of adding to it.
                        int count = Integer.parseInt(StringUtil.isEmpty(s) ? "0" : s);
                        item.setInPutNum(count);
                        if (statisticsListener != null) {
                            statisticsListener.onDataChanged();
                        }
                        notifyDataSetChanged();
                        // Returning true consumes the action, so the keyboard's default done
                        // handling does not run.
                        return true;
                    }
                });
            }

            @Override
            protected GoodsHolder createDataViewHolder(ViewGroup parent, int i) {

                return new GoodsHolder(View.inflate(
                        parent.getContext(), R.layout.item_fsp_purchase_instock_confirm_goods__list_view, null));
            }
        };
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        // The uuid is sent only when a user is logged in; otherwise the request carries only the
        // order numbers.
        Map<String, Object> params = new ArrayMap<>();
        User user = LoginManager.getCurrentUser();
        if (user != null) {
            params.put("uuid", user.getUuid());
        }
        params.put("purchaseOrderNoList", purchaseOrderNoList);
        return ZData.createMiner(FSPPurchaseInStockMiners.class).getOrderDetailList(params, observer);
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {

        return null;
    }

    @Override
    protected ArrayList<FSPPurchaseInStockOrderDetailesListModel> parseData(DataMiner miner) {
        // The response is cast to the details entity that getOrderDetailList produces for this
        // miner.
        BaseDataEntity orderPage = ((FSPPurchaseInStockMiners.FSPPurchaseInStockOrderDetailesListEntity) miner.getResponse());
        goodsList = (ArrayList<FSPPurchaseInStockOrderDetailesListModel>) orderPage.getData();
        // The callback is posted to the UI thread so listeners can update views right after the
        // new data is parsed.
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (statisticsListener != null) {
                    statisticsListener.onDataChanged();
                }
            }
        });
        return (ArrayList<FSPPurchaseInStockOrderDetailesListModel>) orderPage.getData();
    }

    /**
     * Looks up the row views once in the constructor so later binds of this holder reuse them.
     */
    class GoodsHolder extends SimpleViewHolder {

        public ZImageView skuImage;
        public TextView goodsCodeText;
        public TextView goodsNameText;
        public TextView goodsSpecText;
        public TextView productCodeText;
        public TextView inStorageNumText;
        public ImageView addButton;
        public ImageView minusButton;
        public EditText countEdit;
        public LinearLayout llLayout;

        TextWatcher textWatcher;

        public GoodsHolder(View itemView) {
            super(itemView);
            llLayout = ViewUtil.findChildViewById(itemView, R.id.ll_layout);

            skuImage = ViewUtil.findChildViewById(itemView, R.id.zimg_sweep_goods);
            goodsCodeText = ViewUtil.findChildViewById(itemView, R.id.tv_goods_code);
            goodsNameText = ViewUtil.findChildViewById(itemView, R.id.tv_good_product_name);
            goodsSpecText = ViewUtil.findChildViewById(itemView, R.id.tv_good_spec);
            productCodeText = ViewUtil.findChildViewById(itemView, R.id.tv_product_code);
            inStorageNumText = ViewUtil.findChildViewById(itemView, R.id.tv_in_storage_num);
            addButton = ViewUtil.findChildViewById(itemView, R.id.iv_add);
            minusButton = ViewUtil.findChildViewById(itemView, R.id.iv_minus);
            countEdit = ViewUtil.findChildViewById(itemView, R.id.et_count);
        }

        /**
         * Removes the stored watcher and forgets it, so a later bind for another item does not
         * trigger it.
         */
        void clearTextWatcher() {
            if (textWatcher != null) {
                countEdit.removeTextChangedListener(textWatcher);
                textWatcher = null;
            }
        }

    }

    /**
     * Called after every count change and after each parse, so the owner can recompute totals from
     * the current models.
     */
    public interface StatisticsListener {
        void onDataChanged();
    }
}
