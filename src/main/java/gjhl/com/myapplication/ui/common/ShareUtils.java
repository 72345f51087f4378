package gjhl.com.myapplication.ui.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small settings kept in the "ShareUtils" preferences file (the mail account SendEmailActivity
 * stores for SendMailUtil).
 */
public class ShareUtils {
    private static final String NAME = "ShareUtils";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }
}
