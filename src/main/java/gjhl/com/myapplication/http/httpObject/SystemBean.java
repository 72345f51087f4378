/*
 * Holds a status int, an info string and a list of ListsBean message groups, each with id, type,
 * title, content, countnum, viewed and several time strings. PushsBean is declared inside
 * ListsBean as a static nested class with its own id, type, title and createtime. Because it is
 * static, a PushsBean can be created without any ListsBean. All members are plain accessors with
 * no validation, copying or conversion.
 */
package gjhl.com.myapplication.http.httpObject;

import java.util.List;

/** System message groups; PushsBean is one message row. */
public class SystemBean {

    private int status;
    private String info;
    /**
     * getLists returns this list itself and null until set, so callers must guard against null
     * before iterating.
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
        private String type;
        private String title;
        private String content;
        /**
         * countnum and viewed are Strings; nothing here turns them into numbers or booleans. A
         * badge count or read flag must be parsed where it is used, handling null and empty
         * values.
         */
        private String countnum;
        private String viewed;
        /**
         * Four time strings are stored side by side and none is derived from another here, so
         * updating createtime does not change timemin, timetag or timeweek.
         */
        private String createtime;
        private String timemin;
        private String timetag;
        private String timeweek;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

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

        public String getCountnum() {
            return countnum;
        }

        public void setCountnum(String countnum) {
            this.countnum = countnum;
        }

        public String getViewed() {
            return viewed;
        }

        public void setViewed(String viewed) {
            this.viewed = viewed;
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

        public String getTimetag() {
            return timetag;
        }

        public void setTimetag(String timetag) {
            this.timetag = timetag;
        }

        public String getTimeweek() {
            return timeweek;
        }

        public void setTimeweek(String timeweek) {
            this.timeweek = timeweek;
        }

        /**
         * PushsBean shares field names with ListsBean but has no type relation to it, so a
         * ListsBean cannot be passed where a PushsBean is expected, or the reverse.
         */
        public static class PushsBean {

            private String id;
            private String type;
            private String title;
            private String createtime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }
        }
    }
}
