/*
 * Panel for choosing a departure site. It inflates its layout, starts the embedded list loading,
 * runs a search on the keyboard's search action, and on confirm reports the first selected site to
 * a StatisticsListener. The list is sized to half the screen height. Back and confirm call the
 * listener without a null check, so setStatisticsListener must run before either button is tapped.
 */
package com.pririvel.omsapp.view.newunmannedcarview;

import android.content.Context;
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
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;

import java.util.ArrayList;

public class NewSelectDeparturePointView extends LinearLayout {
    @BindView(R.id.et_select_address)
    EditText etSelectAddress;
    @BindView(R.id.tv_battery_life)
    TextView tvBatteryLife;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.select_departure_point_list)
    NewSelectDeparturePointList selectDeparturePointList;

    /**
     * Stored, but read only to build the battery-life label.
     */
    private double mile;

    private StatisticsListener statisticsListener;

    public NewSelectDeparturePointView(Context context) {
        this(context, null);
    }

    public NewSelectDeparturePointView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewSelectDeparturePointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_select_departure_point_new, this);
        ButterKnife.bind(this);


        // The first load starts inside the constructor, before any setter can run, so it uses the
        // list's default keyword, user type and selected id.
        selectDeparturePointList.loadData();
        etSelectAddress.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String keyWord = StringUtil.trimOrNull(v.getText().toString());
                // Other editor actions return false so default handling continues. A search stores
                // the keyword, reloads from page 1 and hides the keyboard.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//搜索按钮
                    selectDeparturePointList.setKeyWord(keyWord);

                    selectDeparturePointList.refresh();
                    KeyboardUtil.hideKeyboard(etSelectAddress);

                    return true;
                }
                return false;

            }
        });

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.getScreenHeight(getContext())/2);
        selectDeparturePointList.setLayoutParams(params);
    }

    @OnClick({R.id.tv_back, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                statisticsListener.onBack();
                break;
            case R.id.tv_sure:
                // -1 means no site was found. Only the first selected record among loaded rows is
                // taken.
                int siteId = -1;
                String siteName = "";
                ArrayList<StartSitePageModel.RecordsBean> selectRecords = selectDeparturePointList.getData();
                if (ListUtil.isNotEmptyList(selectRecords)) {
                    for (StartSitePageModel.RecordsBean bean : selectRecords) {
                        if (bean.isSelected()) {
                            siteId = bean.getSiteId();
                            siteName = bean.getSiteName();
                            break;
                        }
                    }
                }

                // With nothing selected, a toast asks the user to pick a site and the listener is
                // not called.
                if (siteId == -1) {
                    ToastUtil.showToastAsync(getContext(), "请选择出发站点");
                    return;
                }
                statisticsListener.onSiteSelected(siteId, siteName);

                break;
        }
    }

    public void setMile(double mile) {
        this.mile = mile;
        // The double is concatenated as is, so 12.5 gives 续航12.5km and 12 gives 续航12.0km.
        tvBatteryLife.setText("续航" + mile + "km");
    }

    public void setSelectedAddressId(int selectedAddressId) {
        // The id is only forwarded. Rows already loaded keep their marks until the next page is
        // parsed.
        selectDeparturePointList.setSelectedAddressId(selectedAddressId);
    }

    public interface StatisticsListener {
        void onSiteSelected(int siteId,String siteName);
        void onBack();
    }

    public void setStatisticsListener(StatisticsListener statisticsListener) {
        this.statisticsListener = statisticsListener;
    }

}
