/*
 * Builds the fixed pair of tab descriptors for another user's page. The static arrays are parallel
 * and are indexed by tab position. getDefaultList makes one DynamicOtherInfo per entry of
 * mNameArray and stamps each entry with the target user id. The ctype values 0 and 1 are what
 * DynamicOtherTabAdapter uses to pick each tab's fragment.
 */
package gjhl.com.myapplication.ui.main.DesignHome;

import gjhl.com.myapplication.R;

import java.util.ArrayList;

public class DynamicOtherInfo {
    // 设置头部标签
    private static String[] mNameArray = {"他的资料", "他的动态"};
    // 类型,用来区分显示到资料列表中,还是动态列表中
    private static int[] mTypeArray = {0, 1};
    private static String[] mDescArray = {"他的资料他的资料", "他的动态他的动态"};
    // 设置标签对应的价格
    private static float[] mPriceArray = {5888f, 2499f};
    // 清单的图片
    private static int[] mThumbArray = {
            R.drawable.shoes01,
            R.drawable.shoes02
    };
    // 细节显示的图片
    private static int[] mPicArray = {
            R.drawable.shoes01,
            R.drawable.shoes02
    };

    /**
     * getDefaultList fills only name, desc, price, thumb, pic, ctype and userid, so rowid, xuhao
     * and the path fields keep these defaults.
     */
    public long rowid = 0;
    public int xuhao = 0;
    public String name = "";
    public String desc = "";
    public float price = 0;
    public String thumb_path = "";
    public String pic_path = "";
    public int thumb = 0;
    public int pic = 0;
    public int ctype = 0;
    public String userid = "0";

    /**
     * 获取默认的头部数据
     * @param userid 到显示他人界面可以保存该目标用户
     * @return 返回一个DynamicOtherInfo的数组,用来给viewpager 适配器展示标签信息
     */
    public static ArrayList<DynamicOtherInfo> getDefaultList(String userid) {
        ArrayList<DynamicOtherInfo> list = new ArrayList<DynamicOtherInfo>();
        // The loop bound comes from mNameArray, so every other array must be at least as long, or
        // index i throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < mNameArray.length; i++) {
            DynamicOtherInfo info = new DynamicOtherInfo();
            info.name = mNameArray[i];
            info.desc = mDescArray[i];
            info.price = mPriceArray[i];
            info.thumb = mThumbArray[i];
            info.pic = mPicArray[i];
            info.ctype = mTypeArray[i];
            // Both tabs share the same userid, which their fragments later use for their requests.
            info.userid = userid;

            list.add(info);
        }
        return list;
    }
}
