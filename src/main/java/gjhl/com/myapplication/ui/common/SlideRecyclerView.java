package gjhl.com.myapplication.ui.common;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list whose rows slide left to show a menu (a delete button). A row takes part when its root is
 * a ViewGroup with at least two children: the last child is the menu, laid out beyond the right
 * edge (e.g. a horizontal LinearLayout of a match_parent content view and a fixed-width button).
 * Other rows scroll as in a plain RecyclerView. One row is open at a time.
 */
public class SlideRecyclerView extends RecyclerView {
    private static final int SNAP_VELOCITY = 600;

    private final int touchSlop;
    /** Settles a released row open or closed. */
    private ValueAnimator settle;
    private VelocityTracker velocityTracker;
    /** Row being slid, and the open row (the same or null once closed). */
    private View slideRow, openRow;
    private int menuWidth;
    private float firstX, firstY, lastX;
    private boolean sliding;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            firstX = lastX = e.getX();
            firstY = e.getY();
            sliding = false;
            if (settle != null) {
                settle.cancel();
            }
            slideRow = findChildViewUnder(e.getX(), e.getY());
            menuWidth = menuWidth(slideRow);
            if (openRow != null && openRow != slideRow) {
                // a touch elsewhere closes the open row and does nothing more
                smoothScrollRow(openRow, 0);
                openRow = null;
                slideRow = null;
                menuWidth = 0;
                return true;
            }
        }
        return startsSlide(e) || super.onInterceptTouchEvent(e);
    }

    /** Whether e makes the touch a row slide: a clearly horizontal move on a row with a menu. */
    private boolean startsSlide(MotionEvent e) {
        if (!sliding && e.getActionMasked() == MotionEvent.ACTION_MOVE && menuWidth > 0) {
            float dx = e.getX() - firstX, dy = e.getY() - firstY;
            if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                sliding = true;
                lastX = e.getX();
            }
        }
        return sliding;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // also reached directly when no row view took the touch
        if (!startsSlide(e) || slideRow == null) {
            return super.onTouchEvent(e);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int target = (int) (slideRow.getScrollX() + lastX - e.getX());
                slideRow.scrollTo(Math.max(0, Math.min(menuWidth, target)), 0);
                lastX = e.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float vx = velocityTracker.getXVelocity();
                boolean open = vx < -SNAP_VELOCITY || (vx <= SNAP_VELOCITY && slideRow.getScrollX() > menuWidth / 2);
                smoothScrollRow(slideRow, open ? menuWidth : 0);
                openRow = open ? slideRow : null;
                sliding = false;
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        return true;
    }

    private int menuWidth(View row) {
        if (row instanceof ViewGroup && ((ViewGroup) row).getChildCount() >= 2) {
            ViewGroup group = (ViewGroup) row;
            return group.getChildAt(group.getChildCount() - 1).getWidth();
        }
        return 0;
    }

    private void smoothScrollRow(final View row, int toX) {
        if (settle != null) {
            settle.cancel();
        }
        settle = ValueAnimator.ofInt(row.getScrollX(), toX).setDuration(250);
        settle.addUpdateListener(a -> row.scrollTo((int) a.getAnimatedValue(), 0));
        settle.start();
    }

    /**
     * A row leaving the list (scrolled off, removed) is closed, so it comes back unslid.
     */
    @Override
    public void onChildDetachedFromWindow(View child) {
        super.onChildDetachedFromWindow(child);
        child.scrollTo(0, 0);
        if (child == openRow) {
            openRow = null;
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // rows are recycled while the list scrolls, so an open row is closed first
        if (state == SCROLL_STATE_DRAGGING && openRow != null) {
            openRow.scrollTo(0, 0);
            openRow = null;
        }
    }
}
