/*
 * Shows a company page: it reads the company id, cid and dnum passed in by start, and builds a
 * tabbed pager from JobDetailInfo.getDefaultList. It then asks for the company's info to fill the
 * logo, title, address and a content excerpt, and wires a comment bar that posts through
 * AddCommentApi. In onCreate, initData must run before requestCompanyInfo and setCurrentItem,
 * because it sets companyid and finds the views those steps use.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.flycotablayout_lib.SlidingScaleTabLayout;
import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.KeyboardUtil;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.encapsulation.AddCommentApi;
import gjhl.com.myapplication.http.encapsulation.CompanyInfosApi;
import gjhl.com.myapplication.http.httpObject.BaseBean;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.CommentView;
import gjhl.com.myapplication.ui.common.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class JobDetailActivity extends BaseActivity{

    private SlidingScaleTabLayout slidingtabLayout;
    private ViewPager vp_content;
    private  ImageView tabLay;
    private RoundImageView ivFace;
    private LinearLayout tvPhone;
    private TextView tvCompanycon;
    private TextView tvCompanyadd;
    private TextView comPanyTitle;
    private LinearLayout tvinfo;
    /**
     * start always puts dnum, so the default of 1 in initData applies only when the activity is
     * started some other way.
     */
    public static void start(Activity activity, String companyid,String cid,int dnum) {
        Intent intent = new Intent(activity, JobDetailActivity.class);
        intent.putExtra("companyid",companyid);
        intent.putExtra("cid",cid);
        intent.putExtra("dnum",dnum);
        activity.startActivity(intent);
    }

    private String companyid;
    private String cid;
    private int dnum;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_job_detail);

        setLightMode();
        tvFinish();

        initData();
        requestCompanyInfo();
        // The pager opens on index 1, which is the second page.
        vp_content.setCurrentItem(1);
        tvSendComment();
        // The comment view's send action calls requestAddComment, which reads and clears this
        // view's input.
        commentView(this);
        setStatusBarFullTransparent();
    }

    private CommentView commentView;
    private void commentView(RxAppCompatActivity activity) {
        commentView = new CommentView();
        commentView.init(activity, () -> requestAddComment());

    }

    private void tvSendComment() {
        findViewById(R.id.tvSendComment).setOnClickListener(v -> {
            // When the user is not logged in, the tap does nothing more here.
            if (UserSave.isNotLogin(this)) return;
            ( (EditText) findViewById(R.id.etSendComment)).requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // With the comment field focused first, the keyboard that toggles open types into it.
            inputMethodManager.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);

        });
    }


    /**
     * Posts the typed comment against companyid with type "1". Status 1 clears the input and hides
     * the keyboard, and any other status shows the server's info text in a toast.
     */
    private void requestAddComment() {

        AddCommentApi addCommentApi = new AddCommentApi();
        Map<String, String> map = new HashMap<>();
        map.put("art_id", companyid);
        map.put("user_id", "" + UserSave.getSpUserId(this));
        map.put("title", commentView.getInput());
        map.put("type", "1");

        addCommentApi.setPath(map);
        addCommentApi.setwBack((BaseBean b) -> {
            if (b.getStatus() == 1) {
                commentView.clearInput();
                KeyboardUtil.dismiss(this);
            } else {
                Toast.makeText(this, b.getInfo(), Toast.LENGTH_SHORT).show();
            }
        });
        addCommentApi.request(this);
    }

    private void initData(){

        companyid = getIntent().getStringExtra("companyid");
        cid= getIntent().getStringExtra("cid");
        dnum= getIntent().getIntExtra("dnum",1);


        slidingtabLayout=  (SlidingScaleTabLayout) findViewById(R.id.tablayout);
        vp_content= (ViewPager) findViewById(R.id.vp_content);

        tabLay = (ImageView) findViewById(R.id.tabLay);
        comPanyTitle=(TextView) findViewById(R.id.comPanyTitles);

        tvCompanyadd=(TextView) findViewById(R.id.tvCompanyadd);
        tvCompanycon=(TextView) findViewById(R.id.tvCompanycon);

        tvPhone=(LinearLayout)findViewById(R.id.tvPhone);
        tvinfo=(LinearLayout)findViewById(R.id.tvinfo);

        ivFace=(RoundImageView)findViewById(R.id.ivFace);
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only opens the dialer with the number filled in, so no call is
                // placed without the user.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:00000000000");
                intent.setData(data);
                startActivity(intent);
            }
        });
        tvinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_SENDTO with an smsto: URI opens a messaging app addressed to that number.
                Intent intent = new Intent( Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("smsto:00000000000"));
                startActivity(intent);
            }
        });

        tabLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        ArrayList<JobDetailInfo> jList=JobDetailInfo.getDefaultList(companyid,cid,dnum);

        // The adapter is set before the tab layout is bound, because the tabs are built from the
        // pager's pages.
        vp_content.setAdapter(new JobDetailTabAdapter(getSupportFragmentManager(), jList));
        slidingtabLayout.setViewPager(vp_content);



    }
    public int dip2px(int dipValue) {
        float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dipValue * scale + 0.5);
    }
    public void  requestCompanyInfo(){
        CompanyInfosApi coapi = new CompanyInfosApi();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserSave.getSpUserId(this));
        map.put("companyid", companyid);
        coapi.setPath(map);
        coapi.setwBack(b->{
            // Views are filled only on status 1; any other status leaves them as they are.
            if (b.getStatus() == 1){
                ImageLoad.load(this, ivFace,b.getCompanylogo());
                comPanyTitle.setText(b.getCompanydec( ));
                tvCompanyadd.setText(b. getCompanyadd());
                String content = b.getContent();
                // Content longer than 80 characters is cut to its first 80; for example, 120
                // characters show as the first 80.
                tvCompanycon.setText(content.length() > 80 ? content.substring(0, 80) : content);
            }
        });
        coapi.request(this);
    }
    protected void setStatusBarFullTransparent() {
        // On API 21 and up, content is laid out behind the status bar and the bar is drawn with
        // color 0, which makes it fully transparent. On 19 and 20, only the translucent flag is
        // set, and below 19 nothing changes.
        if (Build.VERSION.SDK_INT >= 21) {//21表示5.0
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0);
        } else if (Build.VERSION.SDK_INT >= 19) {//19表示4.4
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
