/*
 * Supplier picker: an input field drives a fuzzy supplier search, the results fill a drop-down
 * list, and tapping a result makes it the selected supplier. A search starts when the field gains
 * focus (with an empty key), on the keyboard's search action, and on every text change. Each
 * search asks for page 1 with up to 50 records and shows or hides the list depending on whether
 * records came back. The text watcher and the row click handler share selectedSupplier, storeId
 * and searchAllowed, so the order of steps in the click handler matters. setSupplier only sets the
 * label that shows the current supplier.
 */
package com.pririvel.omsapp.view.FsReturnGoodsView.outofstorageputinview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.FuzzyQueryPageModel;
import com.pririvel.omsapp.service.ExExternalReturnGoodsMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;

import java.util.ArrayList;

public class NewCreateOutOfStorageChangeSupplierView extends LinearLayout {
    @BindView(R.id.tv_now_supplier)
    TextView tvNowSupplier;
    @BindView(R.id.et_select_supplier)
    EditText etSelectSupplier;
    @BindView(R.id.recycler_view_pop)
    ZRecyclerView recyclerViewPop;

    /**
     * Record of the last row tapped. It stays set if the user types again afterwards, and
     * getSeletedSupplier returns it as is, or null before any pick.
     */
    FuzzyQueryPageModel.RecordsBean selectedSupplier;

    /**
     * A row tap sets this to false just before writing the name into the field. The watcher then
     * skips that one change and sets the flag back to true, so the next edit searches again.
     */
    private boolean searchAllowed = true;

    private RecyclerViewBaseAdapter<FuzzyQueryPageModel.RecordsBean, SimpleViewHolder> supplierAdapter;

    /**
     * Store id of the picked supplier. Every text change resets it to 0, so it is non-zero only
     * while the field still holds the name set by the last tap.
     */
    private int storeId;

    public NewCreateOutOfStorageChangeSupplierView(Context context) {
        this(context, null);
    }

    /**
     * Results arrive off the UI thread, so both callbacks post their work to the UI thread before
     * touching views. On error, a toast shows the message and false goes back to the miner. On
     * success, a null data object leaves the list as it was, and an empty record list hides it.
     */
    public void searchSuppliers(String key) {
        ZData.createMiner(ExExternalReturnGoodsMiners.class).fetchFuzzyQueryPage(key, 50, 1, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToastAsync(getContext(), error.getMessage());
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ExExternalReturnGoodsMiners.FuzzyQueryPageEntity entity = (ExExternalReturnGoodsMiners.FuzzyQueryPageEntity) dataMiner.getResponse();

                        FuzzyQueryPageModel fuzzyQueryPageModel = entity.getData();
                        if (fuzzyQueryPageModel != null) {
                            ArrayList<FuzzyQueryPageModel.RecordsBean> supplierList = fuzzyQueryPageModel.getRecords();
                            if (ListUtil.isNotEmptyList(supplierList)) {
                                supplierAdapter.setDataAndNotify(supplierList);
                                recyclerViewPop.setVisibility(VISIBLE);
                            } else {
                                recyclerViewPop.setVisibility(GONE);
                            }
                        }
                    }
                });
            }
        }).execute();
    }

    public NewCreateOutOfStorageChangeSupplierView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewCreateOutOfStorageChangeSupplierView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(getContext()).inflate(R.layout.view_new_create_out_of_storage_change_supplier, this);
        ButterKnife.bind(this);

        etSelectSupplier.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String keyCode = StringUtil.trimOrNull(v.getText().toString());
                // Only the search action is consumed; any other action returns false so the
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchSuppliers(keyCode);
                    KeyboardUtil.hideKeyboard(etSelectSupplier);
                    return true;
                }
                return false;
            }
        });
        etSelectSupplier.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus lists suppliers for an empty key, so the drop-down appears before
                // anything is typed.
                if (hasFocus) {
                    searchSuppliers("");
                }
            }
        });
        etSelectSupplier.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s == null) {
                    return;
                }
                String key = s.toString().trim();
                // Any edit drops the chosen store id, including the edit made by a row tap; the
                // tap sets the id again afterwards.
                storeId = 0;
                if (StringUtil.isEmpty(key)) {
                    key = "";
                }
                // text set by picking a supplier from the list triggers no new search
                if (!searchAllowed) {
                    searchAllowed = true;
                    return;
                }
                searchSuppliers(key);
            }
        });

        supplierAdapter = new RecyclerViewBaseAdapter<FuzzyQueryPageModel.RecordsBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_out_of_storage_select_supplie_popwindow, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final FuzzyQueryPageModel.RecordsBean data, int position) {
                TextView popTypeName = holder.itemView.findViewById(R.id.pop_type_name);
                RelativeLayout llLayout = holder.itemView.findViewById(R.id.rl_layout);
                popTypeName.setText(data.getStoreName());

                llLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Order matters here: searchAllowed goes false before setText so that the
                        // watcher skips its search, and storeId is assigned after setText because
                        // the watcher resets it to 0. The cursor then moves to the end of the name
                        // and the list is hidden.
                        selectedSupplier = data;
                        searchAllowed = false;
                        etSelectSupplier.setText(selectedSupplier.getStoreName());
                        etSelectSupplier.setSelection(selectedSupplier.getStoreName().length());
                        storeId = selectedSupplier.getStoreId();
                        recyclerViewPop.setVisibility(GONE);
                    }
                });
            }
        };
        recyclerViewPop.setAdapter(supplierAdapter);
        RecyclerViewUtil.setupVerticalDivided(recyclerViewPop, context.getResources().getColor(R.color.color_gray_d1));
    }

    public FuzzyQueryPageModel.RecordsBean getSeletedSupplier(){
        return selectedSupplier;
    }

   @SuppressLint("SetTextI18n")
    public void setSupplier(String supplierName) {
       // A missing label or an empty name leaves the current label text unchanged.
       if (tvNowSupplier == null  || !StringUtil.isNotEmpty(supplierName)) {
           return;
       }
       tvNowSupplier.setText("当前供应商：" + supplierName);
   }
}
