/*
 * Shows six handover and return counters for the current user and keeps them fresh by reloading
 * every five seconds while its page is visible. onCreateContentView inflates the layout and caches
 * the six TextViews that bindData then fills from TotalModel. onPageShow starts a Timer whose task
 * calls reload, and onPageHide cancels it. The scheduled flag makes repeated start or stop calls
 * do nothing.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.TotalModel;
import com.pririvel.omsapp.service.OMSMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;

import java.util.Timer;
import java.util.TimerTask;

public class StatisticsNumView extends SimpleDataView<TotalModel> implements Page {
    private TextView handoverView;
    private TextView todayHandoverView;
    private TextView yesterdayHandoverView;
    private TextView stayBackView;
    private TextView todaySendBackView;
    private TextView yesterdaySendBackView;

    /**
     * True between startPolling and stopPolling, so a repeated show or hide is ignored.
     */
    private boolean scheduled = false;
    private TimerTask timerTask;
    private Timer timer;

    /**
     * Captured once at construction; if it is null, every reload throws in onCreateDataMiner.
     */
    User user = LoginManager.getCurrentUser();


    @Override
    protected DataMiner onCreateDataMiner(DataMiner.DataMinerObserver observer) {
        return ZData.createMiner(OMSMiners.class).getHandoverCount(user.getUser_id(), observer);
    }

    @Override
    public void onPageHide() {
        stopPolling();
    }

    @Override
    public void onPageShow() {
        startPolling();
    }

    /**
     * Polling is stopped only by onPageHide.
     */
    @Override
    public void onPageDestroy() {

    }

    @Override
    protected View onCreateContentView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.statistics_num_item, null);
        // These references must exist before bindData runs, since bindData writes to them without
        // checks.
        handoverView = ((TextView) view.findViewById(R.id.tv_handover));
        todayHandoverView = ((TextView) view.findViewById(R.id.tv_today_handover));
        yesterdayHandoverView = ((TextView) view.findViewById(R.id.tv_yesterday_handover));
        stayBackView = ((TextView) view.findViewById(R.id.tv_stay_back));
        todaySendBackView = ((TextView) view.findViewById(R.id.tv_today_sendback));
        yesterdaySendBackView = ((TextView) view.findViewById(R.id.tv_yesterday_sendback));
        return view;
    }

    @Override
    protected void bindData(View itemView, TotalModel data) {
        handoverView.setText(data.getToBeHandeCount());
        todayHandoverView.setText(data.getTodayHandeCount());
        yesterdayHandoverView.setText(data.getYesterdayHandeCount());
        stayBackView.setText(data.getToBeReturnCount());
        todaySendBackView.setText(data.getTodayReturnCount());
        yesterdaySendBackView.setText(data.getYesterdayReturnCount());
    }

    public StatisticsNumView(Context context) {
        super(context);
    }

    public StatisticsNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void startPolling() {
        if (scheduled) return;
        if (timer == null) {
            timer = new Timer();
        }
        // 设置定时器  每隔五秒访问数据
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's own thread, not the UI thread.
                    reload();
                }
            };
        }
        // The first reload fires at once (delay 0), then every 5000 ms.
        timer.schedule(timerTask, 0, 5 * 1000);
        scheduled = true;
    }

    private void stopPolling() {
        if (!scheduled) return;
        if (timer != null) {
            // A cancelled Timer or TimerTask cannot be scheduled again, so both are dropped here
            // and startPolling creates new ones on the next show.
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        scheduled = false;
    }
}
