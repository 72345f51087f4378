/*
 * Hosts the job-feed screen: a one-tab pager holding JobDtFragment, plus a publish button. On
 * creation it requests the current user's company id and resume id and stores each in a field when
 * its response arrives. The publish handler reads companyid, so a tap before the company response
 * arrives sees null and opens company registration. Results returned from started activities
 * trigger both requests again.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import gjhl.com.flycotablayout_lib.SlidingScaleTabLayout;
import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.CompanyInfosApi;
import gjhl.com.myapplication.http.encapsulation.ResumeDecApi;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.MyFragmentAdapter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class JobDtActivity extends BaseActivity{

    public static void start(Activity act) {
        act.startActivity(new Intent(act, JobDtActivity.class));
    }

    private ViewPager mViewPager;
    private SlidingScaleTabLayout slidingtabLayout;
    private String[] stitles  = {"动态贴吧"};

    private TextView tvCache;
    private TextView fbPublish;


    private String companyid;
    private String resumeid;
    /**
     * The single slot matches the one title in stitles.
     */
    Fragment[] fragments = new Fragment[1];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jobdt);

        setBarColor26292f();
        tvFinish();
        // init assigns mViewPager, which the publish click handler reads.
        init();

        requestCompanyInfos();
        requestResumeInfos();
        fbPublish();
    }

    private void init() {
        fragments[0] = JobDtFragment.newInstance(0);
        mViewPager = findViewById(R.id.view_pager);
        fbPublish = findViewById(R.id.fbPublish);
        slidingtabLayout = findViewById(R.id.scaletablayout);
        MyFragmentAdapter mAdapter = new MyFragmentAdapter(getSupportFragmentManager(), Arrays.asList(fragments), Arrays.asList(stitles));
        mViewPager.setAdapter(mAdapter);
        slidingtabLayout.setViewPager(mViewPager);
    }

    /**
     * 获取企业信息id
     */
    private void requestCompanyInfos() {
        CompanyInfosApi api = new CompanyInfosApi();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserSave.getSpUserId(this));
        api.setPath(map);
        api.setwBack(httpResult -> {
            // Only the id is kept; while it stays null, the publish button sends the user to
            // company registration.
            companyid = httpResult.getId();
        });
        api.request(this);
    }

    private void requestResumeInfos(){
        ResumeDecApi api = new ResumeDecApi();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserSave.getSpUserId(this));
        api.setPath(map);
        api.setwBack(httpResult -> {
            resumeid = httpResult.getId();
        });
        api.request(this);
    }

    private void fbPublish(){
        findViewById(R.id.fbPublish).setOnClickListener(view -> {
            // Users who are not logged in get no further action from this handler.
            if(UserSave.isNotLogin(this)) return;
            // A null companyid means no company record has come back, so the user is sent to
            // create one instead of posting a job.
            if (companyid == null) {
                CompanyActivity.start(this, 1,"",0);
                return;
            }
            // With one page in the adapter the current item is 0, so a logged-in user with a
            // company id reaches the job-posting screen.
            if (mViewPager.getCurrentItem() == 0) {
                JobAddActivity.start(this,1);
            }

        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning result, whatever its codes, reloads the company id and the resume id.
        requestCompanyInfos();
        requestResumeInfos();
    }
}
