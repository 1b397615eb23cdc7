/*
 * Drives shared widgets inside a live Robolectric activity: the text field with a delete icon, the
 * bounded counter, the length-capped discount field and the wheel picker. layOut gives each view
 * an exact size so tap coordinates land on known parts. tap sends a down and an up at one point.
 * For the wheel, the main looper is moved forward after each tap so its scroll comes to rest and
 * reports the row.
 */
package com.jalrator.textile.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.jalrator.textile.common.ui.dialog.ZDiscountEditDialog;
import com.jalrator.textile.common.ui.wheelview.ArrayWheelAdapter;
import com.jalrator.textile.common.ui.wheelview.view.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Rules the scan fields, counters and reason wheels of the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonUiTest {

    /**
     * setup() takes the activity through create, start and resume, so it can host content views
     * and serve as the widgets' context.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * A down and an up at the same point 50 ms apart form a tap. Views that act on ACTION_UP treat
     * it as a click at (x, y).
     */
    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * EXACTLY specs force the given size whatever the layout params say. Laying out at the origin
     * makes view coordinates equal pixel offsets from its left and top.
     */
    private static void layOut(View view, int w, int h) {
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, w, h);
    }

    @Test
    public void deleteIconClearsTheFieldAndTellsTheListener() {
        EditTextWithDelete edit = new EditTextWithDelete(activity, null);
        activity.setContentView(edit);
        layOut(edit, 600, 100);
        edit.setText("6901234567890");
        edit.requestFocus();
        List<String> calls = new ArrayList<>();
        edit.setDeleteListener(new EditTextWithDelete.DeleteListener() {
            @Override
            public void onAfterDelete() {
                calls.add("after:" + edit.getText());
            }

            @Override
            public void onDeleteClick() {
                calls.add("click:" + edit.getText());
            }
        });

        // x = 10 is at the left edge, away from the delete icon at the right end, so the text
        // stays.
        tap(edit, 10, 50);
        assertEquals("6901234567890", edit.getText().toString());
        // x = 595 in a 600-wide field lands on the right-hand drawable. onDeleteClick sees the old
        // text, then onAfterDelete sees the cleared text.
        tap(edit, 595, 50);
        assertEquals("", edit.getText().toString());
        assertEquals(Arrays.asList("click:6901234567890", "after:"), calls);
        // Once the field is empty, the right-hand drawable slot is empty as well.
        assertNull(edit.getCompoundDrawables()[2]);
    }

    @Test
    public void counterStaysWithinItsBoundsAndReportsOnlyUserChanges() {
        CountView3 countView = new CountView3(activity, null);
        List<Integer> reported = new ArrayList<>();
        countView.setOnCountChangedListener(reported::add);
        // setCount(0) followed by setMin(1) shows 1, as checked below. These programmatic calls
        // add nothing to the reported list.
        countView.setCount(0);
        countView.setMin(1);
        countView.setMax(2);
        // Children 0, 1 and 2 are the minus button, the text field and the plus button.
        EditText text = (EditText) countView.getChildAt(1);
        View minus = countView.getChildAt(0);
        View plus = countView.getChildAt(2);
        assertEquals("1", text.getText().toString());

        // Minus at the minimum of 1 changes nothing and reports nothing. The first plus reports 2,
        // and the second plus, already at the maximum, reports nothing.
        minus.performClick();
        plus.performClick();
        plus.performClick();
        assertEquals("2", text.getText().toString());
        // Typing 9, above the maximum of 2, is put back to 2. Typing 1 then reports 1, which gives
        // [2, 1].
        text.setText("9");
        assertEquals("2", text.getText().toString());
        text.setText("1");
        assertEquals(Arrays.asList(2, 1), reported);
    }

    @Test
    public void discountFieldCutsTextPastItsLimit() {
        // With a limit of 3, setInputText("abcd") keeps only "abc".
        ZDiscountEditDialog dialog = ZDiscountEditDialog.create(activity, 3).setInputText("abcd");
        EditText text = (EditText) dialog.getContentView().findViewById(com.jalrator.textile.common.R.id.editText);
        assertEquals("abc", text.getText().toString());
        text.setSelection(3);
        // A character inserted past the limit is dropped, and the cursor stays at 3, the end of
        // the kept text.
        text.getText().insert(3, "d");
        assertEquals("abc", text.getText().toString());
        assertEquals(3, text.getSelectionEnd());
    }

    @Test
    public void wheelReportsTheRowItComesToRestOn() {
        WheelView wheel = new WheelView(activity, null);
        // A wheel that does not wrap stops at its last item instead of coming round to the first.
        wheel.setCyclic(false);
        wheel.setAdapter(new ArrayWheelAdapter<>(Arrays.asList("缺货", "延迟", "其他")));
        wheel.setCurrentItem(0);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(wheel, new ViewGroup.LayoutParams(300, 500));
        layOut(wheel, 300, 500);
        List<Integer> selected = new ArrayList<>();
        wheel.setOnItemSelectedListener(selected::add);

        // A tap on the row below the centre brings it to the centre; past the end of a wheel
        // that does not wrap, it stops at the last item.
        float row = 16 * activity.getResources().getDisplayMetrics().scaledDensity * 1.6f;
        // The wheel's centre is y = 250 of its 500 px height, so one row below the centre is item
        // 1.
        tap(wheel, 150, 250 + row);
        // One second of looper time lets the scroll settle and the listener report the row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Two rows below item 1 would be item 3, past the three items, so the non-wrapping wheel
        // stops at 2.
        tap(wheel, 150, 250 + 2 * row);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList(1, 2), selected);
    }
}
