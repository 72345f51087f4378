/*
 * Holds a status number, an info text and a list of article rows, each row a nested ListsBean with
 * text fields, string counters and several int flags. The outer object and each row are plain
 * field holders: every method is a getter or setter that reads or writes one field, with no checks
 * or conversion, so whatever fills them decides what is stored. No constructor sets anything, so
 * any field left unfilled stays null for strings and lists and 0 for ints.
 */
package gjhl.com.myapplication.http.httpObject;

import java.util.List;

/** A page of information articles. */
public class InformationBean {

    /**
     * Reads 0 when never set, so this field alone cannot tell an explicit 0 from an absent value.
     */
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
     * Returns the stored list itself, not a copy, so changes a caller makes to it are seen by
     * every other holder of this object; it is null until setLists runs.
     */
    public List<ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    /**
     * One article row; counts such as praisenum, comment_num and view_num are held as strings, so
     * a caller doing arithmetic must parse them and handle text that is not a number.
     */
    public static class ListsBean {

        private String id;
        private String category_id;
        private String title;
        private String labeltitle;
        private String descon;
        private String content;
        private String pic;
        private String face;
        private String nickname;
        private String createtime;
        /**
         * tagnum and the is_ flags are ints that read 0 when unset, so 0 also stands for an absent
         * value.
         */
        private int tagnum;
        private int is_check;
        private int is_collect;
        private int is_praise;
        private String praisenum;
        private String comment_num;
        private String view_num;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLabeltitle() {
            return labeltitle;
        }

        public void setLabeltitle(String labeltitle) {
            this.labeltitle = labeltitle;
        }

        public String getDescon() {
            return descon;
        }

        public void setDescon(String descon) {
            this.descon = descon;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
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

        public int getTagnum() {
            return tagnum;
        }

        public void setTagnum(int tagnum) {
            this.tagnum = tagnum;
        }

        public int getIs_check() {
            return is_check;
        }

        public void setIs_check(int is_check) {
            this.is_check = is_check;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public int getIs_praise() {
            return is_praise;
        }

        public void setIs_praise(int is_praise) {
            this.is_praise = is_praise;
        }

        /**
         * The accessor pair is named PraiseNum while the field is praisenum: code that maps by
         * field name uses praisenum, code that maps by bean property uses praiseNum, so renaming
         * either side changes which key matches.
         */
        public String getPraiseNum() {
            return praisenum;
        }

        public void setPraiseNum(String praisenum) {
            this.praisenum = praisenum;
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
