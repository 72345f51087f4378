/*
 * Account-security screen that shows the bound phone number and leads to password change, phone
 * change, WeChat or QQ unbinding, and account cancellation. findView binds the views and click
 * targets, and requestUserInfo then fills the phone number and marks accounts that are not bound.
 * A phone change returns through onActivityResult, which shows the new number, sets this screen's
 * result and sends a save request. Unbinding and cancellation all go through requestunbundwx,
 * which opens a Popupnew dialog keyed by a type string.
 */
package gjhl.com.myapplication.ui.main.HumanCenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.SavaInfoApi;
import gjhl.com.myapplication.http.encapsulation.UserInfoApi;
import gjhl.com.myapplication.http.httpObject.User;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.main.Popupnew;

import java.util.HashMap;
import java.util.Map;

public class SecurityActivity extends BaseActivity implements View.OnClickListener {
    private View vcancelluser, vsecuritycen;
    /**
     * bindwxwz and vunbundqq are both status labels and click targets; requestUserInfo may relabel
     * and disable them. cancleuserwz is only handed to the cancellation popup.
     */
    private TextView tvPhone, bindwxwz, vunbundqq, cancleuserwz;
    private View vModifyPassword;
    private View vPhone;

    public SecurityActivity() {
    }

    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, SecurityActivity.class), 1997);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security);
        findView();
        tvFinish();
        setBarColorefefef();
        // Runs after findView because its callback writes to bindwxwz, vunbundqq and the phone
        // text.
        requestUserInfo();
    }

    private void findView() {
        tvPhone = (TextView) findViewById(R.id.tvPhone);
        vModifyPassword = findViewById(R.id.vModifyPassword);
        vPhone = findViewById(R.id.vPhone);
        vunbundqq = (TextView) findViewById(R.id.vunbundqq);
        vcancelluser = findViewById(R.id.vcancelluser);
        vsecuritycen = findViewById(R.id.vsecuritycen);
        bindwxwz = (TextView) findViewById(R.id.bindwxwz);
        cancleuserwz = (TextView) findViewById(R.id.cancleuserwz);
        vModifyPassword.setOnClickListener(this);
        vPhone.setOnClickListener(this);
        bindwxwz.setOnClickListener(this);
        vunbundqq.setOnClickListener(this);
        vcancelluser.setOnClickListener(this);
        vsecuritycen.setOnClickListener(this);
    }

    private void requestUserInfo() {
        UserInfoApi api = new UserInfoApi();
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("user_id", UserSave.getSpUserId(this));
        api.setPath(parameter);
        api.setwBack(user -> {
            if (user.getStatus() == 1) {
                User.ListsBean listsBean = user.getLists();
                setText(R.id.tvPhone, listsBean.getMobile());
                // An empty WeChat unionid means nothing is bound. The label becomes "未绑定" and the
                // view is disabled, so taps no longer reach onClick and the unbind popup cannot
                // open. A bound account keeps the label text from the layout.
                if (listsBean.getUnionid().equals("") || listsBean.getUnionid().isEmpty()) {
                    bindwxwz.setText("未绑定");
                    bindwxwz.setEnabled(false);
                }
                // Same rule for QQ, using QQ_unionid and vunbundqq.
                if (listsBean.getQQ_unionid().equals("") || listsBean.getQQ_unionid().isEmpty()) {
                    vunbundqq.setText("未绑定");
                    vunbundqq.setEnabled(false);
                }
            }
        });
        api.request(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 with RESULT_OK is handled; that result's "phone" extra replaces the
        // number shown.
        if (resultCode == RESULT_OK && requestCode == 2) {
            String phone = data.getStringExtra("phone");
            tvPhone.setText(phone);
            doSave();
        }
    }

    private void doSave() {
        // Result code 1997 is set before the save, so the activity that started this screen
        // receives it when this one finishes.
        setResult(1997);
        requestSaveInfo();
    }

    /**
     * The request carries only user_id. The callback reads the status but shows nothing to the
     * user.
     */
    private void requestSaveInfo() {
        SavaInfoApi api = new SavaInfoApi();

        Map<String, Object> parameter = new HashMap<>();
        parameter.put("user_id", UserSave.getSpUserId(this));
        api.setPath(parameter);
        api.setwBack(t -> t.getStatus());
        api.request(this);
    }

    /**
     * A new Popupnew is created on each call and given the type string and a TextView. The type
     * string is also the fragment tag, and the three actions differ only in these two arguments.
     */
    private void requestunbundwx(String unbundwx, TextView unbundwx1) {
        Popupnew popupnew = new Popupnew();
        popupnew.setTypes(unbundwx);
        popupnew.setTvCache(unbundwx1);
        if (!popupnew.isAdded()) {
            popupnew.show(getSupportFragmentManager(), unbundwx);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.vModifyPassword://点击修改密码
                ModifyPasswordActivity.start(this);
                break;
            case R.id.vPhone://点击修改手机号
                ModifyPhoneActivity.start(this);
                break;
            case R.id.bindwxwz://点击解绑微信
                requestunbundwx("unbundwx", bindwxwz);
                break;
            case R.id.vunbundqq://点击解绑QQ
                requestunbundwx("unbundqq", vunbundqq);
                break;
            case R.id.vcancelluser://点击注销账号
                // Cancellation gives the popup the cancleuserwz label, not the tapped vcancelluser
                // view.
                requestunbundwx("cancelluser", cancleuserwz);
                break;
            default:
                break;
        }
    }
}
