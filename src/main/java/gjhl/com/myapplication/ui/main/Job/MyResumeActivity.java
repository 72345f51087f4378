package gjhl.com.myapplication.ui.main.Job;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.TextView;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.MyResumeListApi;
import gjhl.com.myapplication.http.encapsulation.ResumeNumApi;
import gjhl.com.myapplication.http.httpObject.ResumeListBean;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.SwipeRec;

import java.util.HashMap;
import java.util.Map;

/**
 *@describe    简历列表
 *@describe    MyResumeActivity
 */


public class MyResumeActivity extends BaseActivity {

    /**
     * Lists the current user's resumes. The types and compid extras are passed through to the
     * adapter.
     */
    private TextView toolTitle,myresnum;
    SwipeRefreshLayout load;
    private SwipeRec mSwipeRec;
    private String mtypes;
    private String mcompid;

    public static void start(Activity activity, String types, String compid){
        Intent intent=new Intent(activity,MyResumeActivity.class);
        intent.putExtra("types",types);
        intent.putExtra("compid",compid);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myresume);
        init();
    }

    private void init(){
        setBarColorBlack();
        tvFinish();
        mtypes = getIntent().getStringExtra("types");
        mcompid = getIntent().getStringExtra("compid");
        toolTitle=(TextView) findViewById(R.id.toolTitle);
        myresnum=(TextView) findViewById(R.id.myresnum);
        // The count request and the first page request run in parallel, and neither waits for the
        // other.
        requestResumeNum();
        update(null);
    }

    private void requestResumeNum(){
        ResumeNumApi api=new ResumeNumApi();
        Map<String, String> map = new HashMap<>();
        map.put("user_id",""+ UserSave.getSpUserId(this));
        api.setPath(map);
        api.setwBack(bean -> {
            int status = bean.getStatus();
            if (status==1){
                myresnum.setText(bean.getNumscount());
                // The title shows the total in full-width brackets, e.g. "简历数量（3）".
                toolTitle.setText("简历数量（"+bean.getNumscount()+"）");
            }
        });
        api.request(this);
    }
        /**
         * 首次调用时创建列表，之后调用时刷新列表
         */
    public void update(SwipeRefreshLayout swipeLayout) {
        // The last swipe layout passed in is given to each page request. From init it is null,
        // since no pull-to-refresh is active then.
        load = swipeLayout;
        if(mSwipeRec!=null) {
            mSwipeRec.refresh();
        }
        else {
            mSwipeRec=new SwipeRec<ResumeListBean.ListsBean>();
            ResumeMyAdapter adapter = new ResumeMyAdapter();
            adapter.setType(mtypes);
            adapter.setCompId(mcompid);
            // SwipeRec calls this with the page number for both the first load and each later
            // page.
            mSwipeRec.initAdapterA(page -> {
                requestResumeListApi(page);
            }, this, adapter);
        }
    }
    private void requestResumeListApi(int page){
        MyResumeListApi api=new MyResumeListApi();
        api.setSwipeLayout(load);
        Map<String, String> map = new HashMap<>();
        map.put("user_id",""+ UserSave.getSpUserId(this));
        map.put("page",""+page);
        // The page size is fixed at 10, so each page request asks for at most 10 resumes.
        map.put("num","10");
        api.setPath(map);
        api.setwBack(bean -> {
            mSwipeRec.setData(bean.getLists());
        });
        api.request(this);
    }

}
