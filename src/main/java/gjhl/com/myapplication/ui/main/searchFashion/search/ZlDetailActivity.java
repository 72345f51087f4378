/*
 * Shows the detail screen for one entry whose id arrives in the launch intent. init reads the
 * extras and sets up the bar, and then onCreate sets up a comment list and requests the detail
 * from DynamicDetailApi. The response fills the face image, the two time labels, the nickname and
 * the rich-text content. It then splits the comma-separated images string and binds the
 * picture-list button to a Popupmenu that uses the first image URL. The bar title is a fixed
 * string rather than the title extra.
 */
package gjhl.com.myapplication.ui.main.searchFashion.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.encapsulation.DynamicDetailApi;
import gjhl.com.myapplication.http.httpObject.DynamicDetailBean;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.CommentListView;
import gjhl.com.myapplication.ui.common.tvHtml.RichText;
import gjhl.com.myapplication.ui.main.Popupmenu;
import gjhl.com.myapplication.ui.main.PraiseView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZlDetailActivity extends BaseActivity {

    private String id="";

    private String title="";
    private String cid = "";
    private PraiseView praiseView;


    private DynamicDetailBean.ListsBean bean;
    private List<String> Urls;



    /**
     * 启动
     * @param id 传进来的id
     */

    public static void start(Activity activity, String id, String title) {
        Intent intent = new Intent(activity, ZlDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zldetail);
        // init must run first because commentListView and requestZlDetail read the id it loads
        // from the intent.
        init();
        praiseView();
        commentListView();
        requestZlDetail();
        tvBarTitle();

    }

    private void praiseView() {
        praiseView = new PraiseView();
    }

    private void commentListView() {
        CommentListView commentListView = new CommentListView();
        // The comment list receives a zl_detail view inflated against the parent of rv_list with
        // attachToRoot false, so the view is not added to that parent here.
        commentListView.init(this, id, "1", getLayoutInflater().inflate(R.layout.zl_detail, (ViewGroup) findViewById(R.id.rv_list).getParent(), false));
    }




    private void tvBarTitle() {
        findViewById(R.id.tvBarTitle).setOnClickListener(view -> finish());
    }
    private void requestZlDetail() {
        DynamicDetailApi api = new DynamicDetailApi();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("user_id", UserSave.getSpUserId(this)+"");
        api.setPath(map);
        api.setwBack(bean -> {
            //成功，得到我们想要的数据
            this.bean = bean.getLists();
            ImageLoad.load(this, (ImageView) findViewById(R.id.ivFace), this.bean.getFace());
            ((TextView) findViewById(R.id.tvTime)).setText(bean.getLists().getCreatetime());

            ((TextView) findViewById(R.id.tvheadTime)).setText(bean.getLists().getCreatetime());

            ((TextView) findViewById(R.id.tvNickname)).setText(bean.getLists().getNickname());
            RichText.show(this, (TextView) findViewById(R.id.tvContent), bean.getLists().getContent());
            // A string without commas gives a one-element list, so Urls.get(0) is then the whole
            // string; for "a,b" it is "a".
            Urls= Arrays.asList(bean.getLists().getImages().split(","));
            cid=bean.getLists().getDytype();
            // The button is bound only after the response arrives, since cid and the first URL
            // come from it.
            iPicList(id,cid,Urls.get(0));
        });
        //我们需要传递一个rxcompnent或代替，用于数据管理，避免内存泄漏
        api.request(this);
    }
    private void init() {

        id = getIntent().getStringExtra("id");
        title =getIntent().getStringExtra("title");
        setLightMode();
        tvFinish();
        setTvBarTitle("租赁转售");
    }

    /**
     * Each tap builds a new Popupmenu with the given cid, id and picture URL and shows it under
     * the tag "caozuo" if it is not already added.
     */
    private void iPicList(String id,String ctype,String picurl) {


        findViewById(R.id.iPicList).setOnClickListener(v -> {
            Popupmenu popupmenu = new Popupmenu();
            popupmenu.setCid(ctype);
            popupmenu.setId(id);
            popupmenu.setPicUrl(picurl);
            if (!popupmenu.isAdded()) {
                popupmenu.show(getSupportFragmentManager(), "caozuo");
            }
        });


    }


}
