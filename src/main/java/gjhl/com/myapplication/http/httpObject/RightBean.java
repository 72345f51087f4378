package gjhl.com.myapplication.http.httpObject;

import java.util.List;

/** A titled group of InnerBean items in the right list of SearchlistActivity (RightHolder). */
public class RightBean {

    private String title;
    private List<InnerBean> innerBeans;

    public RightBean(String title, List<InnerBean> innerBeans) {
        this.title = title;
        this.innerBeans = innerBeans;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<InnerBean> getInnerBeans() {
        return innerBeans;
    }

    public void setInnerBeans(List<InnerBean> innerBeans) {
        this.innerBeans = innerBeans;
    }
}
