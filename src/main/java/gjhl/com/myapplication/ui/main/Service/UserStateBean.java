/*
 * Holds two public flags, login and online, for one user, and prints them in toString.
 */
package gjhl.com.myapplication.ui.main.Service;

/**
 * 获取指定用户的状态
 */
public class UserStateBean {
    public boolean login;
    public boolean online;

    @Override
    public String toString() {
        return "UserStateBean{" +
                "login=" + login +
                ", online=" + online +
                '}';
    }
}
