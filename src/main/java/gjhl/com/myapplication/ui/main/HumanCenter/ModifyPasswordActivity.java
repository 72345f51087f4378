/*
 * Changes the account password on the server from an old and a new password typed by the user. The
 * screen is started without a result, so nothing is returned to the caller. On confirm both fields
 * are sent as typed, together with the stored user id. The server's info message is shown for
 * every answer, and the screen closes only on status 1, leaving the fields in place for another
 * try.
 */
package gjhl.com.myapplication.ui.main.HumanCenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.EditPasswordApi;
import gjhl.com.myapplication.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class ModifyPasswordActivity extends BaseActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ModifyPasswordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        clickFinish();
        tvConfirm();
    }

    private void tvConfirm() {
        EditText oldPassword = findViewById(R.id.etOldPassword);
        EditText newPassword = findViewById(R.id.etNewPassword);
        // A new request object is built on each tap, so repeated taps send repeated requests.
        findViewById(R.id.tvConfirm).setOnClickListener(view -> {
            EditPasswordApi api = new EditPasswordApi();
            Map<String, Object> parameter = new HashMap<>();
            parameter.put("user_id", UserSave.getSpUserId(this));
            parameter.put("oldpass", oldPassword.getText().toString());
            parameter.put("newpass", newPassword.getText().toString());
            api.setPath(parameter);
            api.setwBack(baseBean -> {
                Toast.makeText(this, baseBean.getInfo(), Toast.LENGTH_SHORT).show();
                if (baseBean.getStatus() == 1) {
                    finish();
                }
            });
            api.request(this);
        });


    }
}
