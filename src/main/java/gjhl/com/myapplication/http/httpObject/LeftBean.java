/*
 * Holds a title and a selected flag for one row; the constructor sets only the title, so selected
 * starts false until setSelected is called.
 */
package gjhl.com.myapplication.http.httpObject;

/** A row of the left category list in SearchlistActivity (LeftHolder). */
public class LeftBean {

    private String title;
    private boolean selected;

    public LeftBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
