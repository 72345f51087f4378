package gjhl.com.myapplication.ui.common.slider.position;

/**
 * Which way a SliderUtils-attached screen can be slid off to close it.
 */
public enum SliderPosition {
    /** left or right */
    HORIZONTAL
}
