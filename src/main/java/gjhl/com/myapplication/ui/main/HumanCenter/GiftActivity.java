/*
 * Shows the gift page: start opens it from any Activity, and onCreate inflates activity_gift
 * before calling the BaseActivity helpers setLightMode and clickFinish.
 */
package gjhl.com.myapplication.ui.main.HumanCenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.ui.base.BaseActivity;

/**
 * 礼品页面
 */
public class GiftActivity extends BaseActivity {

    public static void start(Activity context) {
        Intent intent = new Intent(context, GiftActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift);
        setLightMode();
        clickFinish();
    }
}
