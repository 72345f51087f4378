/*
 * Pairs a title with an int image id; InnerHolder shows the title and passes the id to
 * setImageResource, so it must be a drawable resource id.
 */
package gjhl.com.myapplication.http.httpObject;

public class InnerBean {

    private String Title;
    private int Imgsid;

    public InnerBean(String title, int imgsid) {
        Title = title;
        Imgsid = imgsid;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public int getImgsid() {
        return Imgsid;
    }

    public void setImgsid(int imgsid) {
        Imgsid = imgsid;
    }
}
