/*
 * Converts a dimension resource id to whole pixels, using the application's Resources.
 */
package gjhl.com.myapplication.ui.common.postImage;

import android.content.res.Resources;

import gjhl.com.myapplication.MyApplication;

public class CommonUtils {
    public static int getPixelById(int dimenId) {
        Resources res = MyApplication.getInstance().getResources();
        return res.getDimensionPixelSize(dimenId);
    }
}
