package com.pririvel.omsapp.car;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.omsapp.start.ScreenTestBase;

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

    /**
     * Scrolls the panel's cards down to the footer below them until it shows the text (my orders),
     * as a user would; cards still loading push the footer down again, so it scrolls at each look.
     */
    protected void scrollToFooter(Activity panel, String text) throws Exception {
        RecyclerView cards = (RecyclerView) view(panel, "rcv_content");
        waitFor(() -> {
            cards.scrollToPosition(cards.getAdapter().getItemCount() - 1);
            drawFrames(cards, 1);
            return findText(panel, text) != null;
        });
    }

    /** Waits for a view showing exactly the text. */
    protected void waitForExactText(Activity activity, String text) throws Exception {
        waitFor(() -> findText(activity, text) != null);
    }
}
