/*
 * Replacement for Aurora IMUI's IUser (cn.jiguang.imui is not published on any registry): the sender
 * of a message; MsgListAdapter shows its avatar through the ImageLoader.
 */
package cn.jiguang.imui.commons.models;

public interface IUser {
    String getId();

    String getDisplayName();

    String getAvatarFilePath();
}
