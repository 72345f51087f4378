/*
 * Holds a status int, an info string and a list of ListsBean rows, each with id, title, entitle
 * and pic strings, exposed through accessors that neither check nor convert.
 */
package gjhl.com.myapplication.http.httpObject;

import java.util.List;

/** Information sub-categories. */
public class SmailclassBean {

    private int status;
    private String info;
    /**
     * getLists returns this same instance, which is null until set.
     */
    private List<ListsBean> lists;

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

    public List<ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    public static class ListsBean {

        private String id;
        private String title;
        private String entitle;
        private String pic;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * The accessor pair is getenTitle/setenTitle, with a lowercase prefix and a capital T,
         * while the field is entitle; bean-property tooling derives the name enTitle, not entitle.
         */
        public String getenTitle() {
            return entitle;
        }

        public void setenTitle(String entitle) {
            this.entitle = entitle;
        }

        public String getPic() {
            return pic;
        }

        /**
         * pic is stored exactly as given; loading it or checking it as an image address is left to
         * callers.
         */
        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
