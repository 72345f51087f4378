/*
 * Shows a company's jobs as swipeable pages, with one tab for each category returned by the
 * company info request. start opens the screen for a result with request code 3 and passes the
 * company id, daytimes and type; onCreate reads these before requestCompanyInfos sends them, and
 * init binds the views. When the reply arrives, the callback sets the title, splits the
 * comma-separated titles and ids, and builds the pager adapter and tab layout from them.
 * onActivityResult repeats the request and the view binding.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import gjhl.com.flycotablayout_lib.SlidingScaleTabLayout;
import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.CompanyInfosApi;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.CompMidFragmentAdapter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class CompanyMidJobActivity extends BaseActivity {
    private TextView tvBarTitle,fbPublish;
    private String mTitles[],mtype[],type;
    private ViewPager mViewPager;
    private SlidingScaleTabLayout slidingtabLayout;
    private String companyid,companyname,daytimes;


    public static void start(Activity mContext, String companyid,String daytimes,String type) {
        Intent intent = new Intent(mContext, CompanyMidJobActivity.class);
        intent.putExtra("companyid",companyid);
        intent.putExtra("daytimes",daytimes);
        intent.putExtra("type",type);
        // Because this uses startActivityForResult with request code 3, the calling Activity
        // receives a result when this screen finishes.
        mContext.startActivityForResult(intent, 3);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_companymidjob);
        companyid=getIntent().getStringExtra("companyid");
        daytimes=getIntent().getStringExtra("daytimes");
        type=getIntent().getStringExtra("type");
        setBarColorBlack();
        tvFinish();
        // The reply callback writes to tvBarTitle, mViewPager and slidingtabLayout, so init must
        // have bound them before that callback runs.
        requestCompanyInfos();
        init();
        fbPublish();


    }

    private void init() {
        tvBarTitle=findViewById(R.id.tvBarTitle);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        fbPublish=findViewById(R.id.fbPublish);
        slidingtabLayout=findViewById(R.id.scaletablayout);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }
        });
    }

    private void requestCompanyInfos() {
        CompanyInfosApi homlcb = new CompanyInfosApi();
        Map<String, String> homparams = new HashMap<>();
        homparams.put("user_id", UserSave.getSpUserId(this) + "");
        homparams.put("companyid", companyid);
        homparams.put("daytime", daytimes);
        homparams.put("type", type);


        homlcb.setPath(homparams);
        homlcb.setwBack(result -> {
            companyname=result.getCompanyname();
            tvBarTitle.setText(companyname);
            // Titles and ids are split on commas and paired by index; for example, titlestr "A,B"
            // with idstr "5,7" gives tab A for id 5 and tab B for id 7, so both strings need the
            // same number of entries.
            mTitles=result.getTitlestr().split(",");
            mtype=result.getIdstr().split(",");
            //设置适配器
            CompMidFragmentAdapter mAdapter = new CompMidFragmentAdapter(getSupportFragmentManager(),Arrays.asList(mtype),Arrays.asList(mTitles),result.getId(),result.getUser_Id());
            mViewPager.setAdapter(mAdapter);
            //关联ViewPager
            slidingtabLayout.setViewPager(mViewPager, mTitles);
        });
        homlcb.request(this);
    }

    private void fbPublish(){
        findViewById(R.id.fbPublish).setOnClickListener(v -> {
            // Taps from a user whom isNotLogin reports as logged out stop here.
            if (UserSave.isNotLogin(this)) {
                return;
            }

            mViewPager.getCurrentItem();
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
         requestCompanyInfos();
         init();

    }
}
