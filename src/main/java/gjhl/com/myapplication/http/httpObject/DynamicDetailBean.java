/*
 * Holds the response for a single post: a status, an info message and one flat ListsBean with
 * text, media, type, follow and like flags, and counters. Every field of the row, flags included,
 * is a String. Nothing here converts or checks them, so callers parse whatever they need to
 * compare or count.
 */
package gjhl.com.myapplication.http.httpObject;

/** Detail of a dynamic/works post and its author. */
public class DynamicDetailBean {

    private int status;
    private String info;
    /**
     * A single object, not a list; null until set, so reading through it before it is filled
     * throws a NullPointerException.
     */
    private ListsBean lists;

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

    public ListsBean getLists() {
        return lists;
    }

    public void setLists(ListsBean lists) {
        this.lists = lists;
    }

    public static class ListsBean {

        private String user_id;
        private String title;
        private String content;
        /**
         * dytype is kept as a raw string; nothing here maps it to a fixed set of values.
         */
        private String dytype;
        /**
         * images and pic are both kept; neither is derived from the other, so each must be set on
         * its own.
         */
        private String images;
        private String pic;
        /**
         * face and faces are two distinct fields with no link between them in this class.
         */
        private String face;
        private String faces;
        private String nickname;
        private String createtime;
        /**
         * is_follow and is_praise are strings here, unlike the int is_praise in DesignHomeBean. A
         * check against a value must therefore compare text with equals, and an unset flag stays
         * null rather than becoming 0.
         */
        private String is_follow;
        private String is_praise;
        private String praise_num;
        /**
         * All counts are strings. Incrementing one means parsing it, updating it and storing it
         * back through the setter, and Integer.parseInt throws on null or non-numeric text.
         */
        private String comment_num;
        private String view_num;
        /**
         * fans_num and follow_num sit beside the post's own counters in the same flat object;
         * there is no separate nested type for them.
         */
        private String fans_num;
        private String follow_num;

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

        public String getDytype() {
            return dytype;
        }

        public void setDytype(String dytype) {
            this.dytype = dytype;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public String getFaces() {
            return faces;
        }

        public void setFaces(String faces) {
            this.faces = faces;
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

        public String getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(String is_follow) {
            this.is_follow = is_follow;
        }

        public String getIs_praise() {
            return is_praise;
        }

        public void setIs_praise(String is_praise) {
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

        public String getFans_num() {
            return fans_num;
        }

        public void setFans_num(String fans_num) {
            this.fans_num = fans_num;
        }

        public String getFollow_num() {
            return follow_num;
        }

        public void setFollow_num(String follow_num) {
            this.follow_num = follow_num;
        }
    }
}
