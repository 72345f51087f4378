/*
 * Builds one page entry per day from a comma-separated time string, each entry carrying the same
 * subject id and the total page count.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import java.util.ArrayList;

public class ThemeCalenderInfo2 {
    public String mcalendertime;
    public String msubjectid;
    public int mtotalpagenum;

    public static ArrayList<ThemeCalenderInfo2> getDefaultList(int totalpagenum, String subjectid,String calendertime) {
        String[]arttimeList=  calendertime.split(",");
        ArrayList<ThemeCalenderInfo2> infos = new ArrayList<>();
        // Entries are taken in order from the split string, so "a,b,c" with totalpagenum 2 gives
        // "a" and "b"; a count above the number of items throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < totalpagenum; i++) {
            ThemeCalenderInfo2 info = new ThemeCalenderInfo2();
            info.msubjectid = subjectid;
            info.mcalendertime = arttimeList[i];
            info.mtotalpagenum = totalpagenum;
            infos.add(info);
        }
        return infos;
    }
}
