package gjhl.com.myapplication.ui.main.Service;

import android.content.Context;

import gjhl.com.myapplication.MyApplication;

/** Reads the signed-in user's id from the preferences where UserSave keeps it (file "user", key "userId"). */
public class SharedPrefHelper {
    private static final SharedPrefHelper INSTANCE = new SharedPrefHelper();

    public static SharedPrefHelper getInstance() {
        return INSTANCE;
    }

    /** The user id as text, "0" when nobody is signed in. */
    public String getUserId() {
        MyApplication app = MyApplication.getInstance();
        if (app == null) return "0";
        return String.valueOf(app.getSharedPreferences("user", Context.MODE_PRIVATE).getLong("userId", 0));
    }
}
