/*
 * Stand-in for XUpdate (not published on any registry): no version check, download or install
 * happens. newBuild(ctx) gives a builder whose update() only logs what it was asked; get() offers
 * the set-up calls an application class may make, which only record their flags.
 */
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public class XUpdate {
    private static final String TAG = "XUpdate(stand-in)";
    private static final XUpdate INSTANCE = new XUpdate();
    private boolean debug;

    public static XUpdate get() {
        return INSTANCE;
    }

    public XUpdate debug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public void init(Application application) {
        if (debug) Log.d(TAG, "init: update service not available");
    }

    public static Builder newBuild(Context context) {
        return new Builder();
    }

    /** One update request. */
    public static class Builder {
        private String url;
        private int themeColor, topResId;
        private boolean autoMode;

        public Builder updateUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder themeColor(int color) {
            this.themeColor = color;
            return this;
        }

        public Builder topResId(int resId) {
            this.topResId = resId;
            return this;
        }

        public Builder isAutoMode(boolean autoMode) {
            this.autoMode = autoMode;
            return this;
        }

        public void update() {
            Log.i(TAG, "update from " + url + " (autoMode=" + autoMode + "): not available, nothing downloaded");
        }
    }
}
