package gjhl.com.myapplication.ui.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import gjhl.com.myapplication.common.glide.ImageLoad;

import java.util.ArrayList;
import java.util.List;

/**
 * The detail pages' nine-picture grid (layout show_nine_image in the activity's layout), like
 * ShowNineImage, except that a tap on a picture opens all of them full screen at that one
 * (ImageLoad.loadAndShowBigImg).
 */
public class ShowNineBigImage {

    public static void showNineBigImg(Context context, Activity activity, List<String> urls) {
        ArrayList<String> all = new ArrayList<>(urls);
        int count = Math.min(all.size(), ShowNineImage.CELLS.length);
        for (int r = 0; r < ShowNineImage.ROWS.length; r++) {
            activity.findViewById(ShowNineImage.ROWS[r]).setVisibility(r * 3 < count ? View.VISIBLE : View.GONE);
        }
        for (int i = 0; i < ShowNineImage.CELLS.length; i++) {
            ImageView iv = activity.findViewById(ShowNineImage.CELLS[i]);
            if (i < count) {
                iv.setVisibility(View.VISIBLE);
                ImageLoad.loadAndShowBigImg(context, iv, all.get(i), all, i);
            } else {
                iv.setVisibility(View.INVISIBLE);
                iv.setOnClickListener(null);
            }
        }
    }
}
