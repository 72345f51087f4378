/*
 * Reads the typed name and password and calls JMessageClient.login. Only on success does it cache
 * both in SharePreferenceManager and move on to MainChartActivity; a failure leaves the form as it
 * is and shows the error.
 */
package gjhl.com.myapplication.ui.main.Service.jgchart.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;
import gjhl.com.myapplication.R;
import gjhl.com.myapplication.ui.main.Service.jgchart.utils.SharePreferenceManager;

/**
 * Signs the chat in again after it was signed out (BaseActivity sends here): the last chat user name is
 * filled in; on success the password is kept and the conversation list opens.
 */
public class LoginActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jmui_activity_login);
        initTitle(true, false, "", "聊天登录", false, "");
        final EditText user = findViewById(R.id.login_userName);
        final EditText psw = findViewById(R.id.login_passWord);
        Button login = findViewById(R.id.btn_login);
        // The name is filled in from the cache only when one exists; the password field always
        // starts empty.
        if (SharePreferenceManager.getCachedUsername() != null) user.setText(SharePreferenceManager.getCachedUsername());
        login.setOnClickListener(v -> {
            // The name is trimmed, but the password is taken exactly as typed, so spaces in it
            // count.
            final String name = user.getText().toString().trim();
            final String password = psw.getText().toString();
            if (name.isEmpty() || password.isEmpty()) {
                Toast.makeText(this, "请输入用户名和密码", Toast.LENGTH_SHORT).show();
                return;
            }
            JMessageClient.login(name, password, new BasicCallback() {
                @Override
                public void gotResult(int code, String desc) {
                    if (code == 0) {
                        // Caching happens only after a successful login, so a wrong password never
                        // replaces the stored one.
                        SharePreferenceManager.setCachedUsername(name);
                        SharePreferenceManager.setCachedPsw(password);
                        goToActivity(LoginActivity.this, MainChartActivity.class);
                    } else {
                        // The SDK's description of the error is shown as is.
                        Toast.makeText(LoginActivity.this, "登录失败：" + desc, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        });
    }
}
