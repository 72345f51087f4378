package gjhl.com.myapplication.ui.common;

/**
 * App-wide guard against double taps, with CustomClickListener's rule: a click counts only when
 * more than 1000 ms have passed since the last click that counted.
 */
public class dbclick {
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * true when the click may act (not a fast repeat). Only accepted clicks move the timestamp,
     * and the first click always passes.
     */
    public static synchronized boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            return true;
        }
        return false;
    }
}
