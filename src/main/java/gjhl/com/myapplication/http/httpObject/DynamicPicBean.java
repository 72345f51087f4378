/*
 * Holds a set of picture values, each a String stored as received, plus the info and status pair
 * shared with the other response beans here. It has no logic. Each field has a getter and setter
 * of the same name, so whatever fills the bean and whatever reads it meet only through those
 * accessors.
 */
package gjhl.com.myapplication.http.httpObject;

public class DynamicPicBean {

    /**
     * Eight picture fields, each null until set; nothing here checks or builds their contents.
     */
    private String dynamic_pic;
    private String works_pic;
    private String designer_pic;
    private String circle_pic;
    private String job_zppic;
    private String job_zjpic;
    private String job_zcpic;
    private String job_zlpic;
    private String info;
    /**
     * Unlike the picture fields, status is an int and reads as 0 when never set.
     */
    private int status;

    public String getDynamic_pic() {
        return dynamic_pic;
    }

    public void setDynamic_pic(String dynamic_pic) {
        this.dynamic_pic = dynamic_pic;
    }

    public String getWorks_pic() {
        return works_pic;
    }

    public void setWorks_pic(String works_pic) {
        this.works_pic = works_pic;
    }

    public String getDesigner_pic() {
        return designer_pic;
    }

    public void setDesigner_pic(String designer_pic) {
        this.designer_pic = designer_pic;
    }

    public String getCircle_pic() {
        return circle_pic;
    }

    public void setCircle_pic(String circle_pic) {
        this.circle_pic = circle_pic;
    }

    public String getJob_zppic() {
        return job_zppic;
    }

    public void setJob_zppic(String job_zppic) {
        this.job_zppic = job_zppic;
    }

    public String getJob_zjpic() {
        return job_zjpic;
    }

    public void setJob_zjpic(String job_zjpic) {
        this.job_zjpic = job_zjpic;
    }

    public String getJob_zcpic() {
        return job_zcpic;
    }

    public void setJob_zcpic(String job_zcpic) {
        this.job_zcpic = job_zcpic;
    }

    public String getJob_zlpic() {
        return job_zlpic;
    }

    public void setJob_zlpic(String job_zlpic) {
        this.job_zlpic = job_zlpic;
    }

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
}
