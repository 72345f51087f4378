/*
 * Builds the fixed list of tab descriptors for a job-detail pager from parallel static arrays.
 * Each entry pairs a title with a ctype that JobDetailTabAdapter uses to choose the page's
 * fragment, and also carries the company id, cid and dnum supplied by the caller.
 */
package gjhl.com.myapplication.ui.main.Job;

import gjhl.com.myapplication.R;

import java.util.ArrayList;

public class JobDetailInfo {
    /**
     * These arrays are read at the same index, so each must be at least as long as mNameArray,
     * whose length drives the loop.
     */
    private static String[] mNameArray = {"全部","急聘"};
    /**
     * ctype 0 selects the company-intro fragment and ctype 1 the news fragment in
     * JobDetailTabAdapter.
     */
    private static int[] mTypeArray = {0,1};
    private static String[] mDescArray = {"公司简介公司简介","招聘动态招聘动态"};
    private static float[] mPriceArray = {5888f, 2499f};
    private static int[] mThumbArray = {R.drawable.shoes01,R.drawable.shoes02};
    private static int[] mPicArray = {R.drawable.shoes01,R.drawable.shoes02};

    public long rowid = 0;
    public int xuhao = 0;
    public String name = "";
    public String desc = "";
    public float price = 0;
    public String thumb_path = "";
    public String pic_path = "";
    public int thumb = 0;
    public int pic = 0;
    public int dnum = 1;
    public int ctype = 1;
    public String companyid = "0";
    public String cid = "0";

    /**
     * Returns a new list on every call with one entry per name, two here; companyid, cid and dnum
     * are copied into every entry unchanged.
     */
    public static ArrayList<JobDetailInfo> getDefaultList(String companyid,String cid,int dnum) {
        ArrayList<JobDetailInfo> goodsList = new ArrayList<JobDetailInfo>();
        for(int i=0;i<mNameArray.length;i++){
            JobDetailInfo goods = new JobDetailInfo();
            goods.name = mNameArray[i];
            goods.desc = mDescArray[i];
            goods.price = mPriceArray[i];
            goods.thumb = mThumbArray[i];
            goods.pic = mPicArray[i];
            goods.ctype = mTypeArray[i];
            goods.dnum = dnum;
            goods.companyid = companyid;
            goods.cid = cid;
            goodsList.add(goods);
        }
        return goodsList;
    }
}
