package com.pririvel.omsapp.car;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.omsapp.start.ScreenTestBase;

import java.time.Duration;

/**
 * The unmanned-car screens against the server stand-in: the replies under src/test/resources/car
 * are copied to a folder the server reads, and a test may replace one. What the stand-ins print
 * (the car SDK, speech) is kept for the asserts.
 */
public abstract class CarTestBase extends ScreenTestBase {

    protected CarTestBase() {
        super("car");
    }

    /** A tab's page of the screen's pager (every tab may list the same served order, each its own way). */
    protected View page(Activity screen, int position) {
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) view(screen, "viewpager");
        return ((com.jalrator.android.framework.ui.viewpager.BasePagerAdapter) pager.getAdapter()).getItemView(screen, position);
    }

    /** The nearest view of the given class holding a view that shows the text (a card, a list row). */
    protected View holderOf(Activity activity, String text, Class<?> holder) {
        View view = findText(activity, text);
        assertTrue("nothing shows '" + text + "'", view != null);
        while (!holder.isInstance(view)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The first list shown under root (a screen, a page, a list view): the one whose rows are counted. */
    protected static RecyclerView listIn(View root) {
        if (root instanceof RecyclerView && root.isShown()) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView list = listIn(group.getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    protected static RecyclerView listIn(Activity screen) {
        return listIn(screen.getWindow().getDecorView());
    }

    /**
     * Waits for the first list shown under root to show at least two rows inside the window. The
     * clock moves a frame at each look, so a list just shown is laid out as a phone would draw it.
     */
    protected void waitForRows(View root) throws Exception {
        try {
            waitFor(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                return listIn(root) != null && rowsShown(listIn(root)) >= 2;
            });
        } catch (AssertionError e) {
            throw new AssertionError("no two rows of a list show: " + listIn(root));
        }
    }

    protected void waitForRows(Activity screen) throws Exception {
        waitForRows(screen.getWindow().getDecorView());
    }

    /** Scrolls the panel's cards down to the footer below them (my orders), as a user would. */
    protected void scrollToFooter(Activity panel) {
        RecyclerView cards = (RecyclerView) view(panel, "rcv_content");
        cards.scrollToPosition(cards.getAdapter().getItemCount() - 1);
        idle();
    }

    /** Waits for a view showing exactly the text. */
    protected void waitForExactText(Activity activity, String text) throws Exception {
        waitFor(() -> findText(activity, text) != null);
    }
}
