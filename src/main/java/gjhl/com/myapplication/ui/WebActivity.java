/*
 * Sets up a titled screen whose address and title come from intent extras, falling back to
 * built-in defaults when an extra is missing. After the extras are read, onCreate configures the
 * bar through BaseActivity helpers. It then asks the user to open notification permission when
 * NotifyUtils reports it closed. Finally it starts an XUpdate check in auto mode against the same
 * address. start is the entry point that packs the two extras.
 */
package gjhl.com.myapplication.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;

import com.xuexiang.xupdate.XUpdate;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.NotifyUtils;

public class WebActivity extends BaseActivity {

    private static final String URL = "url";
    private static final String TITLE = "title";
    private String url;
    private ProgressDialog mDialog;
    private String title;
    private WebView mWebview;

    public static void start(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // The defaults are assigned first, so the null checks below replace them only when the
        // caller supplied a value. For example, start(activity, null, "x") keeps the default
        // address and sets the title to "x".
        url = "http://www.shop.example/";
        title = "分享";
        if (getIntentStringExtra(URL) != null) {
            url = getIntentStringExtra(URL);
        }
        if (getIntentStringExtra(TITLE) != null) {
            title = getIntentStringExtra(TITLE);
        }
        tvFinish();
        setTvBarTitle(title);
        setBarColor3E3E3E();
        // The dialog appears only when the permission check returns false, and it is rebuilt on
        // every onCreate.
        if (!NotifyUtils.isNotifyPermissionOpen(this)) {
            // setCancelable(false) forces the user to press one of the two buttons. "是" opens the
            // permission settings through NotifyUtils. "否" has a null listener, so it only closes
            // the dialog.
            new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setMessage("通知权限未打开，是否前去打开？")
                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            NotifyUtils.openNotifyPermissionSetting(WebActivity.this);
                        }
                    })
                    .setNegativeButton("否", null)
                    .show();
        }
        // show() does not block, so the update check starts in the same onCreate pass, while the
        // dialog may still be open.
        XUpdate.newBuild(this)
                .updateUrl(url)
                .isAutoMode(true)
                .update();


    }



    /**
     * Returns null when the launching intent has no string extra under this name.
     */
    private String getIntentStringExtra(String name) {
        return getIntent().getStringExtra(name);
    }
}
