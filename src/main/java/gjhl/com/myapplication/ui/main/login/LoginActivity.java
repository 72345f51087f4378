/*
 * Login screen with two ways in: phone and password through LoginApi, or WeChat authorization
 * through UMShareAPI followed by WxLoginApi. Both end in loginStatus1 on status 1. It saves the
 * uid, sets the push alias to the mobile number, starts the JMessage IM register or login, returns
 * result 1997 and finishes. When a WeChat login returns status 0, the unionid, avatar and nickname
 * kept in fields go to BindWxActivity. A request-code-1 result of RESULT_OK from that screen, or
 * any other launched with code 1, also ends this screen with 1997. The IM callbacks then cache the
 * password, the avatar path and a local UserEntry.
 */
package gjhl.com.myapplication.ui.main.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo;
import cn.jpush.im.api.BasicCallback;

import com.bumptech.glide.Glide;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.encapsulation.BackPicApi;
import gjhl.com.myapplication.http.encapsulation.LoginApi;
import gjhl.com.myapplication.http.encapsulation.WxLoginApi;
import gjhl.com.myapplication.http.httpObject.LoginBean;
import gjhl.com.myapplication.ui.main.Service.jgchart.database.UserEntry;
import gjhl.com.myapplication.ui.main.Service.jgchart.utils.SharePreferenceManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public class LoginActivity extends BaseLoginActivity {

    private static final String TAG = "LoginActivity";
    /**
     * Saved by requestWxLoginApi so that loginWXSuccess, which runs after the request returns, can
     * pass them on to BindWxActivity.
     */
    private String wxUnionid;
    private String wxFace;
    private String wxNickname;
    /**
     * Set only when a WeChat login returns status 1.
     */
    private String mobile = "";
    /**
     * Created in ivWxLogin during onCreate and dismissed by the WeChat error and cancel callbacks,
     * by loginSuccess, by loginWXSuccess and by initLogin. Those calls depend on ivWxLogin having
     * run first.
     */
    private ProgressDialog dialog;
    private ProgressDialog dialog2;
    private UserInfo userInfo;
    private File mFile;
    /**
     * Same handoff as in BindWxActivity: it is created when the IM account must be registered and
     * started once, by initLogin, after the IM login succeeds.
     */
    private Thread pendingAvatarUpload;

    public static void start(Activity target) {
        Intent intent = new Intent(target, LoginActivity.class);
        // The caller gets 1997 back as the result code, through setResult(1997), for both a direct
        // login and a forwarded bind or register.
        target.startActivityForResult(intent, 1997);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setBarColorBlack();
        tvFinish();
        ivBackPic();
        tvRegister();
        tvForgetPassword();
        confirmLogin();
        // Attaches the phone and password login to tvConfirm; a view keeps only the last listener
        // set, so the order of these calls decides which one is in effect.
        tvLogin();
        ivWxLogin();
        tvProtocol();
    }

    //协议
    private void tvProtocol() {
        findViewById(R.id.tvProtocol).setOnClickListener(v -> {
            ProtocolActivity.start(this);
        });
    }

    private void ivBackPic() {
        BackPicApi api = new BackPicApi();
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        api.setPath(map);
        api.setwBack((bean) -> {
            if (bean.getStatus() == 1) {
                ImageLoad.load(this, (ImageView) findViewById(R.id.ivBackPic), bean.getLogin_pic());
            } else {
                // For any status other than 1, the background image is left unloaded and the
                // server's info is shown with "***" added.
                Toast.makeText(this, bean.getInfo() + "***", Toast.LENGTH_SHORT)
                        .show();
            }
        });
        api.request(this);
    }

    private void ivWxLogin() {
        // Built once and reused for every tap on the WeChat button.
        dialog = new ProgressDialog(this);
        dialog.setTitle("微信登录");
        dialog.setMessage("登录中...");
        findViewById(R.id.ivWxLogin).setOnClickListener(v -> {
            // Shown before the authorization starts. Error and cancel dismiss it right away, but
            // onComplete leaves it showing until loginWXSuccess or initLogin dismisses it.
            dialog.show();
            //拉起授权展示授权页面
            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    //授权开始的回调

                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                    // Read from the map under the keys "unionid", "iconurl" and "name", and passed
                    // on unchecked, so a missing key arrives as null.
                    String unionId = map.get("unionid");
                    String iconUrl = map.get("iconurl");
                    String nickname = map.get("name");

                    requestWxLoginApi(unionId, iconUrl, nickname);

                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    //授权出错的回调
                    Log.e(TAG, "onComplete: ", throwable);
                    dialog.dismiss();
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                    //授权取消的回调
                    Log.i(TAG, "onComplete: 用户已取消");
                    dialog.dismiss();
                }
            });
        });
    }

    /**
     * A QQ result takes the same path as WeChat, through requestWxLoginApi. Its error and cancel
     * callbacks only log and do not dismiss dialog2.
     */
    private void ivQQLogin() {
        dialog2 = new ProgressDialog(this);
        dialog2.setTitle("QQ登录");
        dialog2.setMessage("登录中...");
        findViewById(R.id.ivQQLogin).setOnClickListener(v -> {
            dialog2.show();
            //拉起授权展示授权页面
            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    //授权开始的回调

                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                    String unionId = map.get("unionid");
                    String iconUrl = map.get("iconurl");
                    String nickname = map.get("name");

                    requestWxLoginApi(unionId, iconUrl, nickname);

                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    //授权出错的回调
                    Log.e(TAG, "onComplete: ", throwable);
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                    //授权取消的回调
                    Log.i(TAG, "onComplete: 用户已取消");
                }
            });
        });
    }

    final void requestWxLoginApi(String unionid, String wxFace, String wxNickname) {
        WxLoginApi api = new WxLoginApi();
        // Stored before the request so loginWXSuccess can forward them to BindWxActivity if the
        // account is not yet bound.
        this.wxUnionid = unionid;
        this.wxFace = wxFace;
        this.wxNickname = wxNickname;
        Map<String, String> map = new HashMap<>();
        map.put("unionid", unionid);
        setDiviceID(map);
        api.setPath(map);
        api.setwBack((beans) -> {
            loginWXSuccess(beans);
        });
        api.request(this);
    }

    private void loginSuccess(LoginBean beans) {
        Toast.makeText(this, beans.getInfo(), Toast.LENGTH_SHORT).show();
        // loginStatus1 finishes the activity, but dismiss on the next line still runs, because
        // finish only schedules the close.
        if (beans.getStatus() == 1) loginStatus1(beans);
        dialog.dismiss();
    }

    private void loginStatus1(LoginBean beans) {
        UserSave.saveUserId(Long.parseLong(beans.getUser_info().getUid()), this);
        // The push alias is the user's mobile number, with sequence 1.
        JPushInterface.setAlias(this, 1, beans.getUser_info().getMobile());
        Log.i(TAG, "loginStatus1: " + beans.getUser_info().getUid());
        tvJGLogin(beans.getUser_info().getUid() + "wzszw", beans.getUser_info().getUid() + "2020_wzszw", beans.getUser_info().getNickname(), beans.getUser_info().getFace());
        // Returns 1997 rather than RESULT_OK, so the caller must check for 1997.
        setResult(1997);
        finish();

    }

    private void tvJGLogin(String userName, String passWord, String nickname, String avatarPic) {
        userInfo = JMessageClient.getMyInfo();
        // Unlike BindWxActivity, this also re-registers when a different IM user is signed in. If
        // "15wzszw" is requested while "20wzszw" is current, the names differ and the register
        // path runs.
        if (userInfo == null || !userName.equals(userInfo.getUserName())) {
            RegisterOptionalUserInfo info = new RegisterOptionalUserInfo();
            info.setNickname(nickname);

            initreg(userName, passWord, info);

            //登录成功后在子线程中下载头像并上传
            pendingAvatarUpload = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        JMessageClient.updateUserAvatar(Glide.with(LoginActivity.this).asFile().load(avatarPic).submit().get(), new BasicCallback() {
                            @Override
                            public void gotResult(int responseCode, String responseMessage) {

                            }
                        });
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        JMessageClient.updateUserAvatar(Glide.with(LoginActivity.this).asFile().load(avatarPic).submit().get(), new BasicCallback() {
                            @Override
                            public void gotResult(int responseCode, String responseMessage) {


                            }
                        });

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    }
                }
            }).start();

        }
    }

    private void initreg(final String userName, final String passWord, RegisterOptionalUserInfo info) {
        JMessageClient.register(userName, passWord, info, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                if (i == 0) {
                    initLogin(userName, passWord, 1);
                } else if (i == 898001) {
                    initLogin(userName, passWord, 0);

                }
            }
        });
    }

    private void initLogin(final String loginName, final String passWord, int type) {
        JMessageClient.login(loginName, passWord, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {

                // The dialog is dismissed whatever the login result; everything below needs code
                // 0.
                dialog.dismiss();
                if (i == 0) {
                    // The IM password is cached only after a successful login.
                    SharePreferenceManager.setCachedPsw(passWord);
                    if (pendingAvatarUpload != null) {
                        pendingAvatarUpload.start();
                        pendingAvatarUpload = null;
                    }
                    UserInfo userInfo = JMessageClient.getMyInfo();
                    // Writing null when there is no avatar file clears any path cached for an
                    // earlier user.
                    File avatarFile = userInfo.getAvatarFile();
                    if (avatarFile != null) {
                        SharePreferenceManager.setCachedAvatarPath(avatarFile.getAbsolutePath());
                    } else {
                        SharePreferenceManager.setCachedAvatarPath(null);
                    }

                    String userName = userInfo.getUserName();
                    String appKey = userInfo.getAppKey();

                    // The local UserEntry is created and saved only if none exists for this name
                    // and app key, so repeated logins don't add duplicates.
                    UserEntry user = UserEntry.getUser(userName, appKey);
                    if (user == null) {
                        user = new UserEntry(userName, appKey);
                        user.save();
                    }

                }

            }
        });

    }


    private void loginWXSuccess(LoginBean beans) {
        dialog.dismiss();
        Toast.makeText(this, beans.getInfo(), Toast.LENGTH_SHORT).show();
        // Status 1 logs in, and status 0 opens the bind screen with the saved WeChat fields. Any
        // other status only shows the toast.
        if (beans.getStatus() == 1) {
            mobile = beans.getUser_info().getMobile();
            loginStatus1(beans);
        }
        if (beans.getStatus() == 0) {
            BindWxActivity.start(this, wxUnionid, wxFace, wxNickname);
        }
    }

    private void tvLogin() {
        findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            // Both checks must pass, in order, before the request is sent.
            if (verifyPhoneRight() && verifyPassword()) {
                requestLoginApi();
            }
        });
    }

    private void requestLoginApi() {
        LoginApi api = new LoginApi();
        Map<String, String> map = new HashMap<>();
        map.put("phone", getPhone());
        map.put("password", getPassword());
        setDiviceID(map);
        api.setPath(map);
        api.setwBack((bean) -> {
            // A status of 1 goes to loginSuccess, which shows the message itself; any other status
            // is shown here.
            if (bean.getStatus() == 1) {
                loginSuccess(bean);
            } else {
                Toast.makeText(this, bean.getInfo(), Toast.LENGTH_SHORT).show();
            }
        });
        api.request(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request code 1 is the one BindWxActivity.start uses. Only RESULT_OK counts, and it is
        // passed on as 1997 so the caller sees the same code as a direct login.
        if (resultCode == RESULT_OK && requestCode == 1) {
            // registered or bound (and so logged in): tell the caller as a login does
            setResult(1997);
            finish();
        }
    }

    private void tvRegister() {
        findViewById(R.id.tvRegister).setOnClickListener(v -> RegisterActivity.start(this));
    }

}
