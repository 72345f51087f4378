/*
 * Activity for one subject's craft detail page, opened with a subject id through start. onCreate
 * sets a fixed title, inflates a header view and passes it to CommentListXJView.init, then sends
 * two SubjectInfosApi requests. One request fills a horizontal top strip and the other fills a
 * horizontal list. Both send the subject id, because is_today is set to "0" before they run. Each
 * callback looks up its views in the activity's own layout when the response arrives.
 */
package gjhl.com.myapplication.ui.main.searchFashion.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.SubjectInfosApi;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.CommentListXJView;
import gjhl.com.myapplication.ui.common.FixedRecyclerView;

import java.util.HashMap;

public class ThemeArticleList4Activity extends BaseActivity {
    private View topView;
    private SubjectAdapter3 sAdapter3;
    private String subject_id = "";
    private String is_today;
    private String title = "";
    private FixedRecyclerView rv_xjTop;
    private RecyclerView rv_xjdep;
    private String todaystr;
    private LinearLayout xjtopwz;
    private LinearLayout xjbox;

    /**
     * The subject id travels as the "subject_id" extra, which onCreate reads back.
     */
    public static void start(Activity activity, String subject_id) {
        Intent intent = new Intent(activity, ThemeArticleList4Activity.class);
        intent.putExtra("subject_id", subject_id);
        activity.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_recycler4_view);
        setLightMode();
        tvFinish();
        subject_id = getIntent().getStringExtra("subject_id");
        // is_today has to be set before the two requests below, since both call equals on it.
        is_today = "0";
        todaystr ="";
        title = "工艺细节";
        setTvBarTitle(title);
        CommentListXJView commentListXJView = new CommentListXJView();
        // The parent of rv_list is used only for layout parameters; attachToRoot is false, so
        // topView is not added to the layout here.
        topView = getLayoutInflater().inflate(R.layout.article_list_top, (ViewGroup) findViewById(R.id.rv_list).getParent(), false);
        commentListXJView.init(this, subject_id, "2", topView,"1");
        this.requestSubjectInfosXjTop();
        this.requestSubjectInfosToDep();

    }

    /**
     * Sends the "toxjtop" flag. The callback makes xjbox visible. If the lists value is null it
     * hides the xjtopwz section; otherwise the lists fill rv_xjTop as a horizontal row through
     * SubjectTopAdapter.
     */
    private void requestSubjectInfosXjTop() {
        SubjectInfosApi infosApi = new SubjectInfosApi();
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", UserSave.getSpUserId(this)+"");
        if (is_today.equals("1")) {
            map.put("is_today", "1");
        } else {
            map.put("subject_id", subject_id);
        }
        map.put("toxjtop", "toxjtop");
        infosApi.setPath(map);
        infosApi.setwBack(bean -> {
            xjbox = (LinearLayout) findViewById(R.id.xjbox);
            xjbox.setVisibility(View.VISIBLE);
            xjtopwz = (LinearLayout) findViewById(R.id.xjtopwz);
            rv_xjTop = (FixedRecyclerView) findViewById(R.id.rv_xjTop);
            if (bean.getLists() == null) {
                xjtopwz.setVisibility(View.GONE);
            } else {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rv_xjTop.setLayoutManager(linearLayoutManager);
                rv_xjTop.setAdapter(new SubjectTopAdapter(bean.getLists()));
            }

        });
        infosApi.request(this);
    }

    /**
     * Sends the "todep" flag and shows the returned lists in rv_xjdep as a horizontal row through
     * SubjectXjAdapter. The lists are passed on as they are, null included.
     */
    private void requestSubjectInfosToDep() {
        SubjectInfosApi infosApi = new SubjectInfosApi();
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", UserSave.getSpUserId(this)+"");
        if (is_today.equals("1")) {
            map.put("is_today", "1");
        } else {
            map.put("subject_id", subject_id);
        }
        map.put("todep", "todep");
        infosApi.setPath(map);
        infosApi.setwBack(bean -> {
            rv_xjdep = (RecyclerView) findViewById(R.id.rv_xjdep);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_xjdep.setLayoutManager(linearLayoutManager);
            rv_xjdep.setAdapter(new SubjectXjAdapter(bean.getLists()));

        });
        infosApi.request(this);
    }

}
