// Stand-in for the unmanned-car SDK's list spacing (package decoration, not served by Maven Central):
// a gap of 8dp below each row.
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = Math.round(8 * view.getResources().getDisplayMetrics().density);
    }
}
