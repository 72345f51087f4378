/*
 * Shows a post's images in a swipeable full-screen pager, with a position counter, the creation
 * time, a per-image action menu and a share button. onCreate reads id and title from the intent,
 * then requestSubjectDetail sets up the back button and bar colour and fetches the detail. The
 * response fills bean, wires sharing, splits the comma-separated image field into URLs and starts
 * the pager at position 0. currentPosition is shared with the page listener, which keeps the
 * counter and the menu's target URL in step with the visible page.
 */
package gjhl.com.myapplication.ui.main.DesignHome;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.HttpAddress;
import gjhl.com.myapplication.http.encapsulation.DynamicDetailApi;
import gjhl.com.myapplication.http.httpObject.DynamicDetailBean;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.photoview.HackyImageAdapter;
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

/**
 * 带标题的中间图片大图展示
 */
public class DynamicImagesDetailActivity extends BaseActivity {

    String id = "";
    private String title = "";
    private PraiseView praiseView;
    ViewPager viewPager;
    TextView textView;
    private TextView timeTag;
    List<String> Urls;
    int currentPosition;
    private  DynamicDetailBean.ListsBean bean;


    private PagerAdapter pagerAdapter;

    private ArrayList<ImageView> mList;//存放图像
    private int imageIds[] = {R.drawable.shoes01, R.drawable.shoes02, R.drawable.shoes03};
    private SliderConfig mConfig;


    public static void start(Activity activity, String id, String title) {
        Intent intent = new Intent(activity, DynamicImagesDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_detailimage);
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        //http 请求数据
        requestSubjectDetail();
    }

    /**
     * 图片操作菜单
     */

    final void  iPicList(String id,String url){
        // Each call replaces the click listener, so the menu always gets the URL passed last,
        // which is the page currently shown.
        findViewById(R.id.iPicList).setOnClickListener((v)->{
            Popupmenu popupmenu = new Popupmenu();
            popupmenu.setId(id);
            popupmenu.setPicUrl(url);
            if (!popupmenu.isAdded()) {
                popupmenu.show(getSupportFragmentManager(), "caozuo");
            }
        });
    }



    /**
     * 初始化左右滑动
     */
    private void initSilder() {
        mConfig = new SliderConfig.Builder().secondaryColor(Color.TRANSPARENT).position(SliderPosition.HORIZONTAL).edge(false).build();
        SliderUtils.attachActivity(this, mConfig);

    }

    /**
     * 点赞、收藏绑定
     */
    private void praiseView() {
        praiseView = new PraiseView();
    }


    /**
     * 回退按钮
     */
    private void tvBarTitle() {
        findViewById(R.id.tvBarTitle).setOnClickListener((v) -> {
            finish();
        });
    }

    /**
     * 分享
     */
    private void ivShare() {
        findViewById(R.id.ivShare).setOnClickListener(((v) -> {
            SharePopup popup = new SharePopup();
            // Uses the same share link form as the text detail screen, keyed by the intent id.
            String URL_SHARE_DYNAMIC = HttpAddress.baseImageUrl + "/index.php?s=/webchat/help/dsgShare/id/" + id;//图文分享
            popup.setUrl(URL_SHARE_DYNAMIC);
            // Set only once the detail response has filled bean.
            popup.setTitle(bean.getTitle());
            popup.setContent(bean.getContent());
            popup.setImageUrl(null);
            if (!popup.isAdded()) {
                popup.show(getSupportFragmentManager(), "dialog");
            }
        }));
    }



    /**
     *http 文章详情数据展示
     */
    private void requestSubjectDetail() {
        tvFinish();
        setBarColorBlack();
        // Reset so each response starts on the first image; the page listener moves it after that.
        currentPosition = 0;
        DynamicDetailApi api = new DynamicDetailApi();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("user_id", "" + UserSave.getSpUserId(this));
        api.setPath(map);
        api.setwBack(dataBean -> {
                bean = dataBean.getLists();
                // Share is wired only here, after bean is set, so its click always has a loaded
                // bean to read.
                ivShare();

            // Images arrive as one comma-separated string; for example "a.jpg,b.jpg,c.jpg" gives
            // three URLs and the counter starts at 1/3.
            Urls = Arrays.asList(dataBean.getLists().getImages().split(","));
            viewPager = findViewById(R.id.ViewPagerqh);
            textView = findViewById(R.id.textpicnum);
            timeTag=findViewById(R.id.timeTag);
            viewPager.setAdapter(new HackyImageAdapter(Urls, this));
            viewPager.setCurrentItem(currentPosition, false);
            // The counter is 1-based, so position 0 shows 1/N.
            textView.setText(currentPosition + 1 + "/" + Urls.size());
            timeTag.setText(dataBean.getLists().getCreatetime());
            iPicList(id,Urls.get(0));

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int i) {
                    // Selecting the last of three pages sets position 2, so the counter shows 3/3
                    // and the menu points at the third URL.
                    currentPosition = i;
                    viewPager.setCurrentItem(currentPosition);
                    textView.setText(currentPosition + 1 + "/" + Urls.size());
                    iPicList(id,Urls.get(currentPosition));
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
        });
        api.request(this);
    }
}
