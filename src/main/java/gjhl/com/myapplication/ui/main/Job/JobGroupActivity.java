/*
 * Lists the companies that offer the same job position, identified by zwid. The position id
 * arrives as an intent extra and is converted to an int once in init. That value is then sent with
 * every page request the SwipeRec helper triggers, and each response's list goes to the helper
 * through setData.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.CompanyJobGroupApi;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.SwipeRec;

import java.util.HashMap;
import java.util.Map;

public class JobGroupActivity extends BaseActivity {
    /**
     * Started for a result with request code 3, so the caller's onActivityResult runs when this
     * screen closes.
     */
    public static void start(Activity activity, String zwid) {
        Intent intent = new Intent(activity, JobGroupActivity.class);
        intent.putExtra("zwid",zwid);
        activity.startActivityForResult(intent, 3);
    }

    private SwipeRec mSwipeRec;
    private int zwid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jobgroup);
        tvFinish();
        setBarColor3F3F3F();
        init();
    }

    private void init() {

        // 162 is used when no extra named zwid is present.
        String zwidExtra = getIntent().getStringExtra("zwid");
        // A string extra is parsed with Integer.parseInt, so a non-numeric value throws
        // NumberFormatException; an int extra is read directly.
        zwid = zwidExtra != null ? Integer.parseInt(zwidExtra) : getIntent().getIntExtra("zwid",162);
        mSwipeRec = new SwipeRec();
        // The helper supplies the page number to the loader lambda.
        mSwipeRec.initAdapterA(page -> requestCompanyJobInfos(page), this, new JobGroupAdapter());
    }

    /**
     * 同一工作下的企业
     */
    private void requestCompanyJobInfos(int page) {
        CompanyJobGroupApi api = new CompanyJobGroupApi();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserSave.getSpUserId(this));
        map.put("page",""+page);
        map.put("zwid", ""+zwid);
        // Ten companies are requested per page.
        map.put("num","10");
        api.setPath(map);
        api.setwBack(httpResult ->{
            mSwipeRec.setData(httpResult.getLists());    //为adapter 设置数据
        });
        api.request(this);
    }


}
