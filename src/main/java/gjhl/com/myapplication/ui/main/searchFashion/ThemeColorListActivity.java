/*
 * Lists past color schemes for one subject: start passes the subject id as an intent extra, and
 * onCreate sets up the bar and title and wires a SwipeRec2 to the adapter. SwipeRec2 asks for
 * pages through requestSubjectInfosNews, which sends the user id, subject id and page number to
 * SubjectInfosApi and passes the returned list back to the same SwipeRec2.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.SubjectInfosApi;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.SwipeRec2;
import gjhl.com.myapplication.ui.main.searchFashion.search.SubjectColorAdapter;

import java.util.HashMap;
import java.util.Map;

public class ThemeColorListActivity extends BaseActivity {
    private String subid="";
    private SwipeRec2 mSwipeRecxj;
    private SubjectColorAdapter subjectColorAdapter;

    private String title="";

    public static void start(Activity activity, String ssubid) {
        Intent intent = new Intent(activity, ThemeColorListActivity.class);
        intent.putExtra("subid", ssubid);
        activity.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colorlist);
        setLightMode();
        tvFinish();
        title="往日配色";
        setTvBarTitle(title);
        // The subject id must be read before initAdapterA, because setting up the adapter can
        // start the first page request, which reads subid.
        subid=getIntent().getStringExtra("subid");

        mSwipeRecxj = new SwipeRec2<>();
        subjectColorAdapter = new SubjectColorAdapter();
        // SwipeRec2 calls the lambda with each page number it needs, so loading and paging both go
        // through requestSubjectInfosNews.
        mSwipeRecxj.initAdapterA(pager -> requestSubjectInfosNews(pager),this, subjectColorAdapter);
    }


    /**
     * Pages hold 10 entries each; "nototop" is sent as the totop value with every request.
     */
    private void requestSubjectInfosNews(int pager) {
        SubjectInfosApi api = new SubjectInfosApi();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserSave.getSpUserId(this));
        map.put("subject_id",subid);
        map.put("totop","nototop");
        map.put("todaystr","");
        map.put("page", pager + "");
        map.put("num", "10");
        api.setPath(map);
        api.setwBack(bean -> {
            // The returned list is given to SwipeRec2, which applies it to the page that was
            // requested.
            mSwipeRecxj.setData(bean.getLists());
        });
        api.request(this);

    }

}
