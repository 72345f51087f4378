/*
 * Holds one dynamic-category entry as public fields, and builds a fixed default list of four
 * entries from parallel static arrays.
 */
package gjhl.com.myapplication.ui.main.Dynamic;

import gjhl.com.myapplication.R;

import java.util.ArrayList;

public class DynamicInfo {

    private static String[] mNameArray = {"视频","图片","新闻", "招聘"};

    private static int[] mTypeArray = { 1, 2, 3, 4 };

    private static String[] mDescArray = {"视频视频视频视频视频视频", "图片图片图片图片图片图片",
            "新闻新闻新闻新闻新闻新闻","招聘招聘招聘招聘招聘招聘"};

    /**
     * Has six values, but getDefaultList reads only the first four, because its loop runs to the
     * length of mNameArray.
     */
    private static float[] mPriceArray = {5888f, 2499f, 1799f ,2298f, 2499f, 2199f};

    private static int[] mThumbArray = {R.drawable.shoes01, R.drawable.shoes02,
            R.drawable.shoes03, R.drawable.shoes04};

    private static int[] mPicArray = {R.drawable.shoes01, R.drawable.shoes02,
            R.drawable.shoes03, R.drawable.shoes04};

    public long rowid = 0; // 唯一标识
    public int xuhao = 0; // 序号
    public String name = ""; // 名称
    public String desc = ""; // 详细描述
    public float price = 0.0f; // 价格
    public String thumb_path = ""; // 缩略图存储路径
    public String pic_path = ""; // 原图存储路径

    public int thumb = 0; // 缩略图存储资源ID
    public int pic = 0; // 原图存储资源ID
    public int ctype = 0; // 类型


    // 构建一个默认的动态信息列表
    public static ArrayList<DynamicInfo> getDefaultList() {
        ArrayList<DynamicInfo> dynamicInfoInfoList = new ArrayList<DynamicInfo>();
        // Every array is indexed by the position in mNameArray, so each of them must be at least
        // as long; e.g. i = 2 gives name 新闻, ctype 3 and price 1799. rowid, xuhao and the two path
        // fields keep their defaults.
        for (int i = 0; i < mNameArray.length; i++) {
            DynamicInfo info = new DynamicInfo();
            info.name = mNameArray[i];
            info.desc = mDescArray[i];
            info.price = mPriceArray[i];
            info.thumb = mThumbArray[i];
            info.pic = mPicArray[i];
            info.ctype = mTypeArray[i];
            dynamicInfoInfoList.add(info);
        }
        return dynamicInfoInfoList;
    }
}
