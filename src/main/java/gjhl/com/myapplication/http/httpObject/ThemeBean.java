/*
 * Holds one page of articles: a status int, an info string and a list of ListsBean rows. Each row
 * carries thirty-two display, flag, count and time fields plus an optional list of SubjectBean
 * items, so data runs page, then row, then nested items. Accessors neither validate nor convert:
 * flag and count values stay as the strings they were set to, is_check is the only int, and unset
 * object fields stay null.
 */
package gjhl.com.myapplication.http.httpObject;

import java.util.List;

/** A page of subject articles; SubjectBean is an article inside a day/group entry. */
public class ThemeBean {

    private int status;
    private String info;
    /**
     * getLists returns this same instance and it is null until set, so a caller that appends
     * further pages into it changes the bean.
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

    /**
     * Neither ListsBean nor SubjectBean overrides equals, so List.contains or List.remove matches
     * only the same instance, not a row that merely looks equal.
     */
    public static class ListsBean {

        private String id;
        private String type;
        /**
         * subject_id and subject_title are separate from id and title; nothing here keeps them
         * consistent with each other or with the nested SubjectBean list.
         */
        private String subject_id;
        private String subject_title;
        private String title;
        /**
         * title_color and list_color are raw strings, so any colour parsing happens in the caller.
         * A caller using Android's Color.parseColor must be ready for it to throw on a malformed
         * value.
         */
        private String title_color;
        private String list_color;
        private String pptitle;
        private String author;
        private String content;
        /**
         * images is one String, not a list; if several images are packed into it, splitting them
         * is left to the caller.
         */
        private String images;
        private String xjtype;
        /**
         * The flag fields isblack, hotop, toad, todep, topnew and totop are Strings with no
         * allowed set of values enforced here. Any test on them must use equals on the exact text
         * and allow for null.
         */
        private String isblack;
        private String hotop;
        private String toad;
        private String todep;
        private String topnew;
        private String totop;
        /**
         * is_check is a primitive int and reads 0 when never set, so an absent value and an
         * explicit 0 look the same to callers.
         */
        private int is_check;
        /**
         * counter, praise_num, comment_num, view_num and viewnum all stay text. To add a like, a
         * caller does Integer.parseInt("12") + 1 = 13 and writes String.valueOf(13) back with
         * setPraise_num. parseInt throws NumberFormatException if the text is null, empty or not a
         * number.
         */
        private String counter;
        private String drq;
        private String fbtime;
        /**
         * Six time strings are stored independently: setting createtime does not refresh
         * createtime_time, createtimeday, createtimemon, timetag or timeweek.
         */
        private String createtime;
        private String createtime_time;
        private String createtimeday;
        private String createtimemon;
        private String timetag;
        private String timeweek;
        private String praise_num;
        private String comment_num;
        /**
         * view_num and viewnum are two distinct fields with their own accessors; writing one
         * leaves the other unchanged.
         */
        private String view_num;
        private String viewnum;
        /**
         * This list is null until setSubjectLists runs, and getSubjectLists returns the stored
         * list itself. The property name seen through the accessors is subjectLists, while the
         * field is subjectlists.
         */
        private List<SubjectBean> subjectlists;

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

        public String getSubject_id() {
            return subject_id;
        }

        public void setSubject_id(String subject_id) {
            this.subject_id = subject_id;
        }

        public String getSubject_title() {
            return subject_title;
        }

        public void setSubject_title(String subject_title) {
            this.subject_title = subject_title;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle_color() {
            return title_color;
        }

        public void setTitle_color(String title_color) {
            this.title_color = title_color;
        }

        public String getList_color() {
            return list_color;
        }

        public void setList_color(String list_color) {
            this.list_color = list_color;
        }

        public String getPptitle() {
            return pptitle;
        }

        public void setPptitle(String pptitle) {
            this.pptitle = pptitle;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getXjtype() {
            return xjtype;
        }

        public void setXjtype(String xjtype) {
            this.xjtype = xjtype;
        }

        /**
         * The accessors use IsBlack while the field is isblack; bean-property tooling derives
         * isBlack from them, which differs from the field name.
         */
        public String getIsBlack() {
            return isblack;
        }

        public void setIsBlack(String isblack) {
            this.isblack = isblack;
        }

        public String getHotop() {
            return hotop;
        }

        public void setHotop(String hotop) {
            this.hotop = hotop;
        }

        public String getToad() {
            return toad;
        }

        public void setToad(String toad) {
            this.toad = toad;
        }

        public String getTodep() {
            return todep;
        }

        public void setTodep(String todep) {
            this.todep = todep;
        }

        public String getTopnew() {
            return topnew;
        }

        public void setTopnew(String topnew) {
            this.topnew = topnew;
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

        public String getCounter() {
            return counter;
        }

        public void setCounter(String counter) {
            this.counter = counter;
        }

        public String getDrq() {
            return drq;
        }

        public void setDrq(String drq) {
            this.drq = drq;
        }

        public String getFbtime() {
            return fbtime;
        }

        public void setFbtime(String fbtime) {
            this.fbtime = fbtime;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getCreatetime_time() {
            return createtime_time;
        }

        public void setCreatetime_time(String createtime_time) {
            this.createtime_time = createtime_time;
        }

        public String getCreatetimeday() {
            return createtimeday;
        }

        public void setCreatetimeday(String createtimeday) {
            this.createtimeday = createtimeday;
        }

        public String getCreatetimemon() {
            return createtimemon;
        }

        public void setCreatetimemon(String createtimemon) {
            this.createtimemon = createtimemon;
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

        public String getViewnum() {
            return viewnum;
        }

        public void setViewnum(String viewnum) {
            this.viewnum = viewnum;
        }

        public List<SubjectBean> getSubjectLists() {
            return subjectlists;
        }

        public void setSubjectLists(List<SubjectBean> subjectlists) {
            this.subjectlists = subjectlists;
        }

        /**
         * Static nested item with a subset of the row's fields (id, title, images, createtime,
         * is_check, praise_num, viewnum); it holds no reference back to its parent row.
         */
        public static class SubjectBean {

            private String id;
            private String title;
            private String images;
            private String createtime;
            /**
             * Here too, is_check is an int that defaults to 0, while the counts beside it are
             * Strings that must be parsed before any arithmetic.
             */
            private int is_check;
            private String praise_num;
            private String viewnum;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImages() {
                return images;
            }

            public void setImages(String images) {
                this.images = images;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public int getIs_check() {
                return is_check;
            }

            public void setIs_check(int is_check) {
                this.is_check = is_check;
            }

            public String getPraise_num() {
                return praise_num;
            }

            public void setPraise_num(String praise_num) {
                this.praise_num = praise_num;
            }

            public String getViewnum() {
                return viewnum;
            }

            public void setViewnum(String viewnum) {
                this.viewnum = viewnum;
            }
        }
    }
}
