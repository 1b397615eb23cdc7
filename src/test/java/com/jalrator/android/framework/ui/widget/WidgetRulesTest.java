package com.jalrator.android.framework.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetRulesTest {

    /** Store-name chips (stock lists, returns, seller confirm): children go left to right, with
     *  their margins, and a child that does not fit starts the next row. */
    @Test
    public void flowLayoutWrapsChildrenIntoRows() {
        FlowLayout flow = new FlowLayout(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 3; i++) {
            View chip = new View(flow.getContext());
            FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(40, 20);
            lp.rightMargin = 5;
            flow.addView(chip, lp);
        }
        flow.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        flow.layout(0, 0, 100, flow.getMeasuredHeight());

        assertEquals(40, flow.getMeasuredHeight());
        assertEquals(45, flow.getChildAt(1).getLeft());
        assertEquals(0, flow.getChildAt(1).getTop());
        assertEquals(0, flow.getChildAt(2).getLeft());
        assertEquals(20, flow.getChildAt(2).getTop());
    }

    /** Setting switches (printer auto-connect, after-sale scan options): a tap flips the switch
     *  and reports it; setChecked from loaded settings reports nothing. */
    @Test
    public void switchButtonReportsTapsOnly() {
        SwitchButton button = new SwitchButton(RuntimeEnvironment.getApplication());
        final List<Boolean> reported = new ArrayList<>();
        button.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton b, boolean isChecked) {
                reported.add(isChecked);
            }
        });
        button.setChecked(true);
        assertTrue(reported.isEmpty());
        button.performClick();
        assertEquals(false, button.isChecked());
        assertEquals("[false]", reported.toString());
    }
}
