package gjhl.com.myapplication.common.emotion;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.Display;

import gjhl.com.myapplication.common.StatusBarClass;

/**
 * Keyboard size measured by PanelSwitchHelper, read by EmojiKeyboardMain to size the emotion
 * panel like the keyboard it replaces; and the system bar heights that measurement needs.
 */
public class PanelHelper {
    /** Height in pixels of the last keyboard seen; 0 until a keyboard has opened. */
    public static int keyboardHeight;
    /** Width in pixels of the visible window frame. */
    public static int keyboardWidth;

    public static int getStatusBarHeight(Activity activity) {
        return StatusBarClass.getStatusBarHeight(activity);
    }

    /** The system dimen navigation_bar_height in pixels, or 0 when the platform has none. */
    public static int getNavigationBarHeight(Activity activity) {
        Resources res = activity.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /**
     * Whether an on-screen navigation bar takes room: the display's real size is larger than the
     * size left to apps.
     */
    public static boolean isNavigationBarShow(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        display.getSize(size);
        display.getRealSize(realSize);
        return realSize.y != size.y || realSize.x != size.x;
    }
}
