/*
 * Stand-in for XUpdate (not published on any registry): no version check, download or install
 * happens. newBuild(ctx) gives a builder whose update() only logs what it was asked.
 */
package com.xuexiang.xupdate;

import android.content.Context;
import android.util.Log;

public class XUpdate {
    private static final String TAG = "XUpdate(stand-in)";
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
