/*
 * Hosts the goods picker: a search-type dropdown, a code input, the
 * FSPAfterSaleSelectGoodsListView and a confirm button. Pressing Enter in the input, or calling
 * search, pushes the current filter type and text into the list view and refreshes it. The popup
 * only changes filterType and the label, and these take effect at the next search. Confirm hands
 * the list view's checked records to the registered OnGoodsSelectListener.
 */
package com.pririvel.omsapp.view.aftersalescan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.FiltrateTypeModel;
import com.pririvel.omsapp.model.SelectGoodsListModel;
import com.pririvel.omsapp.view.OrderTypeFilterPopupView;
import com.jalrator.android.framework.util.StringUtil;

import java.util.ArrayList;

public class FSPAfterSaleSelectGoodsView extends LinearLayout {

    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.ll_filter_type)
    LinearLayout llFilterType;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.ll_input)
    LinearLayout llInput;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.goods_list_view)
    FSPAfterSaleSelectGoodsListView goodsListView;

    /**
     * Current search type, starting at 1 to match the list view's default; its values come from
     * the popup entries built in showFilterPopup.
     */
    private int filterType = 1;
    private OrderTypeFilterPopupView filterPopup;
    OnGoodsSelectListener listener;

    public FSPAfterSaleSelectGoodsView(Context context) {
        this(context, null);
    }

    public FSPAfterSaleSelectGoodsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FSPAfterSaleSelectGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating into this view must come before ButterKnife.bind, since binding looks up the
        // children just attached.
        LayoutInflater.from(getContext()).inflate(R.layout.view_fsp_after_sale_select_goods, this, true);
        ButterKnife.bind(this);
        etCode.requestFocus();
        etCode.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // KEYCODE_UNKNOWN is accepted alongside Enter, so a key reported without a known
                // code also starts a search.
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_UNKNOWN) {
                    // The search is posted rather than run inline, so the text is read after the
                    // current key event has been handled. Returning false lets the EditText still
                    // process the key itself.
                    etCode.post(new Runnable() {
                        @Override
                        public void run() {
                            String etcontent = etCode.getText().toString();
                            search(etcontent);
                        }
                    });
                }
                return false;
            }
        });
        // The first load runs with the default type and no search text.
        goodsListView.loadData();
    }

    private void applySearch(String etcontent) {
        // Empty input does not refresh; focus returns to the field so the next entry lands there.
        if (StringUtil.isNotEmpty(etcontent)) {
            goodsListView.setSearchType(filterType);
            goodsListView.setSearchContent(etcontent);
            goodsListView.refresh();
        } else {
            etCode.requestFocus();
        }
    }

    private void showFilterPopup() {
        // The popup and its entries are built once and reused on later clicks, so its selection
        // persists between openings.
        if (filterPopup == null) {
            final ArrayList<FiltrateTypeModel> list = new ArrayList<>();
            FiltrateTypeModel model1 = new FiltrateTypeModel();
            model1.setTypeStr("商品编码");
            model1.setType(1);
            list.add(model1);
            FiltrateTypeModel model2 = new FiltrateTypeModel();
            model2.setTypeStr("款式编码");
            model2.setType(2);
            list.add(model2);
            FiltrateTypeModel model3 = new FiltrateTypeModel();
            model3.setTypeStr("商品名称");
            model3.setType(3);
            list.add(model3);

            filterPopup = OrderTypeFilterPopupView.create(getContext());
            filterPopup.setSingleSelect(true);
            filterPopup.setData(list);
            filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    FiltrateTypeModel selectedType = filterPopup.getSelectedType();
                    llFilterType.setSelected(true);
                    tvFilter.setSelected(true);
                    ivFilter.setSelected(true);
                    if (selectedType != null) {
                        // Switching to a different type clears the input, so text typed for one
                        // field is not searched against another. The list is not refreshed until
                        // the next search.
                        if (selectedType.getType() != filterType){
                            etCode.setText("");
                        }
                        filterType = selectedType.getType();
                        tvFilter.setText(selectedType.getTypeStr());
                    }
                }
            });
        }
        filterPopup.showAsDropDown(llFilterType, 0, 0);
    }

    public void search(String etcontent) {
        applySearch(etcontent);
    }

    @OnClick({R.id.ll_filter_type, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_filter_type:
                showFilterPopup();
                break;
            case R.id.tv_sure:
                if (listener != null) {
                    // getSelectGoods passes null when no rows are loaded, or an empty list when
                    // none is checked.
                    listener.onGoodsSelected(goodsListView.getSelectGoods());
                }

                break;
        }
    }

    public interface OnGoodsSelectListener {
        void onGoodsSelected(ArrayList<SelectGoodsListModel.RecordsBean> goods);
    }

    public void setOnGoodsSelectListener(OnGoodsSelectListener listener) {
        this.listener = listener;
    }
}
