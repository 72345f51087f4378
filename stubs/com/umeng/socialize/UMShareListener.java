/*
 * Stand-in for Umeng's UMShareListener (the Umeng SDK is not served here): hears how a share ended.
 * With the stand-in a share starts and then fails (onError).
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {
    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
