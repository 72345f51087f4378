/*
 * Runs a screen that publishes several job positions in one request. start passes a position
 * count, and init builds that many tabs and pager pages through JobFragmentAdapter. Each page
 * reports its form through onNextFragment, which appends every field to a comma-joined string and
 * moves to the next page. requestCompanyInfo fetches the user's company id, logo and name. The
 * publish button sends the collected strings with that id and closes the screen on success.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import gjhl.com.flycotablayout_lib.SegmentTabLayout;
import gjhl.com.flycotablayout_lib.listener.OnTabSelectListener;
import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.encapsulation.CompanyInfosApi;
import gjhl.com.myapplication.http.encapsulation.PostAddCompanyJob;
import gjhl.com.myapplication.http.httpObject.CompanyListBean;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.JobFragmentAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobPositionActivity extends BaseActivity {

    private SegmentTabLayout segmentablayout_des;
    private ViewPager mViewPager_des;
    private JobFragmentAdapter myadapter_des;
    public List<String> mTitles;
    public int[] mtype;
    private String companyId;

    /**
     * Marks which pages have been submitted, indexed by page. It is handed to JobFragmentAdapter
     * and set true in onNextFragment.
     */
    public boolean[] msave;
    private TextView tvCompanyName;
    private ImageView ivCompanyLogo;

    /**
     * Each accumulator holds one value per submitted page, in submission order, each followed by a
     * comma.
     */
    public String tvzw_strs;
    public String tvbm_strs;
    public String tvbdprice_strs;
    public String tvconpeople_strs;
    public String tvcontel_strs;
    public String tvcontent_strs;
    public String tvfldy_strs;
    public String tvsex_strs;
    public String tvaddress_strs;
    public String tvtime_strs;
    public String tvnums_strs;

    /**
     * Starts for result with request code 3, and the count travels in the positionNum extra.
     */
    public static void start(Activity activity, int num) {
        Intent intent = new Intent(activity, JobPositionActivity.class);
        intent.putExtra("positionNum", num);
        activity.startActivityForResult(intent, 3);
    }


    private int positionNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jobposition);
        tvFinish();
        setLightMode();
        init();
        tvPublish();
        requestCompanyInfo();
    }

    private void init() {
        // A missing extra defaults to one page. positionNum must be at least 1, because
        // onNextFragment takes the page index modulo it.
        positionNum = getIntent().getIntExtra("positionNum", 1);
        list_position = new ArrayList<String>();
        Toast.makeText(this, "*//**" + positionNum, Toast.LENGTH_LONG).show();
        // Accumulators start empty rather than null, so the first append in onNextFragment does
        // not begin with the text "null".
        tvzw_strs = "";
        tvbm_strs = "";
        tvbdprice_strs = "";
        tvconpeople_strs = "";
        tvcontel_strs = "";
        tvcontent_strs = "";
        tvfldy_strs = "";
        tvsex_strs = "";
        tvaddress_strs = "";
        tvtime_strs = "";
        tvnums_strs = "";

        mViewPager_des = (ViewPager) findViewById(R.id.viewpager_des);
        segmentablayout_des = (SegmentTabLayout) findViewById(R.id.segmentablayout_des);
        ivCompanyLogo = (ImageView) findViewById(R.id.ivCompanyLogo);
        tvCompanyName = (TextView) findViewById(R.id.tvCompanyName);

        mTitles = new ArrayList<>();
        // Adds one tab title per position, numbered from 1: with positionNum 3, three titles
        // numbered 1, 2 and 3.
        for (int i = 0; i < positionNum; i++) {
            mTitles.add("第" + (i + 1) + "条职位");

        }
        // Both arrays have seven entries, so the savePosition used to index msave in
        // onNextFragment must stay between 0 and 6.
        mtype = new int[]{1, 2, 3, 4, 5, 6, 7};
        msave = new boolean[]{false, false, false, false, false, false, false};
        segmentablayout_des.setTabData(mTitles.toArray(new String[mTitles.size()]));
        myadapter_des = new JobFragmentAdapter(
                getSupportFragmentManager(),
                mtype,
                mTitles,
                positionNum, msave);
        mViewPager_des.setAdapter(myadapter_des);
        mViewPager_des.setPageTransformer(true, new ZoomOutPageTransformer());
        // The tab listener and the page listener below each update the other control and
        // fragmentIndex. This keeps tab, page and index in step whichever one the user changes.
        segmentablayout_des.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {
                mViewPager_des.setCurrentItem(position);
                fragmentIndex = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mViewPager_des.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                segmentablayout_des.setCurrentTab(position);
                fragmentIndex = position;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    private int fragmentIndex = 0;

    public ArrayList<String> list_position;

    public void onNextFragment(int savePosition, String zw, String bm, String bdprice, String conpeople, String contel, String content, String fldy, String sex, String address, String time, String nums) {

        // Advances cyclically: with 3 pages, index 2 wraps to 0. The next page is based on the
        // current page, not on savePosition.
        fragmentIndex = (fragmentIndex + 1) % positionNum;
        //切换下一个Fragment
        mViewPager_des.setCurrentItem(fragmentIndex);

        // Values reach the same comma slot across all fields only if each page is submitted once,
        // because every call appends and nothing records the page.
        tvzw_strs += zw + ",";
        tvbm_strs += bm + ",";
        tvbdprice_strs += bdprice + ",";
        tvconpeople_strs += conpeople + ",";
        tvcontel_strs += contel + ",";
        tvcontent_strs += content + ",";
        tvfldy_strs += fldy + ",";
        tvsex_strs += sex + ",";
        tvaddress_strs += address + ",";
        tvtime_strs += time + ",";
        tvnums_strs += nums + ",";

        //保存当前Fragment位置
        msave[savePosition] = true;

    }

    private void tvPublish() {

        findViewById(R.id.tvPublish).setOnClickListener(v -> {

            requestAddCompanyJob();

        });
    }

    /**
     * Sends every accumulator as it is, trailing comma included, together with companyId, which is
     * still null if requestCompanyInfo has not returned. On status 1 a toast confirms and the
     * activity finishes. Otherwise the server's info text is shown and the entered data is kept.
     */
    public void requestAddCompanyJob() {

        PostAddCompanyJob postAddCompanyJob = new PostAddCompanyJob();
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", UserSave.getSpUserId(this));
        map.put("companyid", companyId);
        map.put("jobtitle", tvzw_strs);
        map.put("department", tvbm_strs);
        map.put("bdprice", tvbdprice_strs);
        map.put("conpeople", tvconpeople_strs);
        map.put("contel", tvcontel_strs);
        map.put("fldy", tvfldy_strs);
        map.put("sex", tvsex_strs);
        map.put("workplace", tvaddress_strs);
        map.put("validityperiod", tvtime_strs);
        map.put("nums", tvnums_strs);
        map.put("content", tvcontent_strs);
        postAddCompanyJob.setPath(map);
        postAddCompanyJob.setwBack(bean ->
        {
            if (bean.getStatus() == 1) {
                Toast.makeText(this, "发布成功", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(this, bean.getInfo(), Toast.LENGTH_SHORT).show();
            }
        });
        postAddCompanyJob.request(this);
    }


    /**
     * Fills companyId, logo and name only on status 1; on any other status they stay unset.
     */
    public void requestCompanyInfo() {


        CompanyInfosApi companyInfosApi = new CompanyInfosApi();

        final Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserSave.getSpUserId(this));
        companyInfosApi.setPath(map);
        companyInfosApi.setwBack((CompanyListBean bean) -> {
            if (bean.getStatus() == 1) {
                companyId = bean.getId();
                ImageLoad.load(this, ivCompanyLogo, bean.getCompanylogo());
                tvCompanyName.setText("（" + bean.getCompanyname() + "）");
            }
        });
        companyInfosApi.request(this);

    }

}
