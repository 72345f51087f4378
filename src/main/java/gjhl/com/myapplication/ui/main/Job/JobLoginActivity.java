/*
 * Shows an agreement screen with a link to JobxyActivity, a checkbox and confirm and cancel
 * buttons. Confirm works only while the box is ticked: it tells the server, closes this screen,
 * opens JobHomeActivity and records false under Acceptjobsertag. Cancel closes the screen and
 * records true under the same key.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.KeyboardUtil;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.SavaInfoApi;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.main.JobxyActivity;

import java.util.HashMap;
import java.util.Map;

public class JobLoginActivity extends BaseActivity {
    /**
     * Mirrors the checkbox; reset to false in init, so confirm stays blocked until the box is
     * ticked.
     */
    private boolean ischeckedser;

    public static void start(Activity activity){
        activity.startActivityForResult(new Intent(activity,JobLoginActivity.class),3);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_joblogin);
        setLightMode();
        init();
    }
    private void init() {
        findViewById(R.id.jobxy).setOnClickListener(v-> {
            JobxyActivity.start(JobLoginActivity.this);
        });
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        CheckBox chread = findViewById(R.id.chread);
        ischeckedser = false;
        chread.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    ischeckedser = true;
                }else {
                    ischeckedser = false;
                }

            }
        });


        // Confirm also stores Acceptjobsertag as false in the Acceptjobser preferences; apply
        // writes the value in the background.
        tvConfirm.setOnClickListener(v->{
            if(ischeckedser){
                requestSaveInfo();
                finish();
                KeyboardUtil.dismiss(JobLoginActivity.this);
                JobHomeActivity.start(JobLoginActivity.this);
                SharedPreferences sharedPreferences = getSharedPreferences("Acceptjobser", MODE_PRIVATE);
                // 实例化SharedPreferences.Editor对象
                SharedPreferences.Editor editor = sharedPreferences.edit();

                // 使用putBoolean方法保存数据
                editor.putBoolean("Acceptjobsertag",false);

                // 提交当前数据
                editor.apply();
            }else {
                // Without the tick, only a toast is shown and the screen stays open.
                Toast.makeText(JobLoginActivity.this,"请勾选查看并同意",Toast.LENGTH_SHORT).show();
            }

        });
        // Cancel closes the screen and stores Acceptjobsertag as true, the opposite of confirm.
        findViewById(R.id.tv_cancel).setOnClickListener(v->{
            finish();
            KeyboardUtil.dismiss(JobLoginActivity.this);
            SharedPreferences sharedPreferences = getSharedPreferences("Acceptjobser", MODE_PRIVATE);
            // 实例化SharedPreferences.Editor对象
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // 使用putBoolean方法保存数据
            editor.putBoolean("Acceptjobsertag",true);
            // 提交当前数据
            editor.apply();
        });
    }

    /**
     * Sends the user id with acceptjobser set to 1; the callback reads the status and discards it,
     * so nothing waits for or reacts to the answer.
     */
    private void requestSaveInfo(){
        SavaInfoApi api = new SavaInfoApi();
        Map<String, Object> mapData = new HashMap<>();
        mapData.put("user_id",UserSave.getSpUserId(JobLoginActivity.this));
        mapData.put("acceptjobser",1);
        api.setPath(mapData);
        api.setwBack(posts -> posts.getStatus());
        api.request(this);
    }


}
