/*
 * Holds a status number, an info text and a list of records, each a title, a num and a pay time,
 * all strings; methods are plain getters and setters.
 */
package gjhl.com.myapplication.http.httpObject;

import java.util.List;

/** A page of recharge records. */
public class RechargeRecordBean {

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

    public List<ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    public static class ListsBean {

        private String title;
        /**
         * num is a string, unlike the int num in JobNumBean.ListsBean, so a caller summing records
         * must parse each value and handle text that is not a number.
         */
        private String num;
        private String paytime;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getPaytime() {
            return paytime;
        }

        public void setPaytime(String paytime) {
            this.paytime = paytime;
        }
    }
}
