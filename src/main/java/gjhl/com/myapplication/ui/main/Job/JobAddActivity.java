/*
 * Screen for posting a job, headed by the signed-in user's company. onCreate inflates the layout,
 * finds the views the callbacks will write to, then fires two independent asynchronous requests.
 * The company-info request fills the logo and name and keeps the company id, but only on status 1.
 * The job-count request fills a vertical list with a fresh JobNumAdapter. start() opens the screen
 * for a result and passes the caller's flag along.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import gjhl.com.flycotablayout_lib.SlidingScaleTabLayout;
import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.encapsulation.CompanyInfosApi;
import gjhl.com.myapplication.http.encapsulation.JobNumApi;
import gjhl.com.myapplication.http.httpObject.JobNumBean;
import gjhl.com.myapplication.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobAddActivity extends BaseActivity {
    private SlidingScaleTabLayout slidingtabLayout;
    private ViewPager mViewPager;
    private TextView tetline;
    private LinearLayout bgBox;
    private String[] stitles = {"单职位招聘","多职位招聘"};
    Fragment[] fragments = new Fragment[2];
    private String[] arrstr_zw;
    private int[] arrint_zw;
    private List<String> list_zw;
    private RecyclerView rcv_box;
    private TextView tvValue_zw;
    private TextView tvCache;
    private JobNumAdapter mAdapter;
    private SpinerPopWindowbig<String> mSpinerPopWindowbig;
    private ImageView ivCompanyLogo;
    private TextView tvCompanyName;
    private String companyId;

    /**
     * The int is stored under the "smalltype" extra, and request code 3 lets the caller's
     * onActivityResult recognise the return from this screen.
     */
    public static void start(Activity activity,int isBackRefresh) {
        Intent intent = new Intent(activity, JobAddActivity.class);
        intent.putExtra("smalltype",isBackRefresh);
        activity.startActivityForResult(intent, 3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jobadd);
        tvFinish();
        setLightMode();
        // Views are looked up before the requests start because both response callbacks write to
        // them.
        rcv_box = findViewById(R.id.rcv_box);
        tvValue_zw = findViewById(R.id.spinner);
        ivCompanyLogo = findViewById(R.id.ivCompanyLogo);
        tvCompanyName = findViewById(R.id.tvCompanyName);
        bgBox = findViewById(R.id.bgBox);
        init();
        //请求公司信息
        requestCompanyInfo();
        requestJobNumInfo();
    }

    private void init() {
    }

    /**
     * 给TextView右侧设置图片
     */
    private void setTextImage(int img, TextView tv) {
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to its
        // minimum size first, and the image goes only in the right-hand slot.
        Drawable drawable = getResources().getDrawable(img);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, null, drawable, null);
    }


    /**
     * 拿到发布多职位数
     *
     */
    public void requestJobNumInfo() {
        // The layout manager is attached before the request so the adapter set in the callback
        // lays out vertically.
        rcv_box.setLayoutManager(new LinearLayoutManager(this));
        JobNumApi api = new JobNumApi();
        api.setPath(null);
        api.setwBack(bean -> {
            List<JobNumBean.ListsBean> lists = bean.getLists();
            // Each response builds a new adapter from its lists and replaces any earlier one.
            mAdapter = new JobNumAdapter(lists);
            rcv_box.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new JobNumAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, String data) {
                    // An item click only shows a long toast; the position and data are not used.
                    Toast.makeText(JobAddActivity.this,"*********",Toast.LENGTH_LONG).show();
                }
            });
        });
        api.request(this);
    }


    /**
     * 请求公司信息
     */
    public void requestCompanyInfo(){

        CompanyInfosApi api = new CompanyInfosApi();
        Map map = new HashMap<>();
        // The user id is sent as a string under "user_id".
        map.put("user_id",""+UserSave.getSpUserId(this));
        api.setPath(map);
        api.setwBack(bean -> {
            // Only status 1 updates the header; any other status leaves the views empty and
            // companyId unset.
            if (bean.getStatus() == 1) {
                companyId = bean.getId();
                ImageLoad.load(this, ivCompanyLogo, bean.getCompanylogo());
                // The company name is wrapped in full-width parentheses.
                tvCompanyName.setText("（"+bean.getCompanyname()+"）");
            }
        });
        api.request(this);
    }


}
