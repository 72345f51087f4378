/*
 * Holds a status int, an info string and one ListsBean object with content and three time strings,
 * all read and written through unchecked accessors.
 */
package gjhl.com.myapplication.http.httpObject;

/** Detail of one system message. */
public class SystemDetailBean {

    private int status;
    private String info;
    /**
     * This is a single object, not a list; it is null until setLists runs, so callers must check
     * it before reading content.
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

        private String content;
        private String createtime;
        /**
         * timemin and timeweek are stored independently of createtime; setting one never updates
         * the others.
         */
        private String timemin;
        private String timeweek;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getTimemin() {
            return timemin;
        }

        public void setTimemin(String timemin) {
            this.timemin = timemin;
        }

        public String getTimeweek() {
            return timeweek;
        }

        /**
         * Any text, including null, is stored as is; formatting the weekday for display is left to
         * the caller.
         */
        public void setTimeweek(String timeweek) {
            this.timeweek = timeweek;
        }
    }
}
