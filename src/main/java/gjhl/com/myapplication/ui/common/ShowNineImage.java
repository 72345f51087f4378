package gjhl.com.myapplication.ui.common;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.glide.ImageLoad;

import java.util.List;

/**
 * Fills a list row's nine-picture grid (layout show_nine_image, included in the row) with up to
 * nine pictures, left to right and row by row. Cells without a picture are left blank and grid
 * rows without any are hidden; pictures past the ninth are not shown.
 */
public class ShowNineImage {
    static final int[] CELLS = {R.id.ivNine1, R.id.ivNine2, R.id.ivNine3, R.id.ivNine4, R.id.ivNine5,
            R.id.ivNine6, R.id.ivNine7, R.id.ivNine8, R.id.ivNine9};
    static final int[] ROWS = {R.id.ivNineRow1, R.id.ivNineRow2, R.id.ivNineRow3};

    public static void showNineImg(Context context, BaseViewHolder helper, List<String> urls) {
        int count = Math.min(urls.size(), CELLS.length);
        for (int r = 0; r < ROWS.length; r++) {
            helper.getView(ROWS[r]).setVisibility(r * 3 < count ? View.VISIBLE : View.GONE);
        }
        for (int i = 0; i < CELLS.length; i++) {
            ImageView iv = helper.getView(CELLS[i]);
            if (i < count) {
                iv.setVisibility(View.VISIBLE);
                ImageLoad.load(context, iv, urls.get(i));
            } else {
                iv.setVisibility(View.INVISIBLE);
            }
        }
    }
}
