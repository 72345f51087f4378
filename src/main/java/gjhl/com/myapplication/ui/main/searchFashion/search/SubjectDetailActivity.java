/*
 * Shows one subject article. The id and title from the launching intent drive a single detail
 * request, and its reply fills the title, author-and-time line, rich-text body, comment count,
 * praise widget and collect button. The reply's bean, is_collect flag and typeid are kept in
 * fields so the share button and the add/cancel collect requests can use them later. Call order in
 * onCreate matters: init must read the id before the comment list and the request use it, and
 * praiseView must exist before the reply calls initActivity on it. The collect button is wired
 * only inside the reply, so typeid is always set before any collect request sends it.
 */
package gjhl.com.myapplication.ui.main.searchFashion.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.HttpAddress;
import gjhl.com.myapplication.http.encapsulation.AddCollectApi;
import gjhl.com.myapplication.http.encapsulation.CancelCollectApi;
import gjhl.com.myapplication.http.encapsulation.SubjectDetailApi;
import gjhl.com.myapplication.http.httpObject.LampBean;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.CommentListView;
import gjhl.com.myapplication.ui.common.tvHtml.RichText;
import gjhl.com.myapplication.ui.main.PraiseView;
import gjhl.com.myapplication.ui.main.SharePopup;

import java.util.HashMap;
import java.util.Map;

public class SubjectDetailActivity extends BaseActivity {

    private String id = "";
    private String title = "";
    private PraiseView praiseView;
    /**
     * 1 when the current user has collected this subject, 0 otherwise; set from the reply and
     * flipped locally by each collect or cancel so the next tap calls the opposite request.
     */
    private int isCollect;
    private TextView ivLove;
    private TextView tvAuthorAndTime;
    private LampBean.ListsBean bean;
    /**
     * Collect type sent with add and cancel requests; derived from the subject id in the detail
     * reply, so it stays null until that reply arrives.
     */
    private String typeid;

    /**
     * Callers pass the subject id and a title; both travel as intent extras that init reads back.
     */
    public static void start(Activity activity, String id, String title) {
        Intent intent = new Intent(activity, SubjectDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_detail);
        init();
        praiseView();
        commentListView();
        requestSubjectDetail();
        ivShare();
        tvBarTitle();
    }

    private void praiseView() {
        praiseView = new PraiseView();
    }

    private void commentListView() {
        CommentListView commentListView = new CommentListView();
        // The header is inflated against the list's parent with attachToRoot false, so it gets
        // that parent's layout params without being added; the comment list places it itself. The
        // "1" passed with the id is the same type code given to the praise widget.
        View topView = getLayoutInflater().inflate(R.layout.article_top, (ViewGroup) findViewById(R.id.rv_list).getParent(), false);
        commentListView.init(this, id, "1", topView);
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
                    // Nothing to share until the detail reply has filled bean.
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
            // Stored so the share button can read the title and content after load.
            bean = result.getLists();
            isCollect = result.getLists().getIs_collect();
            TextView tvCommentNum = (TextView) findViewById(R.id
                    .tvCommentNum);
            tvCommentNum.setText(result.getLists().getComment_num());
            praiseView.initActivity(this, result.getLists().getId(), "1", result.getLists().getPraise_num(), result.getLists().getIs_praise());
            TextView tvTitle = findViewById(R.id.tvTitle);
            tvAuthorAndTime = (TextView) findViewById(R.id
                    .tvAuthorAndTime);
            // Both branches set the same two texts; only the order of the two calls differs.
            if (result.getLists().getSubject_id().equals("22")) {
                tvAuthorAndTime.setText("示例平台" + result.getLists().getCreatetime());
                tvTitle.setText(result.getLists().getTitle());
            } else {
                tvTitle.setText(result.getLists().getTitle());
                tvAuthorAndTime.setText("示例平台" + result.getLists().getCreatetime());
            }
            // Subject id "16" is sent as collect type "3"; any other subject id is sent unchanged,
            // e.g. "22" gives typeid "22".
            if (result.getLists().getSubject_id().equals("16")) {
                typeid = "3";
            } else {
                typeid = result.getLists().getSubject_id();
            }
            RichText.show(this, (TextView) findViewById(R.id
                    .tvContent), result.getLists().getContent());
            // Wired last so the button state and click handler see the isCollect and typeid just
            // set.
            ivLovecollect();
        });
        subjectDetailApi.request(this);
    }

    private void init() {
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        setBarColor3E3E3E();
        tvFinish();
        setTvBarTitle("返回");
        // The title extra must be present because its length is read directly; titles of 6 or more
        // characters leave the layout's default bar text.
        if (title.length() < 6)
            ((TextView) findViewById(R.id
                    .tvBarTitle2))
                    .setText(title);

    }

    private void ivLovecollect() {
        ivLove = findViewById(R.id
                .ivLove);
        ivLove.setSelected(isCollect == 1);
        ivLove.setOnClickListener(view -> {
            // A stored user id of 0 means no one is logged in: a toast is shown and neither
            // request is sent.
            if (UserSave.getSpUserId(this) == 0) {
                Toast.makeText(this, "请登录后操作", Toast.LENGTH_SHORT).show();
            } else {
                if (isCollect == 0) {
                    requestAddCollectApi();
                } else {
                    requestCancelCollect();
                }
            }
        });
    }


    private void requestCancelCollect() {
        // The toast, button state and flag change before the request goes out, so the screen shows
        // the new state even if the request later fails.
        Toast.makeText(this, "已取消收藏", Toast.LENGTH_SHORT).show();
        ivLove.setSelected(false);
        isCollect = 0;
        CancelCollectApi cancelCollectApi = new CancelCollectApi();
        Map<String, Object> map = new HashMap<>();
        map.put("info_id", id);
        map.put("type", typeid);
        map.put("user_id", UserSave.getSpUserId(this) + "");
        cancelCollectApi.setPath(map);
        cancelCollectApi.setwBack(bean -> { }); // the screen does not wait for the reply
        cancelCollectApi.request(this);
    }

    /**
     * Mirror of requestCancelCollect: the state flips to collected first, then the add request
     * goes out with the same three keys.
     */
    private void requestAddCollectApi() {
        Toast.makeText(this, "已收藏", Toast.LENGTH_SHORT).show();
        ivLove.setSelected(true);
        isCollect = 1;
        AddCollectApi addCollectApi = new AddCollectApi();
        Map<String, String> map = new HashMap<>();
        map.put("info_id", id);
        map.put("type", typeid);
        map.put("user_id", UserSave.getSpUserId(this) + "");
        addCollectApi.setPath(map);
        addCollectApi.setwBack(bean -> { }); // the screen does not wait for the reply
        addCollectApi.request(this);
    }
}
