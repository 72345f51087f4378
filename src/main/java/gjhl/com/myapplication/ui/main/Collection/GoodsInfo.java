/*
 * Holds one item's fields and builds a fixed sample list from parallel static arrays, pairing the
 * name, description, price, thumbnail and picture found at the same index.
 */
package gjhl.com.myapplication.ui.main.Collection;

import gjhl.com.myapplication.R;

import java.util.ArrayList;

public class GoodsInfo {
    private static String[] mNameArray = {"视频","图片","新闻","招聘"};
    private static String[] mDescArray = {"视频视频视频视频视频视频",
            "图片图片图片图片图片图片",
            "新闻新闻新闻新闻新闻新闻",
            "招聘招聘招聘招聘招聘招聘"};
    private static float[] mPriceArray = {5888, 2499, 1799, 2298,2499,2199};
    private static int[] mThumbArray = {R.drawable.shoes01, R.drawable.shoes02, R.drawable.shoes03,R.drawable.shoes04};
    private static int[] mPicArray = {R.drawable.shoes01, R.drawable.shoes02, R.drawable.shoes03,R.drawable.shoes04};

    public long rowid = 0;
    public int xuhao = 0;
    public String name = "";
    public String desc = "";
    public float price = 0.0f;
    public String thumb_path = "";
    public String pic_path = "";
    public int thumb = 0;
    public int pic = 0;

    /**
     * Builds one GoodsInfo per entry of mNameArray, so four items; because the loop length comes
     * from the names, only the first four of the six prices are read, and every other array must
     * have at least as many entries as the names.
     */
    public static ArrayList<GoodsInfo> getDefaultList() {
        ArrayList<GoodsInfo> goodsList = new ArrayList<GoodsInfo>();
        for (int i=0; i<mNameArray.length; i++) {
            GoodsInfo info = new GoodsInfo();
            info.name = mNameArray[i];
            info.desc = mDescArray[i];
            info.price = mPriceArray[i];
            info.thumb = mThumbArray[i];
            info.pic = mPicArray[i];
            goodsList.add(info);
        }
        return goodsList;
    }
}
