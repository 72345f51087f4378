/*
 * Turns the split time strings into one record per page. Each record copies the shared type,
 * subject id and today string, and pairs index i with timeArrays[i] and the fixed name
 * mNameArray[i].
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import java.util.ArrayList;

public class NewTodayInfo {
    private static String[] mNameArray = {"1", "2", "3"};
    public String mname;
    public String msubject_id;
    public String mtype;
    public String mtodaystr;
    public String mtimeArray;

    public static ArrayList<NewTodayInfo> getDefaultList(String mtype, String msubject_id,String mtodaystr,String[] timeArrays) {
        ArrayList<NewTodayInfo> mlist = new ArrayList<>();
        for (int i = 0; i < timeArrays.length; i++) {
            NewTodayInfo demo_color = new NewTodayInfo();
            // mNameArray holds three names, so timeArrays must have at most three entries.
            demo_color.mname = mNameArray[i];
            demo_color.mtype = mtype;
            demo_color.msubject_id = msubject_id;
            demo_color.mtodaystr = mtodaystr;
            demo_color.mtimeArray = timeArrays[i];

            mlist.add(demo_color);
        }
        return mlist;
    }
}
