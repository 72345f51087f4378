/*
 * Stand-in for ShareSDK's Wechat platform (WeChat; ShareSDK is not served here): sharing to it
 * does not happen.
 */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }
}
