/*
 * Holds a status code, an info text and numscount, with plain getters and setters.
 */
package gjhl.com.myapplication.http.httpObject;

/** Response of collect requests, with the collected count. */
public class CollectBean {

    private int status;
    private String info;
    /**
     * numscount is a String, so a count shown or compared as a number is parsed first, e.g. "12"
     * to 12.
     */
    private String numscount;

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

    public String getNumscount() {
        return numscount;
    }

    public void setNumscount(String numscount) {
        this.numscount = numscount;
    }
}
