// Replacement for JMessage's RegisterOptionalUserInfo, which no registry serves: extra profile
// fields given at registration (the nickname).
package cn.jpush.im.android.api.options;

public class RegisterOptionalUserInfo {
    private String nickname;

    public void setNickname(String nickname) { this.nickname = nickname; }

    public String getNickname() { return nickname; }
}
