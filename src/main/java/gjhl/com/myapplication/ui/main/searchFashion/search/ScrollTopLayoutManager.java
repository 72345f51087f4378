/*
 * A LinearLayoutManager whose smooth scrolls stop with the target item aligned to the start edge,
 * instead of the default nearest edge.
 */
package gjhl.com.myapplication.ui.main.searchFashion.search;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/*以可见项为顶自动滚动
*/
public class ScrollTopLayoutManager extends LinearLayoutManager {
    public ScrollTopLayoutManager(Context context) {
        super(context);
    }

    public ScrollTopLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public ScrollTopLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // The superclass call starts a default scroller. startSmoothScroll then stops that running
        // scroller and replaces it with the start-aligned one.
        super.smoothScrollToPosition(recyclerView, state, position);
        TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }


    private static class TopLinearSmoothScroller extends LinearSmoothScroller {
        public TopLinearSmoothScroller(Context context) {
            super(context);
        }

        //目标项对齐到顶部
        @Override
        protected int getVerticalSnapPreference() {
            // SNAP_TO_START places the target's top at the list's top when scrolling ends,
            // whichever direction the scroll came from.
            return SNAP_TO_START;
        }
    }
}
