/*
 * Adapter for the list of goods lines being moved out of storage. Each row shows the SKU's name,
 * spec, codes, count, available stock, supplier and purchase price, and turns every user action
 * into a call on the StatisticsListener. The adapter itself does not change counts or prices;
 * every change is left to the listener. The position captured at bind time is passed to
 * onCountEntered, onMinus and onDelete. setStatisticsListener must be called before rows can be
 * tapped, because the handlers call the listener without a null check.
 */
package com.pririvel.omsapp.view.FsReturnGoodsView.outofstorageputinview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.GoodsSkuAndMatchInfoModel;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.util.ArrayList;

public class NewCreateOutOfStoragePutInViewAdapter extends RecyclerViewBaseAdapter<GoodsSkuAndMatchInfoModel, NewCreateOutOfStoragePutInViewAdapter.MyViewHolder> {
    private StatisticsListener statisticsListener;

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindData(MyViewHolder holder, GoodsSkuAndMatchInfoModel data, int position) {
        Context context = holder.itemView.getContext();

        // Dragging is locked, so the user cannot swipe the row open.
        holder.swipeLayout.setLockDrag(true);
        data.setInPutCount(data.getInPutCount());
        // A count of 0 leaves the input blank, while numView below still shows "x0".
        holder.countInput.setText(data.getInPutCount() != 0 ? data.getInPutCount() + "" : "");
        holder.goodsNameView.setText("商品名称: " + data.getSkuName());
        holder.specView.setText("颜色规格: " + data.getColorSpecifications());
        holder.spuCodeView.setText("款式编码: " + data.getSpuCode());
        holder.numView.setText("x" + data.getInPutCount());
        holder.goodsNoView.setText("商品编码: " + data.getSkuCode());
        holder.inventoryView.setText("仓内可用库存:" + data.getSaleableNum());
        holder.supplierView.setText(data.getSupplierName());
        holder.priceView.setText("¥ " + data.getPurchasePrice());

        // Removes any watcher held from an earlier binding of this recycled row before new
        // listeners are attached.
        holder.clearCountWatcher();
        // Commits on the Done action or an Enter key-down; an empty field is sent as 0, and text
        // that is no number as the count already held.
        holder.countInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter counts only on key-down, so the matching key-up does not send the count a
                // second time.
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    String countStr = holder.countInput.getText().toString();
                    // With a held count of 3, "" sends 0, "7" sends 7, and "abc" falls back to 3
                    // as the default for toIntOrDefault.
                    int inputCount = StringUtil.isEmpty(countStr) ? 0 : StringUtil.toIntOrDefault(countStr, data.getInPutCount());
                    statisticsListener.onCountEntered(data, inputCount, position);
                    return true;
                }
                return false;
            }
        });
        final String image;
        // A value containing "http" is used as the full URL; anything else is treated as a file
        // name and joined under a fixed base path with the supplier id.
        if (StringUtil.contains(data.getImage(), "http")) {
            image = data.getImage();
        } else {
            image = "http://img.shop.example/store/goods/" + data.getSupplierId() + "/" + data.getImage();
        }
        holder.sweepImage.loadImage(image);

        // The preview gets a one-item list holding the same URL the row loaded, and it opens at
        // index 0.
        final ArrayList<String> list = new ArrayList<>();
        list.add(image);
        holder.sweepImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(PreviewImageActivity.createIntentWithSave(context, list, 0, false));
            }
        });
        holder.supplierView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statisticsListener.onSupplierClick(data);
            }
        });
        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statisticsListener.onAdd(data);
            }
        });
        holder.minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statisticsListener.onMinus(data, position);
            }
        });
        holder.editPriceIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statisticsListener.onEditPrice(data);
            }
        });
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the position from bind time and the goods code, not the data
                // object.
                statisticsListener.onDelete(position, data.getCode());
            }
        });
    }

    @Override
    protected MyViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(View.inflate(parent.getContext(), R.layout.view_new_create_out_of_storage_put_in_list_item, null));
    }

    public void setStatisticsListener(StatisticsListener statisticsListener) {
        this.statisticsListener = statisticsListener;
    }

    /**
     * Row views are looked up once per inflated row and reused across bindings; countWatcher is
     * the only per-binding state.
     */
    public static class MyViewHolder extends SimpleViewHolder {
        ZImageView sweepImage;
        TextView goodsNameView;
        TextView numView;
        ImageView addButton;
        ImageView minusButton;
        TextView goodsNoView;
        TextView specView;
        TextView supplierView;
        TextView spuCodeView;
        TextView inventoryView;
        TextView priceView;
        ImageView editPriceIcon;
        EditText countInput;
        LinearLayout goodsLayout;
        TextView deleteView;
        TextWatcher countWatcher;
        SwipeRevealLayout swipeLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            sweepImage = itemView.findViewById(R.id.zimg_sweep_goods);
            goodsNameView = itemView.findViewById(R.id.tv_goods_name);
            numView = itemView.findViewById(R.id.tv_num);
            specView = itemView.findViewById(R.id.tv_goods_spec);
            spuCodeView = itemView.findViewById(R.id.tv_spu_code);
            goodsNoView = itemView.findViewById(R.id.tv_goods_no);
            priceView = itemView.findViewById(R.id.tv_sweep_product_price);
            editPriceIcon = itemView.findViewById(R.id.iv_edit_price);
            supplierView = itemView.findViewById(R.id.tv_supplier);
            inventoryView = itemView.findViewById(R.id.tv_inventory_num);
            addButton = itemView.findViewById(R.id.iv_add);
            countInput = itemView.findViewById(R.id.et_count);
            minusButton = itemView.findViewById(R.id.iv_minus);
            goodsLayout = itemView.findViewById(R.id.ll_goods);
            deleteView = itemView.findViewById(R.id.tv_delete);
            swipeLayout = itemView.findViewById(R.id.swipe_layout);
        }

        /**
         * Does nothing when no watcher is held; otherwise it detaches the watcher and forgets it,
         * so a second call does nothing.
         */
        void clearCountWatcher() {
            if (countWatcher != null) {
                countInput.removeTextChangedListener(countWatcher);
                countWatcher = null;
            }
        }
    }

    /**
     * Callbacks for row actions: the adapter forwards each tap and each committed count here
     * without changing the row data itself.
     */
    public interface StatisticsListener {
        void onCountEntered(GoodsSkuAndMatchInfoModel data, int count, int position);

        void onSupplierClick(GoodsSkuAndMatchInfoModel data);

        void onAdd(GoodsSkuAndMatchInfoModel data);

        void onMinus(GoodsSkuAndMatchInfoModel data, int position);

        void onEditPrice(GoodsSkuAndMatchInfoModel data);

        /**
         * adapterPosition is the position captured when the row was bound, not looked up at tap
         * time.
         */
        void onDelete(int adapterPosition, String goodsCode);
    }
}
