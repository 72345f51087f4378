package gjhl.com.myapplication.ui.common.photoview;

import android.widget.ImageView;

/**
 * Notified when a tap lands on the ImageView but outside the photo.
 */
public interface OnOutsidePhotoTapListener {

	/**
	 * A callback to receive when the user taps outside of the photo.
	 * 
	 * @param imageView - ImageView the user tapped.
	 */
	void onOutsidePhotoTap(ImageView imageView);
	
}
