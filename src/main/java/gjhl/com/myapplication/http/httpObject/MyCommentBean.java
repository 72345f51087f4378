/*
 * Holds a status number, an info text and a list of comment rows, each with ids, type codes,
 * titles, a linked article's title and picture, a time and an int check flag. Every method only
 * reads or writes one field, with no validation.
 */
package gjhl.com.myapplication.http.httpObject;

import java.util.List;

/** A page of the user's comments. */
public class MyCommentBean {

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
     * Returns the stored list itself; null until setLists runs.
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
         * art_id and subject_id are separate string ids; nothing here requires either to be set,
         * so a row may carry one, both or neither.
         */
        private String art_id;
        private String subject_id;
        /**
         * type and dtype are unchecked strings, so code branching on them must handle values it
         * does not expect.
         */
        private String type;
        private String dtype;
        private String title;
        private String art_title;
        private String art_pic;
        private String createtime;
        /**
         * The only int in the row; it reads 0 when unset, so 0 can mean either an explicit value
         * or an absent one.
         */
        private int is_check;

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

        public String getSubject_id() {
            return subject_id;
        }

        public void setSubject_id(String subject_id) {
            this.subject_id = subject_id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getDtype() {
            return dtype;
        }

        public void setDtype(String dtype) {
            this.dtype = dtype;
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

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public int getIs_check() {
            return is_check;
        }

        public void setIs_check(int is_check) {
            this.is_check = is_check;
        }
    }
}
