/*
 * Shared base for the login and registration screens: it reads the phone, code and password fields
 * by view id, checks them through UserVerify in toast and silent forms, requests an SMS code, and
 * drives a countdown on the send button. tvSendVerification must run before the button is tapped,
 * because it builds the timer that the request callback later starts. The confirm helpers attach
 * TextWatchers that recheck the fields on every edit and toggle tvConfirm's clickability. Subclass
 * layouts must contain each view id that the helpers they call look up.
 */
package gjhl.com.myapplication.ui.main.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.http.encapsulation.GetCodeApi;
import gjhl.com.myapplication.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class BaseLoginActivity extends BaseActivity {
    private static final String TAG = "BaseLoginActivity";
    /**
     * Built in initVerifyCodeTimer, started only after a successful code request, and cancelled
     * and cleared in onDestroy.
     */
    private CountDownTimer mTimer;
    private TextView tvGetVerifyCode;


    public void tvForgetPassword() {
        findViewById(R.id.tvForgetPassword).setOnClickListener(v -> ForgetPasswordActivity.start(this));
    }

    /**
     * Hands the string back to the launching activity under the "data_return" key with RESULT_OK,
     * then closes this screen.
     */
    public void finishAndReturn(String data) {
        Intent intent = new Intent();
        intent.putExtra("data_return", data);
        setResult(RESULT_OK, intent);
        finish();
    }

    //发送验证码
    public void tvSendVerification() {
        // The click checks the phone with a toast before any request goes out. The timer is built
        // right after, so it already exists when the request callback calls start.
        tvGetVerifyCode = findViewById(R.id.tvGetVerifyCode);
        tvGetVerifyCode.setOnClickListener(v -> {
            if (verifyPhoneRight()) {
                requestGetCodeApi();
            }
        });
        initVerifyCodeTimer();
    }

    private void initVerifyCodeTimer() {
        // Runs 120 s with 1 s ticks. Integer division truncates, so 45500 ms left shows "45s". The
        // label stays unclickable during ticks, so taps cannot resend until onFinish restores it.
        mTimer = new CountDownTimer(120000, 1000) {
            public void onTick(long millisUntilFinished) {
                tvGetVerifyCode.setClickable(false);
                tvGetVerifyCode.setText(millisUntilFinished / 1000 + "s");
            }

            public void onFinish() {
                tvGetVerifyCode.setClickable(true);
                tvGetVerifyCode.setText("获取验证码");
            }
        };
    }

    private void requestGetCodeApi() {
        GetCodeApi api = new GetCodeApi();
        Map<String, String> map = new HashMap<>();
        map.put("phone", getPhone());
        api.setPath(map);
        // The server's info text is always toasted. The countdown starts only on status 1, so a
        // failed send leaves the button usable for a retry.
        api.setwBack(bean -> {
            Toast.makeText(this, bean.getInfo(), Toast.LENGTH_SHORT).show();
            if (bean.getStatus() == 1) {
                mTimer.start();
            }
        });
        api.request(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null if tvSendVerification was never called or the activity was already
        // destroyed.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Sets the JPush alias to the current phone text and writes the JPush registration id into the
     * caller's request map under "device_token".
     */
    public void setDiviceID(Map map) {
        JPushInterface.setAlias(this, 1, getPhone());
        map.put("device_token", JPushInterface.getRegistrationID(this));
    }

    public String getPhone() {
        // Concatenating with "" turns the EditText's Editable into a String. The view is looked up
        // again on each call.
        return "" + ((EditText) findViewById(R.id.etPhone)).getText();
    }

    public String getCode() {
        return "" + ((EditText) findViewById(R.id.etCode)).getText();
    }

    public String getPassword() {
        return "" + ((EditText) findViewById(R.id.etPassword)).getText();
    }

    public String getRePassword() {
        return "" + ((EditText) findViewById(R.id.etRePassword)).getText();
    }

    public boolean verifyPhoneRight() {
        if (UserVerify.phoneRight(this, getPhone()))
            return true;
        return false;
    }

    public boolean verifyPhoneRightNoToast() {
        if (UserVerify.phoneRightNoToast(this, getPhone()))
            return true;
        return false;
    }

    public boolean verifyCodeRight() {
        if (UserVerify.verifyCode4Digit(this, getCode()))
            return true;
        return false;
    }

    public boolean verifyCodeRightNoToast() {
        if (UserVerify.verifyCode4DigitNoToast(getCode()))
            return true;
        return false;
    }

    /**
     * If the passwords differ, the mismatch toast is added to any message UserVerify.password
     * shows. Equal but invalid passwords get only UserVerify's feedback.
     */
    public boolean verifyPasswordEqual() {
        if (UserVerify.password(this, getPassword()) && getPassword().equals(getRePassword()))
            return true;
        if (!getPassword().equals(getRePassword())) {
            Toast.makeText(this, "两次密码不一致", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    public boolean verifyPassword() {
        if (UserVerify.password(this, getPassword()))
            return true;
        return false;
    }

    public boolean verifyPasswordEqualNoToast() {
        // Silent form of verifyPasswordEqual: it returns false at the first failed check and shows
        // no toast.
        if (!UserVerify.passwordNoToast(getPassword()))
            return false;
        if (!getPassword().equals(getRePassword())) {
            return false;
        }
        return true;
    }

    public boolean verifyPasswordNoToast() {
        if (UserVerify.passwordNoToast(getPassword()))
            return true;
        return false;
    }


    public void confirmRegister() {
        TextView tv = findViewById(R.id.tvConfirm);
        // One watcher per field, so an edit in any of the four reruns the full check.
        int[] ets = {R.id.etPhone, R.id.etCode, R.id.etPassword, R.id.etRePassword};
        for (int id : ets) {
            EditText et = findViewById(id);
            et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Runs on each edit of any of the four fields. The && order checks the code
                    // first, then the password pair, and the phone only when both pass; all three
                    // right makes tvConfirm clickable (ForgetPasswordActivity starts it unclickable).
                    if (verifyCodeRightNoToast() && verifyPasswordEqualNoToast()) {
                        if (verifyPhoneRightNoToast()) tv.setClickable(true);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }

    public void confirmLogin() {
        TextView tv = findViewById(R.id.tvConfirm);
        // Only the phone and password fields are watched. The code field plays no part in login.
        int[] ets = {R.id.etPhone, R.id.etPassword};
        for (int id : ets) {
            EditText et = findViewById(id);
            et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The phone check runs only when the password passes.
                    if (verifyPasswordNoToast()) {
                        verifyPhoneRightNoToast();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }

    public void confirmWxNewAccount(boolean withSms) {
        TextView tv = findViewById(R.id.tvConfirm);
        // All three fields are watched in both modes. withSms is captured by each watcher.
        int[] ets = {R.id.etPhone, R.id.etCode, R.id.etPassword};
        for (int id : ets) {
            EditText et = findViewById(id);
            et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // setClickable receives the result directly, so the button turns unclickable
                    // again as soon as a required field becomes invalid. With SMS, phone and code
                    // are required; without it, phone and password.
                    if (withSms) {
                        tv.setClickable(verifyPhoneRightNoToast() && verifyCodeRightNoToast());
                    } else {
                        tv.setClickable(verifyPhoneRightNoToast() && verifyPasswordNoToast());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }
}
