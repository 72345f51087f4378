/*
 * Holds a response carrying a status, an info message and a list of entries. Each entry links a
 * user id to an info id and carries a title, a picture and a creation time stored as plain
 * strings.
 */
package gjhl.com.myapplication.http.httpObject;

import java.util.List;

/** A page of follow notifications. */
public class FollowBean {

    private int status;
    private String info;
    /**
     * Null until set; an empty page shows up as an empty list only if the sender provides one,
     * otherwise callers see null.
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

        private String id;
        private String user_id;
        /**
         * info_id is only an identifier. The title and picture beside it are stored here as plain
         * strings and are not looked up through info_id.
         */
        private String info_id;
        private String art_title;
        private String art_pic;
        /**
         * createtime is unparsed text, so ordering entries by it compares strings, not times.
         */
        private String createtime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getInfo_id() {
            return info_id;
        }

        public void setInfo_id(String info_id) {
            this.info_id = info_id;
        }

        public String getArt_title() {
            return art_title;
        }

        public void setArt_title(String art_title) {
            this.art_title = art_title;
        }

        public String getArt_pic() {
            return art_pic;
        }

        public void setArt_pic(String art_pic) {
            this.art_pic = art_pic;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }
}
