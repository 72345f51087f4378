/*
 * Holds a status number, an info text and one detail record, kept in a field named lists although
 * it holds a single ListsBean rather than a list. The record carries text, image, date and counter
 * fields plus a mix of int and string flags; every method only gets or sets one field. No
 * constructor sets anything, so unfilled strings read null and the ints is_check and is_collect
 * read 0.
 */
package gjhl.com.myapplication.http.httpObject;

/** Detail of a carousel/subject article. */
public class LampBean {

    private int status;
    private String info;
    /**
     * A single object despite the plural name, so callers read it directly rather than iterating;
     * null until setLists runs.
     */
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

    /**
     * The detail record; numeric-looking values such as counter, fbdays, praise_num and
     * comment_num are strings, so a caller must parse them before doing arithmetic.
     */
    public static class ListsBean {

        private String id;
        private String subject_id;
        private String title;
        private String pptitle;
        private String author;
        private String content;
        /**
         * images and piccontent are each a single string; this class does no splitting or parsing
         * of them.
         */
        private String images;
        private String piccontent;
        private String colornumstr;
        private String counter;
        private String createtime;
        /**
         * createtime, createtimem, createtimey and createtimearr are four separate strings that
         * are never derived from one another here, so each must be filled on its own.
         */
        private String createtimem;
        private String createtimey;
        private String createtimearr;
        private String fbdays;
        private String timetag;
        /**
         * idarr and titlearr are single strings, not arrays, and nothing here checks that they
         * agree with each other.
         */
        private String idarr;
        private String titlearr;
        /**
         * These two flags are ints that read 0 when unset, so 0 also stands for an absent flag.
         */
        private int is_check;
        private int is_collect;
        /**
         * is_praise is a String here but an int in InformationBean.ListsBean, so testing it needs
         * equals on its text and code shared across both row types cannot treat the flag alike.
         */
        private String is_praise;
        /**
         * praise_num uses an underscore, unlike praisenum in InformationBean.ListsBean, so the two
         * classes match different keys.
         */
        private String praise_num;
        private String comment_num;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSubject_id() {
            return subject_id;
        }

        public void setSubject_id(String subject_id) {
            this.subject_id = subject_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public String getPiccontent() {
            return piccontent;
        }

        public void setPiccontent(String piccontent) {
            this.piccontent = piccontent;
        }

        public String getColornumstr() {
            return colornumstr;
        }

        public void setColornumstr(String colornumstr) {
            this.colornumstr = colornumstr;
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

        public String getCreatetimem() {
            return createtimem;
        }

        public void setCreatetimem(String createtimem) {
            this.createtimem = createtimem;
        }

        public String getCreatetimey() {
            return createtimey;
        }

        public void setCreatetimey(String createtimey) {
            this.createtimey = createtimey;
        }

        public String getCreatetimearr() {
            return createtimearr;
        }

        public void setCreatetimearr(String createtimearr) {
            this.createtimearr = createtimearr;
        }

        public String getFbdays() {
            return fbdays;
        }

        public void setFbdays(String fbdays) {
            this.fbdays = fbdays;
        }

        public String getTimetag() {
            return timetag;
        }

        public void setTimetag(String timetag) {
            this.timetag = timetag;
        }

        public String getIdarr() {
            return idarr;
        }

        public void setIdarr(String idarr) {
            this.idarr = idarr;
        }

        public String getTitlearr() {
            return titlearr;
        }

        public void setTitlearr(String titlearr) {
            this.titlearr = titlearr;
        }

        public int getIs_check() {
            return is_check;
        }

        public void setIs_check(int is_check) {
            this.is_check = is_check;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public String getIs_praise() {
            return is_praise;
        }

        public void setIs_praise(String is_praise) {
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
    }
}
