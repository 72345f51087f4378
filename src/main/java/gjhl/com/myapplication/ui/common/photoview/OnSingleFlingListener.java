package gjhl.com.myapplication.ui.common.photoview;

import android.view.MotionEvent;

/**
 * Receives a fling with its velocities in pixels per second; the return value tells whether the
 * event was consumed.
 */
public interface OnSingleFlingListener {

	/**
	 * A callback to receive the user's fling velocity
	 *
	 * @param velocityX the X velocity in pixels per second
	 * @param velocityY the Y velocity in pixels per second
	 * @return if the listener consumed the event
	 */
	boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
