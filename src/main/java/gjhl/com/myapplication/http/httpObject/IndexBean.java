/*
 * Gathers everything one home-screen response carries into a single object. It holds a status and
 * an info message, strings for a background color and two pictures, an unread-message count, and
 * eight lists, each with its own nested row type. LampsBean and NewsBean extend Content, so their
 * rows can also be passed to code that takes Content; the other row types stand alone. Setters
 * store each list by reference, with no copying, merging or ordering. All lists start null, so
 * each section that reads its list must handle it being absent.
 */
package gjhl.com.myapplication.http.httpObject;

import gjhl.com.myapplication.ui.common.Content;

import java.util.List;

/** Home page data: tabs, carousel, news ticker and the home sections. */
public class IndexBean {

    /**
     * Status code of the response, 0 until set; no value is interpreted here.
     */
    private int status;
    private String info;
    /**
     * back_color is a string; turning it into a color value happens outside this class, and a null
     * or malformed string is not caught here.
     */
    private String back_color;
    /**
     * home_pic and job_pic are two separate picture strings with no fallback from one to the
     * other.
     */
    private String home_pic;
    private String job_pic;
    /**
     * msg_count is an int, so a missing value reads as 0 rather than null, and callers cannot tell
     * that apart from a real zero.
     */
    private int msg_count;
    private List<CatesBean> cates;
    private List<LampsBean> lamps;
    private List<NewsBean> news;
    private List<SubjectsBean> subjects;
    /**
     * The fields subjectsinfo and subjectsinfopro are all lowercase while their accessors are
     * getSubjectsInfo and getSubjectsInfoPro. A mapper that binds by field name sees the lowercase
     * names, and one that binds by bean property sees the camel-case ones. Renaming either side
     * therefore changes what gets filled.
     */
    private List<SubjectsInfoBean> subjectsinfo;
    private List<SubjectsInfoProBean> subjectsinfopro;
    /**
     * resume and job have singular names but each holds a list of rows.
     */
    private List<ResumeBean> resume;
    private List<JobBean> job;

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

    public String getBack_color() {
        return back_color;
    }

    public void setBack_color(String back_color) {
        this.back_color = back_color;
    }

    public String getHome_pic() {
        return home_pic;
    }

    public void setHome_pic(String home_pic) {
        this.home_pic = home_pic;
    }

    public String getJob_pic() {
        return job_pic;
    }

    public void setJob_pic(String job_pic) {
        this.job_pic = job_pic;
    }

    public int getMsg_count() {
        return msg_count;
    }

    public void setMsg_count(int msg_count) {
        this.msg_count = msg_count;
    }

    public List<CatesBean> getCates() {
        return cates;
    }

    public void setCates(List<CatesBean> cates) {
        this.cates = cates;
    }

    public List<LampsBean> getLamps() {
        return lamps;
    }

    public void setLamps(List<LampsBean> lamps) {
        this.lamps = lamps;
    }

    public List<NewsBean> getNews() {
        return news;
    }

    public void setNews(List<NewsBean> news) {
        this.news = news;
    }

    public List<SubjectsBean> getSubjects() {
        return subjects;
    }

    public void setSubjects(List<SubjectsBean> subjects) {
        this.subjects = subjects;
    }

    /**
     * Reads the lowercase subjectsinfo field; the property name implied by this getter differs
     * from the field name.
     */
    public List<SubjectsInfoBean> getSubjectsInfo() {
        return subjectsinfo;
    }

    public void setSubjectsInfo(List<SubjectsInfoBean> subjectsinfo) {
        this.subjectsinfo = subjectsinfo;
    }

    public List<SubjectsInfoProBean> getSubjectsInfoPro() {
        return subjectsinfopro;
    }

    /**
     * Writes the lowercase subjectsinfopro field, mirroring getSubjectsInfoPro.
     */
    public void setSubjectsInfoPro(List<SubjectsInfoProBean> subjectsinfopro) {
        this.subjectsinfopro = subjectsinfopro;
    }

    public List<ResumeBean> getResume() {
        return resume;
    }

    public void setResume(List<ResumeBean> resume) {
        this.resume = resume;
    }

    public List<JobBean> getJob() {
        return job;
    }

    public void setJob(List<JobBean> job) {
        this.job = job;
    }

    /**
     * One tab entry with an id and a title, both text. It does not override toString, so a widget
     * that displays objects through toString would show the default Object form rather than the
     * title.
     */
    public static class CatesBean {

        private String id;
        private String title;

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
    }

    /**
     * A carousel slide that is also a Content. It carries a still picture and a video picture plus
     * a video URL, with url_type and article_id as raw strings beside them. Which of these a slide
     * uses is not decided in this class.
     */
    public static class LampsBean extends Content {

        private String title;
        private String pic;
        private String video_pic;
        /**
         * video_url and article_id are independent; both may be set, or neither, since nothing
         * here enforces one or the other.
         */
        private String video_url;
        private String url_type;
        private String article_id;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getVideo_pic() {
            return video_pic;
        }

        public void setVideo_pic(String video_pic) {
            this.video_pic = video_pic;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getUrl_type() {
            return url_type;
        }

        public void setUrl_type(String url_type) {
            this.url_type = url_type;
        }

        public String getArticle_id() {
            return article_id;
        }

        public void setArticle_id(String article_id) {
            this.article_id = article_id;
        }
    }

    /**
     * A ticker entry that is also a Content; it holds an id, title, content, face and timetag, all
     * as received.
     */
    public static class NewsBean extends Content {

        private String id;
        private String title;
        private String content;
        private String face;
        private String timetag;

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public String getTimetag() {
            return timetag;
        }

        public void setTimetag(String timetag) {
            this.timetag = timetag;
        }
    }

    /** A theme of the home grid (IconTextAdapter). */
    public static class SubjectsBean {
        private String id;
        /**
         * mtype is a raw string; nothing here restricts it to known values or links it to the row
         * types below.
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

    /** A recent industry-news article (HomeNewsAdapter). */
    public static class SubjectsInfoBean {
        private String id;
        private String subject_id;
        private String title;
        private String images;
        private String createtime;
        private String timetag;
        /**
         * viewnum has no underscore while praise_num has one. Each accessor follows its own
         * field's spelling, so the two naming styles are not interchangeable.
         */
        private String viewnum;
        private String praise_num;
        /**
         * is_check is the only int in this row, so when unset it reads as 0, while the string
         * counters above stay null.
         */
        private int is_check;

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

        public String getPraise_num() {
            return praise_num;
        }

        public void setPraise_num(String praise_num) {
            this.praise_num = praise_num;
        }

        public int getIs_check() {
            return is_check;
        }

        public void setIs_check(int is_check) {
            this.is_check = is_check;
        }
    }

    /** A recent new-arrivals gallery (HomeProAdapter). */
    public static class SubjectsInfoProBean {
        /**
         * Same fields and types as SubjectsInfoBean, but a separate class. A row of one cannot be
         * passed where the other is expected, and a change to one does not carry over to the
         * other.
         */
        private String id;
        private String subject_id;
        private String title;
        private String images;
        private String createtime;
        private String timetag;
        private String viewnum;
        private String praise_num;
        /**
         * As in SubjectsInfoBean, is_check is an int and defaults to 0 when absent.
         */
        private int is_check;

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

        public String getPraise_num() {
            return praise_num;
        }

        public void setPraise_num(String praise_num) {
            this.praise_num = praise_num;
        }

        public int getIs_check() {
            return is_check;
        }

        public void setIs_check(int is_check) {
            this.is_check = is_check;
        }
    }

    /** A recommended talent (HomeResumeAdapter). */
    public static class ResumeBean {
        /**
         * id and user_id are two separate identifiers kept side by side; nothing here relates
         * them.
         */
        private String id;
        private String user_id;
        private String name;
        private String face;
        private String position;
        /**
         * experience and education are free strings; no range, unit or format is checked in this
         * class.
         */
        private String experience;
        private String education;
        /**
         * city is plain text with no id beside it, so matching it to a DistrictBean entry could
         * only go by name.
         */
        private String city;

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getExperience() {
            return experience;
        }

        public void setExperience(String experience) {
            this.experience = experience;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }

    /** A recommended job (HomeJobAdapter). */
    public static class JobBean {
        private String id;
        private String title;
        /**
         * salary is a single string, so any lower and upper bound stays inside that text and is
         * not split or parsed here.
         */
        private String salary;
        private String company;
        private String city;
        /**
         * createtime is unparsed text, so sorting jobs by it compares strings, not times.
         */
        private String createtime;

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

        public String getSalary() {
            return salary;
        }

        public void setSalary(String salary) {
            this.salary = salary;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }
}
