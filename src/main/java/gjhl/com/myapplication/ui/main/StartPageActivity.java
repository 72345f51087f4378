/*
 * Splash screen: once READ_PHONE_STATE is granted or answered, startPage fetches the splash data
 * from StartPageApi. The callback fills the statistics panel, loads the background with Glide and
 * then decides where to go. On the first launch it records the install and opens MainActivity
 * after the delay. On later launches a server version different from the stored one opens
 * UpdateVerActivity instead. Either way, the server version is then stored for the next launch.
 */
package gjhl.com.myapplication.ui.main;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import gjhl.com.myapplication.MainActivity;
import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.common.glide.GlideApp;
import gjhl.com.myapplication.http.encapsulation.StartPageApi;
import gjhl.com.myapplication.http.httpObject.StartPageBean;
import gjhl.com.myapplication.ui.UpdateVerActivity;
import gjhl.com.myapplication.ui.base.BaseActivity;

/**
 * Splash screen that asks for READ_PHONE_STATE, then loads its data once the request is answered.
 */
public class StartPageActivity extends BaseActivity {
    /**
     * Wait in milliseconds, 2000 meaning two seconds, before MainActivity opens.
     */
    private final int DELAY_MILLIS = 2000;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_page);
        setLightMode();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 is the only one onRequestPermissionsResult acts on.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        } else{
            startPage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The splash goes on whatever the answer, a denial or a cancelled request included: nothing
        // it loads reads the phone state.
        if (requestCode == 1) {
            startPage();
        }
    }

    private void startPage() {
        StartPageApi api=new StartPageApi();
        // This endpoint is called with no parameters.
        api.setPath(null);
        api.setwBack(baseBean -> {
            StartPageBean.ListsBean bean=baseBean.getLists();
            clData(bean);
            ivBackground(bean.getStart_pic());
            checkUpdate(bean);
        });
        api.request(this);
    }

    private void checkUpdate(StartPageBean.ListsBean bean) {
        // getAppInstall is false only before saveAppInstall has run, so the first launch skips the
        // version check.
        if (isAppAfterInstall()){
            if (isNewVersion(bean)){
                UpdateVerActivity.start(this,bean.getAndroid_address(),bean.getAndroid_version());
            }else {
                delayedFinish();
            }
        }else {
            UserSave.saveAppInstall(this);
            delayedFinish();
        }
        // Saved after the comparison, so a version counts as new only once. For example, stored
        // "1.0" and server "1.1" open the update screen, the stored value becomes "1.1", and the
        // next launch goes to MainActivity.
        UserSave.saveAppVersion(bean.getAndroid_version(),this);
    }

    private boolean isAppAfterInstall() {
        return UserSave.getAppInstall(this);
    }

    private boolean isNewVersion(StartPageBean.ListsBean bean) {
        // Plain string inequality, so any difference counts as new, even a lower server version.
        return !UserSave.getAppVersion(this).equals(bean.getAndroid_version());
    }

    private void ivBackground(String start_pic) {
        // ic_start_page shows until the remote picture loads.
        GlideApp.with(this).load(start_pic).placeholder(R.drawable.ic_start_page).fitCenter().into((ImageView) findViewById(R.id.ivBackground));
    }

    private void delayedFinish() {
        // Runs on the main thread after the delay; finishing afterwards keeps Back from returning
        // to the splash.
        new Handler().postDelayed(()->{
            MainActivity.start(this,0);
            finish();
        },DELAY_MILLIS);
    }

    private void clData(StartPageBean.ListsBean bean) {
        findViewById(R.id.clData).setVisibility(View.VISIBLE);
        TextView tvDate=findViewById(R.id.tvTodayUpdate);
        tvDate.setText(bean.getUpdate());
        TextView tvDataNum=findViewById(R.id.tvDataNum);
        tvDataNum.setText(bean.getCount());
    }
}
