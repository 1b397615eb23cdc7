/*
 * Lists candidate goods for the change dialog, loaded once per parameter set and never paged, with
 * single selection kept in each model's check flag. Mode 1 (setGoodsParams) loads supplier
 * alternatives; any other mode loads replaceable goods, whose response also carries a bill number.
 * Each setter records its mode before calling refresh, so createRefreshMiner and parseData pick
 * the matching request and parser. After every load the first row is checked and reported through
 * SelectGoodsListener, and each tap moves the check and reports again.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.ChangeStoreGoodsModel;
import com.pririvel.omsapp.model.GetCanReplaceGoodsListModel;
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
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.tools.ColorUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

public class ChangeStoreGoodsListView extends PTRListDataView<ChangeStoreGoodsModel>{
    /**
     * Query values: mode 1 uses goodsCode, storeId and takeGoodsDetailsIds, and the other mode
     * uses businessSn, changeGoodsId, storeId, replaceGoodsId and newStoreId. billSn comes from
     * the response, not a setter.
     */
    String             businessSn;
    String             changeGoodsId;
    String             newStoreId;
    String             replaceGoodsId;
    String             billSn;
    String             storeId;
    String             goodsCode;
    String             takeGoodsDetailsIds;
    int                mode;
    /**
     * May be null; every call site checks it first.
     */
    private SelectGoodsListener selectListener;

    /**
     * Delegates to the attribute constructor, where all the list setup happens.
     */
    public ChangeStoreGoodsListView(Context context){
        this(context, null);
    }

    @Override
    protected RecyclerViewBaseAdapter<ChangeStoreGoodsModel, ?> createAdapter(){
        return new RecyclerViewBaseAdapter<ChangeStoreGoodsModel, SimpleViewHolder>(){

            @Override
            protected void bindData(SimpleViewHolder holder, final ChangeStoreGoodsModel changeStoreGoodsModel, int position){
                ImageView iv = holder.itemView.findViewById(R.id.selector_button);
                ZImageView goodsImg = holder.itemView.findViewById(R.id.iv_goods);
                TextView tvStore = holder.itemView.findViewById(R.id.tv_store_name);
                TextView goodsPrice = holder.itemView.findViewById(R.id.tv_goods_price);
                TextView vipIcon = holder.itemView.findViewById(R.id.tv_vip_icon);

                // Image values without "http" are treated as file names under the store's folder,
                // so storeId 7 and image a.jpg give .../goods/7/a.jpg; values containing "http"
                // are used as given.
                String imageUrl = changeStoreGoodsModel.getGoodsImage().contains("http")
                        ? changeStoreGoodsModel.getGoodsImage()
                        : "http://images.example/store/goods/" + changeStoreGoodsModel.getStoreId() + "/" + changeStoreGoodsModel.getGoodsImage();
                goodsImg.loadImage(imageUrl);
                tvStore.setText("厂家：" + changeStoreGoodsModel.getStoreName());

                BigDecimal price = null;
                // The VIP price, with its badge, is shown only when it is above zero and below the
                // list price. With price 10.00, vip 8.00 shows ¥8.00 with the badge, while vip
                // 0.00 or 12.00 shows ¥10.00 without it. Both branches set the badge visibility
                // because rows are reused.
                if(changeStoreGoodsModel.getGoodsVipPrice().compareTo(new BigDecimal("0.00"))>0 && changeStoreGoodsModel.getGoodsVipPrice().compareTo(changeStoreGoodsModel.getGoodsPrice()) < 0){
                    vipIcon.setVisibility(View.VISIBLE);
                    price = changeStoreGoodsModel.getGoodsVipPrice();
                }else {
                    vipIcon.setVisibility(View.GONE);
                    price = changeStoreGoodsModel.getGoodsPrice();
                }

                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append("单价：");
                builder.append(CharSequenceUtil.colorAll("¥" + price.toString(), ColorUtil.parseColor("#FC4064")));
                goodsPrice.setText(builder);

                // Clears the flag on every model, including rows off screen, so exactly one stays
                // checked, then rebinds all rows so their icons follow.
                holder.itemView.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v){
                        for(ChangeStoreGoodsModel m : ChangeStoreGoodsListView.this.getData()){
                            if(m != null){
                                m.setCheck(false);
                            }
                        }
                        changeStoreGoodsModel.setCheck(true);
                        notifyDataSetChanged();
                        if(selectListener != null){
                            selectListener.onGoodsSelected(changeStoreGoodsModel);
                        }

                    }
                });
                // The icon is set from the model's flag on every bind, which is what lets
                // notifyDataSetChanged update it.
                if(changeStoreGoodsModel.isCheck()){
                    iv.setImageResource(R.mipmap.pitch_on_icon);
                }else{
                    iv.setImageResource(R.mipmap.unselected_icon);
                }
            }

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup viewGroup, int viewType){
                return new SimpleViewHolder(View.inflate(viewGroup.getContext(), R.layout.item_change_store_list_view, null));
            }
        };
    }

    /**
     * Reads mode at refresh time, which is why both setters assign mode before calling refresh.
     */
    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer){
        if(mode == 1){
            return ZData.createMiner(StowageMiners.class)
                    .fetchChangeSupplierGoodsList(goodsCode, storeId, takeGoodsDetailsIds, observer);
        }else {
            return ZData.createMiner(StowageMiners.class)
                    .fetchCanReplaceGoodsList(
                            businessSn,
                            changeGoodsId,
                            storeId,
                            replaceGoodsId,
                            newStoreId,
                            observer);
        }

    }

    /**
     * In both modes the first row is checked and reported synchronously from here; if that row is
     * null, it stays unchecked and the listener receives null.
     */
    @Override
    protected ArrayList<ChangeStoreGoodsModel> parseData(DataMiner dataMiner){

        if(mode == 1){
            ArrayList<ChangeStoreGoodsModel> list = super.parseData(dataMiner);
            // 默认选中第一条
            if(ListUtil.isNotEmptyList(list)){
                ChangeStoreGoodsModel m = list.get(0);
                if(m!=null){
                    m.setCheck(true);
                }
                if(selectListener != null){
                    selectListener.onGoodsSelected(m);
                }
            }
            return list;
        }else{
            // The replace response wraps the list together with a bill number. billSn is stored
            // here but delivered through a posted runnable, so the dialog may receive it after
            // onGoodsSelected.
            GetCanReplaceGoodsListModel result =
                    ((StowageMiners.GetCanReplaceGoodsListEntity)dataMiner.getResponse()).getData();
            billSn = result.getBillSn();
            TaskUtil.runOnUiThread(new Runnable(){
                @Override
                public void run(){
                    if(selectListener != null){
                        selectListener.onBillSnLoaded(billSn);
                    }
                }
            });
            ArrayList<ChangeStoreGoodsModel> list = result.getList();
            // 默认选中第一条
            if(ListUtil.isNotEmptyList(list)){
                ChangeStoreGoodsModel m = list.get(0);
                if(m!=null){
                    m.setCheck(true);
                }
                if(selectListener != null){
                    selectListener.onGoodsSelected(m);
                }
            }
            return list;
        }
    }

    /**
     * Returning null matches setCanLoadMore(false); the whole list arrives in one load.
     */
    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer){
        return null;
    }

    /**
     * Parameters are not stored under their own names: the third lands in the storeId field and
     * the fifth in newStoreId, and those fields are what createRefreshMiner sends.
     */
    public void setReplaceParams(String businessSn, String changeGoodsId, String newStoreId, String replaceGoodsId, String storeId){
        mode = 2;
        this.businessSn = businessSn;
        this.changeGoodsId = changeGoodsId;
        this.storeId = newStoreId;
        this.replaceGoodsId = replaceGoodsId;
        this.newStoreId = storeId;
        refresh();
    }

    /**
     * Switches mode and reloads at once; fields used only by the other mode keep their previous
     * values.
     */
    public void setGoodsParams(String goodsCode, String storeId, String takeGoodsDetailsIds){
        mode = 1;
        this.goodsCode  = goodsCode;
        this.storeId    = storeId;
        this.takeGoodsDetailsIds = takeGoodsDetailsIds;
        refresh();
    }

    public void setSelectGoodsListener(SelectGoodsListener l){
        this.selectListener = l;
    }

    /**
     * Pull-to-refresh and paging are both off, so data comes only from the refresh() calls in the
     * setters; rows are separated by a 10 dp transparent divider.
     */
    public ChangeStoreGoodsListView(Context context, AttributeSet attrs){
        super(context, attrs);
        setCanLoadMore(false);
        setCanRefresh(false);
        setItemDecoration(new ListDivider(getContext(), 1,
                DensityUtil.dip2px(getContext(), 10.0F),
                ColorUtil.parseColor("#00000000")));
    }

    /**
     * onGoodsSelected fires on the automatic selection after each load and on every tap;
     * onBillSnLoaded fires only in the non-1 mode.
     */
    public interface SelectGoodsListener{
        void onGoodsSelected(ChangeStoreGoodsModel goods);
        void onBillSnLoaded(String billSn);
    }
}
