package gjhl.com.myapplication.ui.common;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * A header laid over the top of a RecyclerView that scrolls away with the list. It must sit in the
 * same parent as the list, aligned with its top (a FrameLayout or RelativeLayout holding both,
 * header after the list). attachTo leaves room above the first row for the header while it is
 * visible, moves the header with the first row, and hands vertical drags that start on the header
 * to the list.
 */
public class RecyclerViewHeader extends RelativeLayout {
    private RecyclerView recyclerView;
    private final int touchSlop;
    private float downY;
    private boolean forwarding;

    public RecyclerViewHeader(Context context) {
        this(context, null);
    }

    public RecyclerViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void attachTo(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildLayoutPosition(view);
                boolean firstRow = position == 0;
                RecyclerView.LayoutManager lm = parent.getLayoutManager();
                if (lm instanceof GridLayoutManager && position >= 0) {
                    GridLayoutManager grid = (GridLayoutManager) lm;
                    firstRow = grid.getSpanSizeLookup().getSpanGroupIndex(position, grid.getSpanCount()) == 0;
                }
                outRect.set(0, firstRow && getVisibility() != GONE ? getHeight() : 0, 0, 0);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                follow();
            }
        });
        addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            if (b - t != ob - ot) {
                recyclerView.invalidateItemDecorations();
            }
            follow();
        });
    }

    @Override
    public void setVisibility(int visibility) {
        boolean changed = visibility != getVisibility();
        super.setVisibility(visibility);
        if (changed && recyclerView != null) {
            recyclerView.invalidateItemDecorations();
        }
    }

    /**
     * Puts the header on the space left above the first row; once that row has scrolled out of
     * the list, the header is moved above the list's top.
     */
    private void follow() {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm == null) {
            return;
        }
        View first = lm.findViewByPosition(0);
        float top;
        if (first != null) {
            top = lm.getDecoratedTop(first);
        } else {
            top = recyclerView.getChildCount() > 0 ? -getHeight() : 0;
        }
        setTranslationY(recyclerView.getTop() - getTop() + top);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (recyclerView == null) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            forwarding = false;
            forward(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getY() - downY) > touchSlop) {
            forwarding = true;
        }
        return forwarding;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (recyclerView != null && (forwarding || ev.getActionMasked() == MotionEvent.ACTION_DOWN)) {
            if (ev.getActionMasked() != MotionEvent.ACTION_DOWN) {
                forward(ev);
            }
            forwarding = true;
            return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Gives the list the event in its own coordinates.
     */
    private void forward(MotionEvent ev) {
        MotionEvent copy = MotionEvent.obtain(ev);
        copy.offsetLocation(getLeft() + getTranslationX() - recyclerView.getLeft(),
                getTop() + getTranslationY() - recyclerView.getTop());
        recyclerView.onTouchEvent(copy);
        copy.recycle();
    }
}
