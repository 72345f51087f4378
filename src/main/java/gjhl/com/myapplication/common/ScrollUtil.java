package gjhl.com.myapplication.common;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

/**
 * Settles the conflict between a scrolling view and the SwipeRefreshLayout around it.
 */
public class ScrollUtil {

    /**
     * Pull-to-refresh is allowed only while the scrolling view is at its top, so scrolling back up
     * the page does not start a refresh halfway down. A refresh in progress is left alone.
     */
    public static void conflict(View scrollView, SwipeRefreshLayout refreshLayout) {
        if (scrollView == null || refreshLayout == null) return;
        scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            if (!refreshLayout.isRefreshing()) {
                refreshLayout.setEnabled(scrollView.getScrollY() == 0);
            }
        });
    }
}
