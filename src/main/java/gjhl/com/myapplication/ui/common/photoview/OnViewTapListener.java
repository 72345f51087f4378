package gjhl.com.myapplication.ui.common.photoview;

import android.view.View;

/**
 * Notified with the tap position measured from the view's left and top edges.
 */
public interface OnViewTapListener {

	/**
	 * A callback to receive where the user taps on the View.
	 *
	 * @param view - View the user tapped.
	 * @param x    - where the user tapped from the left of the View.
	 * @param y    - where the user tapped from the top of the View.
	 */
	void onViewTap(View view, float x, float y);

}
