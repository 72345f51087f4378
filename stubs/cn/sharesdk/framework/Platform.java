/*
 * Stand-in for ShareSDK's Platform (ShareSDK is not served here): a share target by name. share()
 * shares nothing; it only logs.
 */
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.util.Log;

public abstract class Platform {
    public static final int SHARE_WEBPAGE = 4;

    public abstract String getName();

    public void share(ShareParams params) {
        Log.i("ShareSDK(stand-in)", "share to " + getName() + " not available: "
                + (params == null ? null : params.url));
    }

    /** What a share carries. */
    public static class ShareParams {
        Bitmap imageData;
        String imageUrl, text, title, url;
        int shareType;

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
