/*
 * Shows a company's recruitment home screen. start puts the company id into the intent, and
 * onCreate reads it back in initData. Two separate requests then fill in the company description
 * and a sentence summing up the posted jobs. Both requests send the stored user id and that
 * company id, and each writes to its view only when the reply status is 1, so otherwise the view
 * keeps its layout text. Tapping the "more" view opens the job list screen, and tapping the
 * company view opens the company job screen; both receive the same id.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.CompanyInfosApi;
import gjhl.com.myapplication.http.encapsulation.CompanyJobNumApi;
import gjhl.com.myapplication.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class CompanyJobHomeActivity extends BaseActivity implements View.OnClickListener{

    private TextView company,companyjobnum,companydec,bartitle,decmore;
    private String companyid;
    /**
     * The id goes under the "companyid" extra, the key initData reads; any other key would leave
     * companyid null and send a null companyid in both requests.
     */
    public static void start(Activity mContext, String companyid) {
        Intent intent = new Intent(mContext, CompanyJobHomeActivity.class);
        intent.putExtra("companyid",companyid);
        mContext.startActivity(intent);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_companyjobhome);
        tvFinish();
        setBarColorefefef();
        // initData has to run before the two requests, because it sets companyid and binds the
        // text views that their callbacks write to.
        initData();
        requestCompanyInfo();
        requestCompanyJobnum();
    }

    private void initData(){
        companyid=getIntent().getStringExtra("companyid");
        companydec=findViewById(R.id.companydec);
        company=findViewById(R.id.company);
        companyjobnum=findViewById(R.id.companyjobnum);
        company.setOnClickListener(this);

        decmore=findViewById(R.id.decmore);
        decmore.setOnClickListener(this);

        bartitle=findViewById(R.id.textView46);
        bartitle.setText("人才招聘");
        bartitle.setTextColor(Color.parseColor("#000000"));
    }

    public void requestCompanyInfo() {

        CompanyInfosApi homlcb = new CompanyInfosApi();
        Map<String, String> homparams = new HashMap<>();
        // Appending "" turns the stored user id into the String the parameter map needs.
        homparams.put("user_id", UserSave.getSpUserId(this) + "");
        homparams.put("companyid", companyid);

        homlcb.setPath(homparams);
        homlcb.setwBack(result -> {
            if (result.getStatus() == 1) {
                companydec.setText(result.getCompanydec());
            }
        });
        homlcb.request(this);
    }


    public void requestCompanyJobnum() {
        CompanyJobNumApi llcbnty = new CompanyJobNumApi();
        Map<String, String> typparams = new HashMap<>();
        typparams.put("user_id", UserSave.getSpUserId(this) + "");
        typparams.put("companyid", companyid);
        // "type" is sent as "3", the same value CompanyJobListActivity sends for this count
        // request.
        typparams.put("type", "3");

        llcbnty.setPath(typparams);
        llcbnty.setwBack(result -> {
            if (result.getStatus() == 1) {

                // Builds one sentence from the reply's count, job titles and createtime; for
                // example, a count of 4 places "4" between the fixed phrases.
                companyjobnum.setText("本次招聘我们一共发布了"+result.getCountnum()+"个职位，分别是："+result.getJobtitle()+"，截止周期"+
                        result.getCreatetime()+"，职位要求，点击查看详情");
            }
        });
        llcbnty.request(this);
    }

    @Override
    public void onClick(View v) {
        // One listener serves both views registered in initData, so the view id decides which
        // screen opens.
        if(v.getId()==R.id.decmore){
            CompanyJobListActivity.start(this,companyid);
        }else if(v.getId()==R.id.company){
            CompanyJobActivity.start(this,companyid);
        }
    }
}
