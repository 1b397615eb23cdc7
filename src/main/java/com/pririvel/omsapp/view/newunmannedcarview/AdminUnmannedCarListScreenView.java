/*
 * Provides a filter panel for an unmanned car list, with one row of status options and one row of
 * power options. Each click selects one option, deselects the others in its row, and stores that
 * option's code in statusFilter or powerFilter. Nothing is reported until tv_sure passes both
 * codes to CallBackListener.onFilter. Reset puts both rows back to their all options without
 * calling the listener.
 */
package com.pririvel.omsapp.view.newunmannedcarview;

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

/**
 * 无人车列表筛选View
 *
 */
public class AdminUnmannedCarListScreenView extends LinearLayout {
    /**
     * 1=低电量 0=全部
     */
    int powerFilter;

    /**
     * 状态 0=全部 1=进行中 2=可用 3=关闭
     */
    int statusFilter;

    /**
     * Receives the codes when tv_sure is pressed; if it is still null, confirming does nothing.
     */
    private CallBackListener callBackListener;
    /**
     * These fields are package-private because AdminUnmannedCarListScreenView_ViewBinding, in the
     * same package, assigns them directly; making them private would break that class.
     */
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_ing)
    TextView tvIng;
    @BindView(R.id.tv_available)
    TextView tvAvailable;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.tv_all_power)
    TextView tvAllPower;
    @BindView(R.id.tv_low_power)
    TextView tvLowPower;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    public AdminUnmannedCarListScreenView(Context context) {
        this(context, null);
    }

    public AdminUnmannedCarListScreenView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdminUnmannedCarListScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_admin_unmanned_car_list_screen, this);
        // ButterKnife.bind fills the TextView fields, so they must not be touched before this
        // call.
        ButterKnife.bind(this);
        // Both filter codes start at 0, so selecting the all options here makes the display match
        // the codes before any click.
        tvAll.setSelected(true);
        tvAllPower.setSelected(true);
    }

    /**
     * This method must stay non-private, because the binding class calls it for each of the eight
     * listed views. An id listed here does nothing unless a case below handles it.
     */
    @OnClick({R.id.tv_all, R.id.tv_available, R.id.tv_ing, R.id.tv_close, R.id.tv_all_power, R.id.tv_low_power, R.id.tv_reset, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                tvAll.setSelected(true);
                tvIng.setSelected(false);
                tvAvailable.setSelected(false);
                tvClose.setSelected(false);
                statusFilter = 0;
                break;
            case R.id.tv_ing:
                tvAll.setSelected(false);
                tvIng.setSelected(true);
                tvAvailable.setSelected(false);
                tvClose.setSelected(false);
                statusFilter = 1;
                break;
            case R.id.tv_available:
                tvAll.setSelected(false);
                tvIng.setSelected(false);
                tvAvailable.setSelected(true);
                tvClose.setSelected(false);
                statusFilter = 2;
                break;
            case R.id.tv_close:
                tvAll.setSelected(false);
                tvIng.setSelected(false);
                tvAvailable.setSelected(false);
                tvClose.setSelected(true);
                statusFilter = 3;
                break;
            case R.id.tv_all_power:
                tvAllPower.setSelected(true);
                tvLowPower.setSelected(false);
                powerFilter = 0;
                break;
            case R.id.tv_low_power:
                tvAllPower.setSelected(false);
                tvLowPower.setSelected(true);
                powerFilter = 1;
                break;
            // Reset only restores the defaults; the listener hears nothing until tv_sure is
            // pressed.
            case R.id.tv_reset:
                tvAll.setSelected(true);
                tvAvailable.setSelected(false);
                tvIng.setSelected(false);
                tvClose.setSelected(false);
                tvAllPower.setSelected(true);
                tvLowPower.setSelected(false);
                powerFilter = 0;
                statusFilter = 0;
                break;
            case R.id.tv_sure:
                // Power comes first, then status: low power with available status sends (1, 2).
                if (callBackListener != null) {
                    callBackListener.onFilter(powerFilter, statusFilter);
                }
                break;
            default:
        }
    }


    public void setCallBackListener(CallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    /**
     * This is the only callback, fired on tv_sure with the current power and status codes.
     */
    public interface CallBackListener {
        void onFilter(int powerFilter, int statusFilter);
    }
}
