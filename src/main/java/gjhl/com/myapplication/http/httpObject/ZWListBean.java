/*
 * Models a result with a status, a message and a list of entries. Each entry has an id, three name
 * strings and a nested list of people given by id, nickname and face. No field is initialised, so
 * any list that was never set stays null.
 */
package gjhl.com.myapplication.http.httpObject;

import java.util.List;

/** Job positions, each optionally holding its resumes. */
public class ZWListBean {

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

    public static class Lists {
    }

    public static class ListsBean {

        private String id;
        private String zwname;
        private String eduname;
        private String dyname;
        private List<ResumeBean> resumelists;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Accessor names are camel-cased (getZwName) while the field is zwname, so search by the
         * field name when tracing where the value comes from.
         */
        public String getZwName() {
            return zwname;
        }

        public void setZwName(String zwname) {
            this.zwname = zwname;
        }

        public String getEduName() {
            return eduname;
        }

        public void setEduName(String eduname) {
            this.eduname = eduname;
        }

        public String getDyName() {
            return dyname;
        }

        public void setDyName(String dyname) {
            this.dyname = dyname;
        }

        /**
         * Returns the field as it is, which is null when it was never set, so callers check it
         * before iterating.
         */
        public List<ResumeBean> getResumeLists() {
            return resumelists;
        }

        public void setResumeLists(List<ResumeBean> resumelists) {
            this.resumelists = resumelists;
        }

        /**
         * Nested inside ListsBean, so its full name is ZWListBean.ListsBean.ResumeBean.
         */
        public static class ResumeBean {

            private String id;
            private String nickname;
            private String face;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getFace() {
                return face;
            }

            public void setFace(String face) {
                this.face = face;
            }
        }
    }
}
