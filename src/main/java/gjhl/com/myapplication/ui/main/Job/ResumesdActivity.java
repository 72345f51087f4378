/*
 * Shows a paged list of résumés for one company, whose name appears in the title bar. start opens
 * it for a result and passes the company id and name, which init reads. SwipeRec then calls
 * requestResumesdListApi with each page number and is given the returned rows. Leaving through
 * tvFinish closes the screen and sends a request with isview set to 1 for the same company id.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.KeyboardUtil;
import gjhl.com.myapplication.http.encapsulation.ResumeeditApi;
import gjhl.com.myapplication.http.encapsulation.ResumesdListApi;
import gjhl.com.myapplication.http.httpObject.CollectBean;
import gjhl.com.myapplication.http.httpObject.ResumeListBean;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.SwipeRec;

import java.util.HashMap;
import java.util.Map;

/**
 * 简历筛选
 */
public class ResumesdActivity extends BaseActivity {
    private SwipeRec mSwipeRec;
    private String compid;
    private String compname;
    private TextView tvHomewz;

    public static void start(Activity activity, String compid, String compname) {
        Intent intent = new Intent(activity, ResumesdActivity.class);
        intent.putExtra("compid", compid);
        intent.putExtra("compname", compname);
        // Request code 3 lets the caller tell this result apart in onActivityResult.
        activity.startActivityForResult(intent, 3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resumesd);
        tvFinishthis();
        setBarColor3F3F3F();
        init();
        recycledata();
    }

    private void init() {
        compid = getIntent().getStringExtra("compid");
        compname = getIntent().getStringExtra("compname");
        tvHomewz = findViewById(R.id.tvHomewz);
        tvHomewz.setText(compname);

    }

    public void tvFinishthis() {
        // finish only schedules closing, so the keyboard dismissal and the request below still
        // run.
        findViewById(R.id.tvFinish).setOnClickListener(v -> {
            finish();
            KeyboardUtil.dismiss(this);
            requestsendeditInfos();
        });
    }

    private void recycledata() {
        // SwipeRec drives paging. It calls func with the page to load and receives the results
        // through setData.
        mSwipeRec = new SwipeRec<ResumeListBean.ListsBean>();
        mSwipeRec.initAdapterA(new SwipeRec.FuncS() {
            @Override
            public void func(int page) {
                requestResumesdListApi(page);
            }
        }, this, new ResumesdAdapter());
    }

    private void requestsendeditInfos() {
        ResumeeditApi resumeeditApi = new ResumeeditApi();
        Map<String, String> map = new HashMap<>();
        map.put("compid", compid);
        map.put("isview", "1");
        resumeeditApi.setPath(map);
        resumeeditApi.setwBack(new ResumeeditApi.WBack() {
            @Override
            public void fun(CollectBean bean) {
                // Only a status other than 1 is reported, by toasting the server's info text.
                if (bean.getStatus() != 1) {
                    Toast.makeText(ResumesdActivity.this, bean.getInfo(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        resumeeditApi.request(this);

    }

    /**
     * 请求筛选列表
     */
    private void requestResumesdListApi(int page) {
        ResumesdListApi resumesdListApi = new ResumesdListApi();
        Map<String, String> map = new HashMap<>();
        // compid + "" turns a missing id into the text "null".
        map.put("page", page + "");
        map.put("compid", compid + "");
        // isview is 0 here, against 1 in the request sent on leaving. num asks for 10 rows per
        // page.
        map.put("isview", "0");
        map.put("num", "10");
        resumesdListApi.setPath(map);
        resumesdListApi.setwBack(new ResumesdListApi.WBack() {
            @Override
            public void fun(ResumeListBean listBean) {
                mSwipeRec.setData(listBean.getLists());
            }
        });
        resumesdListApi.request(this);
    }

}
