/*
 * Exercises login, registration, password reset, account binding and logout. It builds each screen
 * from the intent its caller started, fills fields, clicks, and then checks the saved user id, the
 * chat client and rows in the server's store. The helpers chain: open runs a start action and
 * builds the activity started for result; login fills and submits a fresh login screen;
 * requestCode taps get-code and reads the issued code back from the server; loginStatus calls
 * LoginApi directly to check credentials without any screen. Geocoding goes through the
 * GeocoderWithAddress shadow set in @Config.
 */
package gjhl.com.myapplication.ui.main.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import gjhl.com.myapplication.GeocoderWithAddress;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import cn.jpush.im.android.api.JMessageClient;
import gjhl.com.myapplication.R;
import gjhl.com.myapplication.TestServer;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.LoginApi;
import gjhl.com.myapplication.http.httpObject.LoginBean;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.main.HumanCenter.SettingActivity;
import gjhl.com.myapplication.ui.main.Service.jgchart.utils.SharePreferenceManager;
import stubserver.Store;
import stubserver.StubServer;

/** The account screens as the app opens them, against the stand-in backend (seed: 13800000000 / 123456, uid 1). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GeocoderWithAddress.class)
public class AccountTest {
    /**
     * Kept so tests can read issued codes and rows straight from its store.
     */
    private StubServer server;
    private BaseActivity host;

    @Before
    public void setUp() {
        server = TestServer.start();
        // Ends any chat session left by an earlier test, since tests assert there is no chat user
        // or which user is logged in.
        JMessageClient.logout();
        // Reset so only a test that calls placeDevice gets a located address.
        GeocoderWithAddress.address = null;
        // A fresh host each test; every screen is opened from it or from a screen it opened.
        host = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    @Test
    public void loginReturns1997AndLogsIntoChat() {
        LoginActivity login = login("13800000000", "123456");
        TestServer.waitFor(login::isFinishing);
        // 1997 is the result code the login screen sets on success, checked only after it
        // finishes.
        assertEquals(1997, shadowOf(login).getResultCode());
        // The seeded account is saved as user id 1.
        assertEquals(1L, UserSave.getSpUserId(login));
        // the chat account is the uid + "wzszw", registered on first login, then logged in
        TestServer.waitFor(() -> "12020_wzszw".equals(SharePreferenceManager.getCachedPsw()));
        assertEquals("1wzszw", JMessageClient.getMyInfo().getUserName());
    }

    @Test
    public void wrongPasswordShowsServerInfoAndLogsNobodyIn() {
        LoginActivity login = login("13800000000", "000000");
        // The toast carries the server's error text, so waiting for it also proves the request
        // went out and came back.
        TestServer.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // 0 means no user id is saved.
        assertEquals(0L, UserSave.getSpUserId(login));
        assertNull(JMessageClient.getMyInfo());
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() {
        LoginActivity login = login("", "");
        // Refused locally: the toast is already there with no wait, before any request.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.etPhone, "13800000000");
        click(login, R.id.tvConfirm);
        // With a phone but an empty password the next check fires, the password-length toast, and
        // the screen stays open.
        assertEquals("请填写6-12位密码", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void wechatLoginIsNotAvailableAndTheScreenStaysUsable() {
        LoginActivity login = open(host, LoginActivity.class, () -> LoginActivity.start(host));
        click(login, R.id.ivWxLogin);
        // The latest dialog is the progress shown as soon as the tap starts sign-in.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        shadowOf(Looper.getMainLooper()).idle(); // the sign-in stand-in answers: not available
        assertFalse(progress.isShowing());
        assertFalse(login.isFinishing());
        // null means nothing was started for result from the login screen.
        assertNull(shadowOf(login).getNextStartedActivityForResult()); // no binding screen
    }

    @Test
    public void bindWechatToNewAccountThenWechatLogsIn() {
        LoginActivity login = open(host, LoginActivity.class, () -> LoginActivity.start(host));
        // The face URL points at the server, so it can be compared with the field stored for the
        // new user.
        String face = server.baseUrl() + "img/wx9.png";
        BindWxActivity bind = open(login, BindWxActivity.class, () -> BindWxActivity.start(login, "wx-union-9", face, "微信九"));
        type(bind, R.id.etPhone, "13700000009");
        type(bind, R.id.etCode, requestCode(bind, "13700000009"));
        click(bind, R.id.tvConfirm);
        TestServer.waitFor(bind::isFinishing);
        // The bind creates a new account and saves its id; the stored face must be the one passed
        // to start.
        long uid = UserSave.getSpUserId(bind);
        assertEquals(face, Store.str(server.store().find("users", "id", "" + uid), "face"));
        // LoginActivity hears the bind and returns as a login does
        shadowOf(login).receiveResult(bind.getIntent(), shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        assertEquals(1997, shadowOf(login).getResultCode());
        // from now on this WeChat identity logs in without binding
        LoginActivity again = open(host, LoginActivity.class, () -> LoginActivity.start(host));
        // Called directly with the same union id, skipping the sign-in tap, to show the bound
        // identity now logs straight in.
        again.requestWxLoginApi("wx-union-9", face, "微信九");
        TestServer.waitFor(again::isFinishing);
        assertEquals(1997, shadowOf(again).getResultCode());
    }

    @Test
    public void bindWechatToExistingAccount() {
        LoginActivity login = open(host, LoginActivity.class, () -> LoginActivity.start(host));
        BindWxActivity bind = open(login, BindWxActivity.class,
                () -> BindWxActivity.start(login, "wx-union-1", server.baseUrl() + "img/wx1.png", "微信一"));
        // tvBind2 switches to binding an existing account, which reveals the password field.
        click(bind, R.id.tvBind2);
        assertEquals(View.VISIBLE, bind.findViewById(R.id.vPassword).getVisibility());
        type(bind, R.id.etPhone, "13800000000");
        type(bind, R.id.etPassword, "123456");
        click(bind, R.id.tvConfirm);
        TestServer.waitFor(bind::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        assertEquals(1L, UserSave.getSpUserId(bind));
        // The union id lands on user 1, the seeded account, so no new user was made.
        assertEquals("wx-union-1", Store.str(server.store().find("users", "id", "1"), "unionid"));
    }

    @Test
    public void smsCodeCountdownThenRegisterThenLogin() {
        // The shadow geocoder will report this province and city, which the register screen uses
        // to preselect its city.
        GeocoderWithAddress.placeDevice("广东省", "深圳市");
        LoginActivity login = open(host, LoginActivity.class, () -> LoginActivity.start(host));
        RegisterActivity reg = open(login, RegisterActivity.class, () -> click(login, R.id.tvRegister));
        Spinner spinner = reg.findViewById(R.id.spinner);
        // The spinner gets its adapter only after the city list arrives, so it is awaited.
        TestServer.waitFor(() -> spinner.getAdapter() != null);
        assertEquals(3, spinner.getCount()); // Guangdong's cities in the seed, the located one chosen
        assertEquals("深圳市", spinner.getSelectedItem().toString());

        type(reg, R.id.etPhone, "13600000006");
        String code = requestCode(reg, "13600000006");
        TextView tvCode = reg.findViewById(R.id.tvGetVerifyCode);
        // Once a code is requested, the button shows a seconds countdown and stops taking clicks.
        TestServer.waitFor(() -> tvCode.getText().toString().matches("\\d+s"));
        assertFalse(tvCode.isClickable());
        // 121 seconds of looper time lets the countdown run out, after which the label returns to
        // its idle text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        assertEquals("获取验证码", tvCode.getText().toString());

        type(reg, R.id.etPassword, "abc123");
        type(reg, R.id.etRePassword, "abc123");
        // Picks a code sure to differ from the issued one: 1111 if the issued code is 0000, else
        // 0000.
        type(reg, R.id.etCode, code.equals("0000") ? "1111" : "0000");
        click(reg, R.id.tvConfirm);
        TestServer.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reg.isFinishing());
        type(reg, R.id.etCode, code);
        click(reg, R.id.tvConfirm);
        TestServer.waitFor(reg::isFinishing);
        long uid = UserSave.getSpUserId(reg);
        // The new user's areacity holds the code the server stored for the located city picked in
        // the spinner.
        assertEquals("440300", Store.str(server.store().find("users", "id", "" + uid), "areacity"));
        // Status 1 from the login API shows the new credentials are accepted.
        assertEquals(1, loginStatus("13600000006", "abc123"));
    }

    @Test
    public void forgottenPasswordIsReplaced() {
        LoginActivity login = open(host, LoginActivity.class, () -> LoginActivity.start(host));
        ForgetPasswordActivity forget = open(login, ForgetPasswordActivity.class, () -> click(login, R.id.tvForgetPassword));
        TextView confirm = forget.findViewById(R.id.tvConfirm);
        // Confirm starts unclickable and, per the asserts below, becomes clickable once phone,
        // both passwords and code are filled.
        assertFalse(confirm.isClickable());
        type(forget, R.id.etPhone, "13800000000");
        String code = requestCode(forget, "13800000000");
        type(forget, R.id.etPassword, "newpass1");
        type(forget, R.id.etRePassword, "newpass1");
        type(forget, R.id.etCode, code);
        assertTrue(confirm.isClickable());
        click(forget, R.id.tvConfirm);
        TestServer.waitFor(forget::isFinishing);
        // Status 0 for the old password and 1 for the new shows the password was replaced.
        assertEquals(0, loginStatus("13800000000", "123456"));
        assertEquals(1, loginStatus("13800000000", "newpass1"));
    }

    @Test
    public void logoutInSettingsClearsUserIdAndAlias() {
        // Waits for the login screen to finish, so the push alias has been set before it is read.
        TestServer.waitFor(login("13800000000", "123456")::isFinishing);
        assertEquals("13800000000", pushAlias());
        SettingActivity settings = open(host, SettingActivity.class, () -> SettingActivity.start(host));
        click(settings, R.id.tvLogout);
        TestServer.waitFor(settings::isFinishing);
        // 1998 is the result code the settings screen returns after logout.
        assertEquals(1998, shadowOf(settings).getResultCode());
        assertEquals(0L, UserSave.getSpUserId(host));
        assertNull(pushAlias());
        // The server's device_token for user 1 is emptied along with the local state.
        assertEquals("", Store.str(server.store().find("users", "id", "1"), "device_token"));
    }

    @Test
    public void anotherAccountAfterLogoutIsTheChatUser() {
        TestServer.waitFor(login("13800000000", "123456")::isFinishing);
        // Waits for the first chat login, so logout has a chat session to end.
        TestServer.waitFor(() -> JMessageClient.getMyInfo() != null);
        SettingActivity settings = open(host, SettingActivity.class, () -> SettingActivity.start(host));
        click(settings, R.id.tvLogout);
        TestServer.waitFor(settings::isFinishing);
        TestServer.waitFor(login("13900000000", "654321")::isFinishing);
        // The second seeded account must now be the chat user, with its uid 2 in the name.
        TestServer.waitFor(() -> JMessageClient.getMyInfo() != null && "2wzszw".equals(JMessageClient.getMyInfo().getUserName()));
    }

    /** The alias the push stand-in keeps for this device (JPushInterface.setAlias / deleteAlias). */
    private static String pushAlias() {
        // Reads the alias key from the shared preferences the push code writes to; null when no
        // alias is stored.
        return RuntimeEnvironment.getApplication().getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE).getString("alias", null);
    }

    // ---- helpers ----

    private LoginActivity login(String phone, String password) {
        // The caller decides what to wait for, since a success finishes the screen and a failure
        // only shows a toast.
        LoginActivity login = open(host, LoginActivity.class, () -> LoginActivity.start(host));
        type(login, R.id.etPhone, phone);
        type(login, R.id.etPassword, password);
        click(login, R.id.tvConfirm);
        return login;
    }

    /** Runs start, then builds the activity that it started for result from the started intent. */
    private static <T extends Activity> T open(Activity from, Class<T> type, Runnable start) {
        start.run();
        // Takes the next intent the caller started for result, failing when its class is not the
        // one expected.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, started.intent).setup().get();
    }

    /** Taps "get code" and returns the code the server issued (the stand-in has no SMS). */
    private String requestCode(Activity screen, String phone) {
        click(screen, R.id.tvGetVerifyCode);
        // Polls until the server records a code for this phone; lastCode is null until the request
        // arrives.
        TestServer.waitFor(() -> server.lastCode(phone) != null);
        return server.lastCode(phone);
    }

    private int loginStatus(String phone, String password) {
        // Holds the callback's reply, so waitFor can poll for it from the test.
        AtomicReference<LoginBean> got = new AtomicReference<>();
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        LoginApi api = new LoginApi();
        api.setPath(map);
        api.setwBack(got::set);
        // Sent through host rather than a screen, so no UI reacts to the result.
        api.request(host);
        TestServer.waitFor(() -> got.get() != null);
        // Returns the bean's status; the tests read 1 as accepted and 0 as refused.
        return got.get().getStatus();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }
}
