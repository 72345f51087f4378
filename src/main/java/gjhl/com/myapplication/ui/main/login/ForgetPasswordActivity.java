/*
 * Reuses the inherited register screen as a password-reset form. It hides the area-code spinner
 * and some titles, relabels the heading, and puts its own confirm handler on tvConfirm. When the
 * phone, code and matching-password checks pass, it sends the phone, SMS code and new password to
 * ForgetPasswordApi. It always shows the server's message, and on status 1 it stores 0 as the user
 * id and closes.
 */
package gjhl.com.myapplication.ui.main.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.ForgetPasswordApi;

import java.util.HashMap;
import java.util.Map;

public class ForgetPasswordActivity extends RegisterActivity {
    private final static String TAG="ForgetPasswordActivity";
    public static void start(Activity target){
        Intent intent=new Intent(target, ForgetPasswordActivity.class);
        target.startActivityForResult(intent,1);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTvBarTitle("忘记密码");

        ((Spinner)findViewById(R.id.spinner)).setVisibility(View.GONE);//区号选择框
        ((TextView)findViewById(R.id.spTitle)).setVisibility(View.GONE);//手机注册

        ((TextView)findViewById(R.id.titleText)).setText("重置您的");
        ((TextView)findViewById(R.id.passText)).setText("密码");

        ((TextView)findViewById(R.id.englishText)).setVisibility(View.GONE);
        ((ImageView)findViewById(R.id.ivBackPic)).setVisibility(View.GONE);
        ((TextView)findViewById(R.id.lineText)).setVisibility(View.VISIBLE);
        // Runs after super.onCreate, so this listener replaces any click listener set on tvConfirm
        // earlier, because a view keeps only the last one.
        tvConfirm();
    }

    private void tvConfirm() {
        findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            // The checks run in order and stop at the first one that fails, so no request is sent
            // unless all three pass.
            if(verifyPhoneRight()&&verifyCodeRight()&&verifyPasswordEqual())
            requestForgetPasswordApi();
        });
        // Called after setOnClickListener, which itself makes a view clickable, so the button is
        // left non-clickable until it is enabled again.
        findViewById(R.id.tvConfirm).setClickable(false);
    }

    private void requestForgetPasswordApi() {
        ForgetPasswordApi api=new ForgetPasswordApi();
        Map<String,String> map=new HashMap<>();
        map.put("phone",getPhone());
        map.put("mobile_code",getCode());
        map.put("password",getPassword());
        api.setPath(map);
        Log.i(TAG, "requestRegisterApi: ");
        api.setwBack(bean -> {
            // The server's info text is shown whatever the status; only status 1 goes on.
            Toast.makeText(this,bean.getInfo(),Toast.LENGTH_SHORT).show();
            if(bean.getStatus()==1){
                // Stores 0 in place of a real uid before closing.
                UserSave.saveUserId(0L,this);
                finish();
            }
        });
        api.request(this);
    }
}
