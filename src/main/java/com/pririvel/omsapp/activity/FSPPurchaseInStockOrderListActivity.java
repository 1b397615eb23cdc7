/*
 * Shows a filterable list of purchase orders for stock receipt and lets the user confirm receipt
 * of the orders they check. Filter state lives in FSPPurchaseInStockOrderListView. Each control
 * here sets one filter on that view and then calls refresh(). The filters are purchase order
 * numbers, suppliers, pickers and a toggle for orders still waiting to be received. At startup the
 * logged-in user becomes the default picker filter before the first loadData(), and a
 * RefreshStockOrderListEvent posted on the event bus reloads the list. The title-bar menu opens
 * the receipt settings screen.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.event.RefreshStockOrderListEvent;
import com.pririvel.omsapp.model.FuzzyQueryPageModel;
import com.pririvel.omsapp.model.SelectPickerModel;
import com.pririvel.omsapp.view.fspPurchaseInstock.FSPPurchaseInStockOrderListView;
import com.pririvel.omsapp.view.fspPurchaseInstock.SelectPickerView;
import com.pririvel.omsapp.view.fspPurchaseInstock.SelectStoreView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.activity.titlebar.TitleBarMenu;
import com.jalrator.textile.common.activity.titlebar.TitleBarMenuItem;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.dialog.ZAlertBottomDialog;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FSPPurchaseInStockOrderListActivity extends TitleBarActivity implements View.OnClickListener {
    @BindView(R.id.et_select_store)
    TextView etSelectStore;
    @BindView(R.id.ll_select_store)
    LinearLayout llSelectStore;
    @BindView(R.id.et_select_user)
    TextView etSelectUser;
    @BindView(R.id.ll_select_user)
    LinearLayout llSelectUser;
    @BindView(R.id.et_tv_purchase_no)
    EditTextWithDelete etTvPurchaseNo;
    @BindView(R.id.ctv_wait_in_stock_num_tip)
    CheckedTextView ctvWaitInStockNumTip;
    @BindView(R.id.fsp_purchase_in_stock_order_list_view)
    FSPPurchaseInStockOrderListView fspPurchaseInStockOrderListView;
    @BindView(R.id.btn_in_stock)
    TextView btnInStock;
    @BindView(R.id.iv_delete_store)
    ImageView ivDeleteStore;
    @BindView(R.id.iv_delete_user)
    ImageView ivDeleteUser;

    /**
     * Logged-in user read once in onCreate. When non-null, it supplies the default picker filter.
     */
    private User currentUser;
    /**
     * Kept in fields so the OK listeners, which run after show(), can dismiss their own dialog
     * once a valid selection is made.
     */
    ZAlertBottomDialog userDialog;
    ZAlertBottomDialog storeDialog;
    /**
     * Turns the order-number box into a list filter and reloads. Full-width commas are turned into
     * ASCII commas and the text is split on them. For example "A1，A2, A3" gives ["A1", "A2", "
     * A3"], and the pieces are not trimmed one by one. Text without a comma gives a one-item list.
     * Blank text gives an empty list, so clearing the box re-runs the search with no order-number
     * filter.
     */
    private void searchPurchaseOrders() {
        String purchasNo = etTvPurchaseNo.getText().toString().trim();
        List<String> searchList = new ArrayList<>();
        if (StringUtil.contains(purchasNo, "，") || StringUtil.contains(purchasNo, ",")) {
            purchasNo = purchasNo.replace("，", ",");
            String[] searchArr = purchasNo.split(",");
            for (int i = 0;i < searchArr.length;i ++) {
                searchList.add(searchArr[i]);
            }
        } else if (StringUtil.isNotEmpty(purchasNo)) {
            searchList.add(purchasNo);
        }
        // The list is replaced, not merged, so each search discards the previous order numbers.
        fspPurchaseInStockOrderListView.setPurchaseOrderNoList(searchList);
        fspPurchaseInStockOrderListView.refresh();
    }

    private void applyCurrentUserFilter() {
        if (currentUser != null) {
            List<Integer> pickerIdList = new ArrayList<>();
            // Converts the user id string to an int for the id filter. The label uses the same
            // "name(account)" format as the picker dialog, so a default user and a picked one look
            // alike.
            pickerIdList.add(NumberUtil.parseInt(currentUser.getUser_id()));
            String nickName = currentUser.getNick_name() + "(" + currentUser.getAccount() + ")";
            fspPurchaseInStockOrderListView.setPickerIdList(pickerIdList);
            etSelectUser.setText("" + nickName);
            ivDeleteUser.setVisibility(View.VISIBLE);
        }
        // Runs whether or not a user is set. This is the initial load, unlike the refresh
        // calls used after filter changes.
        fspPurchaseInStockOrderListView.loadData();
    }

    @Override
    public void onCreateMenu(TitleBarMenu titleBarMenu) {
        // Adds a custom settings view to the title bar instead of a standard menu item. Its height
        // follows the title-bar offset.
        View view = LayoutInflater.from(this).inflate(R.layout.view_in_stock_setting, null);
        view.setLayoutParams(createTitleBarParams(ViewGroup.LayoutParams.WRAP_CONTENT, getTitleBarOffset()));
        titleBarMenu.addMenuView(view);
    }

    /**
     * Every menu selection opens the settings screen, whichever item was chosen.
     */
    @Override
    public void onMenuItemSelected(TitleBarMenuItem item) {
        startActivity(FSPPurchaseInStockSettingActivity.createIntent(this));
    }


    /**
     * Handles every control registered with the debounced click listener in onCreate. Each filter
     * change sets its value on the list view and then calls refresh(), in that order, so the
     * reload uses the new filter.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_select_store:
                // Store picker dialog. setDismissOnOk(false) keeps it open when nothing is
                // selected, so the user sees the toast instead of losing the dialog.
                SelectStoreView storeView = new SelectStoreView(this);
                (storeDialog = ZAlertBottomDialog.create(this)
                        .setTitle("选择供应商")
                        .setDismissOnOk(false)
                        .addContentView(storeView)
                        .setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ArrayList<FuzzyQueryPageModel.RecordsBean> dataList = storeView.getSelectData();
                                List<Integer> idList = new ArrayList<>();
                                if (ListUtil.isNotEmptyList(dataList)) {
                                    StringBuilder buffer = new StringBuilder();
                                    for (FuzzyQueryPageModel.RecordsBean model : dataList) {
                                        // Adds a comma only once the buffer has text, so the names
                                        // ["A", "B"] become "A,B" with no leading comma.
                                        buffer.append(StringUtil.isNotEmpty(buffer.toString()) ? "," + model.getStoreName() : model.getStoreName());
                                        idList.add(model.getStoreId());
                                    }
                                    fspPurchaseInStockOrderListView.setSupplierIdList(idList);
                                    fspPurchaseInStockOrderListView.refresh();
                                    etSelectStore.setText(buffer.toString());
                                    ivDeleteStore.setVisibility(View.VISIBLE);
                                    // Dismisses only after the filter, refresh, label and clear
                                    // icon have all been updated.
                                    storeDialog.dismiss();
                                } else {
                                    ToastUtil.showToast(FSPPurchaseInStockOrderListActivity.this, "请先选择供应商");
                                }
                            }
                        })).show();
                break;
            // Clearing a supplier sets the filter to null, not an empty list, then reloads and
            // hides the clear icon.
            case R.id.iv_delete_store:
                fspPurchaseInStockOrderListView.setSupplierIdList(null);
                fspPurchaseInStockOrderListView.refresh();
                etSelectStore.setText("");
                ivDeleteStore.setVisibility(View.GONE);
                break;
            case R.id.et_select_user:
                // Same flow as the store dialog, but it fills the picker-id filter and shows each
                // picker as "name(account)".
                SelectPickerView pickerView = new SelectPickerView(this);
                (userDialog = ZAlertBottomDialog.create(this)
                        .setTitle("选择拿货员")
                        .setDismissOnOk(false)
                        .addContentView(pickerView)
                        .setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ArrayList<SelectPickerModel> dataList = pickerView.getSelectData();
                                List<Integer> idList = new ArrayList<>();
                                if (ListUtil.isNotEmptyList(dataList)) {
                                    StringBuilder buffer = new StringBuilder();
                                    for (SelectPickerModel model : dataList) {
                                        buffer.append(StringUtil.isNotEmpty(buffer.toString()) ? "," + model.getName()+ "(" + model.getAccount() + ")" : model.getName() + "(" + model.getAccount() + ")");
                                        idList.add(model.getId());
                                    }
                                    fspPurchaseInStockOrderListView.setPickerIdList(idList);
                                    fspPurchaseInStockOrderListView.refresh();
                                    etSelectUser.setText(buffer.toString());
                                    ivDeleteUser.setVisibility(View.VISIBLE);
                                    userDialog.dismiss();
                                } else {
                                    ToastUtil.showToast(FSPPurchaseInStockOrderListActivity.this, "请先选择拿货员");
                                }
                            }
                        })).show();
                break;
            // Removes the picker filter, including the default one set from the logged-in user in
            // applyCurrentUserFilter.
            case R.id.iv_delete_user:
                fspPurchaseInStockOrderListView.setPickerIdList(null);
                fspPurchaseInStockOrderListView.refresh();
                etSelectUser.setText("");
                ivDeleteUser.setVisibility(View.GONE);
                break;
            case R.id.ctv_wait_in_stock_num_tip:
                // The checkbox state is flipped by hand here, and the new state is then passed to
                // the list as the filter.
                ctvWaitInStockNumTip.setChecked(!ctvWaitInStockNumTip.isChecked());
                fspPurchaseInStockOrderListView.setOpenWarehouseWaitNumGtZero(ctvWaitInStockNumTip.isChecked());
                fspPurchaseInStockOrderListView.refresh();
                break;
            case R.id.btn_in_stock:
                // Receipt of the checked orders is handled by the list view. The button is enabled
                // only while the view reports a checked row.
                fspPurchaseInStockOrderListView.openConfirmGoods();
                break;
        }
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fsp_purchase_in_stock_order_list);
        // Views must be bound before applyCurrentUserFilter runs, because that method writes to
        // the bound views.
        ButterKnife.bind(this);
        setTitle("采购入库");
        // Registration is tied to this activity, so refreshList receives
        // RefreshStockOrderListEvent while the screen exists.
        EventBusHelper.registerWithActivity(this, this);
        currentUser = LoginManager.getCurrentUser();
        // Starts the first load before the listeners below are attached, so that load does not
        // depend on any click or text event.
        applyCurrentUserFilter();
        etTvPurchaseNo.setHint("请输入采购单号,多个以\",\"分隔");
        // Debounced listeners route these views to onClick. This guards against repeat taps that
        // could open duplicate dialogs or send duplicate refreshes.
        ViewUtil.setDebouncedClickListener(etSelectStore, this);
        ViewUtil.setDebouncedClickListener(etSelectUser, this);
        ViewUtil.setDebouncedClickListener(ctvWaitInStockNumTip, this);
        ViewUtil.setDebouncedClickListener(btnInStock, this);
        ViewUtil.setDebouncedClickListener(ivDeleteStore, this);
        ViewUtil.setDebouncedClickListener(ivDeleteUser, this);
        // Keeps the receipt button in step with the list's selection: red and enabled when a row
        // is checked, grey and disabled otherwise.
        fspPurchaseInStockOrderListView.setOnCheckChangeListener(new FSPPurchaseInStockOrderListView.OnCheckChangeListener() {
            @Override
            public void onCheckChanged(boolean isChecked) {
                btnInStock.setBackgroundColor(ColorUtil.parseColor(isChecked ? "#FC4260" : "#7b7979"));
                btnInStock.setEnabled(isChecked);
            }
        });
        etTvPurchaseNo.requestFocus();
        etTvPurchaseNo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter, or a key event reported with an unknown key code, starts a search.
                // Returning false lets the event still reach the text box.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        || keyCode == KeyEvent.KEYCODE_UNKNOWN) {
                    // Posted so the search runs after the current key event has been handled and
                    // has reached the box text.
                    etTvPurchaseNo.post(new Runnable() {
                        @Override
                        public void run() {
                            searchPurchaseOrders();
                        }
                    });

                }
                return false;
            }
        });
        etTvPurchaseNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                String inputText = s.toString().trim();
                // Only an empty box triggers a search as the user types. Non-empty text waits for
                // Enter, which avoids a reload on every character.
                if (StringUtil.isEmpty(inputText)) {
                    searchPurchaseOrders();
                }
            }
        });
    }


    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onParseIntent(Intent intent) {

    }

    /**
     * Delivered on the main thread because refresh() touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(RefreshStockOrderListEvent event) {
        fspPurchaseInStockOrderListView.refresh();
    }
}
