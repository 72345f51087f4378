/*
 * Screen for the user's work-experience entries; its publish button opens ResumeAddExpActivity to
 * add an entry.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.ui.base.BaseActivity;

public class ResumeExpActivity extends BaseActivity {

    public String sContent;
    public static void start(Activity activity){
        // Started for a result with request code 3, so the caller can tell this screen's result
        // apart from others.
        activity.startActivityForResult(new Intent(activity,ResumeExpActivity.class),3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resumexp);
        tvFinish();
        setLightMode();
        fbPublish();
    }
    private void fbPublish(){
        findViewById(R.id.fbPublish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResumeAddExpActivity.start(ResumeExpActivity.this);
            }
        });
    }

}
