/*
 * Shows the complaint screen with report, complain and advise entries; start opens it for a result
 * so the caller is told when it closes.
 */
package gjhl.com.myapplication.ui.main.Service;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.ui.base.BaseActivity;

public class ComplainActivity extends BaseActivity {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ComplainActivity.class);
        // Request code 1997 is what the caller's onActivityResult must match to recognize this
        // screen's result.
        activity.startActivityForResult(intent,1997);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain);
        setBarColorededed2();
        vReport();
        vComplain();
        tvFinish();
        vAdvise();
    }

    private void vReport() {
        findViewById(R.id.tvreport).setOnClickListener(v -> {

        });
    }
    private void vComplain() {
        findViewById(R.id.tvcomplain).setOnClickListener(v -> {

        });
    }
    private void vAdvise() {
        findViewById(R.id.tvadvise).setOnClickListener(v -> {

        });
    }
}
