/*
 * Lets the user pick a replacement goods entry for a set of unique codes and then submits the
 * change. setUniqueCodes() extracts the codes and asks the embedded list view to load matching
 * goods, and a selection in that list is stored in goodsModel. Confirm requires a selection, sends
 * the codes and the selection through changeTakeGoodsSupplier, and closes at once. Results
 * therefore arrive after dismissal: an error opens a warning dialog and a success notifies the
 * IOnChangeGoodsListener, both on the UI thread.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.collection.ArrayMap;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.FSPUniqueCodeBean;
import com.pririvel.omsapp.model.FspChangeStoreGoodsModel;
import com.pririvel.omsapp.service.StowageMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;

import java.util.ArrayList;
import java.util.List;

public class FSPChangeStoreGoodsDialog extends DialogView {
    private FSPChangeStoreGoodsListView listView;
    /**
     * Only setUniqueCodes() sets this. If that method was never called, the request carries a null
     * codeList.
     */
    private ArrayList<String> codes;
    /**
     * Holds the last item chosen in the list. It stays null until the user selects one, and while
     * it is null confirm is blocked.
     */
    private FspChangeStoreGoodsModel goodsModel;
    private IOnChangeGoodsListener listener;

    FSPChangeStoreGoodsDialog(Context context) {
        super(context, R.style.DialogThemeDefalut,R.layout.fsp_change_store_goods_dialog);
        setupViews(context, getContentView());
    }

    public static FSPChangeStoreGoodsDialog create(Context context) {
        return new FSPChangeStoreGoodsDialog(context);
    }

    private void setupViews(Context context, View view){
        setWindowAnim(R.style.CenterFadeAnim);
        setGravity(Gravity.CENTER);
        view.findViewById(R.id.cancel_pop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.confirm_pop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a selection, a toast asks the user to choose first and the dialog stays
                // open.
                if (goodsModel == null){
                    ToastUtil.showToast(context,"请先选择厂家!");
                    return;
                }
                // submit() only starts the request, so the dismiss right after it does not wait
                // for the result.
                submit();
                dismiss();
            }
        });

        listView = view.findViewById(R.id.zRecy_list);
        listView.setSelectGoodsListener(new FSPChangeStoreGoodsListView.SelectGoodsListener() {
            @Override
            public void onGoodsSelected(FspChangeStoreGoodsModel item) {
                goodsModel = item;
            }
        });
    }
    public void submit(){
        ArrayMap<String,Object> params = new ArrayMap<>();

        params.put("codeList",codes);
        params.put("goodsSkuMatchVO",goodsModel);
        // The request runs with loading display turned off. Both callbacks hop to the UI thread
        // before touching views or the listener.
        ZData.createMiner(StowageMiners.class).changeTakeGoodsSupplier(params, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // When submit() came from confirm, this dialog has already been dismissed,
                        // so the warning is a separate dialog built on the same context.
                        ZWarnDialog.create(context).setDialogTitle("请注意").setContent(error.getMessage()).show();
                    }
                });

                return false;
            }

            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The listener is optional; without one, a success has no visible effect
                        // here.
                        if (listener != null){
                            listener.onGoodsChanged();
                        }
                    }
                });
            }
        }).setShowLoading(false).execute();
    }

    public FSPChangeStoreGoodsDialog setUniqueCodes(List<FSPUniqueCodeBean> list){
        // A fresh list is built on every call, and a null input gives an empty list rather than
        // null.
        codes = new ArrayList<>();

        if (list != null){
            for (FSPUniqueCodeBean bean : list){
                codes.add(bean.getCode());
            }
        }


        // The list view is asked to load goods on every call, even when the code list is empty.
        listView.setFSPGoodsRequestData(codes);

        return this;
    }

    public FSPChangeStoreGoodsDialog setOnChangeGoodsListener(IOnChangeGoodsListener listener){
        this.listener = listener;
        return this;
    }

    public interface IOnChangeGoodsListener{
        void onGoodsChanged();
    }
}
