/*
 * Models a result with a numeric status, a message, a day count and an end time kept as strings,
 * and a list of entries. Only the nested entry type can be flattened into a Parcel and rebuilt.
 * The outer object has no parcel support, so only the entries can be passed between components
 * this way.
 */
package gjhl.com.myapplication.http.httpObject;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** The user's VIP memberships; ListsBean is Parcelable so it can go into a Bundle. */
public class VipBean {

    private int status;
    private String info;
    /**
     * Both are kept as text exactly as received; nothing here parses them into numbers or dates.
     */
    private String day_num;
    private String end_time;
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

    public String getDay_num() {
        return day_num;
    }

    public void setDay_num(String day_num) {
        this.day_num = day_num;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    public static class ListsBean implements Parcelable {

        private String id;
        private String title;
        private int type;
        private String endtime;

        public ListsBean() {
        }

        /**
         * Reads the fields in the same order writeToParcel writes them: id, title, type, endtime.
         * A new field must go in at the same place in both methods, or every later value lands in
         * the wrong field.
         */
        protected ListsBean(Parcel in) {
            id = in.readString();
            title = in.readString();
            type = in.readInt();
            endtime = in.readString();
        }

        /**
         * Parcelable needs this public static CREATOR; createFromParcel hands the parcel to the
         * constructor above, and newArray sizes arrays of entries.
         */
        public static final Parcelable.Creator<ListsBean> CREATOR = new Parcelable.Creator<ListsBean>() {
            @Override
            public ListsBean createFromParcel(Parcel in) {
                return new ListsBean(in);
            }

            @Override
            public ListsBean[] newArray(int size) {
                return new ListsBean[size];
            }
        };

        @Override
        public int describeContents() {
            // Zero because no field holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(title);
            dest.writeInt(type);
            dest.writeString(endtime);
        }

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

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }
    }
}
