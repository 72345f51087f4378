/*
 * Entry screen for privacy matters: it shows the activity_yszchome layout with a back control and
 * a black bar. Tapping the decys text opens YszcActivity, which loads the privacy policy.
 */
package gjhl.com.myapplication.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.ui.base.BaseActivity;

public class YszcHomeActivity extends BaseActivity {

    public static void start(Activity activity){
        Intent intent = new Intent(activity,YszcHomeActivity.class);
        activity.startActivity(intent);
    }
    /**
     * Kept as a field, though it is used only inside onCreate to attach the click handler.
     */
    private TextView decys;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yszchome);
        tvFinish();
        setBarColorBlack();

        decys = (TextView)findViewById(R.id.decys);

        // Each tap starts a new YszcActivity, which fetches the policy again.
        decys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YszcActivity.start(YszcHomeActivity.this);
            }
        });
    }

}
