/*
 * Shows one workplace news item with its author, images, rich-text body, counts and a comment
 * list, and lets the user share it, follow the author or open the author's page. onCreate reads
 * the item id from the intent, wires the share button, builds one header view that
 * CommentListViewNew and CommonView both use, then calls requestDynamicDetail. Its callback stores
 * the loaded item in bean and fills the views from it. The share click and the header click depend
 * on bean and info_id, which stay null until that first response arrives. Both callbacks passed to
 * CommonView.praise call requestDynamicDetail again, so every view is refilled from a new
 * response.
 */
package gjhl.com.myapplication.ui.main.Job;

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
import gjhl.com.myapplication.http.encapsulation.ResumeZCDetailApi;
import gjhl.com.myapplication.http.httpObject.DynamicDetailBean;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.CommentListViewNew;
import gjhl.com.myapplication.ui.common.ShowNineBigImage;
import gjhl.com.myapplication.ui.common.tvHtml.RichText;
import gjhl.com.myapplication.ui.main.DesignHome.CommonView;
import gjhl.com.myapplication.ui.main.FollowView;
import gjhl.com.myapplication.ui.main.HumanCenter.PersonalActivity;
import gjhl.com.myapplication.ui.main.SharePopup;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资讯详情
 */
public class ResumeZCDetailActivity extends BaseActivity {
    /**
     * Item id from the intent extra "id". init sets it before the comment list, the request or
     * CommonView reads it.
     */
    private String id;
    /**
     * Last loaded item. It is null until the first detail response, and the share click checks for
     * that.
     */
    private DynamicDetailBean.ListsBean bean;
    /**
     * URL-decoded body text shown as rich text. If decoding throws, it keeps its previous value.
     */
    private String titles;
    private CommonView commonView;
    private FollowView followView;
    /**
     * User id of the item's author, set from the response. The header click uses it to open that
     * user's page.
     */
    private String info_id;
    private TextView tvCommentNum;
    private TextView tvView_num;
    private TextView tvCommentNum2;


    /**
     * Opens the detail screen for the item with the given id, passed as the "id" extra.
     */
    public static void start(Activity activity, String id) {
        Intent intent = new Intent(activity, ResumeZCDetailActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resumezc_detail);
        // init must run first because it sets id, which the comment list, the request and
        // CommonView read below.
        init();
        ivShare();
        CommentListViewNew clvn = new CommentListViewNew();
        // The list's parent is passed only for layout params (attachToRoot false). The same header
        // is handed to the comment list and to CommonView.
        View view = getLayoutInflater().inflate(R.layout.dynamic_detail_top, (ViewGroup) findViewById(R.id.rv_list).getParent(), false);
        clvn.init(this, id, "4", view, "1");
        requestDynamicDetail();
        // commonView and followView are assigned here, after the request is issued. The response
        // callback calls both.
        commonView = new CommonView(this,view,id,"4");
        followView();
    }



    private void ivShare() {
        //分享
        findViewById(R.id.ivShare).setOnClickListener(v -> {

            // Before the first detail response bean is null, so a tap does nothing.
            if (bean == null) {
                return;
            }
            SharePopup popup = new SharePopup();
            // The share link is the base address plus a fixed path ending in this item's id.
            popup.setUrl(HttpAddress.baseImageUrl + "/index.php?s=/webchat/help/cmtShare/id/" + id);
            popup.setTitle(bean.getTitle());
            popup.setContent(bean.getContent());
            popup.setImageUrl(null);
            if (!popup.isAdded()) {
                popup.show(getSupportFragmentManager(), "dialog");
            }


        });
    }

    private void followView() {
        followView = new FollowView();
    }

    /**
     * 请求动态详情----getIntent().getStringExtra("id"----->动态id
     */
    private void requestDynamicDetail() {
        ResumeZCDetailApi resumeZCDetailApi = new ResumeZCDetailApi();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("user_id", UserSave.getSpUserId(this) + "");
        resumeZCDetailApi.setPath(map);
        resumeZCDetailApi.setwBack(new ResumeZCDetailApi.WBack() {
            @Override
            public void fun(DynamicDetailBean bean) {
                // The item is stored first so the share button can use it.
                ResumeZCDetailActivity.this.bean = bean.getLists();
                image(bean.getLists().getPic());
                // Both branches decode the content the same way. If the content is not valid URL
                // encoding, the exception is printed and titles keeps its old value, which is null
                // on the first load.
                if (bean.getLists().getTitle().isEmpty()) {
                    try {
                        titles = URLDecoder.decode(bean.getLists().getContent(), "UTF-8");
                    } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        titles = URLDecoder.decode(bean.getLists().getContent(), "UTF-8");
                    } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }

                RichText.show(ResumeZCDetailActivity.this, findViewById(R.id.tvContent), titles);
                ImageLoad.load(ResumeZCDetailActivity.this, findViewById(R.id.ivFace), bean.getLists().getFace());
                ((TextView) findViewById(R.id.tvNickname)).setText(bean.getLists().getNickname());
                ((TextView) findViewById(R.id.tvCreateTime)).setText(bean.getLists().getCreatetime());

                // Views are looked up again on each response, and the fields hold the latest ones.
                tvView_num = findViewById(R.id.tvView_num);
                tvView_num.setText(bean.getLists().getView_num());
                tvCommentNum = findViewById(R.id.tvCommentNum);
                tvCommentNum.setText(bean.getLists().getComment_num());
                tvCommentNum2 = findViewById(R.id.tvCommentNum2);
                // A comment count of 12 shows as 最新评论(12).
                tvCommentNum2.setText("最新评论(" + bean.getLists().getComment_num() + ")");
                info_id = bean.getLists().getUser_id();
                // Passes the author's follow count, fan count and follow state to the follow view.
                followView.initActivity(ResumeZCDetailActivity.this, info_id, "1", bean.getLists().getFollow_num(), bean.getLists().getFans_num(), bean.getLists().getIs_follow());
                // Both callbacks reload the whole detail, so every count is rebound from the new
                // response.
                commonView.praise(bean, id, () -> {
                    requestDynamicDetail();
                }, () -> {
                    requestDynamicDetail();
                });
                commonView.ivShare(bean,id);
            }
        });
        resumeZCDetailApi.request(this);
    }



    /**
     * Picks an image layout from the number of image addresses StringUtil.getImages finds in text.
     * 0 hides all containers, 1 shows the single image, 2 the pair and 4 a 2x2 block. Counts of 3
     * or more than 4 match no case and go to the nine-grid below. Each image is loaded with the
     * full list and its own index, so a tap can open the large view at that image.
     */
    private void image(String text) {

        String[] imags = StringUtil.getImages(text);
        ArrayList<String> imgList = new ArrayList<>(Arrays.asList(imags));
        int size = imgList.size();
        View vFourImage = findViewById(R.id.vFourImage);
        View vThreeImage = findViewById(R.id.vThreeImage);
        View vTowImage = findViewById(R.id.vTowImage);
        ImageView vOneImage = findViewById(R.id.vOneImage);
        switch (size) {
            case 0:
                vOneImage.setVisibility(View.GONE);
                vTowImage.setVisibility(View.GONE);
                vThreeImage.setVisibility(View.GONE);
                vFourImage.setVisibility(View.GONE);
                break;
            case 1:
                vOneImage.setVisibility(View.VISIBLE);
                vTowImage.setVisibility(View.GONE);
                vThreeImage.setVisibility(View.GONE);
                vFourImage.setVisibility(View.GONE);
                ImageLoad.loadAndShowBigImg(this, vOneImage, imgList.get(0), imgList, 0);
                break;
            case 2:
                vOneImage.setVisibility(View.GONE);
                vTowImage.setVisibility(View.VISIBLE);
                vThreeImage.setVisibility(View.GONE);
                vFourImage.setVisibility(View.GONE);
                ImageLoad.loadAndShowBigImg(this, findViewById(R.id.ivTowOne), imgList.get(0), imgList, 0);
                ImageLoad.loadAndShowBigImg(this, findViewById(R.id.ivTowTow), imgList.get(1), imgList, 1);
                break;
            case 4:
                vOneImage.setVisibility(View.GONE);
                vTowImage.setVisibility(View.GONE);
                vThreeImage.setVisibility(View.GONE);
                vFourImage.setVisibility(View.VISIBLE);
                ImageLoad.loadAndShowBigImg(this, findViewById(R.id.ivF1), imgList.get(0), imgList, 0);
                ImageLoad.loadAndShowBigImg(this, findViewById(R.id.ivF2), imgList.get(1), imgList, 1);
                ImageLoad.loadAndShowBigImg(this, findViewById(R.id.ivF3), imgList.get(2), imgList, 2);
                ImageLoad.loadAndShowBigImg(this, findViewById(R.id.ivF4), imgList.get(3), imgList, 3);

                break;
        }
        // 3 张或多于 4 张时使用九宫格
        if (size >= 3 && size != 4) {
            vOneImage.setVisibility(View.GONE);
            vTowImage.setVisibility(View.GONE);
            vFourImage.setVisibility(View.GONE);
            vThreeImage.setVisibility(View.VISIBLE);
            ShowNineBigImage.showNineBigImg(this, this, imgList);
        }
    }

    private void init() {
        // A missing extra leaves id null.
        id = getIntent().getStringExtra("id");
        setLightMode();
        tvFinish();
        // Tapping the comment header opens the author's personal page. info_id is null until the
        // detail has loaded.
        findViewById(R.id.iCommentHeader).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonalActivity.start(ResumeZCDetailActivity.this, info_id);
            }
        });
    }
}
