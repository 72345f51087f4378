package gjhl.com.myapplication.ui.main.Service.jgchart.utils;

import android.content.Context;
import android.content.SharedPreferences;

import gjhl.com.myapplication.MyApplication;

/**
 * The chat login that is kept on the device: the user name, password and avatar path of the last
 * chat session, so that a later start (or a re-login after being signed out elsewhere) can use them.
 * Kept in the "jchat_account" preferences; init(...) picks another file, else the app's is used.
 */
public class SharePreferenceManager {
    private static final String CACHED_USERNAME = "cached_username";
    private static final String CACHED_PSW = "cached_psw";
    private static final String CACHED_AVATAR_PATH = "cached_avatar_path";
    private static SharedPreferences sp;

    public static void init(Context context, String name) {
        sp = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static SharedPreferences sp() {
        if (sp == null) init(MyApplication.getInstance(), "jchat_account");
        return sp;
    }

    public static void setCachedUsername(String userName) {
        sp().edit().putString(CACHED_USERNAME, userName).apply();
    }

    public static String getCachedUsername() {
        return sp().getString(CACHED_USERNAME, null);
    }

    public static void setCachedPsw(String psw) {
        sp().edit().putString(CACHED_PSW, psw).apply();
    }

    public static String getCachedPsw() {
        return sp().getString(CACHED_PSW, null);
    }

    public static void setCachedAvatarPath(String path) {
        sp().edit().putString(CACHED_AVATAR_PATH, path).apply();
    }

    public static String getCachedAvatarPath() {
        return sp().getString(CACHED_AVATAR_PATH, null);
    }
}
