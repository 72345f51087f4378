// Replacement for JMessage's UserInfo, which no registry serves: a registered chat user as kept by
// the in-process ChatService (one live object per user).
package cn.jpush.im.android.api.model;

import java.io.File;

public class UserInfo {
    final String userName;
    final String appKey;
    volatile String nickname;
    volatile File avatar;

    UserInfo(String userName, String appKey, String nickname) {
        this.userName = userName;
        this.appKey = appKey;
        this.nickname = nickname == null ? "" : nickname;
    }

    public String getUserName() { return userName; }

    public String getAppKey() { return appKey; }

    public String getNickname() { return nickname; }

    /** Friends' note names are not kept: always "". */
    public String getNotename() { return ""; }

    /** The avatar set by JMessageClient.updateUserAvatar, or null. */
    public File getAvatarFile() { return avatar; }

    @Override public String toString() { return "UserInfo{" + userName + "}"; }
}
