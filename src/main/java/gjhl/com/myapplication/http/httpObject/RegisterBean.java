/*
 * Holds a status number, an info text and a nested user record that carries only a uid string; all
 * methods are plain getters and setters.
 */
package gjhl.com.myapplication.http.httpObject;

/** Registration response with the new user. */
public class RegisterBean {

    private int status;
    private String info;
    /**
     * Null until setUser_info runs, so check it before calling getUid.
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

        private String uid;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
