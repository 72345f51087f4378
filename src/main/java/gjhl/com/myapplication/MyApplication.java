package gjhl.com.myapplication;

import android.app.Application;
import android.content.Context;

/**
 * The app: reachable from anywhere through getInstance().
 */
public class MyApplication extends Application {
    /** WeChat app id (WXAPIFactory.createWXAPI, registerApp). */
    public static String wxs = "";
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    public Context getContext() {
        return getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
