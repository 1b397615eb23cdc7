/*
 * Shows a pending-inspection list filtered by homeport and source, a summary line with a pending
 * count, and a scan-then-confirm flow that submits an inspection. Filter options start from
 * built-in defaults and are replaced by non-empty server lists when those arrive. Choosing a
 * filter pushes the value into the list and requests the pending count again. The summary shows
 * the list's reported total until the server's pending count lands, and a request counter drops
 * stale count replies. Scanning a vehicle code fetches its task and opens a confirm dialog;
 * submitting closes it and refreshes both the list and the count.
 */
package com.pririvel.omsapp.view.newunmannedcarview2.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.FiltrateTypeModel;
import com.pririvel.omsapp.model.TireInspectionOptionsModel;
import com.pririvel.omsapp.model.TireInspectionPendingCountModel;
import com.pririvel.omsapp.model.VehicleInspectionTaskModel;
import com.pririvel.omsapp.service.UnmannedCarMiners2;
import com.pririvel.omsapp.view.OrderTypeFilterPopupView;
import com.pririvel.omsapp.view.newunmannedcarview2.NewUnmannedCarScanCodeView;
import com.pririvel.omsapp.view.newunmannedcarview2.VehicleInspectionConfirmView;
import com.pririvel.omsapp.view.newunmannedcarview2.VehicleInspectionList;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class VehicleInspectionFragment extends Fragment {

    private Unbinder unbinder;
    @BindView(R.id.inspection_list) VehicleInspectionList inspectionList;

    @BindView(R.id.ll_port_filter) LinearLayout llPortFilter;
    @BindView(R.id.ll_source_filter) LinearLayout llSourceFilter;
    @BindView(R.id.tv_port_filter) TextView tvPortFilter;
    @BindView(R.id.tv_source_filter) TextView tvSourceFilter;
    @BindView(R.id.tv_summary) TextView tvSummary;
    @BindView(R.id.ll_scan_inspection) LinearLayout llScanInspection;

    /**
     * The option lists back both the filter popups and the value/label lookups. They start as the
     * built-in defaults and are swapped for non-empty server lists in loadFilterOptions.
     */
    private ArrayList<TireInspectionOptionsModel.OptionBean> portOptions = defaultPortOptions();
    private ArrayList<TireInspectionOptionsModel.OptionBean> sourceOptions = defaultSourceOptions();
    /**
     * The selected filter values are sent as homeportCode and source in each pending-count
     * request. They start at ALL, which matches the first value of each default list.
     */
    private String selectedPort = "ALL";
    private String selectedSource = "ALL";
    /**
     * True once a server pending count has been shown. While it is false, totals reported by the
     * list fill the summary instead. Each refreshPendingCount resets it to false.
     */
    private boolean pendingCountLoaded = false;
    /**
     * Incremented once per pending-count request. A reply is applied only if the number it
     * captured still equals this field.
     */
    private int pendingCountRequest = 0;
    /**
     * Popups are built lazily and reused on later openings. Setting one to null forces a rebuild
     * from the current option list and selection.
     */
    private OrderTypeFilterPopupView portPopup;
    private OrderTypeFilterPopupView sourcePopup;
    private DialogView scanDialog;
    private DialogView confirmDialog;
    /**
     * Content view of the current confirm dialog. While it is non-null it also receives forwarded
     * activity results and supplies the values for submission.
     */
    private VehicleInspectionConfirmView confirmView;

    /**
     * Used until server options arrive, and kept for good if the server returns no homeports.
     */
    private ArrayList<TireInspectionOptionsModel.OptionBean> defaultPortOptions() {
        return buildOptions(new String[][]{
                {"ALL", "全部母港"},
                {"FEDERAL", "联邦大厦停车场"},
                {"HUB", "星环枢纽"},
                {"ZHENMENG", "震蒙大道停车场"}
        });
    }

    private ArrayList<TireInspectionOptionsModel.OptionBean> defaultSourceOptions() {
        return buildOptions(new String[][]{
                {"ALL", "全部来源"},
                {"AUTO_ALERT", "异常巡检"},
                {"PERIODIC", "月度巡检"},
                {"MANUAL", "人工安排"}
        });
    }

    /**
     * Turns each pair into an OptionBean, keeping the input order. Element 0 becomes the value and
     * element 1 becomes the label.
     */
    private ArrayList<TireInspectionOptionsModel.OptionBean> buildOptions(String[][] items) {
        ArrayList<TireInspectionOptionsModel.OptionBean> result = new ArrayList<>();
        for (String[] item : items) {
            TireInspectionOptionsModel.OptionBean option = new TireInspectionOptionsModel.OptionBean();
            option.setValue(item[0]);
            option.setLabel(item[1]);
            result.add(option);
        }
        return result;
    }

    public static VehicleInspectionFragment newInstance() {
        return new VehicleInspectionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_vehicle_inspection, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadFilterOptions();
        // The listener is set before loadData so the first total reported is not missed.
        inspectionList.setOnDataListener(new VehicleInspectionList.OnDataListener() {
            @Override
            public void onTotalChanged(int count) {
                if (!pendingCountLoaded) {
                    updateSummary(count);
                }
            }
        });
        inspectionList.loadData();
        refreshPendingCount();
    }

    @Override
    public void onDestroyView() {
        // Each dialog and popup is dismissed, and its field cleared, only while it is still
        // showing. confirmView is cleared in every case, so onActivityResult stops forwarding once
        // the view is gone.
        if (scanDialog != null && scanDialog.isShowing()) {
            scanDialog.dismiss();
            scanDialog = null;
        }
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        confirmView = null;
        if (portPopup != null && portPopup.isShowing()) {
            portPopup.dismiss();
            portPopup = null;
        }
        if (sourcePopup != null && sourcePopup.isShowing()) {
            sourcePopup.dismiss();
            sourcePopup = null;
        }
        // The list's refresh is cancelled before unbind, so it stops while its views are still
        // bound. Its listener is cleared so a late total does not reach the unbound summary.
        if (inspectionList != null) {
            inspectionList.cancelRefresh();
            inspectionList.setOnDataListener((VehicleInspectionList.OnDataListener) null);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @OnClick({R.id.ll_port_filter, R.id.ll_source_filter, R.id.ll_scan_inspection})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_port_filter:
                showPortFilter();
                break;
            case R.id.ll_source_filter:
                showSourceFilter();
                break;
            case R.id.ll_scan_inspection:
                showScanDialog();
                break;
        }
    }

    /**
     * Fetches filter options with no loading indicator and no error toast. On failure nothing
     * changes, and the defaults stay in place.
     */
    private void loadFilterOptions() {
        ZData.createMiner(UnmannedCarMiners2.class)
                .getTireInspectionOptions(new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        final TireInspectionOptionsModel options =
                                ((UnmannedCarMiners2.TireInspectionOptionsEntity) dataMiner.getResponse()).getData();
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The update is skipped when the response has no data or the views
                                // are already unbound, since ButterKnife sets the bound fields
                                // back to null on unbind.
                                if (options == null || tvPortFilter == null) {
                                    return;
                                }
                                // A list is replaced only when it is non-empty. Clearing the popup
                                // makes the next opening rebuild its items from the new list. The
                                // filter text is then resolved again for the current selection,
                                // e.g. selectedPort ALL shows the server label whose value is ALL,
                                // or the raw ALL if none matches.
                                if (options.getHomeports() != null && !options.getHomeports().isEmpty()) {
                                    portOptions = options.getHomeports();
                                    portPopup = null;
                                    tvPortFilter.setText(findLabel(portOptions, selectedPort));
                                }
                                if (options.getSources() != null && !options.getSources().isEmpty()) {
                                    sourceOptions = options.getSources();
                                    sourcePopup = null;
                                    tvSourceFilter.setText(findLabel(sourceOptions, selectedSource));
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        return true;
                    }
                })
                .setShowLoading(false)
                .setShowErrorToast(false)
                .execute();
    }

    /**
     * Clears the loaded flag and takes a new request number before sending the current filters.
     * Example: two quick filter changes issue requests 1 and 2, and only the reply carrying 2 may
     * update the summary.
     */
    private void refreshPendingCount() {
        pendingCountLoaded = false;
        final int request = ++pendingCountRequest;
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("homeportCode", selectedPort);
        param.put("source", selectedSource);
        ZData.createMiner(UnmannedCarMiners2.class)
                .getTireInspectionPendingCount(param, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        BaseDataEntity entity = (UnmannedCarMiners2.TireInspectionPendingCountEntity) dataMiner.getResponse();
                        // A response without data counts as zero pending vehicles.
                        final int pendingCount = entity.getData() != null
                                ? ((TireInspectionPendingCountModel) entity.getData()).getPendingVehicleCount() : 0;
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Stale replies, and replies arriving after unbind, are dropped.
                                // With request 2 issued, a late reply for request 1 sees
                                // pendingCountRequest equal to 2 and returns.
                                if (request != pendingCountRequest || tvSummary == null) {
                                    return;
                                }
                                // From here on, list totals no longer overwrite the summary until
                                // the next refresh resets the flag.
                                pendingCountLoaded = true;
                                updateSummary(pendingCount);
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        return true;
                    }
                })
                .setShowLoading(false)
                .setShowErrorToast(false)
                .execute();
    }

    /**
     * Builds the summary text with the number coloured and bolded. It is called both with list
     * totals and with server pending counts.
     */
    private void updateSummary(int pendingCount) {
        String count = String.valueOf(pendingCount);
        String text = "当前共有" + count + "辆车未处理";
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        // The fixed text around the number holds no digits, so indexOf finds the number itself.
        // For 12, the two characters from start to start + 2 get the blue and bold spans.
        int start = text.indexOf(count);
        if (start >= 0) {
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#0572C7")), start,
                    start + count.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), start, start + count.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvSummary.setText(spannable);
    }

    /**
     * Builds the popup on first use or after the option list changed. Each item carries the option
     * label, its list index as type, and a check mark when its value equals selectedPort.
     */
    private void showPortFilter() {
        final Context context = getContext();
        if (context == null) {
            return;
        }
        if (portPopup == null) {
            ArrayList<FiltrateTypeModel> items = new ArrayList<>();
            for (int i = 0; i < portOptions.size(); i++) {
                FiltrateTypeModel item = new FiltrateTypeModel();
                item.setTypeStr(portOptions.get(i).getLabel());
                item.setType(i);
                item.setCheck(selectedPort.equals(portOptions.get(i).getValue()));
                items.add(item);
            }
            // The dismiss listener captures this local popup, so it reads the selection from the
            // popup it belongs to even after the portPopup field is cleared or replaced.
            final OrderTypeFilterPopupView popup = OrderTypeFilterPopupView.create(context);
            portPopup = popup;
            portPopup.setData(items).setSingleSelect(true);
            portPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    FiltrateTypeModel selected = popup.getSelectedType();
                    if (selected == null || selected.getTypeStr() == null) {
                        return;
                    }
                    String label = selected.getTypeStr();
                    // The chosen label is mapped back to its value. Nothing happens when the label
                    // is unknown or the same filter is chosen again, so picking the current port
                    // triggers no reload.
                    String value = findValue(portOptions, label);
                    if (value != null && !selectedPort.equals(value)) {
                        selectedPort = value;
                        tvPortFilter.setText(label);
                        // The list gets the new filter, and the pending count is requested again
                        // under a fresh request number.
                        inspectionList.setHomeportFilter(value);
                        refreshPendingCount();
                    }
                }
            });
        }
        portPopup.showAsDropDown(llPortFilter, 0, 0);
    }

    /**
     * Same flow as showPortFilter, applied to sourceOptions, selectedSource and the list's source
     * filter.
     */
    private void showSourceFilter() {
        final Context context = getContext();
        if (context == null) {
            return;
        }
        if (sourcePopup == null) {
            ArrayList<FiltrateTypeModel> items = new ArrayList<>();
            for (int i = 0; i < sourceOptions.size(); i++) {
                FiltrateTypeModel item = new FiltrateTypeModel();
                item.setTypeStr(sourceOptions.get(i).getLabel());
                item.setType(i);
                item.setCheck(selectedSource.equals(sourceOptions.get(i).getValue()));
                items.add(item);
            }
            final OrderTypeFilterPopupView popup = OrderTypeFilterPopupView.create(context);
            sourcePopup = popup;
            sourcePopup.setData(items).setSingleSelect(true);
            sourcePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    FiltrateTypeModel selected = popup.getSelectedType();
                    if (selected == null || selected.getTypeStr() == null) {
                        return;
                    }
                    String label = selected.getTypeStr();
                    String value = findValue(sourceOptions, label);
                    if (value != null && !selectedSource.equals(value)) {
                        selectedSource = value;
                        tvSourceFilter.setText(label);
                        inspectionList.setSourceFilter(value);
                        refreshPendingCount();
                    }
                }
            });
        }
        sourcePopup.showAsDropDown(llSourceFilter, 0, 0);
    }

    /**
     * Returns the value of the first option whose label equals label, or null when none matches.
     * label must be non-null; both dismiss listeners check for that before calling.
     */
    private String findValue(List<TireInspectionOptionsModel.OptionBean> options, String label) {
        for (TireInspectionOptionsModel.OptionBean option : options) {
            if (label.equals(option.getLabel())) {
                return option.getValue();
            }
        }
        return null;
    }

    /**
     * Returns the label of the first option with a matching non-null value. When none matches, the
     * value itself is returned, so the filter text still shows the current selection.
     */
    private String findLabel(List<TireInspectionOptionsModel.OptionBean> options, String value) {
        for (TireInspectionOptionsModel.OptionBean option : options) {
            if (option.getValue() != null && option.getValue().equals(value)) {
                return option.getLabel();
            }
        }
        return value;
    }

    /**
     * Opens a new scan dialog on each click, after dismissing a previous one that is still
     * showing.
     */
    private void showScanDialog() {
        final Context context = getContext();
        if (context == null) {
            return;
        }
        if (scanDialog != null && scanDialog.isShowing()) {
            scanDialog.dismiss();
        }
        NewUnmannedCarScanCodeView scanView = new NewUnmannedCarScanCodeView(context);
        scanView.etCode.setHint("扫描车辆编号");
        scanView.setStatisticsListener(new NewUnmannedCarScanCodeView.StatisticsListener() {
            @Override
            public void onCodeScanned(String code) {
                // A blank code leaves the dialog open and shows a prompt. Otherwise the dialog
                // closes before the code is looked up.
                if (StringUtil.isBlank(code)) {
                    ToastUtil.showToastAsync(context, "请输入车辆编号");
                    return;
                }
                scanDialog.dismiss();
                scanVehicleCode(code);
            }
        });
        scanDialog = ZAlertDialog.create(context)
                .setTitle("扫码完成巡检")
                .addContentView(scanView)
                .hideAllButtons()
                .showCloseButton()
                .show();
    }

    /**
     * Looks up the pending inspection task for a scanned code. A returned task opens the confirm
     * dialog, a null task shows the no-pending toast, and an error shows the server's message.
     */
    private void scanVehicleCode(String code) {
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("scanCode", code);
        ZData.createMiner(UnmannedCarMiners2.class)
                .scanTireInspection(param, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        final VehicleInspectionTaskModel task =
                                ((UnmannedCarMiners2.TireInspectionScanEntity) dataMiner.getResponse()).getData();
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (task != null) {
                                    showConfirmDialog(task);
                                } else {
                                    showNoPendingToast();
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        final String errorMessage = dataMinerError.getMessage();
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToastAsync(getContext(), errorMessage);
                            }
                        });
                        return true;
                    }
                })
                .setShowLoading(false)
                .execute();
    }

    private void showNoPendingToast() {
        ToastUtil.showToastAsync(getContext(), "该车当前没有未处理巡检");
    }

    /**
     * Binds the task into a new confirm view that is given this fragment. Any confirm dialog still
     * showing is dismissed first.
     */
    private void showConfirmDialog(final VehicleInspectionTaskModel task) {
        final Context context = getContext();
        if (context == null) {
            return;
        }
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        confirmView = new VehicleInspectionConfirmView(context, this);
        confirmView.bindTaskModel(task);
        // OK does not close the dialog. A missing inspection result therefore only shows a prompt
        // and the dialog stays open; finishInspection closes it after the submit reply.
        confirmDialog = ZAlertDialog.create(context)
                .setTitle("确认巡检")
                .addContentView(confirmView)
                .setOkText("确认完成")
                .setDismissOnOk(false)
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!confirmView.hasInspectionResult()) {
                            ToastUtil.showToastAsync(context, "请选择巡检结果");
                            return;
                        }
                        // The remark is copied onto the task before submitting, and
                        // submitInspection reads it back from the task.
                        task.setRemark(confirmView.getRemark());
                        submitInspection(task);
                    }
                })
                .showCloseButton()
                .show();
    }

    /**
     * Shows a loading dialog, then posts the task id, a new random requestId for this call, the
     * chosen result, the remark and the photo URLs. Empty fallbacks are sent when confirmView has
     * already been cleared.
     */
    private void submitInspection(VehicleInspectionTaskModel task) {
        final Context context = getContext();
        if (context == null) {
            return;
        }
        LoadingDialog.show(context, "正在提交...");
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("taskId", task.getTaskId());
        param.put("requestId", UUID.randomUUID().toString());
        param.put("inspectionResult", confirmView != null ? confirmView.getInspectionResult() : "");
        param.put("remark", task.getRemark() != null ? task.getRemark() : "");
        param.put("photoUrls", confirmView != null ? confirmView.getPhotoUrls() : new ArrayList<String>());
        ZData.createMiner(UnmannedCarMiners2.class)
                .submitTireInspection(param, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        // Success and failure both go through finishInspection. Only the toast
                        // text differs: a fixed completion message on success, the server's
                        // message on failure.
                        finishInspection(context, "巡检已完成");
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        finishInspection(context, dataMinerError.getMessage());
                        return true;
                    }
                })
                .setShowLoading(false)
                .execute();
    }

    /**
     * Runs the wrap-up in a posted Runnable. It closes the loading and confirm dialogs, clears
     * confirmView, refreshes the list while it is still bound, requests the pending count again
     * and then shows the message.
     */
    private void finishInspection(final Context context, final String message) {
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.dismiss();
                if (confirmDialog != null && confirmDialog.isShowing()) {
                    confirmDialog.dismiss();
                }
                confirmView = null;
                if (inspectionList != null) {
                    inspectionList.refreshList();
                }
                refreshPendingCount();
                ToastUtil.showToastAsync(context, message);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (confirmView != null) {
            confirmView.onActivityResult(requestCode, resultCode, data);
        }
    }
}
