/*
 * Holds a response made of a status int, an info string and a list of ListsBean rows. Each row has
 * resumecomp, zwname and start/end year and month strings. Every member is a plain accessor pair
 * with no checks or conversion, so an unset object field stays null and status stays 0.
 */
package gjhl.com.myapplication.http.httpObject;

import java.util.List;

/** A resume's work experience entries. */
public class ResumeExpBean {

    /**
     * status is a primitive int, so if it is never set it reads 0, the same as an explicit 0.
     */
    private int status;
    private String info;
    /**
     * getLists returns this same list instance, so changes a caller makes to it show up in the
     * bean; it is null until setLists runs.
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

    public static class ListsBean {

        private String resumecomp;
        private String zwname;
        /**
         * Start and end dates are split into four separate strings with no parsing or range check;
         * a caller comparing periods must parse each one and handle null or empty values itself.
         */
        private String yearfrom;
        private String monthfrom;
        private String yearto;
        private String monthto;

        public String getResumecomp() {
            return resumecomp;
        }

        public void setResumecomp(String resumecomp) {
            this.resumecomp = resumecomp;
        }

        public String getZwname() {
            return zwname;
        }

        public void setZwname(String zwname) {
            this.zwname = zwname;
        }

        public String getYearfrom() {
            return yearfrom;
        }

        public void setYearfrom(String yearfrom) {
            this.yearfrom = yearfrom;
        }

        public String getMonthfrom() {
            return monthfrom;
        }

        public void setMonthfrom(String monthfrom) {
            this.monthfrom = monthfrom;
        }

        public String getYearto() {
            return yearto;
        }

        public void setYearto(String yearto) {
            this.yearto = yearto;
        }

        public String getMonthto() {
            return monthto;
        }

        /**
         * Like every setter here, this accepts null or any text, so a month such as "13" is stored
         * without complaint.
         */
        public void setMonthto(String monthto) {
            this.monthto = monthto;
        }
    }
}
