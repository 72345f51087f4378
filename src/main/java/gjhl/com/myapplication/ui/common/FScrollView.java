/*
 * A ScrollView that takes over a touch move from its children only when the move is more vertical
 * than horizontal. Each event's coordinates are saved, so every move is compared with the event
 * just before it.
 */
package gjhl.com.myapplication.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class FScrollView extends ScrollView{
    public FScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    private float mLastXIntercept = 0;
    private float mLastYIntercept = 20;
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        boolean intercepted = false;
        // Masking drops the pointer index; pointer and cancel events fall to default and are not
        // intercepted.
        switch (ev.getAction()&MotionEvent.ACTION_MASK) {
            // DOWN 时仍交给父类处理，以便其记录滚动的初始状态；是否拦截由 MOVE 决定
            case MotionEvent.ACTION_DOWN:
                super.onInterceptTouchEvent(ev);
                intercepted = false;
                break;

            case MotionEvent.ACTION_MOVE:{
                // 纵向移动大于横向移动时拦截
                float deltaX = x-mLastXIntercept;
                float deltaY = y-mLastYIntercept;
                // From (100, 200) to (110, 230) gives deltaX 10 and deltaY 30, so the move is
                // intercepted; equal deltas are not.
                if(Math.abs(deltaX)<Math.abs(deltaY)){
                    intercepted = true;
                }else{
                    intercepted = false;
                }
                break;
            }
            case MotionEvent.ACTION_UP:{
                intercepted = false;
                break;
            }
            default:break;
        }
        mLastXIntercept = x;
        mLastYIntercept = y;
        return intercepted;
    }

}
