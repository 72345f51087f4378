/*
 * Carries a status code, an info text and five server strings: two texts and three picture values,
 * read as plain fields with paired getters and setters and no logic. When Gson fills it, it
 * matches JSON keys to the field names, such as about_us and login_pic, so a missing key leaves
 * that field null.
 */
package gjhl.com.myapplication.http.httpObject;

/** Background pictures and about/contact texts configured on the server. */
public class BackPicBean {

    /**
     * status is a primitive int, so an absent key reads as 0 rather than null.
     */
    private int status;
    private String info;
    private String about_us;
    private String contact;
    private String login_pic;
    private String recharge_pic;
    private String register_pic;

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

    public String getAbout_us() {
        return about_us;
    }

    public void setAbout_us(String about_us) {
        this.about_us = about_us;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getLogin_pic() {
        return login_pic;
    }

    public void setLogin_pic(String login_pic) {
        this.login_pic = login_pic;
    }

    public String getRecharge_pic() {
        return recharge_pic;
    }

    public void setRecharge_pic(String recharge_pic) {
        this.recharge_pic = recharge_pic;
    }

    public String getRegister_pic() {
        return register_pic;
    }

    public void setRegister_pic(String register_pic) {
        this.register_pic = register_pic;
    }
}
