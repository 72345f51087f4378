package gjhl.com.myapplication.ui.common.tvHtml;

/**
 * Screen size in pixels, filled by RichText.getActivityWidthAndHeight (0 until then).
 */
public class DeviceBaseInfo {
    public static int DEVICE_WIDTH = 0;
}
