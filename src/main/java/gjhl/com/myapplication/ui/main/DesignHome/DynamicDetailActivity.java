/*
 * Shows one dynamic post in full. It reads the post id from the launching intent and builds a
 * header view for the comment list, then fetches the post detail to fill the text, images, author
 * info, counts and the follow, praise and favourite controls. init must run first in onCreate
 * because id is read there, and the comment list, CommonView, the share link and the request all
 * use it. The response is kept in bean and info_id, which the share button and the author header
 * read later on click. A praise or favourite action fetches the whole detail again, so counts and
 * states redraw from a fresh response.
 */
package gjhl.com.myapplication.ui.main.DesignHome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.StringUtil;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.HttpAddress;
import gjhl.com.myapplication.http.encapsulation.DynamicDetailApi;
import gjhl.com.myapplication.http.httpObject.DynamicDetailBean;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.CommentListViewNew;
import gjhl.com.myapplication.ui.common.ShowNineBigImage;
import gjhl.com.myapplication.ui.common.tvHtml.RichText;
import gjhl.com.myapplication.ui.main.FollowView;
import gjhl.com.myapplication.ui.main.HumanCenter.PersonalActivity;
import gjhl.com.myapplication.ui.main.PraiseView;
import gjhl.com.myapplication.ui.main.SharePopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 带标题的中间动态详情
 */
public class DynamicDetailActivity extends BaseActivity {
    private static final String TAG = "DynamicDetailActivity";

    private FollowView followView;//关注
    private TextView tvView_num;//浏览
    private TextView tvCommentNum;//评论数
    private TextView tvCommentNum2;//最新评论数
    private String titles;
    private String id;
    private View topView;
    private PraiseView praiseView;
    private CommonView commonView;
    private DynamicDetailBean.ListsBean bean;
    //前去个人主页
    private String info_id;

    /**
     * Launch helper; the id extra is the only input the screen reads, and a missing extra leaves
     * id null for every later request.
     */
    public static void start(Activity activity, String id) {
        Intent intent = new Intent(activity, DynamicDetailActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_detail);
        init();
        followView();
        CommentListViewNew clvn = new CommentListViewNew();
        //绑定头
        View rvList = findViewById(R.id.rv_list);
        // Inflated against the list's parent only to get layout params (attachToRoot is false),
        // then handed to the comment list as its header; header views such as ivShare are
        // therefore looked up through topView.
        topView = getLayoutInflater().inflate(R.layout.dynamic_detail_top, (ViewGroup) rvList.getParent(), false);
        //评论列表
        clvn.init(this, id, "2", topView, "1");
        //评论栏、点赞、收藏
        commonView = new CommonView(this, topView, id, "2");
        //分享
        vShare();
        //网络请求数据
        requestDynamicDetail();
    }

    /**
     * followView must exist before the detail response arrives, because the callback calls
     * initActivity on it.
     */
    private void followView() {
        followView = new FollowView();
    }


    private void vShare() {
        topView.findViewById(R.id.ivShare).setOnClickListener((v -> {
            //详情尚未加载完成
            if (bean == null) {
                return;
            }
            SharePopup popup = new SharePopup();
            // The share link is built from the intent id, not from the response; only the title
            // and content need the loaded bean.
            String URL_SHARE_DYNAMIC = HttpAddress.baseImageUrl + "/index.php?s=/webchat/help/dsgShare/id/" + id;//图文分享
            popup.setUrl(URL_SHARE_DYNAMIC);
            popup.setTitle(bean.getTitle());
            popup.setContent(bean.getContent());
            popup.setImageUrl(null);
            if (!popup.isAdded()) {
                popup.show(getSupportFragmentManager(), "dialog");
            }
        }));
    }

    /**
     * 数据请求
     */
    private void requestDynamicDetail() {
        DynamicDetailApi api = new DynamicDetailApi();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // The user id is turned into text so the map stays String to String; it is sent with every
        // detail request, including the ones triggered again by praise or favourite.
        map.put("user_id", "" + UserSave.getSpUserId(this));
        api.setPath(map);
        api.setwBack(dataBean -> {
            // bean is kept so later share clicks can read the title and content; until this runs,
            // share clicks return early.
            bean = dataBean.getLists();

            RichText.show(this, (TextView) findViewById(R.id.tvContent), dataBean.getLists().getContent());
            image(dataBean.getLists().getImages());
            ImageLoad.load(this, ((ImageView) findViewById(R.id.ivFace)), dataBean.getLists().getFace());
            // info_id is read when the author header is clicked, so that click opens the right
            // personal page only after this response has set it.
            info_id = dataBean.getLists().getUser_id();
            followView.initActivity(this, info_id, "1", dataBean.getLists().getFollow_num(), dataBean.getLists().getFans_num(), dataBean.getLists().getIs_follow());
            ((TextView) findViewById(R.id.tvNickname)).setText(dataBean.getLists().getNickname());
            ((TextView) findViewById(R.id.tvCreateTime)).setText(dataBean.getLists().getCreatetime());
            tvView_num = findViewById(R.id.tvView_num);
            tvView_num.setText(dataBean.getLists().getView_num());
            tvCommentNum = findViewById(R.id.tvCommentNum);
            tvCommentNum.setText(dataBean.getLists().getComment_num());
            tvCommentNum2 = findViewById(R.id.tvCommentNum2);
            // tvCommentNum shows the bare count and tvCommentNum2 wraps it; for example, a count
            // of 12 shows as 最新评论(12).
            tvCommentNum2.setText("最新评论(" + dataBean.getLists().getComment_num() + ")");
            ImageLoad.load(this, ((ImageView) findViewById(R.id.ivFace)), dataBean.getLists().getFace());

            // Both callbacks rerun requestDynamicDetail, so each praise or favourite redraws every
            // field from a new response and registers praise on commonView again.
            commonView.praise(dataBean,id,()->{
                //点赞回调
                requestDynamicDetail();
            },()->{
                //收藏回调
                requestDynamicDetail();
            });
        });
        api.request(this);
    }

    /**
     * 展示图片部分
     */
    private void image(String images) {
        //截取图片链接并解析
        String[] arr = StringUtil.getImages(images);//全部的图片链接
        // The full list and an index are passed to each loader so a tap can open the big-image
        // viewer at that image.
        ArrayList<String> list = new ArrayList<>(Arrays.asList(arr));
        int size = list.size();
        View vFourImage = findViewById(R.id.vFourImage);
        View vTreeImage = findViewById(R.id.vThreeImage);
        View vTowImage = findViewById(R.id.vTowImage);
        ImageView vOneImage = findViewById(R.id.vOneImage);
        // Only counts 0, 1, 2 and 4 have fixed layouts here; a count of 3 or 5 and above matches
        // no case and is handled by the check below.
        switch (size) {
            case 0:
                vOneImage.setVisibility(View.GONE);
                vTowImage.setVisibility(View.GONE);
                vTreeImage.setVisibility(View.GONE);
                vFourImage.setVisibility(View.GONE);
                break;
            case 1:
                vOneImage.setVisibility(View.VISIBLE);
                vTowImage.setVisibility(View.GONE);
                vTreeImage.setVisibility(View.GONE);
                vFourImage.setVisibility(View.GONE);
                ImageLoad.loadAndShowBigImg(this, vOneImage, list.get(0), list, 0);
                break;
            case 2:
                vOneImage.setVisibility(View.GONE);
                vTowImage.setVisibility(View.VISIBLE);
                vTreeImage.setVisibility(View.GONE);
                vFourImage.setVisibility(View.GONE);
                ImageLoad.loadAndShowBigImg(this, (ImageView) findViewById(R.id.ivTowOne), list.get(0), list, 0);
                ImageLoad.loadAndShowBigImg(this, (ImageView) findViewById(R.id.ivTowTow), list.get(1), list, 1);
                break;
            case 4:
                vOneImage.setVisibility(View.GONE);
                vTowImage.setVisibility(View.GONE);
                vTreeImage.setVisibility(View.GONE);
                vFourImage.setVisibility(View.VISIBLE);
                ImageLoad.loadAndShowBigImg(this, (ImageView) findViewById(R.id.ivF1), list.get(0), list, 0);
                ImageLoad.loadAndShowBigImg(this, (ImageView) findViewById(R.id.ivF2), list.get(1), list, 1);
                ImageLoad.loadAndShowBigImg(this, (ImageView) findViewById(R.id.ivF3), list.get(2), list, 2);
                ImageLoad.loadAndShowBigImg(this, (ImageView) findViewById(R.id.ivF4), list.get(3), list, 3);
                break;
        }
        //3张及5张以上情况，九宫格展示
        if (size >= 3 && size != 4) {
            vOneImage.setVisibility(View.GONE);
            vTowImage.setVisibility(View.GONE);
            vFourImage.setVisibility(View.GONE);
            vTreeImage.setVisibility(View.VISIBLE);
            ShowNineBigImage.showNineBigImg(this, this, list);
        }
    }

    /**
     * 初始化
     */
    private void init() {
        //获取动态id
        Intent intent = getIntent();
        // id must be set here, before onCreate passes it to the comment list and CommonView.
        id = intent.getStringExtra("id");
        setLightMode();
        tvFinish();
        //个人主页
        findViewById(R.id.iCommentHeader).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonalActivity.start(DynamicDetailActivity.this, info_id);
            }
        });
    }
}
