package gjhl.com.myapplication.ui.common.photoview;

/**
 * Interface definition for a callback to be invoked when the view is dragged.
 */
public interface OnViewDragListener {


	/**
	 * Receives the drag distance along each axis.
	 */
	void onDrag(float dx, float dy);
}
