/*
 * Extends ResumeListBean with a resume's personal, job and location fields, almost all strings,
 * plus an int is_collect flag. Every method it declares gets or sets one of its own fields, with
 * no checks or conversion. Several accessor names differ in case from their fields, such as
 * getUser_Id for user_id and getZwName for zwname, so code that maps by field name and code that
 * maps by bean property see different keys.
 */
package gjhl.com.myapplication.http.httpObject;

/** A resume detail; id, status and info come from ResumeListBean. */
public class ResumeBean extends ResumeListBean {

    /**
     * user_id and resumeid are two separate string ids kept beside the inherited id; nothing here
     * relates them.
     */
    private String user_id;
    private String resumeid;
    private String zwid;
    private String zwname;
    private String jobtitle;
    private String nickname;
    private String face;
    private String tel;
    private String sex;
    /**
     * age is a string, so sorting or comparing ages needs parsing; comparing the text directly
     * orders "9" after "10".
     */
    private String age;
    private String ismarry;
    private String birthplace;
    private String currentlocation;
    private String destplace;
    private String edu;
    /**
     * edu and eduname are stored independently; nothing here keeps one consistent with the other.
     */
    private String eduname;
    private String glnum;
    /**
     * glnum and qwprice are strings too, so numeric filters or ranges over them must parse first
     * and handle text that is not a number.
     */
    private String qwprice;
    private String workdirection;
    private String techexper;
    private String signature;
    private String content;
    /**
     * countnum is a string; to display or change it as a number a caller must parse it.
     */
    private String countnum;
    private String createtime;
    /**
     * The only int field here; it reads 0 when unset, so 0 also stands for an absent value.
     */
    private int is_collect;

    public String getUser_Id() {
        return user_id;
    }

    public void setUser_Id(String user_id) {
        this.user_id = user_id;
    }

    public String getResumeId() {
        return resumeid;
    }

    public void setResumeId(String resumeid) {
        this.resumeid = resumeid;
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

    public String getJobtitle() {
        return jobtitle;
    }

    public void setJobtitle(String jobtitle) {
        this.jobtitle = jobtitle;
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

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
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

    public String getIsmarry() {
        return ismarry;
    }

    public void setIsmarry(String ismarry) {
        this.ismarry = ismarry;
    }

    public String getBirthplace() {
        return birthplace;
    }

    public void setBirthplace(String birthplace) {
        this.birthplace = birthplace;
    }

    /**
     * Named CurrentLocation while the field is currentlocation; renaming either side changes which
     * key a mapper of that style matches.
     */
    public String getCurrentLocation() {
        return currentlocation;
    }

    public void setCurrentLocation(String currentlocation) {
        this.currentlocation = currentlocation;
    }

    public String getDestplace() {
        return destplace;
    }

    public void setDestplace(String destplace) {
        this.destplace = destplace;
    }

    public String getEdu() {
        return edu;
    }

    public void setEdu(String edu) {
        this.edu = edu;
    }

    public String getEduname() {
        return eduname;
    }

    public void setEduname(String eduname) {
        this.eduname = eduname;
    }

    public String getGlnum() {
        return glnum;
    }

    public void setGlnum(String glnum) {
        this.glnum = glnum;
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

    public String getCountnum() {
        return countnum;
    }

    public void setCountnum(String countnum) {
        this.countnum = countnum;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }
}
