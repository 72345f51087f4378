/*
 * A SwipeRefreshLayout that stops intercepting a gesture once its horizontal travel from the
 * touch-down point is larger than its vertical travel.
 */
package gjhl.com.myapplication.common;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class TouchXYSwipe extends SwipeRefreshLayout {

    private int upX;
    private int upY;
    private int moveX;
    private int moveY;
    private int moveDX;
    private int moveDY;
    public TouchXYSwipe(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    // 横向滑动大于纵向时不拦截，交给子控件处理
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates saved at touch-down are the origin that every later move
                // is measured against.
                upX = (int) ev.getRawX();
                upY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = (int) ev.getRawX();
                moveY = (int) ev.getRawY();
                moveDX = moveX - upX;
                moveDY = moveY - upY;
                // A move of dx 30, dy 10 returns false, so the touch is left to the children.
                // Equal distances fall through to the superclass.
                if (Math.abs(moveDY) < Math.abs(moveDX)){
                    return false;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }

}
