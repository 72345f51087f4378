/*
 * Stand-in for Umeng's UMImage (the Umeng SDK is not served here): holds the image resource given
 * as a share thumbnail; nothing is uploaded.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }
}
