package gjhl.com.myapplication.ui.main.Job;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.CompanyInfosApi;
import gjhl.com.myapplication.http.encapsulation.GetCodeApi;
import gjhl.com.myapplication.ui.common.CountEditText;
import gjhl.com.myapplication.ui.common.CustomClickListener;
import gjhl.com.myapplication.ui.common.LocationUtils;
import gjhl.com.myapplication.ui.main.DesignHome.sendDynamic.BasePublishActivity;
import gjhl.com.myapplication.ui.main.login.UserVerify;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Form for registering a new company or completing an existing one. msmalltype picks the publish
 * mode (3, 2 or 5), and an empty mcompid means a new registration that needs phone and code
 * verification.
 */
public class CompanyActivity extends BasePublishActivity {
    private static final String TAG = "CompanyActivity";

    private TextView tvGetVerifyCode;

    /**
     *  获取验证码按钮倒计时器(获取验证码按钮UI变化)
     */
    private CountDownTimer mTimer;

    private TextView compjobmodelstr;
    private TextView namecpstr;
    private View mobileinput;
    private View codeinput;
    private View compmodel;
    private TextView tvPublish;
    public String mcompid;
    public int mcomptype;

    private String provincestr;
    private String citystr;
    private String areastr;

    private View middlebox;
    private View midpicbox;

    private TextView registcomp;
    private TextView registmid;
    private TextView registsmall;

    private EditText editText;
    private EditText etCompanyDec;
    private EditText etCompanyName;
    private EditText etCompanyadd;
    private EditText etCompanyarea;
    private EditText etConInfo;
    private EditText etConPeople;
    private EditText etcltime;
    private EditText etjymodel;
    private EditText etmainpro;
    private EditText etnums;

    /**
     * Opens for a result with request code 3. compid must be non-null, because init() calls equals
     * on it; pass "" for a new company.
     */
    public static void start(Activity context , int smalltype,String compid,int comptype){
        Intent intent = new Intent(context , CompanyActivity.class);
        intent.putExtra("smalltype",smalltype);
        intent.putExtra("compid",compid);
        intent.putExtra("comptype",comptype);
        context.startActivityForResult(intent,3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_companyadd);
        init();
        tvFinish();
        initImageSelect(2);
        tvPublish();
        setLightMode();
        // editText is only assigned here, last. The publish handler and requestCompanyInfoMid's
        // callback both write or read it, so they rely on onCreate having finished.
        editText();
    }

    private void init() {
        position = 3;
        type = 4;
        // Defaults to 1 when the extra is absent. 1 matches none of the branches below, so the
        // mode label and compmodel keep their layout state.
        msmalltype = getIntent().getIntExtra("smalltype" , 1);
        mcompid = getIntent().getStringExtra("compid");
        mcomptype = getIntent().getIntExtra("comptype" , 1);
        etCompanyName = findViewById(R.id.etCompanyName);
        etConInfo = findViewById(R.id.etConInfo);
        etCompanyarea = findViewById(R.id.etCompanyarea);
        etCompanyadd = findViewById(R.id.etCompanyadd);
        etConPeople = findViewById(R.id.etConPeople);
        etjymodel = findViewById(R.id.etjymodel);
        etmainpro = findViewById(R.id.etmainpro);
        etnums = findViewById(R.id.etnums);
        etcltime = findViewById(R.id.etcltime);
        compmodel = findViewById(R.id.compmodel);
        middlebox = findViewById(R.id.middlebox);
        midpicbox = findViewById(R.id.midpicbox);
        compjobmodelstr = findViewById(R.id.compjobmodelstr);
        tvPublish = findViewById(R.id.tvPublish);
        tvPublish.setEnabled(true);
        etCompanyDec = findViewById(R.id.etCompanyDec);
        namecpstr = findViewById(R.id.namecpstr);
        mobileinput = findViewById(R.id.mobileinput);
        codeinput = findViewById(R.id.codeinput);

        registsmall = findViewById(R.id.registsmall);
        registmid = findViewById(R.id.registmid);
        registcomp = findViewById(R.id.registcomp);

        // Mode 3 keeps middlebox and midpicbox, while modes 2 and 5 hide them.
        if (msmalltype == 3) {
            compjobmodelstr.setText("名企发布模式");
            compmodel.setVisibility(View.VISIBLE);
        }else if(msmalltype == 2){
            compjobmodelstr.setText("管理类发布模式");
            compmodel.setVisibility(View.VISIBLE);
            middlebox.setVisibility(View.GONE);
            midpicbox.setVisibility(View.GONE);
        }else if(msmalltype == 5){
            compjobmodelstr.setText("设计师发布模式");
            compmodel.setVisibility(View.VISIBLE);
            middlebox.setVisibility(View.GONE);
            midpicbox.setVisibility(View.GONE);
        }

        // This also builds mTimer, so the timer exists before any code request can succeed.
        tvSendVerification();

        // Editing an existing company: the phone and code inputs are hidden, and publishing skips
        // their verification.
        if(!mcompid.equals("")){
            namecpstr.setText("完善您的企业资料");
            mobileinput.setVisibility(View.GONE);
            codeinput.setVisibility(View.GONE);
            // Mode 3 with comptype 1 loads only name and address and offers small and mid. Any
            // other comptype loads the full record and swaps mid for comp.
            if(msmalltype == 3){
                if(mcomptype == 1) {
                    requestSmallCompanyInfoApi();
                    registsmall.setVisibility(View.VISIBLE);
                    registmid.setVisibility(View.VISIBLE);
                }else{
                    requestCompanyInfoApi();
                    registsmall.setVisibility(View.VISIBLE);
                    registmid.setVisibility(View.GONE);
                    registcomp.setVisibility(View.VISIBLE);
                }
            }else if(msmalltype == 2){
                requestSmallCompanyInfoApi();
                registsmall.setVisibility(View.VISIBLE);
                registmid.setVisibility(View.VISIBLE);
            }else if(msmalltype == 5){
                requestSmallCompanyInfoApi();
                registsmall.setVisibility(View.VISIBLE);
                registmid.setVisibility(View.VISIBLE);
            }

        }
    }

    private void requestSmallCompanyInfoApi() {
        requestCompanyInfo();
    }


    /**
     * Fills only name and address, and only when status is 1. Any other status leaves the fields
     * as typed.
     */
    public void requestCompanyInfo() {
        CompanyInfosApi api = new CompanyInfosApi();

        Map map = new HashMap<>();
        map.put("user_id" , UserSave.getSpUserId(this)+"");
        map.put("companyid" , mcompid);

        api.setPath(map);
        api.setwBack(bean -> {
            if (bean.getStatus() == 1) {
                etCompanyName.setText(bean.getCompanyname());
                etCompanyadd.setText(bean.getCompanyadd());
            }
        });
        api.request(this);
    }

    private void requestCompanyInfoApi() {
        requestCompanyInfoMid();
    }

    /**
     * Status 1 fills the full contact set, including the content box. This depends on editText
     * already being assigned.
     */
    public void requestCompanyInfoMid() {
        CompanyInfosApi api = new CompanyInfosApi();

        Map map = new HashMap<>();
        map.put("user_id" , UserSave.getSpUserId(this)+"");
        map.put("companyid" , mcompid);
        api.setPath(map);
        api.setwBack(bean -> {
            if (bean.getStatus() == 1) {
                etCompanyName.setText(bean.getCompanyname());
                etCompanyadd.setText(bean.getCompanyadd());
                etCompanyDec.setText(bean.getCompanydec());
                etConPeople.setText(bean.getConPeople());
                etConInfo.setText(bean.getTelPhone());
                editText.setText(bean.getContent());
            }
        });
        api.request(this);
    }

    /**
     * 	点击发送验证码
     */
    public void tvSendVerification(){
        tvGetVerifyCode = findViewById(R.id.tvGetVerifyCode);
        tvGetVerifyCode.setOnClickListener(view -> {
            if(verifyPhoneRight()){
                //请求接口，请求验证码
                requestGetCodeApi();
            }
        });
        initVerifyCodeTimer();
    }

    /**
     *	 验证手机格式
     */
    public boolean verifyPhoneRight(){
        if(UserVerify.phoneRight(this, getPhone())){
            return true;
        }
        return false;
    }

    /**
     * 	获取验证码接口
     */
    private void requestGetCodeApi() {
        GetCodeApi getCodeApi = new GetCodeApi();
        Map<String , String> map = new HashMap<>();
        map.put("phone" , getPhone());
        getCodeApi.setPath(map);
        getCodeApi.setwBack(bean -> {
            Toast.makeText(this , bean.getInfo(), Toast.LENGTH_SHORT).show();
            if (bean.getStatus() == 1) {
                mTimer.start();
            }
        });
        getCodeApi.request(this);
    }

    /**
     * 	初始化验证码倒计时
     */
    private void initVerifyCodeTimer() {
        // 120 s countdown with 1 s ticks. The button is made unclickable on every tick and
        // clickable again in onFinish.
        mTimer = new CountDownTimer(1000 * 120, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetVerifyCode.setClickable(false);
                // Integer division truncates, so 119500 ms left shows "119s".
                tvGetVerifyCode.setText(millisUntilFinished/1000 + "s");
            }

            @Override
            public void onFinish() {
                tvGetVerifyCode.setClickable(true);
                tvGetVerifyCode.setText("获取验证码");
            }
        };
    }

    /**
     *	 从验证码输入框获取验证码
     */
    public String getCode(){
        EditText etCode = findViewById(R.id.etCode);
        // Concatenating with "" turns the Editable into a String, giving "" for an empty field.
        return etCode.getText() + "";
    }

    /**
     *	 验证验证码位数
     */
    public boolean verifyCodeRight(){
        if(UserVerify.verifyCode4Digit(this, getCode())){
            return true;
        }
        return false;
    }
    public boolean verifyCodeRightNoToast(){
        if(UserVerify.verifyCode4DigitNoToast(getCode())){
            return true;
        }
        return false;
    }

    /**
     *	 从手机输入框获取手机号
     */
    public String getPhone(){
        EditText etPhone = findViewById(R.id.etPhone);
        return etPhone.getText() + "";
    }
    public boolean verifyPhoneRightNoToast(){
        if(UserVerify.phoneRightNoToast(this, getPhone())){
            return true;
        }
        return false;
    }

    private void tvPublish() {
        tvPublish.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Read before validation, so its size decides below whether images go through
                // saveCompFileToNet.
                List<String> imgList = postArticleImgAdapter.getmDatas();

                sContent = editText.getText().toString();
                sCompanyName = etCompanyName.getText().toString();
                sTelPhone = etConInfo.getText().toString();
                sConPeople = etConPeople.getText().toString();
                setjymodel = etjymodel.getText().toString();
                setmainpro = etmainpro.getText().toString();
                setnums = etnums.getText().toString();
                setcltime = etcltime.getText().toString();
                sCompanyadd = etCompanyadd.getText().toString();
                sCompanyDec = etCompanyDec.getText().toString();

                // Checks run in order, and the first empty field toasts and stops. Whitespace-only
                // input counts as empty because of trim().
                if(sCompanyName.trim().equals("")){
                    Toast.makeText(CompanyActivity.this, "请输入企业名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(sCompanyadd.trim().equals("")){
                    Toast.makeText(CompanyActivity.this, "请输入企业详细地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Mode 3 requires all six extra fields, and modes 2 and 5 require only three.
                // etmainpro is never checked.
                if (msmalltype == 3){
                    if(sCompanyDec.trim().equals("")){
                        Toast.makeText(CompanyActivity.this, "请输入企业简称", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(sConPeople.trim().equals("")){
                        Toast.makeText(CompanyActivity.this, "请输入企业招聘联系人", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(sTelPhone.trim().equals("")){
                        Toast.makeText(CompanyActivity.this, "请输入企业联系方式", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(setjymodel.trim().equals("")){
                        Toast.makeText(CompanyActivity.this, "请输入企业经营模式", Toast.LENGTH_SHORT).show();
                        return;
                    }
                     if(setcltime.trim().equals("")){
                        Toast.makeText(CompanyActivity.this, "请输入企业成立时间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(setnums.trim().equals("")){
                        Toast.makeText(CompanyActivity.this, "请输入企业规模", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                if (msmalltype == 2 || msmalltype == 5){
                    if(sCompanyDec.trim().equals("")){
                        Toast.makeText(CompanyActivity.this, "请输入企业简称", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(sConPeople.trim().equals("")){
                        Toast.makeText(CompanyActivity.this, "请输入企业招聘联系人", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(sTelPhone.trim().equals("")){
                        Toast.makeText(CompanyActivity.this, "请输入企业联系方式", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // Parts 2..4 of the location are joined with no separator, e.g. "A","B","C" gives
                // "ABC". Without a location fix (or address) the missing parts are empty.
                String[] locations = (LocationUtils.getInstance().getLocations(CompanyActivity.this) + ",,,,").split(",", -1);
                provincestr = locations[2];
                citystr = locations[3];
                areastr = locations[4];
                String countstr = provincestr + citystr + areastr;
                sCompanyarea = countstr;

                if (!mcompid.equals("")){
                    // Only more than one entry goes through saveCompFileToNet; 0 or 1 entries post
                    // directly.
                    if (imgList.size()>1){
                        saveCompFileToNet(mcompid,getPhone(),getCode(),"isedit",imgList);
                    }else {
                        // Phone and code are passed even though their inputs are hidden in edit
                        // mode.
                        requestAddCompany(getPhone(),getCode(), msmalltype,mcompid);
                    }
                    // Disabled to stop a second submission. This class never re-enables it.
                    tvPublish.setEnabled(false);
                } else {
                    // The toasting checks run here, so a failed phone or code shows a message and
                    // the button stays enabled.
                    if(verifyPhoneRight() && verifyCodeRight()) {
                        if (imgList.size()>1){
                            saveCompFileToNet("",getPhone(),getCode(),"",imgList);
                        }else {
                            requestAddCompany(getPhone(),getCode(), msmalltype,mcompid);
                        }
                        tvPublish.setEnabled(false);
                    }
                }
            }
            @Override
            protected void onFastClick() {
                Toast.makeText(CompanyActivity.this, "请稍等片刻再点击", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled so that pending ticks never touch the views after destroy.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void editText() {
        editText = new CountEditText().editText(this , 200);
    }
}
