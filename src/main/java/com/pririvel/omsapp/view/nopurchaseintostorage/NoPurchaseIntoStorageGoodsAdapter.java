/*
 * Binds one goods row per model inside a store block. Each row shows the goods details, an error
 * badge, a unique-code list that can be expanded or collapsed, a select-all icon and a delete
 * button. Every bind creates a new unique-code adapter for the row. Its callbacks recompute the
 * row's checked state, and they remove the row once its codes are gone. Deleting a whole row
 * submits all its unique codes with the warehouse id given in the constructor, and on success
 * removes the row on the UI thread. Removals and check changes are reported upward through
 * OnCallBack.
 */
package com.pririvel.omsapp.view.nopurchaseintostorage;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.service.NoPurchaseIntoStorageMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.model.nopurchaseintostorage.NoPurchaseIntoStorageGoodsModel;
import com.jalrator.textile.common.model.nopurchaseintostorage.NoPurchaseIntoStorageUniqueCodeModel;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import java.util.ArrayList;
import java.util.List;

public class NoPurchaseIntoStorageGoodsAdapter extends RecyclerViewBaseAdapter<NoPurchaseIntoStorageGoodsModel, SimpleViewHolder> {
    /**
     * Listener told about removals and check changes; while it is null these events only update
     * this adapter.
     */
    private OnCallBack callBack;
    /**
     * Search keyword set by the owner; it only chooses the row background, and a null or empty
     * value selects the default item drawable.
     */
    String keyword;
    /**
     * Passed to each nested unique-code adapter and sent with every row-delete request.
     */
    long warehouseId;

    public NoPurchaseIntoStorageGoodsAdapter(long warehouseId) {
        this.warehouseId = warehouseId;
    }

    @Override
    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root's layout params from the XML are not
        // resolved against the RecyclerView.
        View view = View.inflate(parent.getContext(), R.layout.item_no_purchase_into_storage_goods, null);
        return new SimpleViewHolder(view);
    }

    @Override
    protected void bindData(SimpleViewHolder holder, final NoPurchaseIntoStorageGoodsModel item, final int position) {
        // Rows bound while a keyword is set get a different background drawable than the normal
        // list.
        ConstraintLayout constraintlayout = ViewUtil.findChildViewById(holder.itemView,R.id.constraintlayout);
        if (TextUtils.isEmpty(keyword)) {
            constraintlayout.setBackgroundResource(R.drawable.bg_item_no_purchase_into_storage);
        } else {
            constraintlayout.setBackgroundResource(R.drawable.shape_rectangle_0000_10_solid_ffffff);
        }
        ImageView selectorImage = ViewUtil.findChildViewById(holder.itemView, R.id.selector_image);
        // The icon mirrors the row-level checkAll flag, which the handlers below keep in step with
        // the unique codes.
        if (item.isCheckAll()) {
            selectorImage.setImageResource(R.mipmap.pitch_on_icon);
        } else {
            selectorImage.setImageResource(R.mipmap.unselected_icon);
        }
        ImageView deleteImage = ViewUtil.findChildViewById(holder.itemView,R.id.iv_delete);

        TextView tvExceptionsState = ViewUtil.findChildViewById(holder.itemView,R.id.tv_exceptions_state);
        // The badge shows when any unique code carries one of the listed error codes, and the loop
        // stops at the first match so the badge stays visible. A non-matching code hides it, and a
        // later match shows it again. When the list is empty or null, this block leaves the
        // badge's visibility as it was.
        ArrayList<NoPurchaseIntoStorageUniqueCodeModel> noPurchaseIntoStorageUniqueCodeModelList = item.getNoPurchaseIntoStorageUniqueCodeModelList();
        if(ListUtil.isNotEmptyList(noPurchaseIntoStorageUniqueCodeModelList)){
            for (NoPurchaseIntoStorageUniqueCodeModel noPurchaseIntoStorageUniqueCodeModel:noPurchaseIntoStorageUniqueCodeModelList){
                List<Integer> errorCodes = noPurchaseIntoStorageUniqueCodeModel.getErrorCodes();
                if(!ListUtil.isEmptyList(errorCodes) && (errorCodes.contains(-1)|| errorCodes.contains(1)
                        || errorCodes.contains(7)
                        || errorCodes.contains(8)|| errorCodes.contains(9)
                        || errorCodes.contains(14))){
                    tvExceptionsState.setVisibility(View.VISIBLE);
                    tvExceptionsState.setText("异常");
                    break;
                }
                tvExceptionsState.setVisibility(View.GONE);
            }
        }
        ZImageView goodsImg = ViewUtil.findChildViewById(holder.itemView, R.id.zimg_goods_img);
        // An image value that already contains "http" is used as is; otherwise a URL is built from
        // the store id and the image name.
        goodsImg.loadImage(item.getGoodsImage().contains("http") ? item.getGoodsImage() : "http://img.shop.example/store/goods/" + item.getStoreId() + "/" + item.getGoodsImage());
        ((TextView)ViewUtil.findChildViewById(holder.itemView,R.id.tv_goods_name)).setText(item.getGoodsName() + " " + item.getGoodsSpec());
        ((TextView)ViewUtil.findChildViewById(holder.itemView,R.id.tv_goods_no)).setText("商品编码："+item.getGoodsCode());
        ((TextView)ViewUtil.findChildViewById(holder.itemView,R.id.tv_goods_price)).setText("单价：¥"+item.getGoodsPrice());
        ((TextView)ViewUtil.findChildViewById(holder.itemView,R.id.tv_goods_num)).setText("共"+item.getGoodsNum()+"件");
        ((TextView)ViewUtil.findChildViewById(holder.itemView,R.id.tv_goods_total_price)).setText(CharSequenceUtil.colorFrom("共计：¥"+item.getTotalGoodsAmount().toString(), ColorUtil.parseColor("#FC4260"),3));
        TextView tvUniquecodeOpen = ViewUtil.findChildViewById(holder.itemView, R.id.unique_code_open);
        RecyclerView rcvUniqueCode = ViewUtil.findChildViewById(holder.itemView, R.id.rcv_unique_code);
        // A new nested adapter is built on every bind, so its callbacks capture this bind's item
        // and position.
        NoPurchaseIntoStorageUniqueCodeAdapter noPurchaseIntoStorageUniqueCodeAdapter = new NoPurchaseIntoStorageUniqueCodeAdapter(warehouseId);
        noPurchaseIntoStorageUniqueCodeAdapter.setOnCallBack(new NoPurchaseIntoStorageUniqueCodeAdapter.OnCallBack() {
            @Override
            public void onDeleteSuccess() {
                ArrayList<NoPurchaseIntoStorageUniqueCodeModel> noPurchaseIntoStorageUniqueCodeModelList = item.getNoPurchaseIntoStorageUniqueCodeModelList();
                // The row is removed only once its unique-code list is empty; the owner is
                // notified whether or not the row was removed.
                if (ListUtil.isEmptyList(noPurchaseIntoStorageUniqueCodeModelList) && noPurchaseIntoStorageUniqueCodeModelList.size() <= 0) {
                    NoPurchaseIntoStorageGoodsAdapter.this.removeItemAt(position);
                }
                if (callBack != null) {
                    callBack.onItemRemoved();
                }

            }

            @Override
            public void onCheckChanged() {
                // checkAll becomes true only when every unique code is checked, and an empty list
                // also yields true; for example, codes checked as [true, false] give false.
                boolean isCheckAll = true;
                for (NoPurchaseIntoStorageUniqueCodeModel model : item.getNoPurchaseIntoStorageUniqueCodeModelList()) {
                    if (model.isCheck() == false) {
                        isCheckAll = false;
                        break;
                    }
                }
                item.setCheckAll(isCheckAll);
                if (null != callBack) {
                    callBack.onCheckChanged();
                }
                // A full redraw is needed so that this row's select icon picks up the new checkAll
                // value.
                NoPurchaseIntoStorageGoodsAdapter.this.notifyDataSetChanged();
            }
        });
        rcvUniqueCode.setAdapter(noPurchaseIntoStorageUniqueCodeAdapter);
        RecyclerViewUtil.setupVerticalDivided(rcvUniqueCode, 0);
        noPurchaseIntoStorageUniqueCodeAdapter.setData2(item.getNoPurchaseIntoStorageUniqueCodeModelList());
        // The expanded state lives on the model, so it survives rebinding and view recycling.
        if (item.isOpenUniqueCode()) { // 展开
            tvUniquecodeOpen.setText("收起");
            rcvUniqueCode.setVisibility(View.VISIBLE);
        } else {
            tvUniquecodeOpen.setText("展开");
            rcvUniqueCode.setVisibility(View.GONE);
        }
        tvUniquecodeOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle flips the model flag and updates the views directly, without a
                // rebind.
                if (item.isOpenUniqueCode()) {
                    item.setOpenUniqueCode(false);
                    tvUniquecodeOpen.setText("展开");
                    rcvUniqueCode.setVisibility(View.GONE);
                } else {
                    item.setOpenUniqueCode(true);
                    tvUniquecodeOpen.setText("收起");
                    rcvUniqueCode.setVisibility(View.VISIBLE);
                }
            }
        });
        deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ZAlertDialog.create(view.getContext()).setTitle("删除").addMessage("是否确定删除").setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Null entries are skipped, and every remaining unique code of the row
                        // goes into a single request together with the warehouse id.
                        List<String> submitUniqueCodeList = new ArrayList<>();
                        for (NoPurchaseIntoStorageUniqueCodeModel model : item.getNoPurchaseIntoStorageUniqueCodeModelList()) {
                            if (model != null) {
                                submitUniqueCodeList.add(model.getUniqueCode());
                            }
                        }
                        ArrayMap<String, Object> map = new ArrayMap<>();
                        map.put("warehouseId", warehouseId);
                        map.put("uniqueCodes", submitUniqueCodeList);
                        ZData.createMiner(NoPurchaseIntoStorageMiners.class)
                                .submitNoScanInStock(map, new DataMiner.DataMinerObserver() {
                                    @Override
                                    public void onDataSuccess(DataMiner dataMiner) {
                                        // Removal and notification touch the adapter, so they are
                                        // posted to the UI thread.
                                        TaskUtil.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Uses the position captured at bind time.
                                                NoPurchaseIntoStorageGoodsAdapter.this.removeItemAt(position);
                                                if (callBack != null) {
                                                    callBack.onItemRemoved();
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                        // On error the row stays in place and no callback fires.
                                        return false;
                                    }
                                }).setShowLoading(false).execute();
                    }
                }).show();
            }
        });
        selectorImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the row flag and copies it onto every unique code, so a tap either checks
                // or clears them all. For example, a row with 2 of 3 codes checked has checkAll
                // false, and after a tap all 3 are checked.
                item.setCheckAll(item.isCheckAll() ? false : true);
                for (NoPurchaseIntoStorageUniqueCodeModel uniqueCodeModel : item.getNoPurchaseIntoStorageUniqueCodeModelList()) {
                    uniqueCodeModel.setCheck(item.isCheckAll());
                }
                if (null != callBack) {
                    callBack.onCheckChanged();
                }
                // The whole list is redrawn so the nested code rows show their new check state.
                NoPurchaseIntoStorageGoodsAdapter.this.notifyDataSetChanged();
            }
        });

    }


    public void setCallBack(OnCallBack callBack) {
        this.callBack = callBack;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Upward events: onItemRemoved fires after a row or one of its codes is deleted, and
     * onCheckChanged fires after any selection change.
     */
    public interface OnCallBack {
        void onItemRemoved();

        void onCheckChanged();
    }
}
