/*
 * Holds a status int, an info string and a single ListsBean object (not a list, despite the field
 * name) carrying start_pic, android_version, android_address, count and update strings. Reading
 * the nested values needs a null check on getLists first, because it stays null until setLists
 * runs.
 */
package gjhl.com.myapplication.http.httpObject;

/** Splash screen data and the latest app version. */
public class StartPageBean {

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

        private String start_pic;
        /**
         * android_version is a String, so comparing it with an installed version needs parsing by
         * the caller. A plain String compareTo orders "10" before "9".
         */
        private String android_version;
        private String android_address;
        /**
         * count and update are also Strings with no checking here; the caller decides which values
         * mark an update as required.
         */
        private String count;
        private String update;

        public String getStart_pic() {
            return start_pic;
        }

        public void setStart_pic(String start_pic) {
            this.start_pic = start_pic;
        }

        public String getAndroid_version() {
            return android_version;
        }

        public void setAndroid_version(String android_version) {
            this.android_version = android_version;
        }

        public String getAndroid_address() {
            return android_address;
        }

        public void setAndroid_address(String android_address) {
            this.android_address = android_address;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getUpdate() {
            return update;
        }

        public void setUpdate(String update) {
            this.update = update;
        }
    }
}
