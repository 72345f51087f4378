/*
 * Stand-in for wechatsmallvideoview's SurfaceVideoViewCreator (not served by any registry): the app only
 * declares a field of this type and never creates one, so it has no members.
 */
package com.example.wechatsmallvideoview;

public abstract class SurfaceVideoViewCreator {
}
