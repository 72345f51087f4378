/*
 * Holds one job posting's detail as returned by the server: a status code and info text, the
 * poster's user_id, company name and logo, the job's age, sex, edu, skill and nums strings, place,
 * period, content and contact strings, and a list of further postings. Every field is a String
 * except status and the list, and each has a getter and setter with no checks. Accessor names
 * differ from field names in case and spelling, such as getUser_Id for user_id and
 * getValidiTyperiod for validityperiod; a mapper such as Gson reads and writes the fields
 * directly, so JSON keys must match the field names and renaming an accessor changes nothing in
 * parsing.
 */
package gjhl.com.myapplication.http.httpObject;

import java.util.List;

/** A company's job posting detail, with the company's other postings. */
public class CompanyJobDecBean {

    private int status;
    private String info;
    /**
     * Renaming this field to userId would stop a field-name mapper from filling it from a user_id
     * key, while renaming getUser_Id is harmless to parsing.
     */
    private String user_id;
    private String companylogo;
    private String companyname;
    private String jobtitle;
    /**
     * age, sex, edu, skill and nums stay as the raw strings sent; nums is not a number here, so it
     * is parsed before counting, e.g. "3" to 3.
     */
    private String age;
    private String sex;
    private String edu;
    private String skill;
    private String nums;
    /**
     * Read through getValidiTyperiod and setValidiTyperiod; the mixed case lives only in the
     * accessors, not in the field or the JSON key.
     */
    private String validityperiod;
    private String workplace;
    private String content;
    /**
     * conpeople, conzw and contel are three separate contact strings, each null if absent.
     */
    private String conpeople;
    private String conzw;
    private String contel;
    /**
     * Null when absent; a screen listing further postings treats null like an empty list.
     */
    private List<JobListsBean> joblists;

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

    public String getUser_Id() {
        return user_id;
    }

    public void setUser_Id(String user_id) {
        this.user_id = user_id;
    }

    public String getCompanyLogo() {
        return companylogo;
    }

    public void setCompanyLogo(String companylogo) {
        this.companylogo = companylogo;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public String getJobTitle() {
        return jobtitle;
    }

    public void setJobTitle(String jobtitle) {
        this.jobtitle = jobtitle;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getEdu() {
        return edu;
    }

    public void setEdu(String edu) {
        this.edu = edu;
    }

    public String getSkill() {
        return skill;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getConpeople() {
        return conpeople;
    }

    public void setConpeople(String conpeople) {
        this.conpeople = conpeople;
    }

    public String getConzw() {
        return conzw;
    }

    public void setConzw(String conzw) {
        this.conzw = conzw;
    }

    public String getContel() {
        return contel;
    }

    public void setContel(String contel) {
        this.contel = contel;
    }

    public List<JobListsBean> getJobLists() {
        return joblists;
    }

    public void setJobLists(List<JobListsBean> joblists) {
        this.joblists = joblists;
    }

    /**
     * Each further posting carries its own company name, logo and description, so it can be shown
     * without the outer bean's fields.
     */
    public static class JobListsBean {

        private String jobtitle;
        /**
         * bdprice is a String; sorting or summing by it needs parsing first, e.g. "5000" becomes
         * 5000.
         */
        private String bdprice;
        private String companylogo;
        private String companyname;
        private String companydec;
        private String conpeople;
        private String contel;
        private String content;
        private String fldy;
        private String createtime;
        /**
         * createtimeday and createtimemon are separate strings next to createtime; nothing here
         * derives them from it, so all three hold whatever the server sends.
         */
        private String createtimeday;
        private String createtimemon;
        private String validityperiod;
        private String workplace;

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

        public String getCompanyLogo() {
            return companylogo;
        }

        public void setCompanyLogo(String companylogo) {
            this.companylogo = companylogo;
        }

        public String getCompanyname() {
            return companyname;
        }

        public void setCompanyname(String companyname) {
            this.companyname = companyname;
        }

        public String getCompanydec() {
            return companydec;
        }

        public void setCompanydec(String companydec) {
            this.companydec = companydec;
        }

        public String getConpeople() {
            return conpeople;
        }

        public void setConpeople(String conpeople) {
            this.conpeople = conpeople;
        }

        public String getContel() {
            return contel;
        }

        public void setContel(String contel) {
            this.contel = contel;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getFldy() {
            return fldy;
        }

        public void setFldy(String fldy) {
            this.fldy = fldy;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        /**
         * Accessor case differs from the field createtimeday; the field name is what a mapper
         * matches.
         */
        public String getCreatetimeDay() {
            return createtimeday;
        }

        public void setCreatetimeDay(String createtimeday) {
            this.createtimeday = createtimeday;
        }

        public String getCreatetimeMon() {
            return createtimemon;
        }

        public void setCreatetimeMon(String createtimemon) {
            this.createtimemon = createtimemon;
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
    }
}
