/*
 * Collects a short job posting (an optional job title plus a description) and submits it through
 * PostAddCompanyJob. The posting type passed to start decides whether the title field is shown and
 * required. init reads the extras and adjusts the layout, and onCreate then builds the counted
 * description field. The publish click copies both inputs, validates the title, and sends the
 * request, closing the screen when the server reports status 1.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.PostAddCompanyJob;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.CountEditText;

import java.util.HashMap;
import java.util.Map;

public class AddSmallCompanyActivity extends BaseActivity {

    private static final String TAG = "AddSmallCompanyActivity";

    private EditText etJobTitle, editText;
    private String sContent, sJobTitle = "";
    private TextView zwwz, fbdecwz;
    private JobHomeActivity jobhomeActivity;

    private String comptype, compid;

    /**
     * Passes the posting type and company id as extras, and starts the screen with request code 3.
     */
    public static void start(Activity activity, String comptype,String companyid) {
        Intent intent = new Intent(activity, AddSmallCompanyActivity.class);
        intent.putExtra("comptype", comptype);
        intent.putExtra("compid", companyid);
        activity.startActivityForResult(intent, 3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addsmallcompany);
        init();
        tvFinish();
        setLightMode();
        editText();
    }

    private void init() {
        comptype = getIntent().getStringExtra("comptype");

        //职位名称
        etJobTitle = findViewById(R.id.etJobTitle);

        //企业id
        compid = getIntent().getStringExtra("compid");

        zwwz = findViewById(R.id.zwwz);

        fbdecwz = findViewById(R.id.fbdecwz);

        // Type "1" shows the title label and field, and type "4" hides both; for any other type
        // the layout's visibility and the description text stay as they are.
        if (comptype.equals("1")) {
            //小企业
            fbdecwz.setText("您选择的是小企业发布模式，如需详细描述职位需求，请更换发布模式...");
            zwwz.setVisibility(View.VISIBLE);
            etJobTitle.setVisibility(View.VISIBLE);
        } else if (comptype.equals("4")) {
            //急聘贴吧
            fbdecwz.setText("您选择的是急聘贴吧发布模式，如需详细描述职位需求，请更换发布模式...");
            zwwz.setVisibility(View.GONE);
            etJobTitle.setVisibility(View.GONE);
        }

        tvPublish();
    }

    private void tvPublish() {
        findViewById(R.id.tvPublish).setOnClickListener(view -> {
            sContent = editText.getText().toString();
            sJobTitle = etJobTitle.getText().toString();
            // Only type "4" skips the title check, because its title field is hidden; for every
            // other type a blank or all-space title stops the publish.
            if (!comptype.equals("4")) {
                if (sJobTitle.trim().equals("")) {
                    Toast.makeText(this, "请填写职位名称", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            requestAddCompanyJob();
        });
    }

    /**
     * Sends the user id, company id, title, description and type; status 1 shows a success toast
     * and finishes, and any other status shows the server's info text.
     */
    public void requestAddCompanyJob() {
        PostAddCompanyJob handler = new PostAddCompanyJob();
        Map<String, Object> jMap = new HashMap<>();
        jMap.put("user_id", UserSave.getSpUserId(this));
        jMap.put("companyid", compid);
        jMap.put("jobtitle", sJobTitle);
        jMap.put("content", sContent);
        jMap.put("type", comptype);

        handler.setPath(jMap);
        handler.setwBack(realBean -> {
            if (realBean.getStatus() == 1) {
                Toast.makeText(AddSmallCompanyActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(AddSmallCompanyActivity.this, realBean.getInfo(), Toast.LENGTH_SHORT).show();
            }
        });
        handler.request(this);
    }

    private void editText() {
        // The description field is built by the CountEditText helper, which receives this activity
        // and 200.
        editText = new CountEditText().editText(this, 200);
    }

}
