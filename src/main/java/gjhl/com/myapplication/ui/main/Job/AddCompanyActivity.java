/*
 * Collects a job posting (title, headcount, sex, age, education, skills, workplace, validity
 * period, description, and a value returned by a PopupmenuDy dialog) and submits it through
 * PostAddCompanyJob. onCreate runs init to find the views, attach listeners and adjust the header
 * for the posting type, then creates the counted description field. Sex is picked from a
 * SpinerPopWindow dropdown, and education from a single-choice AlertDialog. The dialog result
 * arrives through inputDataToActivity and is stored in sfldy. The publish click copies every input
 * into the string fields, requires a job title, and then sends the request.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.PostAddCompanyJob;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.CountEditText;
import gjhl.com.myapplication.ui.main.PopupmenuDy;
import gjhl.com.myapplication.ui.main.PopupmenuEdu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddCompanyActivity extends BaseActivity implements PopupmenuDy.BackDataToActivity, PopupmenuEdu.BackDataToActivity {
    private static final String TAG = "AddCompanyActivity";

    /**
     * Input views are found in init, except editText, which is created by editText() at the end of
     * onCreate; their text is read only when publish is clicked.
     */
    private EditText    etJobTitle, etvalidityperiod, etworkplace, editText, etskill, etAge, etJobNums;
    /**
     * The strings start empty and are overwritten on each publish click, except sfldy, which stays
     * empty unless the PopupmenuDy dialog calls back.
     */
    private String      sContent, sJobTitle = "", sJobNums = "", sEdu = "", sskill = "", svalidityperiod = "", sworkplace = "",
            setSex = "", setAge = "", sfldy = "";

    private TextView    etEdu, etSex, mywz,cmpmodelqh;

    /**
     * Holds whichever dialog was shown last, so the multi-choice dialog's buttons can dismiss it
     * through this field.
     */
    private AlertDialog alertDialog3;
    private String[]    arrstr_sex, arrstr_edu;
    private List<String> list_sex, list_edu;
    private SpinerPopWindow<String> mSpinerPopWindow_edu, mSpinerPopWindow_sex;
    /**
     * Resets the sex field's arrow to point down when its dropdown closes, pairing with the up
     * arrow set when it opens.
     */
    private PopupWindow.OnDismissListener dismissListener_sex = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setTextImage(R.drawable.ic_arrow_down, etSex);
        }
    };
    private PopupWindow.OnDismissListener dismissListener_edu = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setTextImage(R.drawable.ic_arrow_down, etEdu);
        }
    };

    private AdapterView.OnItemClickListener itemClickListener_edu = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mSpinerPopWindow_edu.dismiss();
            etEdu.setText(list_edu.get(position));
        }
    };

    /**
     * The position indexes list_sex, whose order comes from arrstr_sex in init.
     */
    private AdapterView.OnItemClickListener itemClickListener_sex = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mSpinerPopWindow_sex.dismiss();
            etSex.setText(list_sex.get(position));
        }
    };

    /**
     * Shared by both selector fields: education opens the single-choice dialog, while sex opens
     * its dropdown at the field's width and flips the arrow up until the dismiss listener resets
     * it.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.etEdu:
                    showSingleAlertDialog();
                    break;
                case R.id.etSex:
                    mSpinerPopWindow_sex.setWidth(etSex.getWidth());
                    mSpinerPopWindow_sex.showAsDropDown(etSex);
                    setTextImage(R.drawable.ic_arrow_up, etSex);
                    break;
                default:
                    break;
            }
        }
    };

    private String comptype, compid;

    /**
     * Passes the posting type and company id as extras that init reads back, and starts the screen
     * with request code 3.
     */
    public static void start(Activity activity, String comptype, String companyid) {
        Intent intent = new Intent(activity, AddCompanyActivity.class);
        intent.putExtra("comptype", comptype);
        intent.putExtra("compid", companyid);
        activity.startActivityForResult(intent, 3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addcompany);
        // init must run first because it finds every view and attaches the listeners; editText is
        // created afterwards but is only read when publish is clicked.
        init();
        tvFinish();
        setLightMode();
        editText();
    }

    private void init() {
        comptype = getIntent().getStringExtra("comptype");
        mywz = findViewById(R.id.mywz);
        // The list order fixes which entry each dropdown position maps to, for example position 1
        // gives "男".
        arrstr_sex = new String[]{"女", "男"};
        list_sex = new ArrayList<String>();
        for (int i = 0; i < arrstr_sex.length; i++) {
            list_sex.add(arrstr_sex[i]);
        }
        arrstr_edu = new String[]{"博士", "硕士", "研究生", "本科", "专科", "高中","初中及以下"};
        list_edu = new ArrayList<String>();
        for (int i = 0; i < arrstr_edu.length; i++) {
            list_edu.add(arrstr_edu[i]);
        }
        // 性别定义
        etSex = findViewById(R.id.etSex);
        etSex.setOnClickListener(clickListener);
        mSpinerPopWindow_sex = new SpinerPopWindow<String>(this, list_sex, itemClickListener_sex);
        mSpinerPopWindow_sex.setOnDismissListener(dismissListener_sex);

        //年龄
        etAge = findViewById(R.id.etAge);

        //职位名称
        etJobTitle = findViewById(R.id.etJobTitle);

        //招聘人数
        etJobNums = findViewById(R.id.etJobNums);

        //学历
        etEdu = findViewById(R.id.etEdu);
        etEdu.setOnClickListener(clickListener);
        mSpinerPopWindow_edu = new SpinerPopWindow<String>(this, list_edu, itemClickListener_edu);
        mSpinerPopWindow_edu.setOnDismissListener(dismissListener_edu);

        //技能要求
        etskill = findViewById(R.id.etskill);

        //招聘地点
        etworkplace = findViewById(R.id.etworkplace);

        //有效期
        etvalidityperiod = findViewById(R.id.etvalidityperiod);

        cmpmodelqh= findViewById(R.id.cmpmodelqh);
        //企业id
        compid = getIntent().getStringExtra("compid");

        // Type "2" and type "5" each set their own header text and hide cmpmodelqh; any other type
        // keeps the layout's header and shows the button.
        if (comptype.equals("2")) {
            mywz.setText("管理类招聘");
            cmpmodelqh.setVisibility(View.GONE);
        } else if (comptype.equals("5")) {
            mywz.setText("设计师招聘");
            cmpmodelqh.setVisibility(View.GONE);
        }

        // Listeners are attached only after every view has been found, because the publish handler
        // reads all of them.
        tvPublish();
        tvModelqh();
    }

    /**
     * Opens PopupmenuDy with type "1" and the current sfldy; the user's choice comes back through
     * inputDataToActivity(String).
     */
    private void tvModelqh() {
        findViewById(R.id.cmpmodelqh).setOnClickListener(v -> {
            iBoxWindow("1",sfldy);
        });
    }

    //多选对话框
    public void showMutilAlertDialog() {
        final String[] items = new String[]{"多选1", "多选2", "多选3", "多选4"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("这是多选框");
        builder.setMultiChoiceItems(items, null, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i, boolean b) {
                if (b) {
                    Toast.makeText(AddCompanyActivity.this, "选择" + items[i], Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(AddCompanyActivity.this, "取消选择" + items[i], Toast.LENGTH_SHORT).show();
                }
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                alertDialog3.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                alertDialog3.dismiss();
            }
        });
        alertDialog3 = builder.create();
        alertDialog3.show();
    }

    /**
     * The first degree is preselected; tapping any item closes the dialog and writes that label
     * into etEdu.
     */
    public void showSingleAlertDialog() {
        final String[] items = new String[]{ "博士", "硕士", "研究生", "本科", "专科", "高中","初中及以下" };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                etEdu.setText(items[i]);
            }
        });
        alertDialog3 = builder.create();
        alertDialog3.show();
    }

    private void iEduBoxWindow(String type,String fldy){
        PopupmenuEdu iddw = new PopupmenuEdu();
        iddw.setType(type);
        iddw.setFldy(fldy);
        if (!iddw.isAdded()) {
            iddw.show(getSupportFragmentManager(), "caozuo");
        }
        iddw.setbackDataToActivity(this);
        iddw.setBack(() -> {

        });
    }

    /**
     * A new dialog fragment is built on every call, and this activity is registered as the
     * receiver of its selection.
     */
    private void iBoxWindow(String type,String fldy) {
        PopupmenuDy iddw = new PopupmenuDy();
        iddw.setType(type);
        iddw.setFldy(fldy);
        if (!iddw.isAdded()) {
            iddw.show(getSupportFragmentManager(), "caozuo");
        }
        iddw.setbackDataToActivity(this);
        iddw.setBack(() -> {

        });
    }

    /**
     * Snapshots every input at click time; only the job title is checked, so the other fields may
     * be sent as empty strings.
     */
    private void tvPublish() {
        findViewById(R.id.tvPublish).setOnClickListener(view -> {
            sContent = editText.getText().toString();
            sJobTitle = etJobTitle.getText().toString();
            sJobNums = etJobNums.getText().toString();
            svalidityperiod = etvalidityperiod.getText().toString();
            sworkplace = etworkplace.getText().toString();
            sEdu = etEdu.getText().toString();
            setSex = etSex.getText().toString();
            setAge = etAge.getText().toString();
            sskill = etskill.getText().toString();

            if (!sfldy.isEmpty()){
                if (sfldy.trim().equals("")){
                    sfldy = sfldy.substring(0,sfldy.length()-1);
                }
            }

            // Trimming rejects a title made only of spaces, such as "  ", and stops before any
            // request is made.
            if (sJobTitle.trim().equals("")) {
                Toast.makeText(this, "请填写职位名称", Toast.LENGTH_SHORT).show();
                return;
            }
            requestAddCompanyJob();
        });
    }

    /**
     * Sends every form value plus the stored user id, company id and posting type; status 1 shows
     * a success toast and closes the screen, and any other status shows the server's info text.
     */
    public void requestAddCompanyJob() {
        PostAddCompanyJob handler = new PostAddCompanyJob();
        Map<String, Object> jMap = new HashMap<>();
        jMap.put("user_id", UserSave.getSpUserId(this));
        jMap.put("companyid", compid);
        jMap.put("jobtitle", sJobTitle);
        jMap.put("nums", sJobNums);
        jMap.put("sex", setSex);
        jMap.put("age", setAge);
        jMap.put("fldy", sfldy);
        jMap.put("edu", sEdu);
        jMap.put("skill", sskill);
        jMap.put("validityperiod", svalidityperiod);
        jMap.put("workplace", sworkplace);
        jMap.put("content", sContent);
        jMap.put("type", comptype);

        handler.setPath(jMap);
        handler.setwBack(realBean -> {
            if (realBean.getStatus() == 1) {
                Toast.makeText(AddCompanyActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(AddCompanyActivity.this, realBean.getInfo(), Toast.LENGTH_SHORT).show();
            }
        });
        handler.request(this);
    }

    private void editText() {
        // The description field is built by the CountEditText helper, which receives this activity
        // and 200.
        editText = new CountEditText().editText(this, 200);
    }

    /**
     * 设置右侧图标
     *
     * @param resId
     * @param textView
     */
    private void setTextImage(int resId, TextView textView) {
        // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to its
        // minimum size first; with empty bounds the icon would not show.
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Stores the PopupmenuDy selection, which is sent as "fldy" on the next publish.
     */
    @Override
    public void inputDataToActivity(String content) {
        sfldy = content;
    }

    /**
     * The two-value callback required by PopupmenuEdu.BackDataToActivity is ignored here.
     */
    @Override
    public void inputDataToActivity(String bdesc, String edesc) {

    }
}
