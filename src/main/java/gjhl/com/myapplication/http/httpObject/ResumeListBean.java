/*
 * Holds one page of resume entries: a status int, an info string, a top-level id string and a list
 * of ListsBean rows. Each row carries profile-style text fields, numtag and an optional nested
 * list of ResumeBean items, so data runs page, then row, then grouped items. No accessor
 * validates, copies or converts anything. Numeric-looking values stay text, and unset object
 * fields stay null.
 */
package gjhl.com.myapplication.http.httpObject;

import java.util.List;

/** A page of resumes, each optionally holding grouped resumes. */
public class ResumeListBean {

    private int status;
    private String info;
    /**
     * This id sits on the page wrapper itself and is separate from the id carried by each
     * ListsBean row.
     */
    private String id;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    /**
     * This class is static nested, so rows can be built without a ResumeListBean instance. Neither
     * it nor ResumeBean overrides equals or hashCode, so two rows with identical fields are still
     * different in a set or in List.contains.
     */
    public static class ListsBean {

        private String id;
        /**
         * The field is spelled zwid but its accessors are getZwId and setZwId, and zwname likewise
         * pairs with getZwName. Code that binds by field name sees zwid, while code that binds by
         * bean property sees zwId, so check both before renaming either.
         */
        private String zwid;
        private String zwname;
        private String nickname;
        private String face;
        private String sex;
        /**
         * age, glnum, qwprice and viewnum are kept as Strings and nothing here parses them. A
         * caller using Integer.parseInt on a null or empty value gets a NumberFormatException.
         */
        private String age;
        private String edu;
        private String glnum;
        private String birthplace;
        private String destplace;
        private String qwprice;
        private String workdirection;
        private String techexper;
        private String signature;
        private String content;
        private String templatepic;
        /**
         * createtime and timetag are opaque strings returned as stored; any date formatting or
         * comparison happens outside this class.
         */
        private String createtime;
        private String timetag;
        private String viewnum;
        /**
         * numtag is the only int in the row, so it reads 0 when never set, while the String fields
         * beside it read null.
         */
        private int numtag;
        private String subtag;
        /**
         * This list is null until setResumeLists is called, and getResumeLists returns the same
         * instance. A caller should check it for null before iterating, and any add or remove the
         * caller makes changes the bean. The bean-property name is resumeLists, while the field is
         * resumelists.
         */
        private List<ResumeBean> resumelists;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getZwId() {
            return zwid;
        }

        public void setZwId(String zwid) {
            this.zwid = zwid;
        }

        public String getZwName() {
            return zwname;
        }

        public void setZwName(String zwname) {
            this.zwname = zwname;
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

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getEdu() {
            return edu;
        }

        public void setEdu(String edu) {
            this.edu = edu;
        }

        public String getGlnum() {
            return glnum;
        }

        public void setGlnum(String glnum) {
            this.glnum = glnum;
        }

        public String getBirthplace() {
            return birthplace;
        }

        public void setBirthplace(String birthplace) {
            this.birthplace = birthplace;
        }

        public String getDestplace() {
            return destplace;
        }

        public void setDestplace(String destplace) {
            this.destplace = destplace;
        }

        public String getQwprice() {
            return qwprice;
        }

        public void setQwprice(String qwprice) {
            this.qwprice = qwprice;
        }

        public String getWorkdirection() {
            return workdirection;
        }

        public void setWorkdirection(String workdirection) {
            this.workdirection = workdirection;
        }

        public String getTechexper() {
            return techexper;
        }

        public void setTechexper(String techexper) {
            this.techexper = techexper;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTemplatepic() {
            return templatepic;
        }

        public void setTemplatepic(String templatepic) {
            this.templatepic = templatepic;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getTimetag() {
            return timetag;
        }

        public void setTimetag(String timetag) {
            this.timetag = timetag;
        }

        public String getViewnum() {
            return viewnum;
        }

        public void setViewnum(String viewnum) {
            this.viewnum = viewnum;
        }

        public int getNumtag() {
            return numtag;
        }

        public void setNumtag(int numtag) {
            this.numtag = numtag;
        }

        public String getSubtag() {
            return subtag;
        }

        public void setSubtag(String subtag) {
            this.subtag = subtag;
        }

        public List<ResumeBean> getResumeLists() {
            return resumelists;
        }

        public void setResumeLists(List<ResumeBean> resumelists) {
            this.resumelists = resumelists;
        }

        /**
         * Static nested item for the grouped resumes of one row; it holds no reference back to its
         * parent ListsBean, so a caller that needs the parent must keep it alongside.
         */
        public static class ResumeBean {

            private String id;
            private String zwid;
            private String nickname;
            private String face;
            private String content;
            /**
             * groupcountnum and locationnum are Strings despite their numeric look; nothing here
             * checks or converts them.
             */
            private String groupcountnum;
            private String locationnum;
            /**
             * isadd is a primitive boolean, so it is false until set; its getter is named getIsadd
             * rather than isIsadd.
             */
            private boolean isadd;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getZwId() {
                return zwid;
            }

            public void setZwId(String zwid) {
                this.zwid = zwid;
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

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getGroupcountnum() {
                return groupcountnum;
            }

            public void setGroupcountnum(String groupcountnum) {
                this.groupcountnum = groupcountnum;
            }

            public String getLocationnum() {
                return locationnum;
            }

            public void setLocationnum(String locationnum) {
                this.locationnum = locationnum;
            }

            public boolean getIsadd() {
                return isadd;
            }

            /**
             * Setting isadd on one ResumeBean affects only that instance, since no other object
             * here shares the flag.
             */
            public void setIsadd(boolean isadd) {
                this.isadd = isadd;
            }
        }
    }
}
