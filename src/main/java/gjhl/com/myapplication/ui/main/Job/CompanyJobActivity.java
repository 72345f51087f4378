/*
 * Shows a read-only company profile for the id passed to start. onCreate binds the views in
 * initData, which also reads the id, and then requests the profile through CompanyInfosApi. The
 * callback fills every view when the status is 1; any other status leaves the layout's own text in
 * place.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.encapsulation.CompanyInfosApi;
import gjhl.com.myapplication.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class CompanyJobActivity extends BaseActivity {

    private TextView companyname;
    private TextView tvjymodel;
    private ImageView companylogo;
    private TextView ygnums;
    private TextView cltime;
    private TextView cxdj;
    private TextView tvCompanyarea;
    private TextView tvmianpro;
    private TextView tvConPeople;
    private TextView tvCompanyarea2;
    private TextView tvCompanyadd;
    private TextView tvEnCompanyName;

    private TextView companyname2;

    /**
     * Uses plain startActivity, so no result flows back to the caller.
     */
    public static void start(Activity context , String companyid){
        Intent intent = new Intent(context , CompanyJobActivity.class);
        intent.putExtra("companyid",companyid);
        context.startActivity(intent);
    }

    private String companyid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData must run before requestCompanyInfo, because the request reads companyid and the
        // callback writes to the views initData binds.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_companyjob);
        tvFinish();
        setBarColor272a31();
        initData();
        requestCompanyInfo();
    }

    private void initData() {

        // Null if the activity is opened without this extra; the value is sent unchanged as the
        // companyid parameter.
        companyid = getIntent().getStringExtra("companyid");

        companyname = findViewById(R.id.tvCompanyName);
        companyname2 = findViewById(R.id.tvCompanyName2);
        tvjymodel = findViewById(R.id.tvjymodel);
        companylogo = findViewById(R.id.companylogo);
        ygnums = findViewById(R.id.ygnums);
        cltime = findViewById(R.id.cltime);
        cxdj = findViewById(R.id.cxdj);
        tvCompanyarea = findViewById(R.id.tvCompanyarea);
        tvmianpro = findViewById(R.id.tvmianpro);
        tvConPeople = findViewById(R.id.tvConPeople);
        tvCompanyarea2 = findViewById(R.id.tvCompanyarea2);
        tvCompanyadd = findViewById(R.id.tvCompanyadd);
        tvEnCompanyName = findViewById(R.id.tvEnCompanyName);



    }

    public void requestCompanyInfo() {
        CompanyInfosApi api = new CompanyInfosApi();

            Map map = new HashMap<>();
            // The stored user id is sent as a string alongside the company id.
            map.put("user_id" , UserSave.getSpUserId(this)+"");
            map.put("companyid" , companyid);
            api.setPath(map);
            api.setwBack(bean -> {
                    // On status 1 every bound view is set: the company name and area each appear
                    // in two views, and the logo is loaded through ImageLoad.
                    if (bean.getStatus() == 1) {
                        companyname.setText(bean.getCompanyname());
                        companyname2.setText(bean.getCompanyname());
                        tvjymodel.setText(bean.getJymodel());
                        ImageLoad.load(this, companylogo, bean.getCompanylogo());
                        ygnums.setText(bean.getNums());
                        cltime.setText(bean.getCltime());
                        cxdj.setText(bean.getCxdj());
                        tvCompanyarea.setText(bean.getCompanyarea());
                        tvmianpro.setText(bean.getMianpro());
                        tvConPeople.setText(bean.getConPeople());
                        tvCompanyarea2.setText(bean.getCompanyarea());
                        tvCompanyadd.setText(bean.getCompanyadd());
                        tvEnCompanyName.setText(bean.getEncompanyname());
                    }
                });
                api.request(this);

    }

}
