/*
 * Shows one dynamic entry in detail, opened by start with an id extra. onCreate reads the id in
 * init, wires the share and header clicks, builds the comment list with the dynamic_detail_top
 * header, and starts the detail request. The request callback keeps the returned entry in bean,
 * lays out its images, decodes the text, fills the header views, and wires the follow, praise and
 * share controls. The share button and the header click only work fully once that first response
 * has set bean and info_id.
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
import gjhl.com.myapplication.ui.main.SharePopup;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class DesignerDetailActivity extends BaseActivity {

    private TextView tvCommentNum;
    private TextView tvView_num;
    private TextView tvCommentNum2;
    private String titles;

    private String id;
    private CommonView commonView;
    private FollowView followView;
    private DynamicDetailBean.ListsBean bean;
    private String info_id;

    /**
     * The id extra set here is what init reads and what every request and share link in this
     * screen uses.
     */
    public static void start(Activity activity, String id) {
        Intent intent = new Intent(activity, DesignerDetailActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_designer_detail);
        init();
        ivShare();
        CommentListViewNew clvn = new CommentListViewNew();
        View view = getLayoutInflater().inflate(R.layout.dynamic_detail_top,
                (ViewGroup) findViewById(R.id.rv_list).getParent(), false);
        // The header view is inflated with rv_list's parent for layout params but not attached, so
        // the comment list can take it as its header.
        clvn.init(this, id, "2", view,"1");
        requestDynamicDetail();
        commonView = new CommonView(this, view, id, "2");
        followView();
    }

    private void ivShare() {
        findViewById(R.id.ivShare).setOnClickListener(view -> {
            // Clicks before the detail response arrives are ignored, since the title and content
            // come from bean.
            if (bean == null) {
                return;
            }
            SharePopup inflater = new SharePopup();
            inflater.setUrl(HttpAddress.baseImageUrl + "/index.php?s=/webchat/help/cmtShare/id/" + id);
            inflater.setTitle(bean.getTitle());
            inflater.setContent(bean.getContent());
            inflater.setImageUrl(null);
            // The isAdded check keeps the share dialog from being shown twice on fast repeated
            // taps.
            if(!inflater.isAdded()){
                inflater.show(getSupportFragmentManager(), "dialog");
            }
        });
    }

    private void followView() {
        followView = new FollowView();
    }

    /**
     * Each call fetches the entry again and reruns the whole callback, so the praise callbacks
     * below refresh every count and view shown here.
     */
    private void requestDynamicDetail() {
        DynamicDetailApi api = new DynamicDetailApi();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("user_id", "" + UserSave.getSpUserId(this));
        api.setPath(map);
        api.setwBack(bean -> {
            this.bean = bean.getLists();
            image(bean.getLists().getImages());
            // An empty title falls back to the content. The text is URL-decoded as UTF-8, so
            // "a%20b" becomes "a b" and "+" becomes a space. Malformed input such as "%zz" throws
            // IllegalArgumentException, which is caught. titles then keeps its previous value,
            // which is null on the first load.
            if (bean.getLists().getTitle().isEmpty()) {
                try {
                    titles = URLDecoder.decode(bean.getLists().getContent(), "UTF-8");
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    titles = URLDecoder.decode(bean.getLists().getTitle(), "UTF-8");
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
            RichText.show(this, (TextView) findViewById(R.id.tvContent), titles);
            ImageLoad.load(this, (ImageView) findViewById(R.id.ivFace), bean.getLists().getFace());
            ((TextView) findViewById(R.id.tvNickname)).setText(bean.getLists().getNickname());
            ((TextView) findViewById(R.id.tvCreateTime)).setText(bean.getLists().getCreatetime());
            tvView_num = (TextView) findViewById(R.id.tvView_num);
            tvView_num.setText(bean.getLists().getView_num());
            tvCommentNum = (TextView) findViewById(R.id.tvCommentNum);
            tvCommentNum.setText(bean.getLists().getComment_num());
            tvCommentNum2 = (TextView) findViewById(R.id.tvCommentNum2);
            // The comment count goes inside the label's brackets, so a count of "5" shows as
            // "最新评论(5)".
            tvCommentNum2.setText("最新评论(" + bean.getLists().getComment_num() + ")");
            // info_id holds the author's user id and is used both by the follow view and by the
            // header click in init.
            info_id = bean.getLists().getUser_id();
            followView.initActivity(this, info_id, "1", bean.getLists().getFollow_num(),
                    bean.getLists().getFans_num(), bean.getLists().getIs_follow());
            // Both praise callbacks reload the full detail, so the praise state and counts come
            // from the server and are not changed locally.
            commonView.praise(bean, id,
                    () -> requestDynamicDetail(),
                    () -> requestDynamicDetail());
            commonView.ivShare(bean, id);
        });
        api.request(this);
    }

    /**
     * Splits the image string with StringUtil.getImages and picks a layout by count. 0 hides every
     * block, 1 uses the single image, 2 uses ivTowOne and ivTowTow, 4 uses the 2x2 ivF1 to ivF4,
     * and 3 or 5 and more use the nine-grid. Each image is loaded with its index into the full
     * list, so a tap opens the large viewer at that image.
     */
    private void image(String imageUrls) {
        String[] image = StringUtil.getImages(imageUrls);
        ArrayList<String> imgList = new ArrayList<>(Arrays.asList(image));
        View vFourImage = findViewById(R.id.vFourImage);
        View vThreeImage = findViewById(R.id.vThreeImage);
        View vTowImage = findViewById(R.id.vTowImage);
        ImageView vOneImage = (ImageView) findViewById(R.id.vOneImage);
        // Counts of 3 and more than 4 match no case here and are handled by the check below the
        // switch.
        switch (imgList.size()) {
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
                ImageLoad.loadAndShowBigImg(this, ((ImageView) findViewById(R.id.ivTowOne)), imgList.get(0), imgList, 0);
                ImageLoad.loadAndShowBigImg(this, ((ImageView) findViewById(R.id.ivTowTow)), imgList.get(1), imgList, 1);
                break;
            case 4:
                vOneImage.setVisibility(View.GONE);
                vTowImage.setVisibility(View.GONE);
                vThreeImage.setVisibility(View.GONE);
                vFourImage.setVisibility(View.VISIBLE);
                ImageLoad.loadAndShowBigImg(this, ((ImageView) findViewById(R.id.ivF1)), imgList.get(0), imgList, 0);
                ImageLoad.loadAndShowBigImg(this, ((ImageView) findViewById(R.id.ivF2)), imgList.get(1), imgList, 1);
                ImageLoad.loadAndShowBigImg(this, ((ImageView) findViewById(R.id.ivF3)), imgList.get(2), imgList, 2);
                ImageLoad.loadAndShowBigImg(this, ((ImageView) findViewById(R.id.ivF4)), imgList.get(3), imgList, 3);
                break;
        }
        // three or more images, except exactly four, use the nine-grid layout
        if (imgList.size() >= 3 && imgList.size() != 4) {
            vOneImage.setVisibility(View.GONE);
            vTowImage.setVisibility(View.GONE);
            vFourImage.setVisibility(View.GONE);
            vThreeImage.setVisibility(View.VISIBLE);
            ShowNineBigImage.showNineBigImg(this, this, imgList);
        }
    }

    /**
     * The id must be read first, because the share link, the comment list and the detail request
     * all use it.
     */
    private void init() {
        id = getIntent().getStringExtra("id");
        setLightMode();
        tvFinish();
        findViewById(R.id.iCommentHeader).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // info_id is set only by the detail response, so a tap before that passes null.
                PersonalActivity.start(DesignerDetailActivity.this, info_id);
            }
        });
    }
}
