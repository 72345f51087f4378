package gjhl.com.myapplication.ui.main.Service;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.ui.base.BaseActivity;

/**
 * The online service: the comment and chat panel (CommentListViewservice) between the user and the
 * service user touserid, whose chat name is touserid + "wzszw" as LoginActivity registers users.
 */
public class ServiceActivity extends BaseActivity {
    private static final String TOUSERID = "touserid";

    public static void start(Activity activity, int touserid) {
        Intent intent = new Intent(activity, ServiceActivity.class);
        intent.putExtra(TOUSERID, touserid);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_comment_service);
        setLightMode();
        tvFinish();
        int touserid = getIntent().getIntExtra(TOUSERID, 0);
        new CommentListViewservice().init(this, "3", UserSave.getSpUserId(this), touserid, touserid + "wzszw");
    }
}
