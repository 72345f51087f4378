/*
 * Shows a subject's pictures as a swipeable gallery: onCreate reads the id and title extras, sends
 * one detail request and wires the back button. The reply's comma-separated picture list becomes
 * the pager's URLs. Each page change updates the "n/total" counter and rebinds the picture-list
 * button, so its popup menu gets the id, subject id, URL and index of the picture now shown. The
 * pager is looked up only inside the reply, so init, setSelect and initShowphoto, which touch
 * viewPager, need the reply to have arrived. SamplePagerAdapter is a separate pager over four
 * bundled drawables shown as PhotoViews.
 */
package gjhl.com.myapplication.ui.main.searchFashion.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.HttpAddress;
import gjhl.com.myapplication.http.encapsulation.SubjectDetailApi;
import gjhl.com.myapplication.http.httpObject.LampBean;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.photoview.HackyImageAdapter;
import gjhl.com.myapplication.ui.common.photoview.PhotoView;
import gjhl.com.myapplication.ui.common.slider.SliderConfig;
import gjhl.com.myapplication.ui.common.slider.SliderUtils;
import gjhl.com.myapplication.ui.common.slider.position.SliderPosition;
import gjhl.com.myapplication.ui.main.Popupmenu;
import gjhl.com.myapplication.ui.main.PraiseView;
import gjhl.com.myapplication.ui.main.SharePopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubjectImagesDetailActivity extends BaseActivity {

    String id = "";
    /**
     * Subject id taken from the detail reply and passed to the popup menu.
     */
    String cid = "";
    private String title = "";
    private PraiseView praiseView;
    private LampBean.ListsBean bean;
    ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    /**
     * Zero-based index of the shown page; the counter displays it plus one.
     */
    int currentPosition;
    TextView textView;
    private SliderConfig mConfig;
    private int[] imageIds = {R.drawable.shoes01, R.drawable.shoes02, R.drawable.shoes03, };
    private ArrayList<ImageView> mList;
    private TextView timeTag;
    private Popupmenu popupmenu;

    /**
     * Picture URLs from the reply's piccontent, in the order given; fixed-size because it comes
     * from Arrays.asList.
     */
    List<String> Urls;
    String titlearr;
    TextView wztitle;

    public static void start(Activity activity, String id, String title) {
        Intent intent = new Intent(activity, SubjectImagesDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_detailimage);
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        requestSubjectDetail();
        tvFinish();
    }

    /**
     * Each call replaces the click listener on the list button, so the popup always gets the
     * values from the latest call; a new Popupmenu is built per click, and the position travels as
     * a string.
     */
    final void iPicList(String id, String cid, String arrurl, String currentPosition) {
        findViewById(R.id
                .iPicList)
                .setOnClickListener(v -> {
                    popupmenu = new Popupmenu();
                    popupmenu.setCid(cid);
                    popupmenu.setId(id);
                    popupmenu.setPicUrl(arrurl);
                    popupmenu.setPicPosition(currentPosition);
                    if (!popupmenu.isAdded()) {
                        popupmenu.show(getSupportFragmentManager(), "caozuo");
                    }
                });
    }

    private void initShowphoto() {
        // The showphoto extra defaults to 0, the first page; setSelect ignores values outside 0 to
        // 3.
        int showphoto = getIntent().getIntExtra("showphoto", 0);
        setSelect(showphoto);
    }

    private void initSilder() {
        //默认就是禁止左右滑动返回
        mConfig = new SliderConfig.Builder()
                .secondaryColor(0)
                .position(SliderPosition.HORIZONTAL)
                .edge(false)//禁用边缘滑动
                .build();
        // The config takes effect only once attached here; building it alone changes nothing.
        SliderUtils.attachActivity(this, mConfig);

    }

    private void praiseView() {
        praiseView = new PraiseView();
    }

    private void tvBarTitle() {
        findViewById(R.id
                .tvBarTitle)
                .setOnClickListener(v -> {
                    finish();
                });
    }

    private void ivShare() {
        findViewById(R.id
                .ivShare)
                .setOnClickListener(v -> {
                    // Sharing is ignored until the detail reply has set bean.
                    if (bean == null) {
                        return;
                    }
                    SharePopup sharePopup = new SharePopup();
                    sharePopup.setUrl(HttpAddress.baseImageUrl + "/index.php?s=/webchat/help/dsgShare/id/" + id);
                    sharePopup.setTitle(bean.getTitle());
                    sharePopup.setContent(bean.getContent());
                    sharePopup.setImageUrl(null);
                    if (!sharePopup.isAdded()) {
                        sharePopup.show(getSupportFragmentManager(), "dialog");
                    }
                });
    }

    private void requestSubjectDetail() {
        // The page index is reset before the request so the first bind starts at page 0.
        setBarColorBlack();
        currentPosition = 0;
        SubjectDetailApi subjectDetailApi = new SubjectDetailApi();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("user_id", UserSave.getSpUserId(this) + "");
        subjectDetailApi.setPath(map);
        subjectDetailApi.setwBack((LampBean result) -> {
            bean = result.getLists();
            // Splitting on commas keeps empty text as one entry: "a.jpg,b.jpg,c.jpg" gives three
            // URLs, while an empty piccontent gives one empty URL and a counter of "1/1".
            Urls = Arrays.asList(result.getLists().getPiccontent().split(","));
            titlearr = result.getLists().getTitle();
            viewPager = (ViewPager) findViewById(R.id
                    .ViewPagerqh);

            textView = (TextView) findViewById(R.id
                    .textpicnum);

            timeTag = (TextView) findViewById(R.id
                    .timeTag);

            wztitle = (TextView) findViewById(R.id
                    .wztitle);

            // The new adapter shows the URLs; with three pictures the counter then reads "1/3".
            viewPager.setAdapter(new HackyImageAdapter(Urls,this));
            viewPager.setCurrentItem(currentPosition, false);
            textView.setText((currentPosition + 1) + "/" + Urls.size());
            timeTag.setText(result.getLists().getCreatetimey());
            cid = result.getLists().getSubject_id();
            // Binds the popup to the first picture before any swipe, with index "0".
            iPicList(id,cid,Urls.get(0),"0");
            wztitle.setText(titlearr);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Example: swiping to index 2 of three pictures sets the counter to "3/3" and
                    // rebinds the popup with Urls.get(2) and "2".
                    currentPosition = position;
                    viewPager.setCurrentItem(currentPosition);
                    textView.setText((currentPosition + 1) + "/" + Urls.size());
                    wztitle.setText(titlearr);
                    iPicList(id,cid,Urls.get(currentPosition),""+currentPosition);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        });
        subjectDetailApi.request(this);
    }

    private void init() {
        setBarColorBlack();
        // viewPager is assigned only in the detail reply, so this must run after it.
        currentPosition = 0;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The counter text assumes four pages: positions 0 to 3 show "1/4" to "4/4", and
                // any other position leaves both counter and page unchanged.
                switch (position) {
                    case 0:
                        setSelect(position);
                        textView.setText("1" + "/" + "4");

                        break;

                    case 1:
                        setSelect(position);
                        textView.setText("2" + "/" + "4");
                        break;

                    case 2:
                        textView.setText("3" + "/" + "4");
                        setSelect(position);
                        break;

                    case 3:
                        textView.setText("4" + "/" + "4");
                        setSelect(position);
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 设置当前显示界面
     * @param position
     */
    public void setSelect(int position) {
        // Only positions 0 to 3 move the pager; other values are ignored rather than clamped.
        switch (position) {
            case 0:
                viewPager.setCurrentItem(0);
                break;

            case 1:
                viewPager.setCurrentItem(1);
                break;

            case 2:
                viewPager.setCurrentItem(2);
                break;

            case 3:
                viewPager.setCurrentItem(3);
                break;
        }
    }

    /**
     * Static, so it holds no reference to the activity; its page count is the length of its
     * four-drawable array.
     */
    static class SamplePagerAdapter extends PagerAdapter {

        private static final int[] sDrawables = { R.drawable.shoes01,
                R.drawable.shoes02, R.drawable.shoes03,
                R.drawable.shoes04 };

        @Override
        public int getCount() {
            return sDrawables.length;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {

            // Each page is a new PhotoView built from the container's context, filled with that
            // position's drawable and added at full size; the returned view is the key that
            // isViewFromObject compares.
            PhotoView photoView = new PhotoView(container.getContext());

            photoView.setImageResource(sDrawables[position]);
            // Now just add PhotoView to ViewPager and return it

            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem returned as the key.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
