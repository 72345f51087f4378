package gjhl.com.myapplication.common;

import android.content.Context;
import android.content.res.Resources;

/**
 * Status bar height, used to size the spacer views at the top of the tab pages.
 */
public class StatusBarClass {

    /**
     * The system dimen status_bar_height in pixels, or 0 when the platform has none. A null context
     * (a fragment not yet attached) falls back to the system resources.
     */
    public static int getStatusBarHeight(Context context) {
        Resources res = context != null ? context.getResources() : Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
