/*
 * Holds a status number, an info text and a list of rows with post text, images, face and
 * nickname, display times and counters, all strings. Every method is a single-field getter or
 * setter, so the class adds no parsing or defaults of its own.
 */
package gjhl.com.myapplication.http.httpObject;

import java.util.List;

/** A page of the user's dynamics. */
public class MyDynamicBean {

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
     * Returns the stored list itself, not a copy, and null until setLists runs.
     */
    public List<ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    public static class ListsBean {

        private String id;
        /**
         * user_id is a second id stored beside the row id; this class never relates the two.
         */
        private String user_id;
        private String type;
        private String title;
        private String content;
        /**
         * images is one string that this class stores as given, without splitting or checking it.
         */
        private String images;
        private String face;
        private String nickname;
        /**
         * showtime and timetag are two independent strings; neither is computed from the other, so
         * both must be filled wherever both are read.
         */
        private String showtime;
        private String timetag;
        /**
         * praise_num and comment_num are strings, so to change a count a caller must parse, adjust
         * and set the text back, for example parsing "4", adding 1 and storing "5".
         */
        private String praise_num;
        private String comment_num;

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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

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

        public String getShowtime() {
            return showtime;
        }

        public void setShowtime(String showtime) {
            this.showtime = showtime;
        }

        public String getTimetag() {
            return timetag;
        }

        public void setTimetag(String timetag) {
            this.timetag = timetag;
        }

        public String getPraise_num() {
            return praise_num;
        }

        public void setPraise_num(String praise_num) {
            this.praise_num = praise_num;
        }

        public String getComment_num() {
            return comment_num;
        }

        public void setComment_num(String comment_num) {
            this.comment_num = comment_num;
        }
    }
}
