/*
 * Carries a status, an info message and a list of districts, each a pair of id and name. The
 * entries are stored as received, with no lookup, ordering or removal of duplicates.
 */
package gjhl.com.myapplication.http.httpObject;

import java.util.List;

/** District list for the location spinners. */
public class DistrictBean {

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
        /**
         * id and name are independent fields; two entries with the same name stay separate and can
         * be told apart only by id.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /** The spinners show the district's name, and the screens match it to the located city. */
        @Override
        public String toString() {
            // Returns the stored name unchanged, so an entry whose name was never set yields null
            // rather than an empty string.
            return name;
        }
    }
}
