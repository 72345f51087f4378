/*
 * Service menu with no data of its own: once the bar and back button are set up, each row opens
 * its own screen with this activity as the origin.
 */
package gjhl.com.myapplication.ui.main.HumanCenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.main.HumanCenter.item.PictureActivity;
import gjhl.com.myapplication.ui.main.HzaboutActivity;
import gjhl.com.myapplication.ui.main.Service.ServiceActivity;
import gjhl.com.myapplication.ui.main.SqbgActivity;
import gjhl.com.myapplication.ui.main.YszcHomeActivity;

/** Customer service from the personal centre: one entry for each service screen. */
public class QuestionActivity extends BaseActivity {
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, QuestionActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        setLightMode();
        clickFinish();
        setTvBarTitle("客服中心");
        // the online service as YwhzFragment's onlineBtn starts it
        findViewById(R.id.vService).setOnClickListener(v -> ServiceActivity.start(this, 0));
        findViewById(R.id.vHzabout).setOnClickListener(v -> HzaboutActivity.start(this));
        // The same PictureActivity serves two rows, told apart only by the number passed: 3 from
        // vAboutUs, 4 from vContact.
        findViewById(R.id.vAboutUs).setOnClickListener(v -> PictureActivity.start(this, 3));
        findViewById(R.id.vContact).setOnClickListener(v -> PictureActivity.start(this, 4));
        // Each row is looked up by id, so the layout must contain every one of these views.
        findViewById(R.id.vSqbg).setOnClickListener(v -> SqbgActivity.start(this));
        findViewById(R.id.vYszc).setOnClickListener(v -> YszcHomeActivity.start(this));
    }
}
