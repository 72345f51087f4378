/*
 * Application subclass that stores itself and a Handler for static access once onCreate runs.
 * Before that, getInstance and getMainHandler return null and runOnUIThread throws.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import android.app.Application;
import android.os.Handler;

public class APP extends Application {
    //第一步声明handler
    private static Handler mHandler;

    private static APP sInstance;

    public static APP getInstance() {
        return sInstance;
    }

    public static void runOnUIThread(Runnable r) {
        getMainHandler().post(r);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;

        //第二步-实例化handler
        mHandler = new Handler();
    }

    public static Handler getMainHandler() {
        return mHandler;//返回handler
    }
}
