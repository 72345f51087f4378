/*
 * Shows one day's pictures as a swipeable pager, requested from DaysApi with the subject id, title
 * and time passed in the launch intent. The reply carries comma-separated strings of ids, titles,
 * times and picture URLs, which are split into arrays read by page position. Each page change
 * updates the counter, time tag and title from those arrays. It also rebinds the iPicList button,
 * so its popup menu acts on the current picture's id and URL.
 */
package gjhl.com.myapplication.ui.main.searchFashion.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.DaysApi;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.photoview.HackyImageAdapter;
import gjhl.com.myapplication.ui.common.slider.SliderConfig;
import gjhl.com.myapplication.ui.main.Popupmenu;
import gjhl.com.myapplication.ui.main.PraiseView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DayImagesActivity extends BaseActivity {

    /**
     * Filled from the launch intent in onCreate and sent unchanged as request parameters; a
     * missing extra replaces the empty default with null.
     */
    private String subject_id = "";
    private String title = "";
    private String ctime = "";
    private ArrayList<ImageView> mList;
    private int[] imageIds = {R.drawable.shoes01, R.drawable.shoes02, R.drawable.shoes03};
    ViewPager viewPager;
    TextView textView;
    TextView wztitle;
    String[] idarr;
    String[] titlearr;
    String[] createtimearr;
    TextView timeTag;
    int currentPosition;
    List<String> Urls;
    private ImageView iPicList;
    private PagerAdapter pagerAdapter;
    private SliderConfig mConfig;
    private PraiseView praiseView;

    /**
     * Packs the title, subject id and time into the intent under the same keys onCreate reads
     * back.
     */
    public static void start(Activity mActivity, String title, String subject_id, String ctime) {
        Intent intent = new Intent(mActivity, DayImagesActivity.class);
        intent.putExtra("subject_id", subject_id);
        intent.putExtra("title", title);
        intent.putExtra("ctime", ctime);
        mActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_days_image);
        subject_id = getIntent().getStringExtra("subject_id");
        title = getIntent().getStringExtra("title");
        ctime = getIntent().getStringExtra("ctime");
        // Every view field is looked up inside the reply callback, so each stays null until
        // DaysApi answers.
        requestDaysImages();

    }

    /**
     * Sets a new click listener on each call, replacing the previous one, so the popup always gets
     * the id and URL last passed in.
     */
    final void iPicList(final String id, final String picUrl) {
        findViewById(R.id.iPicList).setOnClickListener(view -> {
            Popupmenu popupmenu = new Popupmenu();
            popupmenu.setId(id);
            popupmenu.setPicUrl(picUrl);
            if (!popupmenu.isAdded()) {
                popupmenu.show(getSupportFragmentManager(), "caozuo");
            }
        });
    }

    private void requestDaysImages() {
        tvFinish();
        setBarColorBlack();
        currentPosition = 0;
        DaysApi daysApi = new DaysApi();
        Map<String, String> param = new HashMap<>();
        param.put("id", subject_id);
        param.put("title", title);
        param.put("ctime", ctime);
        param.put("user_id", "" + UserSave.getSpUserId(this));
        daysApi.setPath(param);
        daysApi.setwBack(bean -> {
            // The four comma-separated fields must line up item by item: page i reads idarr[i],
            // titlearr[i], createtimearr[i] and Urls.get(i), so each array needs at least as many
            // entries as there are URLs.
            idarr = bean.getLists().getIdarr().split(",");
            titlearr = bean.getLists().getTitlearr().split(",");
            createtimearr = bean.getLists().getCreatetimearr().split(",");
            Urls = Arrays.asList(bean.getLists().getPiccontent().split(","));
            viewPager = (ViewPager) findViewById(R.id.ViewPagerqh);
            textView = (TextView) findViewById(R.id.textpicnum);
            timeTag = (TextView) findViewById(R.id.timeTag);
            wztitle = findViewById(R.id.wztitle);
            viewPager.setAdapter(new HackyImageAdapter(Urls, this));
            viewPager.setCurrentItem(currentPosition, false);
            // The addition runs before the string joining, so position 0 of 5 pictures reads
            // "1/5".
            textView.setText(currentPosition + 1 + "/" + Urls.size());
            // The first page shows the reply's createtimey value, while later page changes show
            // that page's entry from createtimearr.
            timeTag.setText(bean.getLists().getCreatetimey());
            wztitle.setText(titlearr[0]);
            // Binds the popup button to the first picture before any swipe happens.
            iPicList(idarr[0], Urls.get(0));
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    currentPosition = i;
                    viewPager.setCurrentItem(currentPosition);//切换当前显示的图片
                    textView.setText(currentPosition + 1 + "/" + Urls.size());//改变顶部文字
                    timeTag.setText(createtimearr[currentPosition]);
                    wztitle.setText(titlearr[currentPosition]);
                    // Rebinds the popup button so it acts on the newly selected picture.
                    iPicList(idarr[currentPosition], Urls.get(currentPosition));
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
        });
        daysApi.request(this);
    }

}
