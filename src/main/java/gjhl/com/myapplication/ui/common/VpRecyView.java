package gjhl.com.myapplication.ui.common;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal list that pages like a ViewPager: a fling or release settles with one item centred.
 */
public class VpRecyView extends RecyclerView {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();

    public VpRecyView(Context context) {
        this(context, null);
    }

    public VpRecyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        snapHelper.attachToRecyclerView(this);
    }

    /**
     * Shows the item at position as the current page, centred. Set the layout manager and adapter
     * first; the centring happens once the item is laid out.
     */
    public void setOnPagerPosition(final int position) {
        scrollToPosition(position);
        post(() -> {
            LayoutManager lm = getLayoutManager();
            View view = lm == null ? null : lm.findViewByPosition(position);
            if (view != null) {
                int[] distance = snapHelper.calculateDistanceToFinalSnap(lm, view);
                if (distance != null) {
                    scrollBy(distance[0], distance[1]);
                }
            }
        });
    }
}
