/*
 * Holds a status number, an info text and a list of message rows; each row carries ids, titles, a
 * linked article title and picture, type codes, names, faces and a time, all as strings. Every
 * method is a plain getter or setter of one field, so no value is parsed, checked or defaulted
 * beyond Java's null and 0.
 */
package gjhl.com.myapplication.http.httpObject;

import java.util.List;

/** A page of messages. */
public class MessageList {

    private int status;
    private String info;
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

    /**
     * Returns the stored list itself, not a copy; it is null until setLists runs, so an empty page
     * and an unfilled object look different to callers.
     */
    public List<ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    public static class ListsBean {

        /**
         * All twelve row fields are strings, so ids such as id, other_id and info_id compare with
         * equals and need parsing before any numeric use.
         */
        private String id;
        private String other_id;
        private String info_id;
        private String title;
        private String art_title;
        private String art_pic;
        /**
         * artype and dtype are free strings with no set of allowed values enforced here, so any
         * code that branches on them must handle unexpected text.
         */
        private String artype;
        private String dtype;
        private String nickname;
        /**
         * face and myface are two separate strings; neither is filled from the other.
         */
        private String face;
        private String myface;
        private String createtime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOther_id() {
            return other_id;
        }

        public void setOther_id(String other_id) {
            this.other_id = other_id;
        }

        public String getInfo_id() {
            return info_id;
        }

        public void setInfo_id(String info_id) {
            this.info_id = info_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public String getArtype() {
            return artype;
        }

        public void setArtype(String artype) {
            this.artype = artype;
        }

        public String getDtype() {
            return dtype;
        }

        public void setDtype(String dtype) {
            this.dtype = dtype;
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

        public String getMyface() {
            return myface;
        }

        public void setMyface(String myface) {
            this.myface = myface;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }
}
