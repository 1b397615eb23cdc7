/*
 * Shows open, pause and close controls from the view_box_operation layout and forwards each click
 * to a single StatisticsListener. Binding wires the three text views and routes their clicks into
 * onViewClicked, which picks the listener callback by view id. setStatisticsListener must be
 * called before the first click, since the handler calls the listener directly.
 */
package com.pririvel.omsapp.view.unmannedcarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;

public class BoxOperationView extends LinearLayout {
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.tv_pause)
    TextView tvPause;
    @BindView(R.id.tv_close)
    TextView tvClose;

    /**
     * Receives the three click callbacks; only one listener is held, and a later set replaces the
     * earlier one.
     */
    private StatisticsListener statisticsListener;

    public BoxOperationView(Context context) {
        this(context, null);
    }

    public BoxOperationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoxOperationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the layout's children to this LinearLayout, and
        // it must come before bind so that the three ids can be found.
        LayoutInflater.from(getContext()).inflate(R.layout.view_box_operation, this);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_open, R.id.tv_pause, R.id.tv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_open:
                statisticsListener.onOpen();
                break;
            case R.id.tv_pause:
                statisticsListener.onPause();
                break;
            case R.id.tv_close:
                statisticsListener.onClose();
                break;
        }
    }

    public void setStatisticsListener(StatisticsListener statisticsListener) {
        this.statisticsListener = statisticsListener;
    }

    /**
     * 统计Listener
     */
    public interface StatisticsListener {
        void onOpen();
        void onPause();
        void onClose();
    }

}
