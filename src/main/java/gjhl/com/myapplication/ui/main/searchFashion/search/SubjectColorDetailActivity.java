/*
 * Shows the detail of one color subject, identified by the "id" extra that start puts into the
 * intent. onCreate inflates the layout, then init reads the id and sets up the header. A refresh
 * is then started with requestSubjectDetail, which is also the swipe-to-refresh action. The
 * response fills the title, color numbers and rich content, and records the subject id and the
 * piccontent addresses. It then wires the picture-list button to open a Popupmenu for the first
 * picture.
 */
package gjhl.com.myapplication.ui.main.searchFashion.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.encapsulation.SubjectDetailApi;
import gjhl.com.myapplication.http.httpObject.LampBean;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.tvHtml.RichText;
import gjhl.com.myapplication.ui.main.Popupmenu;
import gjhl.com.myapplication.ui.main.PraiseView;
import gjhl.com.myapplication.ui.main.searchFashion.ThemeColorListActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubjectColorDetailActivity extends BaseActivity {
    /**
     * Both fields start as "" and init replaces id with the intent extra.
     */
    private String id = "",title = "";
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private PraiseView praiseView;
    private ImageView colortop;
    private  LinearLayout logincolor;
    private LampBean.ListsBean bean;
    /**
     * Holds the subject id from the latest response and is passed to Popupmenu.
     */
    private String cid = "";
    private List<String> Urls;



    /**
     * Opening the activity through start supplies the "id" extra that init reads; without it, id
     * becomes null.
     */
    public static void start(Activity act, String id) {
        Intent intent = new Intent(act, SubjectColorDetailActivity.class);
        intent.putExtra("id", id);
        act.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subcolordetail);
        // This has to be found before init, which attaches its click listener.
        logincolor = findViewById(R.id.logincolor);

        // init must run first, so that id is set when requestSubjectDetail builds the request
        // path.
        init();
        mSwipeRefreshLayout = ((SwipeRefreshLayout) findViewById(R.id.swipeLayout));
        mSwipeRefreshLayout.setOnRefreshListener(() -> requestSubjectDetail());
        // The spinner is shown for the first load, and the response callback turns it off.
        mSwipeRefreshLayout.setRefreshing(true);

        requestSubjectDetail();


    }

    private void requestSubjectDetail() {

        SubjectDetailApi api = new SubjectDetailApi();
        api.setSwipeLayout(mSwipeRefreshLayout);
        Map<String, String> path = new HashMap<>();
        path.put("id", id);
        path.put("user_id", "" + UserSave.getSpUserId(this));
        api.setPath(path);
        api.setwBack(bean -> {

            ((TextView) findViewById(R.id.tvTitle)).setText(bean.getLists().getTitle());
            ((TextView) findViewById(R.id.tvartitle)).setText(bean.getLists().getTitle());
            ((TextView) findViewById(R.id.colornumstr)).setText(bean.getLists().getColornumstr());
            ImageLoad.load(this,(ImageView)findViewById(R.id.psbdtag),"http://img.example/Uploads/Picture/psbdtag.gif");

            RichText.show(this, (TextView) findViewById(R.id.tvContent), bean.getLists().getContent());
            // piccontent is split on commas into a fixed-size list, and only the first entry is
            // handed to the picture menu, at position "0".
            Urls = Arrays.asList(bean.getLists().getPiccontent().split(","));

            cid = bean.getLists().getSubject_id();

            // Each response rebinds the button, replacing its listener, so the menu always uses
            // the latest id, cid and first picture.
            iPicList(id,cid,Urls.get(0),"0");

            mSwipeRefreshLayout.setRefreshing(false);
        });
        api.request(this);
    }

    /**
     * The listener captures the given values, and every call replaces the previous listener on
     * iPicList.
     */
    private void iPicList(String id, String cid, String url, String n) {
        findViewById(R.id.iPicList).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Popupmenu popupmenu = new Popupmenu();
                popupmenu.setCid(cid);
                popupmenu.setId(id);
                popupmenu.setPicUrl(url);
                popupmenu.setPicPosition(n);
                if(!popupmenu.isAdded()) {
                    popupmenu.show(getSupportFragmentManager(), "caozuo");
                }
            }
        });
    }

    private void init() {

        id = getIntent().getStringExtra("id");
        colortop = findViewById(R.id.colortop);
        setBarColor3E3E3E();
        tvFinish();
        ImageLoad.load(this,colortop,"http://img.example/Uploads/Picture/color2.gif");

        logincolor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens ThemeColorListActivity with the fixed argument "17".
                ThemeColorListActivity.start(SubjectColorDetailActivity.this,"17");
            }
        });
    }


}
