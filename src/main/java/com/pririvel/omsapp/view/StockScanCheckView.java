/*
 * Scan-to-check page. A scanner or the keyboard types a unique code into etSearch, and Enter, or
 * the unknown key code some scanners send, starts a check through
 * StockCheckMiners.checkUniqueCode. When a check succeeds and scannedList.contains reports the
 * item new, BaiDuAi speaks a success message and the item goes to the front of scannedList. The
 * list shows items newest first, and each row can expand to show order numbers and completion
 * time. Other outcomes give a toast or a spoken error. The field is cleared before each request
 * and refocused after each outcome, so the next scan lands there.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.StockScanCheckModel;
import com.pririvel.omsapp.service.StockCheckMiners;
import com.pririvel.omsapp.util.BaiDuAi;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.EditTextWithDelete;

import java.util.ArrayList;

/**
 * @Description : 扫码核对
 */
public class StockScanCheckView extends LinearLayout implements Page {
    @BindView(R.id.et_search)
    EditTextWithDelete etSearch;
    @BindView(R.id.zRecy_list)
    ZRecyclerView zRecyList;

    /**
     * Backing list for the adapter, newest item at index 0. No shown code clears it, so it grows
     * for as long as the view lives.
     */
    private ArrayList<StockScanCheckModel> scannedList = new ArrayList<>();
    /**
     * The last text read from the field, kept for logging and the query.
     */
    private String searchCode;

    RecyclerViewBaseAdapter<StockScanCheckModel, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<StockScanCheckModel, SimpleViewHolder>() {

        @Override
        protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
            return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_stock_scan_check_view, null));
        }

        @Override
        protected void bindData(SimpleViewHolder holder, final StockScanCheckModel item, int position) {
            ZImageView goodsImageView = holder.itemView.findViewById(R.id.iv_goods);
            TextView productNameView = holder.itemView.findViewById(R.id.tv_sweep_product_name);
            TextView goodsNoView = holder.itemView.findViewById(R.id.tv_goods_no);
            TextView codeView = holder.itemView.findViewById(R.id.tv_code);
            TextView orderSnView = holder.itemView.findViewById(R.id.tv_order_sn);
            TextView omsOrderSnView = holder.itemView.findViewById(R.id.tv_oms_order_sn);
            TextView completeTimeView = holder.itemView.findViewById(R.id.tv_complete_goods_time);
            LinearLayout unfoldLayout = holder.itemView.findViewById(R.id.linear_unfold);
            TextView unfoldText = holder.itemView.findViewById(R.id.tv_unfold);
            ImageView iconView = holder.itemView.findViewById(R.id.iv_icon);

            String url;
            // Same URL rule as elsewhere: a value containing "http" is used as is, otherwise it is
            // joined to the store folder by storeId.
            if (item.getGoodsImage().contains("http")) {
                url = item.getGoodsImage();
            } else {
                url = "http://img.example/store/goods/" + item.getStoreId() + "/" + item.getGoodsImage();
            }
            goodsImageView.loadImage(url);
            productNameView.setText(item.getGoodsName() + "  " + item.getGoodsSpce());
            goodsNoView.setText(item.getGoodsCode());
            codeView.setText("商品唯一码：" + item.getUniqueCode());
            orderSnView.setText("仓库订单号：" + item.getOrderSn());
            omsOrderSnView.setText("系统订单号：" + item.getOmsOrderSn());
            completeTimeView.setText("完成拿货时间：" + item.getCompleteGoodsTime());
            // The open flag lives on the model item, so it survives row recycling.
            // notifyDataSetChanged then rebinds every row to apply it.
            unfoldLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setOpen(!item.isOpen());
                    notifyDataSetChanged();
                }
            });
            // Open rows show the two order numbers and the completion time; closed rows hide them
            // with GONE, so they take no space.
            if (item.isOpen()) {
                unfoldText.setText("收起");
                iconView.setImageResource(R.mipmap.pack_up_icon);
                orderSnView.setVisibility(VISIBLE);
                omsOrderSnView.setVisibility(VISIBLE);
                completeTimeView.setVisibility(VISIBLE);
            } else {
                unfoldText.setText("展开");
                iconView.setImageResource(R.mipmap.unfold_icon);
                orderSnView.setVisibility(GONE);
                omsOrderSnView.setVisibility(GONE);
                completeTimeView.setVisibility(GONE);
            }
        }
    };

    public StockScanCheckView(Context context) {
        this(context, null);
    }

    public StockScanCheckView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StockScanCheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflation must come before ButterKnife.bind, so the @BindView fields find their children
        // in this view.
        LayoutInflater.from(getContext()).inflate(R.layout.stock_scan_check_view, this, true);
        ButterKnife.bind(this);
        // Initial focus puts the first scan straight into the search field.
        etSearch.requestFocus();
        etSearch.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Scanners that send no key code give KEYCODE_UNKNOWN
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_UNKNOWN) {
                    // Reading the text in a posted runnable waits until the current key event has
                    // been handled. onKey fires for both key down and key up, so one Enter can
                    // post twice. The second run then reads the already cleared field and, being
                    // empty, only refocuses it.
                    etSearch.post(new Runnable() {
                        @Override
                        public void run() {
                            searchCode = etSearch.getText().toString();
                            Logger.logInfo("StockScanCheckView", Utils.getIdentityHash(StockScanCheckView.this) + " etSearch  code:  " + searchCode);
                            resetAndQuery(searchCode);
                        }
                    });

                }
                // Returning false lets the EditText go on with its default key handling.
                return false;
            }
        });
        zRecyList.setAdapter(adapter);
        RecyclerViewUtil.setupHorizontalDivided(zRecyList, 0);
    }

    private void resetAndQuery(String code) {
        // The field is cleared before the query, so input typed during the request starts fresh.
        if (etSearch != null) {
            etSearch.setText("");
        }
        queryUniqueCode(code);
    }

    private void queryUniqueCode(String code) {
        // An empty or null code sends no request and just puts focus back for the next scan.
        if (code == null || code.equals("")) {
            etSearch.requestFocus();
            return;
        }
        // Each callback posts its view work through TaskUtil.runOnUiThread before touching views
        // or the list.
        ZData.createMiner(StockCheckMiners.class).checkUniqueCode(code, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        etSearch.requestFocus();
                        // Only an exact match of the server message gives the already-checked
                        // speech. Any other message, or null, is spoken as a failure.
                        if (StringUtil.equalsNullSafe("该唯一码已核对", error.getMessage())) {
                            BaiDuAi.getInstance().speak(getContext(), "该唯一码已核对");
                        } else {
                            BaiDuAi.getInstance().speak(getContext(), "核对失败");
                        }
                    }
                });

                return false;
            }

            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Assumes the response is a StockScanCheckEntity. A null data object adds
                        // nothing but still restores focus below.
                        StockScanCheckModel data = ((StockCheckMiners.StockScanCheckEntity) miner.getResponse()).getData();
                        if (data != null) {
                            // Duplicate detection depends on StockScanCheckModel's equals, because
                            // contains compares with it.
                            if (scannedList.contains(data)) {
                                ToastUtil.showToastAsync(getContext(), "重复扫码");
                            } else {
                                BaiDuAi.getInstance().speak(getContext(), "核对成功");
                                // Inserting at 0 keeps the newest check on top. The same list
                                // object is handed back to the adapter.
                                scannedList.add(0, data);
                                adapter.setDataAndNotify(scannedList);
                            }
                        }
                        // Focus returns after both new and repeated results, ready for the next
                        // scan.
                        etSearch.requestFocus();
                    }
                });
            }
        }).execute();
    }

    /**
     * The page lifecycle callbacks are empty, so showing, hiding or destroying the page leaves
     * scannedList and the field as they are.
     */
    @Override
    public void onPageShow() {

    }

    @Override
    public void onPageHide() {

    }

    @Override
    public void onPageDestroy() {

    }


}
