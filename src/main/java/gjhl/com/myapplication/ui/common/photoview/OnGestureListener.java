/*
 * Callbacks for drag offsets, fling velocities from a start point, and scaling about a focus
 * point.
 */
package gjhl.com.myapplication.ui.common.photoview;

interface OnGestureListener {

	void onDrag(float dx, float dy);

	void onFling(float startX, float startY, float velocityX,
				 float velocityY);

	void onScale(float scaleFactor, float focusX, float focusY);

}
