package gjhl.com.myapplication.ui.common;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.VideoView;

import com.chad.library.adapter.base.BaseViewHolder;

import gjhl.com.myapplication.R;

import java.util.List;

/**
 * Fills a list row's nine-video grid (layout show_nine_video, included in the row) with up to nine
 * videos, each started as the row's two-video pair is. Cells without a video are stopped and left
 * blank, and grid rows without any are hidden.
 */
public class ShowNinevideo {
    private static final int[] CELLS = {R.id.vvNine1, R.id.vvNine2, R.id.vvNine3, R.id.vvNine4, R.id.vvNine5,
            R.id.vvNine6, R.id.vvNine7, R.id.vvNine8, R.id.vvNine9};
    private static final int[] ROWS = {R.id.vvNineRow1, R.id.vvNineRow2, R.id.vvNineRow3};

    public static void showNineVideo(Context context, BaseViewHolder helper, List<String> urls) {
        int count = Math.min(urls.size(), CELLS.length);
        for (int r = 0; r < ROWS.length; r++) {
            helper.getView(ROWS[r]).setVisibility(r * 3 < count ? View.VISIBLE : View.GONE);
        }
        for (int i = 0; i < CELLS.length; i++) {
            VideoView video = helper.getView(CELLS[i]);
            if (i < count) {
                video.setVisibility(View.VISIBLE);
                video.setVideoURI(Uri.parse(urls.get(i)));
                video.start();
            } else {
                video.stopPlayback();
                video.setVisibility(View.INVISIBLE);
            }
        }
    }
}
