package gjhl.com.myapplication.ui.common.photoview;

/**
 * Scale factor above 1 means zooming in, below 1 zooming out; focusX and focusY are given in view
 * coordinates.
 */
public interface OnScaleChangedListener {
    /**
     * A callback to receive info about user scaling. The callback is invoked
     * with a scale > 1.0f if the image is being zoomed in by user (or programmatically)
     * and a value < 1.0f if user (or programmatically) are zooming out.
     *
     * @param scaleFactor    the scale factor: > 1.0 zooms in, < 1.0 zooms out
     * @param focusX, focusY the focus point in the 'view' coordinates about which the scale operation occurred
     */
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
