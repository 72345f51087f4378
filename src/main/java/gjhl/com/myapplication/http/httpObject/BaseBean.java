/*
 * Plain holder for a status code and three strings, with one getter and setter per field and no
 * checks.
 */
package gjhl.com.myapplication.http.httpObject;

/** Generic status/info response, with optional content and img. */
public class BaseBean {

    private int status;
    private String info;
    /**
     * content and img stay null when a response leaves them out, so callers check them before use.
     */
    private String content;
    private String img;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
