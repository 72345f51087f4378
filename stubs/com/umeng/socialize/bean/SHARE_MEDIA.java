/*
 * Stand-in for Umeng's SHARE_MEDIA (the Umeng SDK is not served here): the share/sign-in targets the
 * app names. No platform is reachable through the stand-in.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, QQ, SINA
}
