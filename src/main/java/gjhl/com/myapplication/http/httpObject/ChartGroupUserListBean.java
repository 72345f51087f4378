/*
 * Holds a status code, an info text and a list of members, each just a face string and a nickname,
 * all through plain getters and setters.
 */
package gjhl.com.myapplication.http.httpObject;

import java.util.List;

/** Members of a chat group. */
public class ChartGroupUserListBean {

    private int status;
    private String info;
    /**
     * Null, not empty, when the key is absent; a reader looping over it checks for null first.
     */
    private List<ListsBean> lists;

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

    public List<ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    public static class ListsBean {

        /**
         * face and nickname come back null for any entry that lacks them.
         */
        private String face;
        private String nickname;

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
