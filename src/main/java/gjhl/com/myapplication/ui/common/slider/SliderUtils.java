package gjhl.com.myapplication.ui.common.slider;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Edge swipe-back for an activity. attachActivity moves the content view into a panel; with
 * edge(true) a horizontal drag that starts within 24dp of the left or right edge slides the
 * content and finishes the activity once it is past a third of the width or flung. With
 * edge(false), as the picture screens use it ("禁止左右滑动返回"), nothing slides. The panel's
 * background, shown as the content slides away, is the config's secondary colour. Call it after
 * setContentView.
 */
public class SliderUtils {

    public static void attachActivity(Activity activity, SliderConfig config) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        SliderPanel panel = new SliderPanel(activity, config);
        while (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            content.removeViewAt(0);
            panel.addView(child, lp);
        }
        panel.setBackgroundColor(config.getSecondaryColor());
        content.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private static class SliderPanel extends FrameLayout {
        private static final float CLOSE_FRACTION = 1 / 3f;
        private static final int CLOSE_VELOCITY = 1500;

        private final Activity activity;
        private final SliderConfig config;
        private final int touchSlop, edgeSize;
        private VelocityTracker velocityTracker;
        private float downX, downY, startX;
        private boolean dragging, ignore;

        SliderPanel(Activity activity, SliderConfig config) {
            super(activity);
            this.activity = activity;
            this.config = config;
            touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
            edgeSize = (int) (24 * activity.getResources().getDisplayMetrics().density);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return detect(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // also reached when nothing under the finger took the touch
            if (!dragging) {
                return detect(ev) || (ev.getActionMasked() == MotionEvent.ACTION_DOWN && !ignore);
            }
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            }
            velocityTracker.addMovement(ev);
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    slideTo(ev.getX() - startX);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    velocityTracker.computeCurrentVelocity(1000);
                    float vx = velocityTracker.getXVelocity();
                    float moved = ev.getX() - startX;
                    boolean close = ev.getActionMasked() == MotionEvent.ACTION_UP && moved != 0
                            && (Math.abs(moved) > getWidth() * CLOSE_FRACTION
                            || (Math.abs(vx) > CLOSE_VELOCITY && Math.signum(vx) == Math.signum(moved)));
                    float target = close ? Math.signum(moved) * getWidth() : 0;
                    for (int i = 0; i < getChildCount(); i++) {
                        getChildAt(i).animate().translationX(target).setDuration(200)
                                .withEndAction(close && i == 0 ? this::close : null).start();
                    }
                    velocityTracker.recycle();
                    velocityTracker = null;
                    dragging = false;
                    break;
            }
            return true;
        }

        /** Starts the slide once a drag from the edge strip is clearly horizontal. */
        private boolean detect(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    dragging = false;
                    ignore = !config.isEdge() || (downX > edgeSize && downX < getWidth() - edgeSize);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = ev.getX() - downX, dy = ev.getY() - downY;
                    if (!ignore && !dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > 2 * Math.abs(dy)) {
                        dragging = true;
                        startX = ev.getX();
                    }
                    break;
            }
            return dragging;
        }

        private void slideTo(float x) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setTranslationX(x);
            }
        }

        private void close() {
            activity.finish();
            activity.overridePendingTransition(0, 0);
        }
    }
}
