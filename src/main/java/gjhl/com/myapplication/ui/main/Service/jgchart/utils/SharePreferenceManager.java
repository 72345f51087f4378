package gjhl.com.myapplication.ui.main.Service.jgchart.utils;

import android.content.Context;
import android.content.SharedPreferences;

import gjhl.com.myapplication.MyApplication;

/**
 * The chat's saved sign-in: user name, password and avatar path, so a signed-out chat can sign in again.
 * init(context, name) picks the preferences file; before init the app's "JChat_configs" file is used.
 */
public class SharePreferenceManager {
    private static SharedPreferences sp;

    public static void init(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static SharedPreferences sp() {
        if (sp == null && MyApplication.getInstance() != null) init(MyApplication.getInstance(), "JChat_configs");
        return sp;
    }

    private static void put(String key, String value) {
        if (sp() != null) sp().edit().putString(key, value).apply();
    }

    private static String get(String key) {
        return sp() == null ? null : sp().getString(key, null);
    }

    public static void setCachedUsername(String userName) {
        put("cached_username", userName);
    }

    public static String getCachedUsername() {
        return get("cached_username");
    }

    public static void setCachedPsw(String psw) {
        put("cached_psw", psw);
    }

    public static String getCachedPsw() {
        return get("cached_psw");
    }

    public static void setCachedAvatarPath(String path) {
        put("cached_avatar_path", path);
    }

    public static String getCachedAvatarPath() {
        return get("cached_avatar_path");
    }
}
