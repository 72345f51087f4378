/*
 * Supplies the fixed set of collection categories that become the collection tabs. getDefaultList
 * builds one entry per name, copying the matching description, price, images and type code by
 * index.
 */
package gjhl.com.myapplication.ui.main.Collection;

import gjhl.com.myapplication.R;

import java.util.ArrayList;

//收藏的信息
public class CollectionInfo {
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

	private static String[] mNameArray = { "图片类", "行业新闻", "招聘信息", "厂房租赁" };
	private static int[] mTypeArray = { 1, 3, 2, 5 };

	private static String[] mDescArray = { "图片类图片类图片类", "行业新闻行业新闻行业新闻", "招聘信息招聘信息招聘信息", "厂房租赁厂房租赁厂房租赁" };

	private static float[] mPriceArray = { 5888, 2499, 1799, 2298, 2499, 2199 };

	private static int[] mThumbArray = { R.drawable.shoes01, R.drawable.shoes02, R.drawable.shoes03, R.drawable.shoes04 };

	private static int[] mPicArray = { R.drawable.shoes01, R.drawable.shoes02, R.drawable.shoes03, R.drawable.shoes04 };

	public static ArrayList<CollectionInfo> getDefaultList() {
		ArrayList<CollectionInfo> list = new ArrayList<CollectionInfo>();
		// The loop runs over mNameArray, so every other array needs at least four entries; only
		// the first four prices are used, e.g. index 1 yields 行业新闻 with type 3 and price 2499.
		for (int i = 0; i < mNameArray.length; i++) {
			CollectionInfo info = new CollectionInfo();
			info.name = mNameArray[i];
			info.desc = mDescArray[i];
			info.price = mPriceArray[i];
			info.thumb = mThumbArray[i];
			info.pic = mPicArray[i];
			info.ctype = mTypeArray[i];
			list.add(info);
		}
		return list;
	}
}
