/*
 * Lets a user who signed in with WeChat, but has no linked phone, attach that identity either to a
 * new phone account checked by SMS code or to an existing phone account checked by password. The
 * two tabs set wxBindNew and switch which input rows show. The confirm button reads wxBindNew to
 * pick WxBindNewApi or WxBindOldApi, and both share bindSuccess. On status 1 the uid is saved, a
 * JMessage IM register or login is started, and the screen closes at once while the IM calls
 * finish in the background. When no IM user is signed in, the avatar upload waits in
 * pendingAvatarUpload until the IM login succeeds.
 */
package gjhl.com.myapplication.ui.main.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo;
import cn.jpush.im.api.BasicCallback;

import com.bumptech.glide.Glide;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.WxBindNewApi;
import gjhl.com.myapplication.http.encapsulation.WxBindOldApi;
import gjhl.com.myapplication.http.httpObject.LoginBean;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public class BindWxActivity extends BaseLoginActivity {

    private File mFile;
    private UserInfo userInfo;
    private String wxUnionid;
    private String wxFace;
    private String wxNickname;
    /**
     * Starts true so that it matches showBindWxView1(true) in init; tvBind1 and tvBind2 always
     * change the flag and the visible rows together.
     */
    private boolean wxBindNew = true;//当前微信是新号还是旧号
    /**
     * Built but not started by tvJGLogin when no IM user is signed in. initLogin starts it once on
     * a successful login and then clears it, because a Thread may only be started once.
     */
    private Thread pendingAvatarUpload;

    /**
     * 用于微信登录安卓没有对应手机号的接口
     */
    public static void start(Activity target, String wxUnionid, String wxFace, String wxNickname) {
        // The extra keys "wxUnionid", "wxface" and "wxnickname" must match the keys read back in
        // init. Request code 1 is the one LoginActivity.onActivityResult checks for.
        Intent intent = new Intent(target, BindWxActivity.class);
        intent.putExtra("wxUnionid", wxUnionid);
        intent.putExtra("wxface", wxFace);
        intent.putExtra("wxnickname", wxNickname);
        target.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_wx);
        // init reads the extras and shows the new-account layout before any listener is attached,
        // so the first confirm tap uses the new-account request.
        init();
        switchInterface();
        tvSendVerification();
        tvConfirm();
        tvForgetPassword();
    }

    private void init() {
        wxUnionid = getIntent().getStringExtra("wxUnionid");
        wxFace = getIntent().getStringExtra("wxface");
        wxNickname = getIntent().getStringExtra("wxnickname");
        showBindWxView1(true);
        setBarColor3E3E3E();
        tvFinish();
        setTvBarTitle("微信登录");
    }

    private void tvConfirm() {
        findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            // The request follows the last tab tapped, or the new-account request if no tab was
            // tapped.
            if (wxBindNew) {
                requestWxBindNewApi();
            } else {
                requestWxBindOldApi();
            }
        });
    }

    /**
     * 绑定旧号
     */
    private void requestWxBindOldApi() {
        WxBindOldApi api = new WxBindOldApi();
        Map<String, String> map = new HashMap<>();
        map.put("phone", getPhone());
        map.put("password", getPassword());
        map.put("unionid", wxUnionid);
        // Every '/' in the avatar URL is replaced with '*' before it is sent, so "a/b/c.jpg" goes
        // out as "a*b*c.jpg". wxFace must be non-null here, since replaceAll is called on it.
        map.put("wxface", wxFace.replaceAll("/", "*"));
        map.put("wxnickname", wxNickname);
        setDiviceID(map);
        api.setPath(map);
        api.setwBack((beans) -> {
            bindSuccess(beans);
        });
        api.request(this);
    }

    private void bindSuccess(LoginBean beans) {
        // Only status 1 acts; any other status leaves the screen open, and this method shows
        // nothing for it.
        if (beans.getStatus() == 1) {//绑定登录成功
            // The uid must be numeric for Long.parseLong. The IM name and password are built from
            // it: uid "15" gives "15wzszw" and "152020_wzszw".
            UserSave.saveUserId(Long.parseLong(beans.getUser_info().getUid()), this);
            //极光IM
            tvJGLogin(beans.getUser_info().getUid() + "wzszw", beans.getUser_info().getUid() + "2020_wzszw", beans.getUser_info().getNickname(), beans.getUser_info().getFace());
            // Runs right after tvJGLogin returns, without waiting for its asynchronous register,
            // login or avatar upload.
            finishAndReturn("2019");//登录成功
        }
    }

    /**
     * 绑定新号
     */
    private void requestWxBindNewApi() {
        WxBindNewApi api = new WxBindNewApi();
        Map<String, String> map = new HashMap<>();
        map.put("phone", getPhone());
        // The new-account request sends the SMS code in place of the password that the old-account
        // request sends.
        map.put("mobile_code", getCode());
        map.put("unionid", wxUnionid);
        map.put("wxface", wxFace.replaceAll("/", "*"));
        map.put("wxnickname", wxNickname);
        setDiviceID(map);
        api.setPath(map);
        api.setwBack((beans) -> {
            bindSuccess(beans);
        });
        api.request(this);
    }

    private void switchInterface() {
        tvBind1();
        tvBind2();
    }

    private void tvBind1() {
        findViewById(R.id.tvBind1).setOnClickListener(v -> {
            wxBindNew = true;
            showBindWxView1(true);
        });
    }

    private void tvBind2() {
        findViewById(R.id.tvBind2).setOnClickListener(v -> {
            wxBindNew = false;
            showBindWxView1(false);
        });
    }

    /**
     * true为新号绑定，false为旧号绑定
     */
    private void showBindWxView1(boolean show) {
        // true shows the verification row, tvLine1 and a bold tvBind1; false shows the password
        // row, tvLine2 and a bold tvBind2.
        confirmWxNewAccount(show);

        ((TextView) findViewById(R.id.tvLine2)).setVisibility(!show ? View.VISIBLE : View.GONE);
        // Each row is set to GONE rather than hidden, so the row for the other mode takes no
        // space.
        findViewById(R.id.vPassword).setVisibility(!show ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.tvBind2)).setTypeface(!show ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));

        ((TextView) findViewById(R.id.tvLine1)).setVisibility(show ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.tvBind1)).setTypeface(show ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));

        findViewById(R.id.vVerification).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void tvJGLogin(String userName, String passWord, String nickname, String avatarPic) {
        // A null result means no IM user is signed in, so the account must first be registered or
        // logged in.
        userInfo = JMessageClient.getMyInfo();
        if (userInfo == null) {
            RegisterOptionalUserInfo info = new RegisterOptionalUserInfo();
            info.setNickname(nickname);

            // register returns at once; the avatar thread below is only created here and is
            // started later by initLogin.
            initreg(userName, passWord, info);

            //子线程中下载头像并上传
            pendingAvatarUpload = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Glide's submit().get() blocks until the image file is downloaded, so it
                        // runs on a worker thread. The downloaded file is then handed to
                        // updateUserAvatar.
                        JMessageClient.updateUserAvatar(Glide.with(BindWxActivity.this).asFile().load(avatarPic).submit().get(), new BasicCallback() {
                            @Override
                            public void gotResult(int responseCode, String responseMessage) {

                            }
                        });
                    } catch (InterruptedException e) {
                        // A failed download is only printed, so the avatar simply stays unchanged.
                        e.printStackTrace();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            // An IM user is already signed in, so the avatar upload starts at once with no
            // register or login.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        JMessageClient.updateUserAvatar(Glide.with(BindWxActivity.this).asFile().load(avatarPic).submit().get(), new BasicCallback() {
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

    /**
     * 极光注册用户信息
     */
    private void initreg(final String userName, final String passWord, RegisterOptionalUserInfo info) {
        JMessageClient.register(userName, passWord, info, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                // Code 0 and code 898001 both lead to a login. Any other code stops here, so the
                // pending avatar thread is never started.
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
            public void gotResult(int responseCode, String responseMessage) {
                // Only a successful login starts the waiting upload, and the field is nulled so a
                // later callback can't start the same thread again.
                if (responseCode == 0 && pendingAvatarUpload != null) {
                    pendingAvatarUpload.start();
                    pendingAvatarUpload = null;
                }
            }
        });
    }


}
