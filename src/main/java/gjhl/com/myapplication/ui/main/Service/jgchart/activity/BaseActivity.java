/*
 * Base activity for the chat screens. In onCreate it sets the shared layout and a light status
 * bar, registers with JMessageClient for events, and records screen metrics for subclasses.
 * initTitle configures the custom title bar from that layout. onEventMainThread reacts to login
 * state changes: it caches the user's name and avatar path, logs out, and then asks the user to
 * log in again or go to LoginActivity. onDestroy unregisters and dismisses any open dialog.
 */
package gjhl.com.myapplication.ui.main.Service.jgchart.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.ui.main.Service.jgchart.utils.DialogCreator;
import gjhl.com.myapplication.ui.main.Service.jgchart.utils.FileHelper;
import gjhl.com.myapplication.ui.main.Service.jgchart.utils.SharePreferenceManager;
import gjhl.com.myapplication.ui.main.Service.jgchart.utils.swipeback.app.SwipeBackActivity;

import java.io.File;

/**
 * BaseActivity, 提供页面配置
 */

public class BaseActivity extends SwipeBackActivity {
    /**
     * mWidth, mHeight, mDensity and mDensityDpi are filled in onCreate, so they are only valid
     * after super.onCreate has run in a subclass.
     */
    protected int mWidth;
    protected int mHeight;
    protected float mDensity;
    protected int mDensityDpi;
    /**
     * Scale of the screen against a 720x1280 reference, taken from the tighter axis.
     */
    protected float mRatio;
    /**
     * Avatar edge in pixels for a 50dp size.
     */
    protected int mAvatarSize;
    private TextView mJmui_title_tv;
    private TextView mJmui_title_left;
    private ImageButton mReturn_btn;
    public Button mJmui_commit_btn;

    /**
     * Keeps the logout dialog so onDestroy can dismiss it.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        setLightMode();

        // Registration is what makes the JMessage SDK deliver onEventMainThread to this activity;
        // onDestroy undoes it.
        JMessageClient.registerEventReceiver(this);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mDensity = dm.density;
        mDensityDpi = dm.densityDpi;
        mWidth = dm.widthPixels;
        mHeight = dm.heightPixels;
        // For 1080x1920 both ratios are 1.5, giving 1.5; for 720x1440 they are 1.0 and 1.125,
        // giving 1.0, so content fits the shorter fit.
        mRatio = Math.min((float) mWidth / 720, (float) mHeight / 1280);
        // With density 3.0 this gives 150 pixels.
        mAvatarSize = (int) (50 * mDensity);
    }

    /**
     * 初始化自定义标题栏;
     */
    public void initTitle(boolean returnBtn, boolean hasTitleLeftTv, String leftTvText, String centerTvText, boolean hasCommitBtn, String commitBtnText) {
        // The views are looked up in activity_base, so this must run after onCreate has set the
        // content view.
        mReturn_btn = (ImageButton) findViewById(R.id.return_btn);
        mJmui_title_left = (TextView) findViewById(R.id.jmui_title_left);
        mJmui_title_tv = (TextView) findViewById(R.id.jmui_title_tv);
        mJmui_commit_btn = (Button) findViewById(R.id.jmui_commit_btn);
        // Flags only ever switch views to VISIBLE; passing false leaves whatever visibility the
        // layout declares.
        if (returnBtn == true) {
            mReturn_btn.setVisibility(View.VISIBLE);
            mReturn_btn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The soft keyboard is hidden before finishing so it doesn't stay on screen
                    // over the previous activity.
                    InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (im.isActive() && getCurrentFocus() != null)
                        if (getCurrentFocus().getWindowToken() != null) {
                            im.hideSoftInputFromWindow(getCurrentFocus()
                                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    finish();
                }
            });
        }

        if (hasTitleLeftTv == true) {
            mJmui_title_left.setVisibility(View.VISIBLE);
            mJmui_title_left.setText(leftTvText);
        }
        // The centre title is set on every call, even when centerTvText is null.
        mJmui_title_tv.setText(centerTvText);
        if (hasCommitBtn == true) {
            mJmui_commit_btn.setVisibility(View.VISIBLE);
            mJmui_commit_btn.setText(commitBtnText);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While a view has focus, a touch that no child consumed only hides the keyboard and is
        // not passed to the superclass.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
            return inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

        return super.onTouchEvent(event);
    }


    /**
     * 页面跳转
     */
    public  void goToActivity(Context from, Class to) {
        Intent intent = new Intent(from, to);
        startActivity(intent);
        finish();
    }
    /**
     * 处理控制 Activity 显示。
     * @param event 登录状态改变事件
     */
    public void onEventMainThread(LoginStateChangeEvent event) {
        final LoginStateChangeEvent.Reason reason = event.getReason();
        UserInfo myInfo = event.getMyInfo();
        // Before logging out, the name and avatar path are cached so the login screen can show
        // them; the file on disk is used if it exists, otherwise the path from FileHelper.
        if (myInfo != null) {
            File file = myInfo.getAvatarFile();
            String avatar = "";
            if (file != null && file.exists()) {
                avatar = file.getAbsolutePath();
            } else {
                avatar = FileHelper.getUserAvatarPath(myInfo.getUserName());
            }
            SharePreferenceManager.setCachedUsername(myInfo.getUserName());
            SharePreferenceManager.setCachedAvatarPath(avatar);
            // Logout happens whenever user info is present, before any dialog is shown.
            JMessageClient.logout();
        }

        switch (reason) {
            case user_logout:
                dialog = DialogCreator.createLogoutStatusDialog(
                        this,
                        "您的账号在其他设备上登陆",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    // Confirm logs in again with the cached name and password;
                                    // MainChartActivity opens only when the response code is 0.
                                    case R.id.jmui_commit_btn:
                                        JMessageClient.login(
                                                SharePreferenceManager.getCachedUsername(),
                                                SharePreferenceManager.getCachedPsw(),
                                                new BasicCallback() {
                                                    @Override
                                                    public void gotResult(int responseCode,
                                                                          String LoginDesc) {
                                                        if (responseCode == 0) {
                                                            Intent intent = new Intent(BaseActivity.this,
                                                                    MainChartActivity.class);
                                                            startActivity(intent);
                                                        }
                                                    }
                                                });
                                        break;
                                    // Cancel sends the user to LoginActivity instead.
                                    case R.id.jmui_cancel_btn:
                                        Intent intent = new Intent(BaseActivity.this,
                                                LoginActivity.class);
                                        startActivity(intent);
                                        break;
                                    default:
                                        break;
                                }

                            }
                        });
                // The dialog takes 80% of the screen width, for example 864 pixels on a 1080-pixel
                // screen.
                dialog.getWindow().setLayout((int) (0.8 * mWidth), WindowManager.LayoutParams.WRAP_CONTENT);
                // The dialog cannot be dismissed by tapping outside, so the user must pick one of
                // the two buttons.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                break;

            // A password change goes straight to LoginActivity with no dialog.
            case user_password_change:
                startActivity(new Intent(this, LoginActivity.class));
                break;
            default:
                break;
        }

    }

    @Override
    public void onDestroy() {
        JMessageClient.unRegisterEventReceiver(this);
        // Dismissing the dialog keeps it from outliving the destroyed window.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * 设置状态栏
     */
    public void setLightMode() {
        // The light status bar flag exists only from API 23, so older versions keep the default
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // bit it is necessary to remove the framework's black background on the view hierarchy
            // 注意要清除 FLAG_TRANSLUCENT_STATUS flag
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // FLAG_TRANSLUCENT_STATUS must be cleared, or the status bar colour set next is not
            // applied.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor( Color.parseColor("#ededed"));

            // 设置状态栏字体为黑色（api>=23才有效果）
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        }
    }

}
