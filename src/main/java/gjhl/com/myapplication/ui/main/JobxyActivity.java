package gjhl.com.myapplication.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.ui.base.BaseActivity;

/**
 * The jobs service agreement that JobLoginActivity links to (its "jobxy" text). No server call
 * serves this text, so it is the app's own string.
 */
public class JobxyActivity extends BaseActivity {
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, JobxyActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jobxy);
        ((TextView) findViewById(R.id.tvBarTitle)).setText(R.string.jobxy_title);
        ((TextView) findViewById(R.id.tvContent)).setText(R.string.jobxy_text);
        tvFinish();
        setLightMode();
    }
}
