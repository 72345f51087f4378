/*
 * Carries one company or post record together with the info and status pair that the other
 * response beans in this package also carry. It has no logic: every field is private with a plain
 * getter and setter. A few accessor names differ from their field names, which matters when
 * searching for usages by field name.
 */
package gjhl.com.myapplication.http.httpObject;

public class CompanyListBean {

    /**
     * Every value here, including ids, counts and times, is held as a String as received; only
     * status is an int, so numeric comparisons need parsing by the caller.
     */
    private String id;
    private String nickname;
    private String type;
    private String content;
    private String createtime;
    /**
     * Read and written through getUser_Id and setUser_Id, with a capital I.
     */
    private String user_id;
    private String face;
    /**
     * Exposed as getWorkPlace and setWorkPlace, with a capital P.
     */
    private String workplace;
    /**
     * Kept apart from createtime; each has its own accessors, and setCreatetime touches only
     * createtime.
     */
    private String fbcreatetime;
    private String jymodel;
    private String mianpro;
    private String cxdj;
    private String cltime;
    private String nums;
    /**
     * Exposed as getTelPhone and setTelPhone.
     */
    private String telphone;
    private String companydec;
    private String companyadd;
    /**
     * companyname and encompanyname are separate fields with separate accessors; setting one does
     * not update the other.
     */
    private String companyname;
    private String companylogo;
    private String encompanyname;
    private String totop;
    private String companyarea;
    /**
     * The only field starting with a capital letter; its accessors are getConPeople and
     * setConPeople.
     */
    private String ConPeople;
    private String isedit;
    /**
     * idstr and titlestr are independent of id and the other title-like fields; nothing here
     * derives one from another.
     */
    private String idstr;
    private String titlestr;
    /**
     * Stays null until set, like every String field here.
     */
    private String info;
    /**
     * A primitive int, so an unset status reads as 0 rather than null.
     */
    private int status;


    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getIsedit() {
        return isedit;
    }

    public void setIsedit(String isedit) {
        this.isedit = isedit;
    }

    public String getIdstr() {
        return idstr;
    }

    public void setIdstr(String idstr) {
        this.idstr = idstr;
    }

    public String getTitlestr() {
        return titlestr;
    }

    public void setTitlestr(String titlestr) {
        this.titlestr = titlestr;
    }

    /**
     * Returns the workplace field; no field named workPlace exists.
     */
    public String getWorkPlace() {
        return workplace;
    }

    public void setWorkPlace(String workplace) {
        this.workplace = workplace;
    }

    public String getFbcreatetime() {
        return fbcreatetime;
    }

    public void setFbcreatetime(String fbcreatetime) {
        this.fbcreatetime = fbcreatetime;
    }

    public String getEncompanyname() {
        return encompanyname;
    }

    public void setEncompanyname(String encompanyname) {
        this.encompanyname = encompanyname;
    }

    public String getCompanyarea() {
        return companyarea;
    }

    public void setCompanyarea(String companyarea) {
        this.companyarea = companyarea;
    }

    public String getConPeople() {
        return ConPeople;
    }

    public void setConPeople(String ConPeople) {
        this.ConPeople = ConPeople;
    }

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public String getCltime() {
        return cltime;
    }

    public void setCltime(String cltime) {
        this.cltime = cltime;
    }

    public String getCxdj() {
        return cxdj;
    }

    public void setCxdj(String cxdj) {
        this.cxdj = cxdj;
    }

    public String getJymodel() {
        return jymodel;
    }

    public void setJymodel(String jymodel) {
        this.jymodel = jymodel;
    }

    public String getMianpro() {
        return mianpro;
    }

    public void setMianpro(String mianpro) {
        this.mianpro = mianpro;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_Id() {
        return user_id;
    }

    public void setUser_Id(String user_id) {
        this.user_id = user_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public String getCompanyadd() {
        return companyadd;
    }

    public void setCompanyadd(String companyadd) {
        this.companyadd = companyadd;
    }

    public String getCompanydec() {
        return companydec;
    }

    public void setCompanydec(String companydec) {
        this.companydec = companydec;
    }

    public String getTelPhone() {
        return telphone;
    }

    public void setTelPhone(String telphone) {
        this.telphone = telphone;
    }

    public String getCompanylogo() {
        return companylogo;
    }

    public void setCompanylogo(String companylogo) {
        this.companylogo = companylogo;
    }

    public String getTotop() {
        return totop;
    }

    public void setTotop(String totop) {
        this.totop = totop;
    }

    public String getCreatetime() {
        return createtime;
    }

    /**
     * The parameter is named fbcreatetime but the value goes into createtime; fbcreatetime is
     * changed only by setFbcreatetime.
     */
    public void setCreatetime(String fbcreatetime) {
        this.createtime = fbcreatetime;
    }
}
