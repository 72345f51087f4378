/*
 * Binds a new mobile number to the account after a verification code is checked, then returns the
 * number to the caller. It uses tvSendVerification and setTvBarTitle from its login base class.
 * Confirming posts the user id, the number and the code. On status 1 the number goes back under
 * the "phone" extra with RESULT_OK for request code 2 and the screen closes; otherwise the
 * server's info message is shown and the screen stays open.
 */
package gjhl.com.myapplication.ui.main.HumanCenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.EditBindApi;
import gjhl.com.myapplication.ui.main.login.BaseLoginActivity;

import java.util.HashMap;
import java.util.Map;

public class ModifyPhoneActivity extends BaseLoginActivity {

    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, ModifyPhoneActivity.class), 2);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_write);
        tvSendVerification();
        setLightMode();
        tvConfirm();
        clickFinish();
        setTvBarTitle("绑定手机");
    }

    private void tvConfirm() {
        findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            EditBindApi api = new EditBindApi();
            Map<String, Object> parameter = new HashMap<>();
            parameter.put("user_id", UserSave.getSpUserId(this));
            // The number is captured when the button is tapped, so the number returned is the one
            // that was sent, even if the box changes while the request runs.
            String phone = ((EditText)findViewById(R.id.etPhone)).getText().toString();
            parameter.put("phone", phone);
            parameter.put("mobile_code", ((EditText)findViewById(R.id.etCode)).getText().toString());
            api.setPath(parameter);
            api.setwBack(baseBean -> {
                if (baseBean.getStatus() == 1) {
                    Intent data = new Intent();
                    data.putExtra("phone",phone);
                    setResult(RESULT_OK, data);
                    finish();
                } else {
                    Toast.makeText(this, baseBean.getInfo(), Toast.LENGTH_SHORT).show();
                }
            });
            api.request(this);
        });
    }
}
