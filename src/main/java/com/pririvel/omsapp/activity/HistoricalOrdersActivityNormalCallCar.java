/*
 * Same flow as the other historical orders screen, but for the normal call-car order list and its
 * own filter view. The list loads at once with default order types and task statuses. A lazily
 * built bottom-sheet dialog then replaces all filters and reloads on each selection.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.newunmannedcarview2.normalcallcarorderlist.HistoricalOrdersListNormalCallCar;
import com.pririvel.omsapp.view.newunmannedcarview2.normalcallcarorderlist.HistoricalOrdersScreenViewNormalCallCar;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertBottomDialog;

import java.util.ArrayList;

public class HistoricalOrdersActivityNormalCallCar extends BaseActivity {

    @BindView(R.id.historicalorderslist)
    HistoricalOrdersListNormalCallCar historicalorderslist;

    @BindView(R.id.iv_out)
    ImageView ivOut;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    /**
     * Null until the first filter tap; after that, the same dialog and filter view are shown again
     * each time.
     */
    private ZAlertBottomDialog screenDialog;

    public static Intent createIntent(Context context) {
        return new Intent(context, HistoricalOrdersActivityNormalCallCar.class);
    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onParseIntent(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_historical_orders_normal_call_car);
        ButterKnife.bind(this);
        // The defaults must be in place before loadData, so the first request already filters on
        // order types 1, 2, 3 and task statuses 40, 50.
        ArrayList<Integer> orderTypeArr=new ArrayList<>();
        orderTypeArr.add(1);
        orderTypeArr.add(2);
        orderTypeArr.add(3);
        ArrayList<Integer> taskStatusArr=new ArrayList<>();
        taskStatusArr.add(40);
        taskStatusArr.add(50);
        historicalorderslist.setOrderTypeArr(orderTypeArr);
        historicalorderslist.setTaskStatusArr(taskStatusArr);
        historicalorderslist.loadData();
    }


    @OnClick({R.id.iv_out, R.id.tv_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_out://关闭
                finish();
                break;
            case R.id.tv_screen://筛选
                // Built once; reopening the filter reuses the earlier filter view instance.
                if (screenDialog == null) {
                    HistoricalOrdersScreenViewNormalCallCar screenView = new HistoricalOrdersScreenViewNormalCallCar(this);
                    screenView.setStatisticsListener(new HistoricalOrdersScreenViewNormalCallCar.StatisticsListener(){

                        @Override
                        public void onStatisticsSelected(String startDate, String endDate,
                                                         int sendGoodsUserId, int consigneeUserId ,
                                                         ArrayList<Integer> orderTypeArr,
                                                         ArrayList<Integer> taskStatusArr) {
                            // screenDialog was assigned before the dialog could be shown, so it is
                            // non-null here; the dialog closes first, then the date range, both
                            // user ids and both lists replace the current filters before
                            // reloading.
                            screenDialog.dismiss();
                            historicalorderslist.setDateRange(startDate, endDate);
                            historicalorderslist.setSendGoodsUserId(sendGoodsUserId);
                            historicalorderslist.setConsigneeUserId(consigneeUserId);
                            historicalorderslist.setOrderTypeArr(orderTypeArr);
                            historicalorderslist.setTaskStatusArr(taskStatusArr);
                            historicalorderslist.loadData();
                        }
                    });
                    // Buttons are hidden, so the only way a selection takes effect is the
                    // StatusListener callback set just above.
                    this.screenDialog = ZAlertBottomDialog.create(this).setTitle("筛选").addContentView(screenView).hideButtons().showCloseIcon();
                }

                // Shows the cached dialog on this tap and on every later one.
                DialogView dialog = this.screenDialog;
                if (dialog != null) {
                    dialog.show();
                }
                break;
        }
    }
}
