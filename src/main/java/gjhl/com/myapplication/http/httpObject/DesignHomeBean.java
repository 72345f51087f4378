/*
 * Holds one response carrying a page of posts: a status code, an info message and a list of
 * ListsBean rows. Each row describes one post with its author, media, location, type, a like flag
 * and counters. Nothing here validates, sorts or derives values. Every field keeps its Java
 * default (0 for the ints, null otherwise) until a setter or a mapper fills it.
 */
package gjhl.com.myapplication.http.httpObject;

import java.util.List;

/** A page of design/dynamic posts. */
public class DesignHomeBean {

    /**
     * Status code of the response, 0 until set; nothing in this class checks or interprets its
     * value.
     */
    private int status;
    private String info;
    /**
     * Rows of the page; null until set, so callers must check it before iterating, and an empty
     * list is stored as given.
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

    /**
     * One post row; all values are held exactly as received, with no parsing, trimming or defaults
     * applied.
     */
    public static class ListsBean {

        /**
         * id and user_id are two separate identifiers kept side by side; nothing here relates one
         * to the other.
         */
        private String id;
        private String user_id;
        private String title;
        private String content;
        /**
         * images and videos are each a single string, not a list; any splitting into several
         * entries happens outside this class.
         */
        private String images;
        private String videos;
        /**
         * face and facepic are distinct strings; neither is filled from the other here.
         */
        private String face;
        private String facepic;
        private String nickname;
        /**
         * createtime and timetag are two separate time strings; neither is computed from the other
         * in this class.
         */
        private String createtime;
        private String timetag;
        /**
         * areacity and smalltype are raw strings; nothing here restricts them to a known set of
         * values.
         */
        private String areacity;
        private String smalltype;
        /**
         * is_praise is an int here while the counters below are strings, so an unset flag reads as
         * 0 rather than null.
         */
        private int is_praise;
        /**
         * Counters are text, so showing one needs no conversion. Adding to one means parsing it
         * first, and Integer.parseInt throws on null or non-numeric text.
         */
        private String praise_num;
        private String comment_num;
        private String view_num;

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

        public String getVideos() {
            return videos;
        }

        public void setVideos(String videos) {
            this.videos = videos;
        }

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public String getFacepic() {
            return facepic;
        }

        public void setFacepic(String facepic) {
            this.facepic = facepic;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getTimetag() {
            return timetag;
        }

        public void setTimetag(String timetag) {
            this.timetag = timetag;
        }

        public String getAreacity() {
            return areacity;
        }

        public void setAreacity(String areacity) {
            this.areacity = areacity;
        }

        public String getSmalltype() {
            return smalltype;
        }

        public void setSmalltype(String smalltype) {
            this.smalltype = smalltype;
        }

        public int getIs_praise() {
            return is_praise;
        }

        public void setIs_praise(int is_praise) {
            this.is_praise = is_praise;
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

        public String getView_num() {
            return view_num;
        }

        public void setView_num(String view_num) {
            this.view_num = view_num;
        }
    }
}
