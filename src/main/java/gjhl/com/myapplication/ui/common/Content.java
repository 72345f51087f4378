/*
 * Holds one string, wShow, read and written through its getter and setter; it is null until set.
 */
package gjhl.com.myapplication.ui.common;

public class Content {
    private String wShow;

    public String getwShow() {
        return wShow;
    }

    public void setwShow(String wShow) {
        this.wShow = wShow;
    }
}
