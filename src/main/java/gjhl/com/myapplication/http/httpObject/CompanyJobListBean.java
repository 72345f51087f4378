/*
 * Holds a page of job listings: a status code, an info text and a list of ListsBean entries, each
 * with company, job, author, counter and flag fields and an optional nested list of JobBean
 * postings. All three levels are plain fields with getters and setters and no logic, so whatever
 * fills them, such as Gson through field names, decides every value. Accessor names often differ
 * from field names, as geTag for tag, getUserId for userid and getCompanyId for companyid, and
 * only field names tie to JSON keys. Fields that look numeric are mostly Strings, while dum,
 * is_praise, dnum and the nested is_check are ints.
 */
package gjhl.com.myapplication.http.httpObject;

import java.util.List;

/** A page of job postings, each optionally holding grouped postings. */
public class CompanyJobListBean {

    private int status;
    private String info;
    /**
     * Null when the key is absent; iterate only after a null check.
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
         * userid has no underscore here, unlike user_id in JobBean, so the two levels expect
         * different JSON keys for the user.
         */
        private String userid;
        /**
         * tag is read through geTag, not getTag; a caller searching for getTag will not find it.
         */
        private String tag;
        private String companyid;
        private String companyname;
        private String companylogo;
        private String companyarea;
        private String companydec;
        private String jobtitle;
        /**
         * zwname and jobtitle are two separate strings; neither is derived from the other.
         */
        private String zwname;
        private String bdprice;
        private String conpeople;
        private String content;
        /**
         * counter is a String like the other counts, so it is parsed before numeric use.
         */
        private String counter;
        private String createtime;
        /**
         * dum is an int, so a missing key gives 0 rather than null, and a non-numeric JSON value
         * makes Gson's parsing of the response fail.
         */
        private int dum;
        private String edu;
        private String face;
        private String nickname;
        private String nums;
        private String skill;
        /**
         * fbtimeday is a String kept as sent; no date arithmetic happens here.
         */
        private String fbtimeday;
        private String fldy;
        private String validityperiod;
        private String workplace;
        /**
         * groupcountnum and locationnum also exist in JobBean, as Strings at both levels; nothing
         * here keeps the outer values in step with the nested ones.
         */
        private String groupcountnum;
        private String locationnum;
        /**
         * is_check is a String at this level but an int in JobBean, so code reading both compares
         * them differently, e.g. "1".equals(is_check) here and is_check == 1 there.
         */
        private String is_check;
        /**
         * is_praise is an int that reads 0 when absent; setIs_praise changes only this field, and
         * praise_num is not adjusted with it.
         */
        private int is_praise;
        /**
         * praise_num, comment_num and view_num are Strings; raising one after a like means parse,
         * add and store back, e.g. "7" to 8 to "8".
         */
        private String praise_num;
        private String comment_num;
        private String view_num;
        /**
         * subtag is a separate string from tag, with its own accessor pair.
         */
        private String subtag;
        /**
         * Null when the entry has no grouped postings; check it before reading size or items.
         */
        private List<JobBean> joblists;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserId() {
            return userid;
        }

        public void setUserId(String userid) {
            this.userid = userid;
        }

        public String geTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getCompanyId() {
            return companyid;
        }

        public void setCompanyId(String companyid) {
            this.companyid = companyid;
        }

        public String getCompanyName() {
            return companyname;
        }

        public void setCompanyName(String companyname) {
            this.companyname = companyname;
        }

        public String getCompanyLogo() {
            return companylogo;
        }

        public void setCompanyLogo(String companylogo) {
            this.companylogo = companylogo;
        }

        public String getCompanyarea() {
            return companyarea;
        }

        public void setCompanyarea(String companyarea) {
            this.companyarea = companyarea;
        }

        public String getCompanydec() {
            return companydec;
        }

        public void setCompanydec(String companydec) {
            this.companydec = companydec;
        }

        public String getJobTitle() {
            return jobtitle;
        }

        public void setJobTitle(String jobtitle) {
            this.jobtitle = jobtitle;
        }

        public String getZwname() {
            return zwname;
        }

        public void setZwname(String zwname) {
            this.zwname = zwname;
        }

        public String getBdprice() {
            return bdprice;
        }

        public void setBdprice(String bdprice) {
            this.bdprice = bdprice;
        }

        public String getConpeople() {
            return conpeople;
        }

        public void setConpeople(String conpeople) {
            this.conpeople = conpeople;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCounter() {
            return counter;
        }

        public void setCounter(String counter) {
            this.counter = counter;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public int getDum() {
            return dum;
        }

        public void setDum(int dum) {
            this.dum = dum;
        }

        public String getEdu() {
            return edu;
        }

        public void setEdu(String edu) {
            this.edu = edu;
        }

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getNums() {
            return nums;
        }

        public void setNums(String nums) {
            this.nums = nums;
        }

        public String getSkill() {
            return skill;
        }

        public void setSkill(String skill) {
            this.skill = skill;
        }

        public String getFbtimeday() {
            return fbtimeday;
        }

        public void setFbtimeday(String fbtimeday) {
            this.fbtimeday = fbtimeday;
        }

        public String getFldy() {
            return fldy;
        }

        public void setFldy(String fldy) {
            this.fldy = fldy;
        }

        public String getValidiTyperiod() {
            return validityperiod;
        }

        public void setValidiTyperiod(String validityperiod) {
            this.validityperiod = validityperiod;
        }

        public String getWorkplace() {
            return workplace;
        }

        public void setWorkplace(String workplace) {
            this.workplace = workplace;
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

        public String getIs_check() {
            return is_check;
        }

        public void setIs_check(String is_check) {
            this.is_check = is_check;
        }

        public int getIs_praise() {
            return is_praise;
        }

        public void setIs_praise(int is_praise) {
            this.is_praise = is_praise;
        }

        public String getPraise_num() {
            return praise_num;
        }

        public void setPraise_num(String praise_num) {
            this.praise_num = praise_num;
        }

        public String getComment_num() {
            return comment_num;
        }

        public void setComment_num(String comment_num) {
            this.comment_num = comment_num;
        }

        public String getView_num() {
            return view_num;
        }

        public void setView_num(String view_num) {
            this.view_num = view_num;
        }

        public String getSubtag() {
            return subtag;
        }

        public void setSubtag(String subtag) {
            this.subtag = subtag;
        }

        public List<JobBean> getJobLists() {
            return joblists;
        }

        public void setJobLists(List<JobBean> joblists) {
            this.joblists = joblists;
        }

        /**
         * One posting inside a listing entry, with its own id, user_id, company fields, job text,
         * times and counters; it has no nested list, so nesting stops at this level.
         */
        public static class JobBean {

            private String id;
            private String user_id;
            /**
             * type is kept as a String, so compare it with equals, e.g. "1".equals(getType()).
             */
            private String type;
            private String companyid;
            private String companyname;
            private String jobtitle;
            private String bdprice;
            private String content;
            private String createtime;
            /**
             * timemin is a String next to createtime; nothing here derives one from the other.
             */
            private String timemin;
            /**
             * dnum is an int that reads 0 when the key is absent, so 0 cannot tell an absent value
             * from a real zero.
             */
            private int dnum;
            private String nums;
            /**
             * totop is a String; callers test its text rather than a boolean.
             */
            private String totop;
            /**
             * An int, unlike the outer is_check String; a missing key reads as 0.
             */
            private int is_check;
            private String groupcountnum;
            private String locationnum;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * getUser_Id returns the field user_id; the accessor's case has no effect on JSON
             * mapping.
             */
            public String getUser_Id() {
                return user_id;
            }

            public void setUser_Id(String user_id) {
                this.user_id = user_id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * getCompanyId and getCompanyName mirror the outer entry's accessor names but read
             * this posting's own fields.
             */
            public String getCompanyId() {
                return companyid;
            }

            public void setCompanyId(String companyid) {
                this.companyid = companyid;
            }

            public String getCompanyName() {
                return companyname;
            }

            public void setCompanyName(String companyname) {
                this.companyname = companyname;
            }

            public String getJobTitle() {
                return jobtitle;
            }

            public void setJobTitle(String jobtitle) {
                this.jobtitle = jobtitle;
            }

            public String getBdprice() {
                return bdprice;
            }

            public void setBdprice(String bdprice) {
                this.bdprice = bdprice;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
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

            public int getDnum() {
                return dnum;
            }

            public void setDnum(int dnum) {
                this.dnum = dnum;
            }

            public String getNums() {
                return nums;
            }

            public void setNums(String nums) {
                this.nums = nums;
            }

            public String getTotop() {
                return totop;
            }

            public void setTotop(String totop) {
                this.totop = totop;
            }

            public int getIs_check() {
                return is_check;
            }

            public void setIs_check(int is_check) {
                this.is_check = is_check;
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
        }
    }
}
