package gjhl.com.myapplication.ui.main.Service.jgchart.database;

import android.content.Context;
import android.content.SharedPreferences;

import gjhl.com.myapplication.MyApplication;

/**
 * A chat account that has logged in on this device (user name and app key), kept in the
 * "jchat_users" preferences: getUser finds a saved one, save() records a new one.
 */
public class UserEntry {
    public final String username;
    public final String appKey;

    public UserEntry(String username, String appKey) {
        this.username = username;
        this.appKey = appKey;
    }

    private static SharedPreferences table() {
        return MyApplication.getInstance().getSharedPreferences("jchat_users", Context.MODE_PRIVATE);
    }

    private static String key(String username, String appKey) {
        return appKey + "/" + username;
    }

    /** The saved entry for this user and app key, or null if none was saved. */
    public static UserEntry getUser(String username, String appKey) {
        return table().contains(key(username, appKey)) ? new UserEntry(username, appKey) : null;
    }

    public void save() {
        table().edit().putLong(key(username, appKey), System.currentTimeMillis()).apply();
    }
}
