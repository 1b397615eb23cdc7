package com.pririvel.omsapp.view.newunmannedcarview2.normalcallcarorderlist.timepicker;

/**
 * 时间选择结束监听.
 *
 */
public interface OnTimeSelectFinishListenerNormalCallCar {

    /**
     * 时间选择回调.
     *
     * @param selectStart 是否是开始时间.
     * @param timeMills   记录的时间.
     */
    void onTimeSelect(boolean selectStart, long timeMills);
}
