/*
 * Date callback for the time-picker branch of FSPGoodsView$19: the picked moment becomes excTime,
 * excType becomes ["2"], and the map is submitted.
 */
package com.pririvel.omsapp.view.fastsalespurchase;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.jalrator.android.framework.util.DateTimeUtils;

import java.util.ArrayList;

class FSPGoodsView$19$2 implements OnDateSetListener {
    final FSPGoodsView$19 this$1;

    FSPGoodsView$19$2(final FSPGoodsView$19 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onDateSet(final TimePickerDialog timePickerDialog, final long millSeconds) {
        // The millisecond value is turned into text with DateTimeUtils.datePattern before it goes
        // into the map.
        final String formatMillis = DateTimeUtils.formatMillis(millSeconds, DateTimeUtils.datePattern);
        this.this$1.map.put("excTime", formatMillis);
        final ArrayList<String> list = new ArrayList<>();
        list.add("2");
        this.this$1.map.put("excType", list);
        this.this$1.view.submitException(this.this$1.map);
    }
}
