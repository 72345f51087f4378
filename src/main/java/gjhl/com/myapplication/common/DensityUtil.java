package gjhl.com.myapplication.common;

import android.content.Context;

/**
 * Density helpers; the status bar height comes from StatusBarClass.
 */
public class DensityUtil {

    /** Status bar height in pixels; safe with a null context (see StatusBarClass). */
    public static int getStatusBarHeight(Context context) {
        return StatusBarClass.getStatusBarHeight(context);
    }
}
