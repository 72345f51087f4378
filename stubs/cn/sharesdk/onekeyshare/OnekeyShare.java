/*
 * Stand-in for ShareSDK's OnekeyShare (ShareSDK is not served here): collects the share's fields;
 * show() opens no share screen and shares nothing, it only logs.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

public class OnekeyShare {
    private Bitmap imageData;
    private String imageUrl, titleUrl, title, text, site, siteUrl, platform;

    public void disableSSOWhenAuthorize() {
    }

    public void setImageData(Bitmap imageData) {
        this.imageData = imageData;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void show(Context context) {
        Log.i("OnekeyShare(stand-in)", "share to " + platform + " not available: " + titleUrl);
    }
}
