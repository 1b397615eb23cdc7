/*
 * Shows each scanned item of a warehouse in-stock list as a row with a check toggle, an exception
 * label, a code line and a delete icon. bindData wires both controls on every row. Toggling flips
 * the model's check flag and tells the OnCallBack. Deleting first asks for confirmation, then
 * sends the item's unique code with the adapter's warehouseId through
 * NoPurchaseIntoStorageMiners.submitNoScanInStock; on success it removes the row on the UI thread
 * and reports it. The owner supplies warehouseId at construction and registers with setOnCallBack
 * to hear about either event.
 */
package com.pririvel.omsapp.view.nopurchaseintostorage;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.service.NoPurchaseIntoStorageMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.model.nopurchaseintostorage.NoPurchaseIntoStorageUniqueCodeModel;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import java.util.ArrayList;
import java.util.List;

public class NoPurchaseIntoStorageUniqueCodeAdapter extends RecyclerViewBaseAdapter<NoPurchaseIntoStorageUniqueCodeModel, SimpleViewHolder>{

    /**
     * Sent as the warehouseId parameter of every delete request made from this adapter's rows.
     */
    long warehouseId;

    /**
     * Optional; both click handlers check it for null, so rows work without a registered callback.
     */
    private OnCallBack listener;

    public interface OnCallBack{

        void onCheckChanged();

        void onDeleteSuccess();
    }

    public NoPurchaseIntoStorageUniqueCodeAdapter(long warehouseId) {
        this.warehouseId = warehouseId;
    }

    @Override
    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so layout parameters on the XML root are not applied and
        // the row gets the RecyclerView's default parameters.
        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_no_purchase_into_storage_unique_code,null));
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void bindData(SimpleViewHolder holder, final NoPurchaseIntoStorageUniqueCodeModel item, int position) {
        // Both branches set the icon from the model's check flag on every bind, so a recycled row
        // never keeps another item's icon.
        ImageView selectorUniqueCode = holder.itemView.findViewById(R.id.selector_unique_code);
        if(item.isCheck())
            selectorUniqueCode.setImageResource(R.mipmap.pitch_on_icon);
        else
            selectorUniqueCode.setImageResource(R.mipmap.unselected_icon);

        TextView tvExceptionsState = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_exceptions_state);
        List<Integer> errorCodes = item.getErrorCodes();
        // The label appears only when the list holds at least one of the listed codes; an empty
        // list or other codes hide it. For example, [1, 3] shows the second label, while [-1, 8]
        // shows the first because -1 is tested first.
        if(!ListUtil.isEmptyList(errorCodes)
                && (errorCodes.contains(-1)
                   || errorCodes.contains(1)
                   || errorCodes.contains(7)
                   || errorCodes.contains(8)
                   || errorCodes.contains(9)
                   || errorCodes.contains(14))) {
            tvExceptionsState.setVisibility(View.VISIBLE);
            tvExceptionsState.setText(
                    item.getErrorCodes().contains(-1) ?"作废" : "异常"
            );
        }
        else
        {
            tvExceptionsState.setVisibility(View.GONE);
        }
        TextView tvUniqueCode = (TextView) holder.itemView.findViewById(R.id.tv_unique_code);
        // scanType picks the identifier shown: 2 shows the store order number, 3 the external tag,
        // and any other value the unique code.
        if(item.getScanType()==2){
            tvUniqueCode.setText("店铺订单号:"+item.getOutOrderSn());
        }
        else if(item.getScanType()==3){
            tvUniqueCode.setText("外部商品标签:"+item.getOutUniqueTag());
        }else {
            tvUniqueCode.setText("商品唯一码："+item.getUniqueCode());
        }
        selectorUniqueCode.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only the model flag changes here; the callback lets the owner react to the new
                // selection.
                item.setCheck(!item.isCheck());

                if(listener!=null){
                    listener.onCheckChanged();
                }
            }
        });

        ImageView ivDelete = (ImageView)holder.itemView.findViewById(R.id.iv_delete);
        ivDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                ZAlertDialog.create(v.getContext()).setTitle("删除")
                        .addMessage("是否确定删除")
                        .setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                               // The request carries a one-element list, so each confirmed delete
                               // sends only this row's unique code, even when the row displays a
                               // different identifier.
                               List<String> uniqueCodes = new ArrayList<>();
                               uniqueCodes.add(item.getUniqueCode());
                                ArrayMap<String, Object> params = new ArrayMap<>();
                                params.put("warehouseId",warehouseId);
                                params.put("uniqueCodes",uniqueCodes);

                                ZData.createMiner(NoPurchaseIntoStorageMiners.class).submitNoScanInStock(params, new DataMiner.DataMinerObserver() {

                                    @Override
                                    public void onDataSuccess(DataMiner dataMiner) {
                                        // Removal and the callback are posted to the UI thread
                                        // because they change the adapter and may touch views.
                                        TaskUtil.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                removeItemAt(position);
                                                if(listener != null)
                                                    listener.onDeleteSuccess();

                                            }
                                        });
                                    }

                                    @Override
                                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                        // On failure nothing is removed and no callback fires, so
                                        // the row stays in the list.
                                        return false;
                                    }
                                }).setShowLoading(false).execute();
                            }
                        }).show();

            }
        });
    }

    /**
     * Replaces any earlier listener; passing null stops both events.
     */
    public void setOnCallBack(OnCallBack listener){
        this.listener = listener;
    }
}
