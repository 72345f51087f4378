/*
 * Holds a status number, an info text and one statistics record of time strings and three count
 * strings; every method only gets or sets one field.
 */
package gjhl.com.myapplication.http.httpObject;

/** Publishing statistics of today's new styles. */
public class NewTodayBean {

    private int status;
    private String info;
    /**
     * One object despite the plural name lists; null until setLists runs.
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

        private String timetag;
        private String datastr;
        /**
         * fbnum, monthfbnum and totalfbnum are strings with no relation enforced here, so nothing
         * checks that one count is not larger than another; any arithmetic needs parsing first.
         */
        private String fbnum;
        private String monthfbnum;
        private String totalfbnum;
        private String timestr;

        /**
         * The accessors are named TimeTag while the field is timetag, so field-based and
         * property-based mapping match different keys.
         */
        public String getTimeTag() {
            return timetag;
        }

        public void setTimeTag(String timetag) {
            this.timetag = timetag;
        }

        public String getDatastr() {
            return datastr;
        }

        public void setDatastr(String datastr) {
            this.datastr = datastr;
        }

        public String getFbnum() {
            return fbnum;
        }

        public void setFbnum(String fbnum) {
            this.fbnum = fbnum;
        }

        public String getMonthfbnum() {
            return monthfbnum;
        }

        public void setMonthfbnum(String monthfbnum) {
            this.monthfbnum = monthfbnum;
        }

        public String getTotalfbnum() {
            return totalfbnum;
        }

        public void setTotalfbnum(String totalfbnum) {
            this.totalfbnum = totalfbnum;
        }

        public String getTimestr() {
            return timestr;
        }

        public void setTimestr(String timestr) {
            this.timestr = timestr;
        }
    }
}
