/*
 * Settings screen that opens the security and notification screens, shows the cache size with a
 * clear-cache popup, and logs the user out. onCreate binds tvCache first, then wires each entry in
 * turn. Logout sends a request and, when it succeeds, clears the local session and finishes with
 * its own result code.
 */
package gjhl.com.myapplication.ui.main.HumanCenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.CacheUtil;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.LogoutApi;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.main.Popupnew;

import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends BaseActivity {

    /**
     * Shows the cache size; the clear-cache popup is also given this view.
     */
    private TextView tvCache;

    public SettingActivity() {
    }

    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, SettingActivity.class), 1997);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setLightMode();
        // Must be looked up before tvCache() and vCleanCache(), since both read this field.
        tvCache = (TextView) findViewById(R.id.tvCache);
        vSecurity();
        vRemind();
        tvLogout();
        tvFinish();
        tvCache();

        vCleanCache();
    }

    private void vSecurity() {
        findViewById(R.id.vSecurity).setOnClickListener(v -> SecurityActivity.start(this));
    }

    private void vRemind() {

        findViewById(R.id.vRemind).setOnClickListener(v -> RemindActivity.start(this));
    }

    private void vCleanCache() {
        findViewById(R.id.vCleanCache).setOnClickListener(v -> {
            Popupnew popupnew = new Popupnew();
            popupnew.setTypes("cache");
            popupnew.setTvCache(tvCache);
            if (!popupnew.isAdded()) {
                popupnew.show(getSupportFragmentManager(), "cache");
            }
        });
    }

    private void tvCache() {
        // The size text is read once, when the screen is created.
        tvCache.setText(CacheUtil.getChacheSize());
    }

    private void tvLogout() {
        findViewById(R.id.tvLogout).setOnClickListener(v -> {
            LogoutApi api = new LogoutApi();
            Map<String, Object> parameter = new HashMap<>();
            // device_token is sent as the string "0", together with the stored user id.
            parameter.put("device_token", "0");
            parameter.put("user_id", UserSave.getSpUserId(this));
            api.setPath(parameter);
            api.setwBack(baseBean -> {
                Toast.makeText(SettingActivity.this, baseBean.getInfo(), Toast.LENGTH_SHORT).show();
                // Logout takes effect only on status 1. The stored user id is reset to 0, the
                // JPush alias is deleted with sequence 1 and chat signs out. A failed logout only
                // shows the toast.
                if (baseBean.getStatus() == 1) {
                    UserSave.saveUserId(0L, this);
                    JPushInterface.deleteAlias(this, 1);
                    JMessageClient.logout();
                    // Result code 1998 lets the caller tell a logout apart from the 1997 that
                    // SecurityActivity sets.
                    setResult(1998);
                    finish();
                }
            });
            api.request(this);
        });
    }

}
