/*
 * Each named bar-colour method passes one hex colour and a dark-text choice to a single private
 * method, which does nothing below API 23. The title-bar helpers find views by id in the current
 * layout, so they work only after setContentView. getProgressDialog and dismissProgressDialog
 * share one field, which always refers to the latest dialog shown.
 */
package gjhl.com.myapplication.ui.base;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;

/**
 * Base of the app's screens: status bar colours, the title bar's back and title views, and the
 * progress dialog shown while uploading. Requests are bound to its lifecycle (RxAppCompatActivity).
 */
public class BaseActivity extends RxAppCompatActivity {
    private ProgressDialog progressDialog;

    /**
     * 设置状态栏：浅色背景，黑色字体（api>=23）
     */
    public void setLightMode() {
        setBarColor("#ededed", true);
    }

    public void setBarColorBlack() {
        setBarColor("#000000", false);
    }

    public void setBarColor3E3E3E() {
        setBarColor("#3E3E3E", false);
    }

    public void setBarColor3F3F3F() {
        setBarColor("#3F3F3F", false);
    }

    public void setBarColor444444() {
        setBarColor("#444444", false);
    }

    public void setBarColor272a31() {
        setBarColor("#272a31", false);
    }

    public void setBarColor26292f() {
        setBarColor("#26292f", false);
    }

    public void setBarColorefefef() {
        setBarColor("#efefef", true);
    }

    public void setBarColorededed2() {
        setBarColor("#ededed", true);
    }

    public void setBarColorf8f8f8() {
        setBarColor("#f8f8f8", true);
    }

    private void setBarColor(String color, boolean darkText) {
        // The drawn-background flag lets setStatusBarColor take effect, and clearing translucent
        // status keeps a translucent overlay from replacing the colour. For example,
        // setBarColorBlack passes "#000000" with darkText false, so the flags become 0 and the
        // icons stay light.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(Color.parseColor(color));
            // Sets the whole flag set, so any other system UI flags set earlier are cleared.
            getWindow().getDecorView().setSystemUiVisibility(darkText ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
        }
    }

    /**
     * 标题栏返回键 R.id.tvFinish
     */
    public void tvFinish() {
        // findViewById returns null if the layout has no tvFinish, and this line then throws
        // NullPointerException.
        findViewById(R.id.tvFinish).setOnClickListener(v -> finish());
    }

    public void clickFinish() {
        tvFinish();
    }

    public void setTvBarTitle(String title) {
        setText(R.id.tvBarTitle, title);
    }

    public void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    public ProgressDialog getProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("正在上传中，请等待");
        progressDialog.setMessage("上传中...");
        // The back key and outside taps do not close it; only dismissProgressDialog or the
        // returned reference can.
        progressDialog.setCancelable(false);
        progressDialog.show();
        return progressDialog;
    }

    public void dismissProgressDialog() {
        // The field is null before the first getProgressDialog call, and isShowing skips a dialog
        // that is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
