package gjhl.com.myapplication.ui.common.tvHtml;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.photoview.HackyImageAdapter;

import java.util.ArrayList;

/**
 * Full-screen pictures to zoom and page through, opened on the tapped one, with an "n/N" counter.
 * tag names the opener ("2865" from ImageLoad's big-picture loaders and RichText); it is passed
 * along in the intent only.
 */
public class ImageZoomPageActivity extends BaseActivity {

    /**
     * With no urls, only url is shown. clickIndex is the page to open on, kept within the list.
     */
    public static void start(Activity activity, String url, String tag, ArrayList<String> urls, int clickIndex) {
        Intent intent = new Intent(activity, ImageZoomPageActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("tag", tag);
        intent.putStringArrayListExtra("urls", urls);
        intent.putExtra("clickIndex", clickIndex);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_zoom_page);
        setBarColorBlack();
        tvFinish();
        ArrayList<String> urls = getIntent().getStringArrayListExtra("urls");
        if (urls == null || urls.isEmpty()) {
            urls = new ArrayList<>();
            urls.add(getIntent().getStringExtra("url"));
        }
        final int count = urls.size();
        int index = Math.max(0, Math.min(count - 1, getIntent().getIntExtra("clickIndex", 0)));
        final TextView tvIndex = findViewById(R.id.tvImageZoomIndex);
        ViewPager viewPager = findViewById(R.id.vpImageZoom);
        viewPager.setAdapter(new HackyImageAdapter(urls, this));
        viewPager.setCurrentItem(index, false);
        tvIndex.setText((index + 1) + "/" + count);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvIndex.setText((position + 1) + "/" + count);
            }
        });
    }
}
