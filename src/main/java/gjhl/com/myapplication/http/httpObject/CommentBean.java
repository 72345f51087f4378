/*
 * Holds a status code, an info text and a list of comment entries; each entry keeps nine strings:
 * id, art_id, cid, user_id, nickname, face, title, prev_name and createtime. All fields are plain
 * values with getters and setters, and a mapper that reads keys by field name, such as Gson,
 * expects the JSON keys exactly as the field names are written.
 */
package gjhl.com.myapplication.http.httpObject;

import java.util.List;

/** A page of comments. */
public class CommentBean {

    private int status;
    private String info;
    /**
     * Null when the key is absent, so check before iterating; an empty page is an empty list only
     * if the server sends [].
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
         * Every id here, including art_id, cid and user_id, is a String, so ids are compared with
         * equals and parsed before any numeric use.
         */
        private String id;
        private String art_id;
        private String cid;
        private String user_id;
        private String nickname;
        private String face;
        private String title;
        private String prev_name;
        /**
         * createtime is kept exactly as sent; no parsing or time zone handling happens here.
         */
        private String createtime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getArt_id() {
            return art_id;
        }

        public void setArt_id(String art_id) {
            this.art_id = art_id;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrev_name() {
            return prev_name;
        }

        public void setPrev_name(String prev_name) {
            this.prev_name = prev_name;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }
}
