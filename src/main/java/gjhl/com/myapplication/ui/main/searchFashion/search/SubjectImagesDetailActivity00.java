/*
 * Shows a fixed gallery of three bundled drawables in a pager, with a counter showing "n/3".
 * onCreate sets the layout, then runs init to find the pager and counter and attach the adapter,
 * and only then initShowphoto, which needs the pager to jump to the requested page. The id and
 * title extras feed one detail request. Its reply is stored for the share button, and its
 * piccontent text is shown in a long toast; the reply does not change the pictures.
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
import android.widget.Toast;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.HttpAddress;
import gjhl.com.myapplication.http.encapsulation.SubjectDetailApi;
import gjhl.com.myapplication.http.httpObject.LampBean;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.photoview.PhotoViewAttacher;
import gjhl.com.myapplication.ui.common.slider.SliderConfig;
import gjhl.com.myapplication.ui.common.slider.SliderUtils;
import gjhl.com.myapplication.ui.common.slider.position.SliderPosition;
import gjhl.com.myapplication.ui.main.PraiseView;
import gjhl.com.myapplication.ui.main.SharePopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SubjectImagesDetailActivity00 extends BaseActivity {

    private String id = "";
    private String title = "";
    private PraiseView praiseView;
    private LampBean.ListsBean bean;
    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private TextView textView;
    private SliderConfig mConfig;
    /**
     * Pictures for the pager, in page order; its length sets the page count of 3.
     */
    private int[] imageIds = {R.drawable.shoes01, R.drawable.shoes02, R.drawable.shoes03, };
    /**
     * Live page views: instantiateItem adds each created view and destroyItem removes it, so it
     * holds only pages the pager keeps.
     */
    private ArrayList<ImageView> mList;

    public static void start(Activity activity, String id, String title) {
        Intent intent = new Intent(activity, SubjectImagesDetailActivity00.class);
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
        // init must come before initShowphoto, since setSelect calls into the pager that init
        // assigns.
        init();
        initShowphoto();
        initSilder();
        praiseView();
        tvBarTitle();
        ivShare();
        requestSubjectDetail();
    }

    private void initShowphoto() {
        // Defaults to page 0; setSelect ignores values outside 0 to 2.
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
        // The config takes effect only once attached to this activity.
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
                    // Without a loaded reply there is nothing to share, so the click is ignored.
                    if (bean == null) {
                        return;
                    }
                    SharePopup sharePopup = new SharePopup();
                    // The share link is the image host plus a fixed path ending in the subject id;
                    // no image is attached.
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
        SubjectDetailApi subjectDetailApi = new SubjectDetailApi();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("user_id", UserSave.getSpUserId(this) + "");
        subjectDetailApi.setPath(map);
        subjectDetailApi.setwBack((LampBean result) -> {
            bean = result.getLists();
            // Only the raw piccontent text is surfaced, as a long toast; bean is kept for sharing.
            Toast.makeText(this, result.getLists().getPiccontent(), Toast.LENGTH_LONG).show();
        });
        subjectDetailApi.request(this);
    }

    private void init() {
        viewPager = (ViewPager) findViewById(R.id
                .ViewPagerqh);
        textView = (TextView) findViewById(R.id
                .textpicnum);
        mList = new ArrayList<>();
        // Anonymous adapter over imageIds; it adds to mList, so mList must be created before the
        // pager asks for pages.
        pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return imageIds.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // A plain ImageView gets the drawable for its position, and the attacher wraps it;
                // update is called after the image is set.
                ImageView imageView = new ImageView(SubjectImagesDetailActivity00.this);
                imageView.setImageResource(imageIds[position]);
                PhotoViewAttacher photoViewAttacher = new PhotoViewAttacher(imageView);
                photoViewAttacher.update();
                container.addView(imageView);
                mList.add(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
                // Keeps mList in step with the pager by removing the same object that was added.
                mList.remove(object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages are matched by identity because instantiateItem returns the view itself as
                // the key.
                return view == object;
            }
        };
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The counter text is fixed to three pages: position 1 shows "2/3", and setSelect
                // is called again with the position already shown.
                switch (position) {
                    case 0:
                        setSelect(position);
                        textView.setText("1" + "/" + "3");

                        break;

                    case 1:
                        setSelect(position);
                        textView.setText("2" + "/" + "3");
                        break;

                    case 2:
                        textView.setText("3" + "/" + "3");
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
        // Only positions 0 to 2 move the pager; others leave it where it is.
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
        }
    }
}
