/*
 * Holds a status code, an info text and one nested ListsBean object with an id, a title, a numeric
 * type and four card price strings. A mapper such as Gson matches JSON keys to field names, so the
 * nested value must arrive as a JSON object, not an array, despite its plural name.
 */
package gjhl.com.myapplication.http.httpObject;

/** A VIP package with its card prices. */
public class BuyListsBean {

    private int status;
    private String info;
    /**
     * Null when the key is absent; read getLists only after checking it.
     */
    private ListsBean lists;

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

    public ListsBean getLists() {
        return lists;
    }

    public void setLists(ListsBean lists) {
        this.lists = lists;
    }

    public static class ListsBean {

        private String id;
        private String title;
        /**
         * type is the only int in the nested bean; every other field, prices included, is a
         * String, so a price is parsed before any arithmetic, e.g. "30.00" through new BigDecimal.
         */
        private int type;
        private String month_card;
        private String season_card;
        private String half_card;
        private String year_card;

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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getMonth_card() {
            return month_card;
        }

        public void setMonth_card(String month_card) {
            this.month_card = month_card;
        }

        public String getSeason_card() {
            return season_card;
        }

        public void setSeason_card(String season_card) {
            this.season_card = season_card;
        }

        public String getHalf_card() {
            return half_card;
        }

        public void setHalf_card(String half_card) {
            this.half_card = half_card;
        }

        public String getYear_card() {
            return year_card;
        }

        public void setYear_card(String year_card) {
            this.year_card = year_card;
        }
    }
}
