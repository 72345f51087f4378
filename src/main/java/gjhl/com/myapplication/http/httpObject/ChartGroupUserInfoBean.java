/*
 * Wraps a status code and info text around one nested ListsBean that carries a single string
 * status of its own.
 */
package gjhl.com.myapplication.http.httpObject;

/** The current user's state in a chat group. */
public class ChartGroupUserInfoBean {

    private int status;
    private String info;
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

        /**
         * This inner status is a String, unlike the outer int one, so compare it with equals, not
         * ==.
         */
        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
