/*
 * Edits the basic details of a job seeker's resume. The screen starts blank, or, when launched
 * with a non-empty resid, fills its fields from ResumeDecApi. Sex and marital status are picked
 * from drop-down SpinerPopWindow lists. Position and education come from dialog fragments that
 * call inputDataToActivity and inputResueToActivity to set szwid and seduid. On submit the code
 * checks the required choices, copies every field into the string fields, turns the sex and
 * marital labels into codes, and posts PostAddResume or PostEditResume depending on whether a
 * resume id was loaded.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.KeyboardUtil;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.PostAddResume;
import gjhl.com.myapplication.http.encapsulation.PostEditResume;
import gjhl.com.myapplication.http.encapsulation.ResumeDecApi;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.main.Popupmenuzw;
import gjhl.com.myapplication.ui.main.ResumePopupEdu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResumeUserInfoActivity extends BaseActivity implements View.OnClickListener, Popupmenuzw.BackDataToActivity, ResumePopupEdu.BackDataToActivity {
    /**
     * Drop-down for sex. Choosing an item writes its label into tv_sex; the label is turned into a
     * code only on submit.
     */
    private SpinerPopWindow<String> mSpinerPopWindow_sex; //状态选择PopupWindow
    private SpinerPopWindow<String> mSpinerPopWindow_edu; //状态选择PopupWindow
    private SpinerPopWindow<String> mSpinerPopWindow_mar; //状态选择PopupWindow
    /**
     * Each code array has the same length as its label array, and the loops in init use that
     * length to copy the labels into the matching list, so a list position equals the code (for
     * sex, position 1 is 女 and code 1).
     */
    private int[] arrint_sex;
    private String[] arrstr_sex;
    private List<String> list_sex;
    private int[] arrint_edu;
    private String[] arrstr_edu;
    private List<String> list_edu;
    private int[] arrint_mar;
    private String[] arrstr_mar;
    private List<String> list_mar;
    private TextView tv_sex;
    private TextView tv_edu;
    private TextView tv_ismarry;
    private EditText et_content;
    private EditText et_destplace;
    private EditText et_qwpric;
    /**
     * These public string fields are filled from the views only in the submit branch of onClick,
     * just before one of the two post requests reads them.
     */
    public String agestr;   //年龄
    private EditText age;

    public String glnumstr;
    private EditText glnum;
    public String currentlocationstr;
    private EditText currentlocation;  //当前所在城市
    public String birthplacestr;
    private EditText birthplace; //籍贯
    public String telstr;
    private EditText tel;           //电话号码
    private String destplacestr;  //期望地点
    private EditText et_workdirection;   //求职方向
    private EditText et_techexper;   //技术特长
    private TextView et_zw; //期望职位
    private EditText et_signature;
    private LinearLayout tv_submit;
    public String sexstr;     //性别
    public String edustr;
    public String ismarrystr;
    public String sContent; //自我描述

    private String workdirectionstr;
    private String techexperstr;
    private String qwpricestr;
    private String signaturestr;
    private String contentstr;

    /**
     * An empty string means no position has been chosen. Submit refuses to continue while szwid is
     * empty; it is set by inputDataToActivity or by the loaded resume.
     */
    private String szwid="";
    private String szwname;
    private String seduname;
    /**
     * Empty until the education dialog calls back or a loaded resume supplies it. The edu value
     * posted comes from here, not from the text shown in tv_edu.
     */
    private String seduid="";
    private String resid="";
    /**
     * Server id of the resume. It stays empty for a new resume, which makes submit call
     * requestAddResume; once requestResumeInfos fills it, submit calls requestEditResume instead.
     */
    private String id ="";


    /**
     * Passes resid as an extra and starts the screen with request code 3, so the caller gets the
     * result in onActivityResult under that code.
     */
    public static void start(Activity me, String resid) {
        Intent in = new Intent(me, ResumeUserInfoActivity.class);
        in.putExtra("resid", resid);
        me.startActivityForResult(in, 3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resumeuserinfo);
        tvFinish();
        setLightMode();
        // init must come before the resid check, because init is what reads resid from the intent
        // and binds the views that the loaded data is written into.
        init();

        // The resume is fetched only when a resid was passed. Otherwise id stays empty and the
        // form creates a new resume.
        if (!resid.equals("")) {
            requestResumeInfos();
        }

        fbPublish();
    }

    private void fbPublish() {
        tv_submit = findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);

    }

    private void init() {

        // Overwrites the empty default with the intent extra passed by start.
        resid = getIntent().getStringExtra("resid");

        // Index order matters. Code 1 is 未婚 and code 2 is 已婚, matching both the decoding in
        // requestResumeInfos and the encoding in onClick.
        arrstr_mar = new String[]{"不限", "未婚", "已婚"};
        arrint_mar = new int[]{0, 1, 2};
        list_mar = new ArrayList<String>();
        for (int i = 0; i < arrint_mar.length; i++) {
            list_mar.add(arrstr_mar[i]);
        }
        arrstr_sex = new String[]{"不限", "女", "男"};
        arrint_sex = new int[]{0, 1, 2};
        list_sex = new ArrayList<String>();
        for (int i = 0; i < arrint_sex.length; i++) {
            list_sex.add(arrstr_sex[i]);
        }
        // Only the itemClickListener_edu drop-down uses this list. The education field itself
        // opens ResumePopupEdu, so the posted edu code never comes from these positions.
        arrstr_edu = new String[]{"不限", "博士", "硕士", "研究生", "本科", "专科", "高中", "初中及以下"};
        arrint_edu = new int[]{0, 1, 2, 3, 4, 5, 6, 7};
        list_edu = new ArrayList<String>();
        for (int i = 0; i < arrint_edu.length; i++) {
            list_edu.add(arrstr_edu[i]);
        }

        glnum = findViewById(R.id.et_glnum);

        tv_ismarry = findViewById(R.id.et_ismarry);
        tv_ismarry.setOnClickListener(this);

        // Each drop-down gets its own item listener, which writes the chosen label, and its own
        // dismiss listener, which puts the down arrow back.
        mSpinerPopWindow_mar = new SpinerPopWindow<>(this, list_mar, itemClickListener_mar);
        mSpinerPopWindow_mar.setOnDismissListener(dismissListener_mar);

        tv_sex = findViewById(R.id.et_sex);
        tv_sex.setOnClickListener(this);
        mSpinerPopWindow_sex = new SpinerPopWindow<>(this, list_sex, itemClickListener_sex);
        mSpinerPopWindow_sex.setOnDismissListener(dismissListener_sex);

        age = findViewById(R.id.et_age);

        tv_edu = findViewById(R.id.et_edu);
        tv_edu.setOnClickListener(this);
        mSpinerPopWindow_edu = new SpinerPopWindow<>(this, list_edu, itemClickListener_edu);
        mSpinerPopWindow_edu.setOnDismissListener(dismissListener_edu);

        currentlocation = findViewById(R.id.et_currentlocation);   // 所在地
        birthplace = findViewById(R.id.et_birthplace);
        tel = findViewById(R.id.et_tel);
        et_zw = findViewById(R.id.et_zw);
        et_zw.setOnClickListener(this);
        et_qwpric = findViewById(R.id.et_qwpric);
        et_destplace = findViewById(R.id.et_destplace);
        et_workdirection = findViewById(R.id.et_workdirection);
        et_techexper = findViewById(R.id.et_techexper);
        et_signature = findViewById(R.id.et_signature);
        et_content = findViewById(R.id.et_content);

    }

    private void requestResumeInfos() {
        ResumeDecApi api = new ResumeDecApi();
        Map<String, String> path = new HashMap<>();
        // Appending an empty string turns the saved user id into a String, because this path map
        // only holds strings.
        path.put("user_id", UserSave.getSpUserId(this) + "");
        path.put("resid", resid);
        api.setPath(path);
        // The callback keeps id, szwid and seduid so that a later submit edits this resume with
        // the same position and education unless the user changes them.
        api.setwBack(bean -> {

            id=bean.getId();
            szwid=bean.getZwId();
            seduid=bean.getEdu();

            glnum.setText(bean.getGlnum());
            age.setText(bean.getAge());
            currentlocation.setText(bean.getCurrentLocation());
            birthplace.setText(bean.getBirthplace());
            tel.setText(bean.getTel());

            et_qwpric.setText(bean.getQwprice());
            et_destplace.setText(bean.getDestplace());
            et_workdirection.setText(bean.getWorkdirection());
            et_techexper.setText(bean.getTechexper());
            et_signature.setText(bean.getSignature());
            et_content.setText(bean.getContent());

            et_zw.setText(bean.getZwName());

            // Turns the stored marital code into its label. For example, "2" shows 已婚, and any
            // value other than "1" or "2" shows 不限. Submit maps the label back, so "2" is sent
            // again unchanged.
            if (bean.getIsmarry().equals("1")) {
                tv_ismarry.setText("未婚");
            } else if (bean.getIsmarry().equals("2")) {
                tv_ismarry.setText("已婚");
            } else {
                tv_ismarry.setText("不限");
            }

            // Same decoding for sex: "1" becomes 女, "2" becomes 男, and anything else becomes 不限.
            if (bean.getSex().equals("1")) {
                tv_sex.setText("女");
            } else if (bean.getSex().equals("2")) {
                tv_sex.setText("男");
            } else {
                tv_sex.setText("不限");
            }

            // The education label is shown from the server's name, while seduid keeps the code
            // that will be posted.
            tv_edu.setText(bean.getEduname());

        });
        api.request(this);
    }




    /**
     * Runs however the popup closes, by a pick or a tap outside, so the arrow always returns to
     * pointing down.
     */
    private PopupWindow.OnDismissListener dismissListener_sex = new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss() {
            setTextImage(R.drawable.ic_arrow_down, tv_sex);
        }
    };

    private PopupWindow.OnDismissListener dismissListener_edu = new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss() {
            setTextImage(R.drawable.ic_arrow_down, tv_edu);
        }
    };

    private PopupWindow.OnDismissListener dismissListener_mar = new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss() {
            setTextImage(R.drawable.ic_arrow_down, tv_ismarry);
        }
    };


    // 在文字右侧显示箭头图标
    private void setTextImage(int imagestr, TextView tv) {
        Drawable drawable = getResources().getDrawable(imagestr);
        // setCompoundDrawables draws a drawable only with the bounds already set on it. Without
        // this line the icon would have zero size and would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, null, drawable, null);
    }

    //发送简历基本信息
    public void requestAddResume() {
        PostAddResume api = new PostAddResume();
        Map<String,Object> map = new HashMap<>();
        // The user id is put in as its own value here, while requestEditResume turns it into a
        // string first; the map takes Object values in both requests.
        map.put("user_id",UserSave.getSpUserId(this));
        map.put("zwid",szwid);
        map.put("currentlocation",currentlocationstr);
        map.put("birthplace",birthplacestr);
        map.put("sex",sexstr);
        map.put("age",agestr);
        map.put("glnum",glnumstr);
        map.put("ismarry",ismarrystr);
        // Education is sent as the code from seduid, not as the label shown in tv_edu.
        map.put("edu",seduid);
        map.put("tel",telstr);
        map.put("destplace",destplacestr);
        map.put("qwprice",qwpricestr);
        map.put("signature",signaturestr);
        map.put("content",contentstr);
        map.put("workdirection",workdirectionstr);
        map.put("techexper",techexperstr);
        api.setPath(map);
        api.setwBack(bean -> {
            // Status 1 means the resume was created. The screen then closes; any other status
            // shows the server's info message and leaves the form open for another try.
            if(bean.getStatus()==1){
                Toast.makeText(ResumeUserInfoActivity.this,"发布成功",Toast.LENGTH_SHORT).show();
                finish();
            }else{
                Toast.makeText(ResumeUserInfoActivity.this,bean.getInfo(),Toast.LENGTH_SHORT).show();
            }
        });
        api.request(this);
    }



    private void requestEditResume() {
        PostEditResume api = new PostEditResume();
        Map<String,Object> map = new HashMap<>();
        // The loaded resume id tells the server which record to update. It is non-empty here,
        // because onClick calls this only in that case.
        map.put("id",id);
        map.put("zwid",szwid);
        map.put("glnum", glnumstr);
        map.put("ismarry", ismarrystr);
        map.put("sex", sexstr);
        map.put("edu", seduid);
        map.put("age", agestr);
        map.put("currentlocation", currentlocationstr);
        map.put("birthplace", birthplacestr);
        map.put("tel", telstr);
        map.put("destplace", destplacestr);
        map.put("qwprice", qwpricestr);
        map.put("signature", signaturestr);
        map.put("content", contentstr);
        map.put("workdirection", workdirectionstr);
        map.put("techexper", techexperstr);
        map.put("user_id",UserSave.getSpUserId(this)+"");
        api.setPath(map);
        api.setwBack(bean -> {
            if(bean.getStatus()==1){
                // On success the screen is left through onBackPressed, and the keyboard is then
                // hidden through KeyboardUtil.
                onBackPressed();
                KeyboardUtil.dismiss(ResumeUserInfoActivity.this);
            }else{
                Toast.makeText(ResumeUserInfoActivity.this,bean.getInfo(),Toast.LENGTH_SHORT).show();
            }
        });
        api.request(this);
    }

/*添加意向职位的*/
    private void iBoxWindow(String yp) {
        // The dialog receives et_zw and this activity. This activity is the BackDataToActivity
        // that gets the chosen position id through inputDataToActivity.
        final Popupmenuzw dailog = new Popupmenuzw();// 创建Dailog实例
        dailog.setType(yp);
        dailog.setTextzw(et_zw);
        dailog.setbackDataToActivity(this);
        // The dialog was just created, so this check is true every time a new one is shown. The
        // tag "caozuo" is shared with the education dialog.
        if (!dailog.isAdded()) {
            dailog.show(getSupportFragmentManager(), "caozuo");
        }
    }

    private AdapterView.OnItemClickListener itemClickListener_edu = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            mSpinerPopWindow_edu.dismiss();
            tv_edu.setText(list_edu.get(i));
        }

    };

    private AdapterView.OnItemClickListener itemClickListener_sex = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            mSpinerPopWindow_sex.dismiss();
            tv_sex.setText(list_sex.get(i));
        }

    };

    private AdapterView.OnItemClickListener itemClickListener_mar = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            mSpinerPopWindow_mar.dismiss();
            tv_ismarry.setText(list_mar.get(i));
        }

    };

    private void resumeEduBoxWindow(String yps) {
        final ResumePopupEdu dailog = new ResumePopupEdu();// 创建Dailog实例
        dailog.setType(yps);
        // The chosen education is reported through inputResueToActivity. The receiver is
        // registered only after show has been called.
        dailog.setTextzw(tv_edu);
        if (!dailog.isAdded()) {
            dailog.show(getSupportFragmentManager(), "caozuo");
        }
        dailog.setbackDataToActivity(this);
        dailog.setBack(() -> {
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_sex:
                // Making the popup as wide as the field lines the list up under it. The up arrow
                // stays until the dismiss listener resets it.
                mSpinerPopWindow_sex.setWidth(tv_sex.getWidth());
                mSpinerPopWindow_sex.showAsDropDown(tv_sex);
                setTextImage(R.drawable.ic_arrow_up, tv_sex);
                break;

            case R.id.et_edu:
                resumeEduBoxWindow("1");
                break;

            case R.id.et_ismarry:
                mSpinerPopWindow_mar.setWidth(tv_ismarry.getWidth());
                mSpinerPopWindow_mar.showAsDropDown(tv_ismarry);
                setTextImage(R.drawable.ic_arrow_up, tv_ismarry);
                break;

            case R.id.et_zw:
                iBoxWindow("1");
                break;

            case R.id.tv_submit:
                // The checks run in order, and the first failure shows a message and stops:
                // position, then education, then job direction, then technical skills. Each of
                // these four must be chosen or filled in before anything is read or sent.
                if ("".equals(szwid)) {
                    Toast.makeText(ResumeUserInfoActivity.this, "请选择应聘的职位", Toast.LENGTH_SHORT).show();
                    return;
                } else if ("".equals(seduid)) {
                    Toast.makeText(ResumeUserInfoActivity.this, "请选择学历", Toast.LENGTH_SHORT).show();
                    return;
                }else if(et_workdirection.getText().toString().isEmpty() || "比如：擅长儿童运动系列的配色".equals(et_workdirection.getText().toString())){
                Toast.makeText(ResumeUserInfoActivity.this, "请填写求职方向", Toast.LENGTH_SHORT).show();
                return;
                }else if(et_techexper.getText().toString().isEmpty() || "比如：出格熟练,懂工艺会配色".equals(et_techexper.getText().toString())){
                    Toast.makeText(ResumeUserInfoActivity.this, "请填写技术特长", Toast.LENGTH_SHORT).show();
                    return;
                }else {
                    // Every field is copied into its string field only after all the checks pass,
                    // so the request methods always send what is currently on screen.
                    agestr = age.getText().toString();
                    currentlocationstr = currentlocation.getText().toString();
                    birthplacestr = birthplace.getText().toString();
                    telstr = tel.getText().toString();
                    destplacestr = et_destplace.getText().toString();
                    qwpricestr = et_qwpric.getText().toString();
                    signaturestr = et_signature.getText().toString();
                    contentstr = et_content.getText().toString();
                    workdirectionstr = et_workdirection.getText().toString();
                    techexperstr = et_techexper.getText().toString();

                    glnumstr = glnum.getText().toString();

                    ismarrystr = tv_ismarry.getText().toString();

                    sexstr = tv_sex.getText().toString();
                    // Turns the drop-down label into its code, for example 男 into "2". A label
                    // outside the three known ones is sent unchanged.
                    if (sexstr.equals("不限")) {
                        sexstr = "0";
                    } else if (sexstr.equals("女")) {
                        sexstr = "1";
                    } else if (sexstr.equals("男")) {
                        sexstr = "2";
                    }

                    // Same conversion for marital status, matching the positions built in init,
                    // for example 未婚 into "1".
                    if (ismarrystr.equals("不限")) {
                        ismarrystr = "0";
                    } else if (ismarrystr.equals("未婚")) {
                        ismarrystr = "1";
                    } else if (ismarrystr.equals("已婚")) {
                        ismarrystr = "2";
                    }

                    // 没有简历 id 时新建，否则修改
                    if("".equals(id)){
                        requestAddResume();
                    }else{
                        requestEditResume();

                    }
                }

                break;
        }
    }

    @Override
    public void inputDataToActivity(String szwid, String szwname) {
        // Called by the position dialog. Storing a non-empty id is what lets submit pass its first
        // check.
        this.szwid = szwid;
        this.szwname = szwname;
    }

    @Override
    public void inputResueToActivity(String seduid, String seduname) {
        // Called by the education dialog. Storing a non-empty seduid lets submit pass its
        // education check, and this value is what gets posted as edu.
        this.seduid = seduid;
        this.seduname = seduname;
    }


}
