/*
 * Stand-in for Umeng's ShareAction (the Umeng SDK is not served here): nothing is shared. share()
 * tells a set callback, on the main thread after the call returns, onStart and then onError.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private static final String TAG = "ShareAction(stand-in)";
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private UMWeb web;
    private String text;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        Log.i(TAG, "share to " + platform + " not available (web=" + (web == null ? null : web.getUrl())
                + ", text=" + text + ")");
        final UMShareListener cb = callback;
        final SHARE_MEDIA p = platform;
        if (cb == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            cb.onStart(p);
            cb.onError(p, new IllegalStateException(p + " sharing is not available"));
        });
    }
}
