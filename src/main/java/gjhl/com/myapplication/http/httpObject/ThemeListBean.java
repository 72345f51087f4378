/*
 * Holds a status int, an info string and a list of ListsBean entries, each with id, mtype, title,
 * subtitle and logo strings, read and written through accessors that neither check nor convert.
 */
package gjhl.com.myapplication.http.httpObject;

import java.util.List;

/** Subject themes. */
public class ThemeListBean {

    private int status;
    private String info;
    /**
     * getLists returns this same list and it is null until setLists runs, so callers should check
     * it before iterating.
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

        private String id;
        /**
         * mtype is free text here; any branching on its value belongs to callers, which should
         * compare with equals and allow for null.
         */
        private String mtype;
        private String title;
        private String subtitle;
        private String logo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMtype() {
            return mtype;
        }

        public void setMtype(String mtype) {
            this.mtype = mtype;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
