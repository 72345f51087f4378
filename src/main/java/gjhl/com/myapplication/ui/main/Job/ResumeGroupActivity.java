/*
 * Lists resumes for one position, identified by the "zwid" extra. init creates the paging helper
 * with ResumeGroupAdapter and a page callback. requestResumeInfos fetches the position so its name
 * can head the screen. Each page request asks for ten resumes with the same zwid and hands the
 * list to SwipeRec.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.ResumeListApi;
import gjhl.com.myapplication.http.encapsulation.ZwDecApi;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.SwipeRec;

import java.util.HashMap;
import java.util.Map;

public class ResumeGroupActivity extends BaseActivity {

    private String zwid,wzstr;
    private SwipeRec mSwipeRec;
    private TextView tvHomewz;

    public static void start(Activity activity,String zwid){
        Intent starter=new Intent(activity,ResumeGroupActivity.class);
        starter.putExtra("zwid",zwid);
        // Started for a result with request code 3.
        activity.startActivityForResult(starter,3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resumegroup);
        tvFinish();
        setBarColor3F3F3F();
        init();
        requestResumeInfos();
    }

    private void init() {

        zwid=getIntent().getStringExtra("zwid");
        tvHomewz=(TextView)findViewById(R.id.tvHomewz);

        mSwipeRec=new SwipeRec();

        // SwipeRec calls this lambda with each page number it needs; the adapter is created inline
        // and not kept in a field.
        mSwipeRec.initAdapterA(page -> requestResumeListApi(page),this,new ResumeGroupAdapter());

    }

    private void requestResumeInfos(){

        ZwDecApi zwDecApi=new ZwDecApi();
        Map<String, String> map = new HashMap<>();
        map.put("user_id",UserSave.getSpUserId(this)+"");
        // Sent with the logged-in user's id; the reply's position name fills tvHomewz, with no
        // status check.
        map.put("zwid",zwid+"");
        zwDecApi.setPath(map);
        zwDecApi.setwBack(result -> {
            tvHomewz.setText(result.getZwName());
        });
        zwDecApi.request(this);

    }

    private void requestResumeListApi(int page){
        ResumeListApi resumeListApi=new ResumeListApi();
        Map<String, String> map = new HashMap<>();
        map.put("page",page+"");
        map.put("zwid",zwid+"");
        // Ten resumes per page, filtered only by position id.
        map.put("num", "10");
        resumeListApi.setPath(map);
        resumeListApi.setwBack(result -> {
            mSwipeRec.setData(result.getLists());
        });
        resumeListApi.request(this);

    }

}
