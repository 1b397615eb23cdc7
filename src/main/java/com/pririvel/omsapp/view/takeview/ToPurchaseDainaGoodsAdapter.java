/*
 * Binds purchase-take goods rows that show image, name, spec, price, stocked count and purchase
 * count, plus an input count stored on each item model. The +, - buttons and the editor's done or
 * enter action change that stored count and then notify the OnCallBack listener. None of them
 * rebinds the row, so the shown count changes only when the row is bound again. storeCode, given
 * at construction, becomes a path segment in image URLs for relative image names.
 */
package com.pririvel.omsapp.view.takeview;

import android.annotation.SuppressLint;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.PurchasetakedainaappGoodsListModel;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;

public class ToPurchaseDainaGoodsAdapter extends RecyclerViewBaseAdapter<PurchasetakedainaappGoodsListModel.DetailsBean.GoodsBean, ToPurchaseDainaGoodsAdapter.GoodsHolder>{
    private OnCallBack callback;

    String storeCode;


    /**
     * Caches the row's child views once per holder, so bindData only assigns values and listeners.
     */
    class GoodsHolder extends SimpleViewHolder {
        public ZImageView goodsImage;//商品图片
        public TextView goodsName;//商品名称
        public TextView goodsSpec;//商品规格
        public TextView price;//价格
        public TextView storageNum;//入库数量
        public TextView goodsNum;//采购数量
        public ImageView addButton;//+号
        public ImageView minusButton;//-号
        public EditText countEdit;//编辑框


        public GoodsHolder(View itemView) {
            super(itemView);
            goodsImage = ViewUtil.findChildViewById(itemView, R.id.zimg_sweep_goods);
            goodsName = ViewUtil.findChildViewById(itemView, R.id.tv_good_product_name);
            goodsSpec = ViewUtil.findChildViewById(itemView, R.id.tv_good_spec);
            price = ViewUtil.findChildViewById(itemView, R.id.tv_price);
            storageNum = ViewUtil.findChildViewById(itemView, R.id.tv_in_storage_num);
            goodsNum = ViewUtil.findChildViewById(itemView, R.id.tv_num);
            addButton = ViewUtil.findChildViewById(itemView, R.id.iv_add);
            minusButton = ViewUtil.findChildViewById(itemView, R.id.iv_minus);
            countEdit = ViewUtil.findChildViewById(itemView, R.id.et_count);
        }
        /**
         * Detaches and forgets any text watcher on the edit box; does nothing when none is
         * attached.
         */
        void clearTextWatcher() {
            if (this.textWatcher != null) {
                this.countEdit.removeTextChangedListener(this.textWatcher);
                this.textWatcher = null;
            }
        }

        TextWatcher textWatcher;

    }


    public ToPurchaseDainaGoodsAdapter(String storeCode){
       this.storeCode = storeCode;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindData(GoodsHolder holder, final PurchasetakedainaappGoodsListModel.DetailsBean.GoodsBean item , int position) {
        // Image names containing "http" are used as given. Any other name is appended to the base
        // address followed by "/storeCode/"; for example, storeCode "A1" and image "p.jpg" give
        // base + "/A1/p.jpg".
        String y="http://img.shop.example/store/goods";
        String value1= "/"+ storeCode+ "/" ;
        // 设置商品数据
        String uri = "";
        if(item.getGoodsImage().contains("http")){
            uri = item.getGoodsImage();
        }else {
            uri = y + value1 + item.getGoodsImage();
        }
        holder.goodsImage.loadImage(uri);
        holder.goodsName.setText(item.getGoodsName());
        holder.goodsSpec.setText(item.getGoodsSpce());
        holder.price.setText("采购价格:"+"¥"+item.getGoodsPrice());
        holder.storageNum.setText(item.getSupplierStockedNum()+"");
        holder.goodsNum.setText("x"+ item.getPurchaseTakeNum());
        // A stored count of 0 shows an empty box rather than "0".
        holder.countEdit.setText( item.getInPutNum() == 0 ? "" :  item.getInPutNum() + "");

        // 给+号添加监听事件
        // 每次点击数值+1
        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No upper limit; each tap adds exactly one to the model.
                item.setInPutNum(item.getInPutNum() + 1);
                if (callback != null) {
                    callback.onDataChanged();
                }
            }
        });
        // 给-号添加监听事件
        //每次点击数值-1,但是不小于0
        holder.minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps the count from going below zero; a tap at 0 changes nothing and sends no
                // notification.
                if (item.getInPutNum() <= 0) {
                    return;
                }
                item.setInPutNum(item.getInPutNum() - 1);
                if (callback != null) {
                    // 通知数据变化
                    callback.onDataChanged();
                }
            }
        });

        // Holders are recycled, so any watcher left from an earlier bind is removed before the new
        // listener is set.
        holder.clearTextWatcher();
        // 编辑框输入完成后更新数量并通知数据变化

        holder.countEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the IME done action, or a hardware Enter on key-down only; other actions
                // return false and pass through.
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    String inputNumber = holder.countEdit.getText().toString();
                    // Empty input counts as 0. Text that is not an integer, or is beyond int
                    // range, is not stored and the box shows the stored count again. Typed text
                    // is stored only when this action fires.
                    int count;
                    try {
                        count = Integer.parseInt(StringUtil.isEmpty(inputNumber) ? "0" : inputNumber);
                    } catch (NumberFormatException e) {
                        holder.countEdit.setText(item.getInPutNum() == 0 ? "" : item.getInPutNum() + "");
                        return true;
                    }
                    item.setInPutNum(count);
                    if (callback != null) {
                        callback.onDataChanged();
                    }
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    protected GoodsHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so any layout params on the root of the item layout are not
        // applied.
        View itemView = View.inflate(parent.getContext(), R.layout.view_purchase_daina_list_child_goods_item, null);
        return new GoodsHolder(itemView);
    }
    public interface OnCallBack {

        void onDataChanged();

    }


    /**
     * May be left null; every notification site checks for it first.
     */
    public void setCallBack(OnCallBack onCallBack) {
        this.callback = onCallBack;
    }


}
