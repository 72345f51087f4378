package gjhl.com.myapplication.ui.main.DesignHome;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

/**
 * Even gaps between the cells of a grid (GridLayoutManager or StaggeredGridLayoutManager): the
 * horizontal gap between columns, none at the outer edges, and the vertical gap under every cell.
 * Gaps are in dp, set with setDivideParams.
 */
public class GridLayoutItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private int horizontalDp;
    private int verticalDp;

    /** spanCount is used when the layout manager does not tell the column of a cell. */
    public GridLayoutItemDecoration(int spanCount) {
        this.spanCount = Math.max(1, spanCount);
    }

    public void setDivideParams(int horizontalDp, int verticalDp) {
        this.horizontalDp = horizontalDp;
        this.verticalDp = verticalDp;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        float density = view.getResources().getDisplayMetrics().density;
        int h = (int) (horizontalDp * density + 0.5f);
        int v = (int) (verticalDp * density + 0.5f);
        int spans = spanCount;
        int column;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (lm instanceof StaggeredGridLayoutManager && params instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) params;
            if (lp.isFullSpan()) {
                outRect.set(0, 0, 0, v);
                return;
            }
            spans = ((StaggeredGridLayoutManager) lm).getSpanCount();
            column = lp.getSpanIndex();
        } else if (lm instanceof GridLayoutManager && params instanceof GridLayoutManager.LayoutParams) {
            spans = ((GridLayoutManager) lm).getSpanCount();
            column = ((GridLayoutManager.LayoutParams) params).getSpanIndex();
        } else {
            column = Math.max(parent.getChildAdapterPosition(view), 0) % spans;
        }
        column = Math.min(Math.max(column, 0), spans - 1);
        // Column c of n takes c*h/n on its left and h - (c+1)*h/n on its right, so every gap
        // between two columns is h wide and all cells keep the same width.
        int left = column * h / spans;
        int right = h - (column + 1) * h / spans;
        outRect.set(left, 0, right, v);
    }
}
