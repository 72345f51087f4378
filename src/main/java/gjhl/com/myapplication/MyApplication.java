package gjhl.com.myapplication;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import gjhl.com.myapplication.ui.main.Service.jgchart.utils.SharePreferenceManager;

/**
 * The app: reachable from anywhere through getInstance(). Starts the push and chat services.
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
        JPushInterface.init(this);
        JMessageClient.init(this);
        SharePreferenceManager.init(this, "jchat_account");
    }
}
