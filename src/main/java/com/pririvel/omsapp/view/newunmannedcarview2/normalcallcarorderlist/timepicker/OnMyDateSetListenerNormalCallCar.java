package com.pririvel.omsapp.view.newunmannedcarview2.normalcallcarorderlist.timepicker;

/**
 * 日期选择结束后的回调接口，需要处理回调结果可实现该接口然后传递给调用View.
 *
 */
public interface OnMyDateSetListenerNormalCallCar {

    /**
     * 日期选择结束后的回调接口，需要处理回调结果可实现该接口然后传递给调用View.
     *
     * @param millseconds 用户设置的时间.
     */
    void onDateSet( long millseconds);
}
