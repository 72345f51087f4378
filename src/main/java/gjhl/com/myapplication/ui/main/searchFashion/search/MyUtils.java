/*
 * Scrolls a RecyclerView with a LinearLayoutManager so that a tapped item moves toward the centre
 * of the visible range.
 */
package gjhl.com.myapplication.ui.main.searchFashion.search;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Util
 */
public class MyUtils {

    /**
     * recyclerview移动至中心
     */
    public static void moveToMiddle(RecyclerView mRecyclerView, int clickPos) {
        //获取第一个可见view的位置
        int firstItemPosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        //获取最后一个可见view的位置
        int lastItemPosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
        // For example, if items 10 to 16 are visible, middle is 13. A click on 15 gives move 2,
        // and the list scrolls by the top offset of child 2.
        int middle = (firstItemPosition + lastItemPosition) / 2;
        int move = clickPos - middle;
        if (move < 0) move = -move;
        // A distance at least as large as the number of attached children cannot be measured from
        // an on-screen child. In that case the list jumps straight to the item.
        if (move >= mRecyclerView.getChildCount()) {
            mRecyclerView.scrollToPosition(clickPos);
        } else {
            if (clickPos < middle) {//向上滑动
                mRecyclerView.scrollBy(0, -mRecyclerView.getChildAt(move).getTop());
            } else {//向下滑动
                mRecyclerView.scrollBy(0, mRecyclerView.getChildAt(move).getTop());
            }
        }
    }

}
