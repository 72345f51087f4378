/*
 * Shows one dynamic post as a swipeable gallery of its images, with author, time, text, comment
 * and praise counts, plus share, comment and per-image menu actions. onCreate reads the post id
 * and author id from the intent and then requests the post details. The response callback looks up
 * the views, fills them, and attaches the pager adapter and page listener. The bean, Urls and the
 * views found in that callback stay null until the response arrives, which is why the share button
 * checks bean first. Each page change re-binds the menu button through iPicList, so its menu acts
 * on the picture now on screen.
 */
package gjhl.com.myapplication.ui.main.DesignHome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.HttpAddress;
import gjhl.com.myapplication.http.encapsulation.DynamicDetailApi;
import gjhl.com.myapplication.http.httpObject.DynamicDetailBean;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.photoview.HackyImageAdapter;
import gjhl.com.myapplication.ui.main.Optionmenu;
import gjhl.com.myapplication.ui.main.PraiseView;
import gjhl.com.myapplication.ui.main.SharePopup;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PicDetailActivity extends BaseActivity {
    private static final String TAG = "DynamicDetailActivity";
    ViewPager viewPager;
    /**
     * Post data from the detail response. It is null until the callback runs, and the share
     * handler returns early while it is.
     */
    private DynamicDetailBean.ListsBean bean;
    /**
     * 当前的位置坐标
     */
    int currentPosition;
    String id;
    /**
     * Image URLs of the post, split on commas from the images field. The pager and the "n/total"
     * counter both index into it.
     */
    List<String> Urls;
    TextView textView;
    private CommonView commonView;
    private ImageView picdetailmenu;
    private String userid;
    private String myuserid;

    private TextView timeTag;
    private TextView title;
    private String contents;//需要转码
    private PraiseView praiseView;
    private TextView tvCommentNum;
    private TextView tvPraiseNum;
    /**
     * True when the post's author id equals the stored user id. It is passed on to every
     * Optionmenu this screen opens.
     */
    private boolean ismyself;

    /**
     * Both extras are required: init() reads them and calls equals on userid, so a null userid
     * fails there.
     */
    public static void start(Activity activity, String id, String userid) {
        Intent intent = new Intent(activity, PicDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("userid", userid);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picdetail);

        // init() must run first, because the request and the listeners read the id field it sets
        // from the intent.
        init();
        requestDynamicDetail();
        vComment();
        vShare();
    }

    private void init() {
        id = getIntent().getStringExtra("id");
        userid = getIntent().getStringExtra("userid");
        // The stored user id is turned into a String by concatenation so it can be compared with
        // the userid extra.
        myuserid = UserSave.getSpUserId(this) + "";
        if (userid.equals(myuserid)) {
            ismyself = true;
        } else {
            ismyself = false;
        }
        tvFinish();
        setBarColorBlack();
    }

    private void vComment() {
        findViewById(R.id.vComment).setOnClickListener(v -> {
                    DynamicDetailActivity.start(this, id);
                }
        );
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_option, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This local id shadows the post id field. Both menu items only show a toast, and the
        // event is still passed to the superclass.
        int id = item.getItemId();
        switch (id) {
            case R.id.menu_sl:
                Toast.makeText(this, "私聊项", Toast.LENGTH_SHORT).show();
                break;
            case R.id.menu_delete:
                Toast.makeText(this, "删除项", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void vShare() {

        findViewById(R.id.vShare).setOnClickListener(v -> {
                if (bean == null) return;
                SharePopup sharePopup = new SharePopup();
                // The share link is built from the image base address and the post id, so it needs
                // nothing from the response. The title and content do come from the response.
                sharePopup.setUrl(HttpAddress.baseImageUrl + "/index.php?s=/webchat/help/dsgShare/id/" + id);
                sharePopup.setTitle(bean.getTitle());
                sharePopup.setContent(bean.getContent());
                sharePopup.setImageUrl(null);
                if (!sharePopup.isAdded()) {
                    sharePopup.show(getSupportFragmentManager(), "dialog");
                }
        });
    }

    private void requestDynamicDetail() {
        // The gallery always opens on the first picture.
        currentPosition = 0;
        DynamicDetailApi api = new DynamicDetailApi();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("user_id", UserSave.getSpUserId(this) + "");
        api.setPath(map);
        // The callback's parameter shadows the bean field. The field keeps only the inner lists
        // object of the response.
        api.setwBack(bean -> {
            this.bean = bean.getLists();

            // Arrays.asList gives a fixed-size view over the split array. An images value of
            // "a.jpg,b.jpg" yields two pages. An empty value yields one page with an empty URL,
            // because String.split keeps a single empty element.
            Urls = Arrays.asList(bean.getLists().getImages().split(","));
            viewPager = (ViewPager) findViewById(R.id.ViewPagerqh);
            textView = (TextView) findViewById(R.id.textpicnum);
            //绑定数据
            timeTag = (TextView) findViewById(R.id.timeTag);
            title = (TextView) findViewById(R.id.titles);
            tvCommentNum = (TextView) findViewById(R.id.tvCommentNum);
            tvPraiseNum = (TextView) findViewById(R.id.tvPraiseNum);
            ImageView ivFace = (ImageView) findViewById(R.id.ivFace);

            ImageLoad.load(this, ivFace,bean.getLists().getFace() );
            TextView tvNickname = (TextView) findViewById(R.id.tvNickname);
            tvNickname.setText(bean.getLists().getNickname());

            //适配器
            viewPager.setAdapter(new HackyImageAdapter(Urls, this));
            viewPager.setCurrentItem(currentPosition, false);
            // Evaluated left to right, 0 + 1 is added before the concatenation, so with three
            // images the counter reads "1/3".
            textView.setText(currentPosition + 1+ "/" + Urls.size());

            timeTag.setText(bean.getLists().getCreatetime());
            tvCommentNum.setText(bean.getLists().getComment_num());
            tvPraiseNum.setText(bean.getLists().getPraise_num());

            praiseView = new PraiseView();
            praiseView.initActivity(this, id, "2", bean.getLists().getPraise_num(), bean.getLists().getIs_praise());

            try {
                // The content arrives URL-encoded and is decoded before it is shown. A malformed
                // escape leaves contents as it was.
                contents = java.net.URLDecoder.decode(bean.getLists().getContent(), "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
            }
            title.setText(contents);
            // The menu is first bound to picture 0. Without this call the button would have no
            // click listener until the user swipes.
            iPicList(id,Urls.get(0));
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                /**
                 * This method will be invoked when a new page becomes selected.
                 *
                 * @param position Position index of the new selected page.
                 */
                @Override
                public void onPageSelected(int position) {
                    // Stores the new index so the counter and the menu follow the page. Swiping to
                    // index 2 of 5 shows "3/5" and binds the menu to Urls.get(2).
                    currentPosition = position;
                    viewPager.setCurrentItem(currentPosition);
                    textView.setText((currentPosition+1) + "/" + Urls.size());

                    iPicList(id,Urls.get(currentPosition));

                }

                /**
                 * This method will be invoked when the current page is scrolled, either as part
                 * of a programmatically initiated smooth scroll or a user initiated touch scroll.
                 *
                 * @param position             Position index of the first page currently being displayed.
                 *                             Page position+1 will be visible if positionOffset is nonzero.
                 * @param positionOffset       Value from [0, 1) indicating the offset from the page at position.
                 * @param positionOffsetPixels Value in pixels indicating the offset from position.
                 */
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                /**
                 * Called when the scroll state changes. Useful for discovering when the user
                 * begins dragging, when the pager is automatically settling to the current page,
                 * or when it is fully stopped/idle.
                 *
                 * @param state The new scroll state.
                 * @see ViewPager#SCROLL_STATE_IDLE
                 * @see ViewPager#SCROLL_STATE_DRAGGING
                 * @see ViewPager#SCROLL_STATE_SETTLING
                 */
                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });


        });
        api.request(this);
    }

    /**
     * Each call replaces the menu button's listener, capturing the given post id and picture URL.
     * A tap builds a fresh Optionmenu and shows it under the tag "caozuo" unless it is already
     * added.
     */
    final void iPicList(String id,String picUrl) {
        findViewById(R.id.picdetailmenu).setOnClickListener(v -> {
                  Optionmenu optionmenu = new Optionmenu();
                optionmenu.setId(id);
                optionmenu.setMySelf(ismyself);
                optionmenu.setPicUrl(picUrl);
                if (!optionmenu.isAdded()) {
                    optionmenu.show(getSupportFragmentManager(), "caozuo");
                }


        });
    }

}
