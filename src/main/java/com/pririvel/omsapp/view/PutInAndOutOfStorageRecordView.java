/*
 * Shows a pull-to-refresh, paged list of storage records, filtered by a code typed into the header
 * search box or delivered by a hardware scanner. Either input stores the code in scanCode and
 * calls refresh. createRefreshMiner and createLoadMoreMiner then build a 10-item page request
 * whose endpoint and filter keys depend on the logged-in user's getIs_zjf flag. parseData keeps
 * the response model and commits loadingPage into page, and hasMoreData compares page times 10
 * with the model's total. Each row renders one of two layouts, chosen by the record's business
 * type.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.os.Build;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.PutInOutOfStorageRecordModel;
import com.pririvel.omsapp.service.PutInOutOfStorageMiners;
import com.pririvel.omsapp.util.ScannerHelper;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;

public class PutInAndOutOfStorageRecordView extends PTRListDataView<PutInOutOfStorageRecordModel.RecordsBean> {

    /**
     * Last parsed response. hasMoreData reads its total, so it is null until the first page has
     * been parsed.
     */
    private PutInOutOfStorageRecordModel recordModel;
    /**
     * 0 selects the inbound time label and operationType 10 in queries; any other value selects
     * the outbound time label and 20. Only the constructor taking it sets it; otherwise it stays
     * 0.
     */
    private int operationType;
    /**
     * Last page number whose data has been parsed; it changes only in parseData,
     * createRefreshMiner and setCurrent.
     */
    private int page = 1;
    /**
     * Page number of the request in flight. parseData copies it into page, so page advances only
     * after a response is parsed.
     */
    private int loadingPage = 1;
    /**
     * Current filter code from the search box or the scanner. When isNotEmpty is false, the
     * requests carry no filter key.
     */
    private String scanCode;

    public PutInAndOutOfStorageRecordView(Context context, int operationType) {
        this(context, null);
        // Assigned after the delegated constructor returns, so anything run during that
        // constructor sees operationType as 0.
        this.operationType = operationType;
    }

    public PutInAndOutOfStorageRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMode(0);
    }

    @Override
    protected RecyclerViewBaseAdapter<PutInOutOfStorageRecordModel.RecordsBean, ?> createAdapter() {
        // Builds the row adapter, attaches the search header and registers the scanner callback;
        // both inputs end in refresh with the new scanCode.
        RecyclerViewBaseAdapter<PutInOutOfStorageRecordModel.RecordsBean, SimpleViewHolder> adapter =
                new RecyclerViewBaseAdapter<PutInOutOfStorageRecordModel.RecordsBean, SimpleViewHolder>() {
                    @Override
                    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                        return new SimpleViewHolder(View.inflate(parent.getContext()
                                , R.layout.putin_outof_storage_record_list_view, null));
                    }

                    @Override
                    protected void bindData(SimpleViewHolder holder, PutInOutOfStorageRecordModel.RecordsBean bean, int position) {
                        TextView tv_time = (TextView) holder.itemView.findViewById(R.id.tv_time);
                        TextView tv_name_short = (TextView) holder.itemView.findViewById(R.id.tv_name_short);
                        TextView tv_goods_code = (TextView) holder.itemView.findViewById(R.id.tv_goods_code);
                        TextView tv_out_order_sn = (TextView)holder.itemView.findViewById(R.id.tv_out_order_sn);
                        LinearLayout ll_layout_goods_tag=(LinearLayout) holder.itemView.findViewById(R.id.ll_layout_goods_tag);
                        TextView tv_goods_tag = (TextView)holder.itemView.findViewById(R.id.tv_goods_tag);

                        TextView tv_pack_code = (TextView) holder.itemView.findViewById(R.id.tv_pack_code);
                        TextView tv_purchase_code = (TextView)holder.itemView.findViewById(R.id.tv_purchase_code);
                        TextView tv_in_storage_code = (TextView)holder.itemView.findViewById(R.id.tv_in_storage_code);
                        TextView tv_pack_no = (TextView)holder.itemView.findViewById(R.id.tv_pack_no);
                        TextView tv_sj_purchase_num = (TextView)holder.itemView.findViewById(R.id.tv_sj_purchase_num);
                        TextView tv_supplier = (TextView)holder.itemView.findViewById(R.id.tv_supplier);
                        TextView tv_short_name=(TextView)holder.itemView.findViewById(R.id.tv_short_name);
                        TextView tv_memo = (TextView)holder.itemView.findViewById(R.id.tv_memo);

                        TextView tv_out_storage_time = (TextView)holder.itemView.findViewById(R.id.tv_out_storage_time);


                        LinearLayout ll_layout_view=(LinearLayout) holder.itemView.findViewById(R.id.ll_layout_view);
                        LinearLayout ll_layout_view_bg=(LinearLayout) holder.itemView.findViewById(R.id.ll_layout_view_bg);

                        // Business type 1 shows the single-item layout; any other value shows the
                        // purchase package layout. Each branch sets the visibility of both
                        // containers because a recycled holder keeps the state of the row it last
                        // showed.
                        if(bean.getBusinessType()==1){
                            ll_layout_view.setVisibility(View.VISIBLE);
                            ll_layout_view_bg.setVisibility(View.GONE);
                            // The tag row is hidden when isNotEmpty is false, so a reused row does
                            // not keep a previous record's tag.
                            if(StringUtil.isNotEmpty(bean.getOutUniqueTag())){
                                tv_goods_tag.setText(bean.getOutUniqueTag());
                                ll_layout_goods_tag.setVisibility(View.VISIBLE);
                            }else{
                                ll_layout_goods_tag.setVisibility(View.GONE);
                            }
                            // operationType 0 shows the inbound time, and any other value shows
                            // the outbound time.
                            tv_time.setText(operationType == 0 ? "入库时间: " + bean.getInboundTime() : "出库时间: " + bean.getOutboundTime());
                            tv_name_short.setText("用户简称: " + bean.getOwnerShortName());
                            tv_goods_code.setText(bean.getUniqueCode());
                            tv_out_order_sn.setText(bean.getOutOrderSn());

                        }else{
                            ll_layout_view.setVisibility(View.GONE);
                            ll_layout_view_bg.setVisibility(View.VISIBLE);

                            PutInOutOfStorageRecordModel.PurchasePackageInfoBean purchasePackageInfo=bean.getPurchasePackageInfo();
                            if(purchasePackageInfo!=null){
                                tv_pack_code.setText(purchasePackageInfo.getPackNo());
                                tv_purchase_code.setText(purchasePackageInfo.getPurchaseOrderSn());
                                tv_in_storage_code.setText(purchasePackageInfo.getInStockOrderSn());
                                tv_pack_no.setText(purchasePackageInfo.getSerialNumber());
                                // Concatenating with an empty string turns the count into text
                                // before it is set.
                                tv_sj_purchase_num.setText(""+purchasePackageInfo.getNum());
                                tv_supplier.setText("供应商: " + purchasePackageInfo.getStoreName());
                                tv_memo.setText("备注: " + purchasePackageInfo.getRemark());

                            }
                            // A null user, or one whose getIs_zjf is true, takes the else branch
                            // and sees the owner short name plus a time chosen by operationType.
                            // Other users get the short name hidden and the package's inbound
                            // time.
                            User user = LoginManager.getCurrentUser();
                            if (user != null
                                    && !user.getIs_zjf()) {
                                tv_short_name.setVisibility(View.GONE);
                                tv_out_storage_time.setText("入库时间: " + purchasePackageInfo.getInboundTime());
                            }else{
                                tv_short_name.setVisibility(View.VISIBLE);

                                tv_short_name.setText("用户简称: " + purchasePackageInfo.getOwnerShortName());

                                tv_out_storage_time.setText(operationType == 0 ? "入库时间: " + bean.getInboundTime() : "出库时间: " + bean.getOutboundTime());
                            }

                        }
                    }
                };
        // The header holds the search field and is added to the adapter as a header above the
        // records.
        View headerView = View.inflate(getContext(), R.layout.putin_outof_storage_record_list_header_view, null);
        EditTextWithDelete delete = (EditTextWithDelete) headerView.findViewById(R.id.et_search);
        // Focus goes to the search field so typed input lands there without a tap.
        delete.requestFocus();
        delete.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Search on Enter or on key code 0
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_UNKNOWN) {
                    // Posting defers reading the text until the current key event has been
                    // handled.
                    delete.post(new Runnable() {
                        @Override
                        public void run() {
                            scanCode = delete.getText().toString();
                            refresh();

                        }
                    });
                }
                // Returning false leaves the event unconsumed, so the field still handles the key
                // in its normal way.
                return false;
            }
        });
        // Scanner results bypass the text field: the scanned code replaces scanCode directly and
        // refreshes the list.
        ScannerHelper.registerScanReceiver(getContext(), new ScannerHelper.OnCallBack() {
            @Override
            public void onScanResult(String scanCode) {
                // Model 5501 devices get an explicit scan beep
                if (Build.MODEL.contains("5501")) {
                    ScanBeepManager.playScanBeep();
                }
                // The qualified name is needed because the callback parameter shadows the field of
                // the same name.
                PutInAndOutOfStorageRecordView.this.scanCode = scanCode;
                refresh();

            }
        });
        adapter.addHeader(headerView);

        return adapter;
    }

    /**
     * The request asks for the next page; page is advanced once that page is parsed. The
     * size of 10 must match the 10 used in hasMoreData. Users whose getIs_zjf is false query by
     * businessCode. All others query by operationType (10 when it is 0, otherwise 20) and by
     * scanParam. An empty scanCode sends no filter.
     */
    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        loadingPage = page + 1;
        Integer currents=10;
        ArrayMap<String, Object> queryMap = new ArrayMap<>();
        User user = LoginManager.getCurrentUser();
        if (user != null
                && !user.getIs_zjf()) {

            queryMap.put("current", loadingPage);
            queryMap.put("size", currents);
            if (StringUtil.isNotEmpty(scanCode)){
                queryMap.put("businessCode", scanCode);
            }
            return ZData.createMiner(PutInOutOfStorageMiners.class).getRecordPage(queryMap, observer);
        }else{
            queryMap.put("current", loadingPage);
            queryMap.put("size", currents);
            queryMap.put("operationType", operationType == 0 ? 10 : 20);
            if (StringUtil.isNotEmpty(scanCode))queryMap.put("scanParam", scanCode);
            return ZData.createMiner(PutInOutOfStorageMiners.class).getOutboundOrInboundRecordPage(queryMap, observer);

        }
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        // Refresh restarts at page 1. Resetting loadingPage as well makes parseData leave page at
        // 1 instead of a stale load-more number.
        page = 1;
        loadingPage = 1;
        Integer currents=10;
        ArrayMap<String, Object> queryMap = new ArrayMap<>();

        // The branching and filters match createLoadMoreMiner, so a refresh and the pages loaded
        // after it query the same set; only current differs.
        User user = LoginManager.getCurrentUser();
        if (user != null
                && !user.getIs_zjf()) {

            queryMap.put("current", page);

            queryMap.put("size", currents);
            if (StringUtil.isNotEmpty(scanCode)){
                queryMap.put("businessCode", scanCode);
            }
            return ZData.createMiner(PutInOutOfStorageMiners.class).getRecordPage(queryMap, observer);
        }else{
            queryMap.put("current", page);
            queryMap.put("size", currents);
            queryMap.put("operationType", operationType == 0 ? 10 : 20);
            if (StringUtil.isNotEmpty(scanCode))queryMap.put("scanParam", scanCode);
            return ZData.createMiner(PutInOutOfStorageMiners.class).getOutboundOrInboundRecordPage(queryMap, observer);

        }
    }

    @Override
    protected boolean hasMoreData(ArrayList<PutInOutOfStorageRecordModel.RecordsBean> data) {
        // recordModel must already be set by parseData. Worked example: a total of 25 gives 10 <
        // 25 after page 1 and 20 < 25 after page 2, then 30 < 25 is false after page 3, so loading
        // stops after three requests. The data argument is not used.
        int pageTotal = NumberUtil.parseInt(recordModel.getTotal());
        return page*10 < pageTotal;
    }

    /**
     * Keeps the whole model so hasMoreData can read the total.
     */
    @Override
    protected ArrayList<PutInOutOfStorageRecordModel.RecordsBean> parseData(DataMiner miner) {
        // Both request methods must yield this entity type, or the cast throws ClassCastException.
        PutInOutOfStorageMiners.PutInOutOfStorageRecordEntity entity =
                (PutInOutOfStorageMiners.PutInOutOfStorageRecordEntity) miner.getResponse();
        recordModel = entity.getData();
        // page advances only here, to whatever loadingPage the last built request used.
        page = loadingPage;
        return recordModel.getRecords();
    }

    /**
     * Overrides the parsed page number. The next load-more requests current plus 1, and the next
     * refresh resets it to 1.
     */
    public void setCurrent(int current) {
        this.page = current;
    }


}
