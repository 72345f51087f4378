/*
 * Builds one page entry per article id from a comma-separated id string, each entry carrying the
 * total page count.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import java.util.ArrayList;

public class ThemeCalenderInfo {
    public String mcalenderid;
    public int mtotalpagenum;

    public static ArrayList<ThemeCalenderInfo> getDefaultList(int totalpagenum, String calenderid) {
        String[]articaleIdList=  calenderid.split(",");
        ArrayList<ThemeCalenderInfo> infos = new ArrayList<>();
        // For example, "12,34,56" with totalpagenum 2 gives entries "12" and "34"; a count larger
        // than the number of ids throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < totalpagenum; i++) {
            ThemeCalenderInfo info = new ThemeCalenderInfo();
            info.mcalenderid = articaleIdList[i];
            info.mtotalpagenum = totalpagenum;
            infos.add(info);
        }
        return infos;
    }
}
