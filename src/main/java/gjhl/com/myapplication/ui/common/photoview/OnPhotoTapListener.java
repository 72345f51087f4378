package gjhl.com.myapplication.ui.common.photoview;

import android.widget.ImageView;

/**
 * Notified with the tap position only when the tap hits the photo itself; taps on the surrounding
 * whitespace are ignored.
 */
public interface OnPhotoTapListener {

	/**
	 * A callback to receive where the user taps on a photo. You will only receive a callback if
	 * the user taps on the actual photo, tapping on 'whitespace' will be ignored.
	 * 
	 * @param view - View the user tapped.
	 * @param x - where the user tapped from the left of the View.
	 * @param y - where the user tapped from the top of the View.
	 */
	void onPhotoTap(ImageView view, float x, float y);
	
}
