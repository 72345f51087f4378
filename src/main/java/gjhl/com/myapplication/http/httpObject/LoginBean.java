/*
 * Holds a status number, an info text and one nested user record with uid, mobile, nickname and
 * face strings; all methods are plain getters and setters.
 */
package gjhl.com.myapplication.http.httpObject;

/** Login response with the logged-in user. */
public class LoginBean {

    private int status;
    private String info;
    /**
     * Null until setUser_info runs, so calling getUser_info().getUid() on an unfilled object
     * throws NullPointerException.
     */
    private UserInfoBean user_info;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    public static class UserInfoBean {

        /**
         * All four user fields are strings and stay null unless filled; ids compare with equals,
         * not ==.
         */
        private String uid;
        private String mobile;
        private String nickname;
        private String face;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }
    }
}
