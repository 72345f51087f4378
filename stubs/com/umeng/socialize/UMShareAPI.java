/*
 * Stand-in for Umeng's UMShareAPI (the Umeng SDK is not served here): WeChat/QQ sign-in does not
 * happen. getPlatformInfo tells its listener, on the main thread after the call returns, onStart and
 * then onError with "platform not available".
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final String TAG = "UMShareAPI(stand-in)";
    /** Action code passed to the listener for a profile request. */
    static final int ACTION_PLATFORM_INFO = 2;
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        Log.i(TAG, "getPlatformInfo(" + platform + "): sign-in service not available");
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            listener.onError(platform, ACTION_PLATFORM_INFO,
                    new IllegalStateException(platform + " sign-in is not available"));
        });
    }
}
