/*
 * Replacement for YViewPager (the library is not served by any registry): a ViewPager that pages
 * vertically. Pages are laid out and scrolled by the support ViewPager as usual, but each page is drawn
 * moved from the horizontal strip into a vertical one, and touches reach the pager with x and y swapped,
 * so an up/down swipe turns the page. Vertically scrolling content inside a page keeps its swipes
 * while it can still scroll. PageTransformer and OnPageChangeListener are ViewPager's own.
 */
package cn.youngkaaa.yviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class YViewPager extends ViewPager {

    public YViewPager(Context context) {
        this(context, null);
    }

    public YViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setPageTransformer(true, (page, position) -> {
            // undo the horizontal slide and slide by the same amount vertically
            page.setTranslationX(page.getWidth() * -position);
            page.setTranslationY(page.getHeight() * position);
        });
    }

    /** Maps the event between screen coordinates and the pager's swapped ones (its own inverse up to scale). */
    private MotionEvent swapXY(MotionEvent ev) {
        float w = getWidth(), h = getHeight();
        if (w > 0 && h > 0) ev.setLocation(ev.getY() / h * w, ev.getX() / w * h);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(swapXY(ev));
        swapXY(ev);
        return handled;
    }

    /** ViewPager asks this with swapped coordinates: look for a child that can still scroll vertically. */
    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (v == this && getWidth() > 0 && getHeight() > 0) {
            int realX = (int) ((float) y / getHeight() * getWidth());
            int realY = (int) ((float) x / getWidth() * getHeight());
            return canScrollVertically(v, checkV, dx, realX, realY);
        }
        return super.canScroll(v, checkV, dx, x, y);
    }

    private static boolean canScrollVertically(View v, boolean checkV, int dy, int x, int y) {
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            int sx = v.getScrollX(), sy = v.getScrollY();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() != VISIBLE) continue;
                // children are hit where they are drawn, translation included (pages are moved that way)
                float cx = x + sx - child.getLeft() - child.getTranslationX();
                float cy = y + sy - child.getTop() - child.getTranslationY();
                if (cx >= 0 && cx < child.getWidth() && cy >= 0 && cy < child.getHeight()
                        && canScrollVertically(child, true, dy, (int) cx, (int) cy)) return true;
            }
        }
        return checkV && v.canScrollVertically(-dy);
    }
}
