/*
 * Provides a pager page for outbound scanning. A search box filters ScanOutOfStorageListView by
 * owner short name, a record link opens the in/out storage history, and a scan icon opens
 * ScanOutOfStorageListActivity. Each time the page is shown, the list reloads. If settings still
 * hold an unfinished cage binding, a non-cancelable prompt then sends the user back to continue
 * that outbound job. ButterKnife binds the fields and the click handler in the constructor.
 */
package com.pririvel.omsapp.view.PutInAndOutOfStorageView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.activity.PutInAndOutOfStorageRecordActivity;
import com.pririvel.omsapp.activity.ScanOutOfStorageListActivity;
import com.pririvel.omsapp.view.ScanOutOfStorageListView;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

public class ScanOutOfStorageView extends LinearLayout implements Page {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.scan_outof_storage_listview)
    ScanOutOfStorageListView scanOutofStorageListview;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.iv_scan_code)
    ImageView ivScanCode;

    public ScanOutOfStorageView(Context context) {
        this(context, null);
    }

    public ScanOutOfStorageView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * The layout is inflated into this view itself, so the bound ids are found among its children.
     * ButterKnife.bind must come after inflation or the lookups fail.
     */
    public ScanOutOfStorageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.scan_outof_storage_view, this, true);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.tv_confirm, R.id.tv_record, R.id.iv_scan_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_record:
                getContext().startActivity(PutInAndOutOfStorageRecordActivity.createIntent(getContext(), 1));
                break;
            // The trimmed search text is set before refresh so that the reload uses the new
            // filter.
            case R.id.tv_confirm:
                scanOutofStorageListview.setOwnerShortName(etSearch.getText().toString().trim());
                scanOutofStorageListview.refresh();
                break;
            case R.id.iv_scan_code:
                // Opens the scan list with an empty owner name and uuid 0, unlike the resume
                // prompt, which passes the stored values.
                getContext().startActivity(ScanOutOfStorageListActivity.createStartIntent(getContext(),"",0));
        }
    }

    @Override
    public void onPageHide() {

    }

    @Override
    public void onPageShow() {
        // The list reloads on every show, before the unfinished-cage check.
        scanOutofStorageListview.refresh();
        showUnfinishedCageDialog();
    }

    /**
     * 有未出库的笼框数据时提示继续出库
     */
    private void showUnfinishedCageDialog() {
        String cageFrameNo = SettingManager.getString("cageFrameNo");
        String cageBindAt = SettingManager.getString("cageBindAt");
        // The job counts as unfinished only when both cageFrameNo and cageBindAt are non-blank; if
        // either is blank, no prompt appears.
        if (!StringUtil.isBlank(cageFrameNo) && !StringUtil.isBlank(cageBindAt)) {
            // The prompt only shows when the view is hosted by a BaseActivity; other contexts end
            // the check silently.
            if (!(getContext() instanceof BaseActivity)) {
                return;
            }
            final String ownerShortName = SettingManager.getString("cageOwnerShortName");
            // 0 is the fallback when no cage uuid was stored.
            final int omsUuid = SettingManager.getIntOrDefault("cageOmsUuid", 0);
            ZAlertDialog zAlertDialog = ZAlertDialog.create(getContext());
            // Back and outside taps cannot close the dialog and the cancel button is hidden. OK is
            // the only button, and it opens the list with the stored owner name and uuid.
            zAlertDialog.setCancelable(false);
            zAlertDialog.setCanceledOnTouchOutside(false);
            zAlertDialog.setTitle("温馨提示").addMessage("有未出库的笼框数据,请继续出库").hideCancelButton().setOkText("确定").setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getContext().startActivity(ScanOutOfStorageListActivity.createStartIntent(getContext(),ownerShortName,omsUuid));
                }
            }).show();
        }
    }

    @Override
    public void onPageDestroy() {

    }


}
