/*
 * Lets an admin pick a route: it shows the departure site and battery range, a searchable list of
 * destination sites, and a confirm button. Searching passes the keyword to the list and refreshes
 * it, and selecting a site copies its name into the search box. The change-departure button opens
 * a bottom dialog whose choice updates startSiteId and startSiteName. Confirm gathers the selected
 * sites and the departure into a map and finishes the hosting Activity with RESULT_OK and that
 * map.
 */
package com.pririvel.omsapp.view.newunmannedcarview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.StartSitePageModel;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertBottomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectDestinationAdminView extends LinearLayout {

    @BindView(R.id.tv_departure_point)
    TextView tvDeparturePoint;

    @BindView(R.id.tv_battery_life)
    TextView tvBatteryLife;

    @BindView(R.id.et_select_address)
    EditText etSelectAddress;

    @BindView(R.id.select_departure_point_list)
    NewSelectDeparturePointList selectEndList;

    public SelectDestinationAdminView(Context context) {
        this(context, null);
    }

    /**
     * Range in km; it is shown on screen and handed to the departure dialog.
     */
    private double mile;

    /**
     * Held so the dialog's own callbacks can dismiss it; they fire only on user action after show,
     * by which point this is assigned.
     */
    private DialogView dialog;

    private int startSiteId;

    private String startSiteName;


    public void showDeparturePointDialog() {
        NewSelectDeparturePointView newSelectDeparturePointView = new NewSelectDeparturePointView(getContext());
        // Hands the current range and departure id to the dialog before it is shown.
        newSelectDeparturePointView.setMile(mile);
        newSelectDeparturePointView.setSelectedAddressId(startSiteId);
        newSelectDeparturePointView.setStatisticsListener(new NewSelectDeparturePointView.StatisticsListener() {
            @Override
            public void onSiteSelected(int startSiteId, String startSiteName) {
                tvDeparturePoint.setText("出发站点：" + startSiteName);
                SelectDestinationAdminView.this.startSiteId = startSiteId;
                SelectDestinationAdminView.this.startSiteName = startSiteName;
                dialog.dismiss();
            }

            @Override
            public void onBack() {
                dialog.dismiss();
            }
        });
        dialog = ZAlertBottomDialog.create(getContext())
                .setTitle("选择出发站点")
                .addContentView(newSelectDeparturePointView)
                .hideButtons()
                .showCloseIcon()
                .show();
    }

    @OnClick({R.id.tv_update_departure_point, R.id.tv_sure})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_update_departure_point:
                showDeparturePointDialog();
                break;
            case R.id.tv_sure:
                ArrayMap<String, Object> map = new ArrayMap<>();
                List<HashMap<String, Object>> passingPoints = new ArrayList<>();
                for (StartSitePageModel.RecordsBean data : selectEndList.getData()) {
                    // Null entries, unselected ones and those with siteId 0 are skipped, so three
                    // listed sites with one selected yield one passing point.
                    if (data != null && data.getSiteId() != 0 && data.isSelected()) {
                        HashMap<String, Object> passingPointMap = new HashMap<>();
                        passingPointMap.put("destinationSiteId", data.getSiteId());
                        passingPointMap.put("destinationSiteName", data.getSiteName());
                        passingPoints.add(passingPointMap);
                    }
                }
                map.put("passingPoints", passingPoints);
                // If neither the setters nor the dialog set a departure, these go out as 0 and
                // null.
                map.put("startSiteId", startSiteId);
                map.put("startSiteName", startSiteName);

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The ArrayMap is copied into a HashMap because putSerializable needs a
                // Serializable value; the nested ArrayList of HashMaps is serializable too.
                bundle.putSerializable("map", new HashMap<>(map));
                intent.putExtras(bundle);
                // The hosting Context must be an Activity, or this cast throws.
                Activity activity = (Activity) getContext();
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                break;
        }
    }

    public void setMile(double mile) {
        this.mile = mile;
        // A mile of 12.5 shows as "续航12.5km" (range 12.5 km).
        tvBatteryLife.setText("续航" + mile + "km");
    }

    /**
     * Unlike setStartSiteName this does not touch the label, so the two are set together.
     */
    public void setStartSiteId(int startSiteId) {
        this.startSiteId = startSiteId;
    }

    public void setStartSiteName(String startSiteName) {
        this.startSiteName = startSiteName;
        tvDeparturePoint.setText("出发站点：" + startSiteName);
    }

    public SelectDestinationAdminView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectDestinationAdminView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_select_destination_admin, this);
        ButterKnife.bind(this);
        etSelectAddress.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {

                String s = StringUtil.trimOrNull(view.getText().toString());
                // Only the Search action triggers a query; other actions return false and get the
                // default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    selectEndList.setKeyWord(s);
                    selectEndList.refresh();
                    KeyboardUtil.hideKeyboard(etSelectAddress);
                    return true;
                }
                return false;
            }
        });
        selectEndList.setCallBack(new NewSelectDeparturePointList.CallBack() {
            @Override
            public void onSelect(StartSitePageModel.RecordsBean recordsBean) {
                // Deselecting a site leaves the search box unchanged.
                if (recordsBean != null && recordsBean.isSelected()) {
                    etSelectAddress.setText(recordsBean.getSiteName());
                }
            }
        });
        // Initial load, with no keyword set yet.
        selectEndList.refresh();
    }
}
