/*
 * Stand-in for ShareSDK's WechatMoments platform (WeChat Moments; ShareSDK is not served here): sharing to it
 * does not happen.
 */
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    @Override
    public String getName() {
        return NAME;
    }
}
