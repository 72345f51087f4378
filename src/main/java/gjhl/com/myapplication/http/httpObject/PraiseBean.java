/*
 * Models a response made of an info message, an int status and a list of ListsBean records, each
 * of which may carry its own list of CollectBean records. The nesting stops at two levels, since
 * CollectBean holds no list. All three classes are plain holders with a getter and setter per
 * field. The list getters hand back the stored List itself, so a caller that edits the returned
 * list edits the bean's contents.
 */
package gjhl.com.myapplication.http.httpObject;

import java.util.List;

public class PraiseBean {

    private String info;
    private int status;
    /**
     * Null until set; nothing here replaces a missing list with an empty one, so callers iterating
     * it must check for null first.
     */
    private List<ListsBean> lists;

    /**
     * Returns info as stored, null when never set.
     */
    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * This outer status is a primitive int and reads 0 if it was never set.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    /**
     * Stores the given reference as is; later changes to that list are visible through getLists.
     */
    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    /**
     * Static, so records can be created without an enclosing PraiseBean instance. Each record
     * carries 29 fields: 28 scalar values plus collectlists.
     */
    public static class ListsBean {

        /**
         * All ids here, id, user_id, other_id, info_id, subject_id, obj_id and companyid, are
         * Strings, so comparing them to numbers requires parsing.
         */
        private String id;
        private String user_id;
        private String other_id;
        private String info_id;
        /**
         * art_title, title and art_pic are separate fields; nothing here picks one over another or
         * fills one from another.
         */
        private String art_title;
        private String title;
        private String art_pic;
        private String type;
        /**
         * This status is a String, while the enclosing PraiseBean's status is an int; they are
         * separate fields, and code reading both must handle the type difference.
         */
        private String status;
        /**
         * createtime, timetag, timeweek, creatimejob, timeday, timemon and infocreatime are stored
         * as received strings; nothing in this class parses or formats them.
         */
        private String createtime;
        /**
         * nickname and face are repeated in CollectBean, so each nested item has its own values,
         * independent of this record's.
         */
        private String nickname;
        private String face;
        private String truetype;
        private String jobtitle;
        /**
         * nums, countnum and viewnum are Strings, so an absent value reads as null, not 0, unlike
         * is_check.
         */
        private String nums;
        private String timetag;
        private String timeweek;
        private String countnum;
        private String creatimejob;
        private String viewnum;
        private String timeday;
        private String timemon;
        private String subject_id;
        private String obj_id;
        /**
         * The only int in the record; it reads 0 when never set.
         */
        private int is_check;
        /**
         * Accessed through getCompanyId and setCompanyId, whose camel-case names differ from the
         * field name.
         */
        private String companyid;
        private String dtype;
        private String infocreatime;
        /**
         * Null until set; when present, each element is a CollectBean holding a subset of this
         * record's fields.
         */
        private List<CollectBean> collectlists;

        /**
         * Of the accessors in ListsBean, only this pair and the collectlists pair use names that
         * differ from their fields.
         */
        public String getCompanyId() {
            return companyid;
        }

        public void setCompanyId(String companyId) {
            this.companyid = companyId;
        }

        public String getTruetype() {
            return truetype;
        }

        public void setTruetype(String truetype) {
            this.truetype = truetype;
        }

        public String getJobtitle() {
            return jobtitle;
        }

        public void setJobtitle(String jobtitle) {
            this.jobtitle = jobtitle;
        }

        public String getNums() {
            return nums;
        }

        public void setNums(String nums) {
            this.nums = nums;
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

        public String getCountnum() {
            return countnum;
        }

        public void setCountnum(String countnum) {
            this.countnum = countnum;
        }

        public String getCreatimejob() {
            return creatimejob;
        }

        public void setCreatimejob(String creatimejob) {
            this.creatimejob = creatimejob;
        }

        public String getInfocreatime() {
            return infocreatime;
        }

        public void setInfocreatime(String infocreatime) {
            this.infocreatime = infocreatime;
        }

        public String getViewnum() {
            return viewnum;
        }

        public void setViewnum(String viewnum) {
            this.viewnum = viewnum;
        }

        public String getTimeday() {
            return timeday;
        }

        public void setTimeday(String timeday) {
            this.timeday = timeday;
        }

        public String getTimemon() {
            return timemon;
        }

        public void setTimemon(String timemon) {
            this.timemon = timemon;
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

        public String getDtype() {
            return dtype;
        }

        public void setDtype(String dtype) {
            this.dtype = dtype;
        }

        public String getSubject_id() {
            return subject_id;
        }

        public void setSubject_id(String subject_id) {
            this.subject_id = subject_id;
        }

        public String getObj_id() {
            return obj_id;
        }

        public void setObj_id(String obj_id) {
            this.obj_id = obj_id;
        }

        public int getIs_check() {
            return is_check;
        }

        public void setIs_check(int is_check) {
            this.is_check = is_check;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getOther_id() {
            return other_id;
        }

        public void setOther_id(String other_id) {
            this.other_id = other_id;
        }

        public String getInfo_id() {
            return info_id;
        }

        public void setInfo_id(String info_id) {
            this.info_id = info_id;
        }

        public String getArt_title() {
            return art_title;
        }

        public void setArt_title(String art_title) {
            this.art_title = art_title;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getArt_pic() {
            return art_pic;
        }

        public void setArt_pic(String art_pic) {
            this.art_pic = art_pic;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        /**
         * Returns the stored collectlists reference, which may be null; the accessor spells it
         * with a capital L.
         */
        public List<CollectBean> getCollectLists() {
            return collectlists;
        }

        /**
         * Keeps the caller's list reference rather than copying it.
         */
        public void setCollectLists(List<CollectBean> collectlists) {
            this.collectlists = collectlists;
        }

        /**
         * Static and holding no list of its own, which ends the nesting. Its 21 fields are those
         * of ListsBean minus truetype, jobtitle, nums, timetag, timeweek, creatimejob, companyid
         * and collectlists, with the same names and types, so values for the shared fields can be
         * copied across field by field.
         */
        public static class CollectBean {

            private String id;
            private String user_id;
            private String other_id;
            private String info_id;
            private String art_title;
            private String title;
            private String art_pic;
            private String type;
            /**
             * Like ListsBean's status, a String, distinct from the outer int status.
             */
            private String status;
            private String createtime;
            private String nickname;
            private String face;
            private String dtype;
            private String subject_id;
            private String obj_id;
            /**
             * The only int here; it is 0 when never set, while every String field is null when
             * never set.
             */
            private int is_check;
            /**
             * countnum through timemon mirror the same-named ListsBean fields and are also kept as
             * unparsed Strings.
             */
            private String countnum;
            private String infocreatime;
            private String viewnum;
            private String timeday;
            private String timemon;

            /**
             * Every accessor name in CollectBean matches its field name, and none validates or
             * normalises its value, so an empty or null string passes straight through.
             */
            public String getCountnum() {
                return countnum;
            }

            public void setCountnum(String countnum) {
                this.countnum = countnum;
            }

            public String getInfocreatime() {
                return infocreatime;
            }

            public void setInfocreatime(String infocreatime) {
                this.infocreatime = infocreatime;
            }

            public String getViewnum() {
                return viewnum;
            }

            public void setViewnum(String viewnum) {
                this.viewnum = viewnum;
            }

            public String getTimeday() {
                return timeday;
            }

            public void setTimeday(String timeday) {
                this.timeday = timeday;
            }

            public String getTimemon() {
                return timemon;
            }

            public void setTimemon(String timemon) {
                this.timemon = timemon;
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

            public String getDtype() {
                return dtype;
            }

            public void setDtype(String dtype) {
                this.dtype = dtype;
            }

            public String getSubject_id() {
                return subject_id;
            }

            public void setSubject_id(String subject_id) {
                this.subject_id = subject_id;
            }

            public String getObj_id() {
                return obj_id;
            }

            public void setObj_id(String obj_id) {
                this.obj_id = obj_id;
            }

            public int getIs_check() {
                return is_check;
            }

            public void setIs_check(int is_check) {
                this.is_check = is_check;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getOther_id() {
                return other_id;
            }

            public void setOther_id(String other_id) {
                this.other_id = other_id;
            }

            public String getInfo_id() {
                return info_id;
            }

            public void setInfo_id(String info_id) {
                this.info_id = info_id;
            }

            public String getArt_title() {
                return art_title;
            }

            public void setArt_title(String art_title) {
                this.art_title = art_title;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getArt_pic() {
                return art_pic;
            }

            public void setArt_pic(String art_pic) {
                this.art_pic = art_pic;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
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
