/*
 * Carries only the status code and info text answering a request, with plain getters and setters
 * and no logic.
 */
package gjhl.com.myapplication.http.httpObject;

/** Response of a verification code request. */
public class CodeBean {

    private int status;
    private String info;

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
}
