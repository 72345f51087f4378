package gjhl.com.myapplication.ui.main.Service.jgchart.utils.swipeback.app;

import android.view.MotionEvent;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Base of the chat screens: a swipe to the right that starts at the left edge of the screen closes the
 * screen (unless turned off). Lifecycle-bound, so the app's requests can be made from it.
 */
public class SwipeBackActivity extends RxAppCompatActivity {
    private boolean swipeBackEnable = true;
    private float downX = -1;

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    public void scrollToFinishActivity() {
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (swipeBackEnable) {
            float edge = 20 * getResources().getDisplayMetrics().density;
            int width = getResources().getDisplayMetrics().widthPixels;
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX() <= edge ? ev.getX() : -1;
                    break;
                case MotionEvent.ACTION_UP:
                    if (downX >= 0 && ev.getX() - downX > width / 3f) {
                        downX = -1;
                        scrollToFinishActivity();
                        return true;
                    }
                    downX = -1;
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
