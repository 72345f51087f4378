/*
 * Wraps the response for one article: a status, an info message and a single ListsBean holding
 * title, content, picture and creation time as received.
 */
package gjhl.com.myapplication.http.httpObject;

/** Detail of one information article. */
public class DetailInforBean {

    private int status;
    private String info;
    /**
     * Holds one object, not a list, despite its name. It is null until set, so calling
     * getLists().getTitle() before it is filled throws a NullPointerException.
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

        private String title;
        private String content;
        /**
         * pic is one string; no splitting, URL building or fallback happens in this class.
         */
        private String pic;
        private String createtime;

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

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }
}
