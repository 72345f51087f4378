/*
 * Covers the settings screens for user 1 against the StubServer: cache size and clearing in
 * SettingActivity, the praise-notice switch in RemindActivity, password and phone changes, WeChat
 * unbinding and account deletion through SecurityActivity. Confirmation dialogs are Popupnew
 * fragments found by tag and confirmed through confirm, which must be called after the click that
 * shows them. Server-side effects are checked by reading user 1's row back through saved.
 */
package gjhl.com.myapplication.ui.main.HumanCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.im.android.api.JMessageClient;
import gjhl.com.myapplication.R;
import gjhl.com.myapplication.TestServer;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.ui.main.Popupnew;
import stubserver.Store;
import stubserver.StubServer;

/** Settings: cache, notification preferences, account security. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        UserSave.saveUserId(1L, RuntimeEnvironment.getApplication());
    }

    private String saved(String key) {
        return Store.str(server.store().find("users", "id", "1"), key);
    }

    /** Confirms the Popupnew dialog that the screen showed under tag. */
    private static void confirm(FragmentActivity a, String tag) {
        // Idling first applies the fragment transaction the click queued; before that,
        // findFragmentByTag returns null and p.getView() throws.
        shadowOf(Looper.getMainLooper()).idle();
        Popupnew p = (Popupnew) a.getSupportFragmentManager().findFragmentByTag(tag);
        p.getView().findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void cacheIsShownAndCleared() throws Exception {
        java.io.File cached = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "img.bin");
        // A 4096-byte file in the app's cache directory makes the size shown differ from 0M before
        // clearing.
        java.nio.file.Files.write(cached.toPath(), new byte[4096]);
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView tvCache = a.findViewById(R.id.tvCache);
        assertNotEquals("0M", tvCache.getText().toString());
        a.findViewById(R.id.vSecurity).performClick();
        // getNextStartedActivity removes the recorded intent, so the security screen started here
        // does not linger among the started activities.
        assertEquals(SecurityActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.vCleanCache).performClick();
        confirm(a, "cache");
        // After confirm the label reads 0M and the file written above is gone, so clearing deletes
        // files and does not only reset the text.
        assertEquals("0M", tvCache.getText().toString());
        assertFalse(cached.exists());
    }

    @Test
    public void notificationPreferenceIsSaved() {
        RemindActivity a = Robolectric.buildActivity(RemindActivity.class).setup().get();
        CheckBox praise = a.findViewById(R.id.ck_praiseStatus);
        // The switch is checked once the server's preference has loaded; clicking it then unchecks
        // it and the server stores "0".
        TestServer.waitFor(praise::isChecked);
        praise.performClick();
        TestServer.waitFor(() -> saved("receivepraise").equals("0"));
    }

    @Test
    public void passwordChangeNeedsTheOldOne() {
        ModifyPasswordActivity a = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.etOldPassword)).setText("wrong1");
        ((EditText) a.findViewById(R.id.etNewPassword)).setText("abcdef");
        a.findViewById(R.id.tvConfirm).performClick();
        // A wrong old password gets the 原密码错误 toast and leaves the screen open; the same activity
        // is then reused with 123456 as the old password.
        TestServer.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        ((EditText) a.findViewById(R.id.etOldPassword)).setText("123456");
        a.findViewById(R.id.tvConfirm).performClick();
        // The retry with the right old password finishes the screen, and the server then holds the
        // new password exactly as typed.
        TestServer.waitFor(a::isFinishing);
        assertEquals("abcdef", saved("password"));
    }

    @Test
    public void phoneChangesWithTheTextedCode() {
        SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        // The phone shown starts as 13800000000, loaded from the server for user 1.
        TestServer.waitFor(() -> ((TextView) security.findViewById(R.id.tvPhone)).getText().toString().equals("13800000000"));
        security.findViewById(R.id.vPhone).performClick();
        ShadowActivity.IntentForResult started = shadowOf(security).getNextStartedActivityForResult();
        ModifyPhoneActivity a = Robolectric.buildActivity(ModifyPhoneActivity.class, started.intent).setup().get();
        ((EditText) a.findViewById(R.id.etPhone)).setText("13700000000");
        a.findViewById(R.id.tvGetVerifyCode).performClick();
        // lastCode gives null until the server has issued a code to that number; the code typed
        // next is the one it issued.
        TestServer.waitFor(() -> server.lastCode("13700000000") != null);
        ((EditText) a.findViewById(R.id.etCode)).setText(server.lastCode("13700000000"));
        a.findViewById(R.id.tvConfirm).performClick();
        TestServer.waitFor(a::isFinishing);
        assertEquals("13700000000", saved("mobile"));
        // The editor's result intent is delivered as RESULT_OK, and after it the security screen
        // shows the new number.
        shadowOf(security).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(a).getResultIntent());
        assertEquals("13700000000", ((TextView) security.findViewById(R.id.tvPhone)).getText().toString());
    }

    @Test
    public void weChatIsUnbound() {
        // Gives user 1 a unionid before the screen loads, so it opens in the bound state that can
        // be unbound.
        server.store().find("users", "id", "1").addProperty("unionid", "wx-union-1");
        SecurityActivity a = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        // A non-empty phone label shows the user has loaded before the bind control is tapped.
        TestServer.waitFor(() -> ((TextView) a.findViewById(R.id.tvPhone)).getText().length() > 0);
        a.findViewById(R.id.bindwxwz).performClick();
        confirm(a, "unbundwx");
        TestServer.waitFor(() -> saved("unionid").isEmpty());
        TestServer.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast())); // the reply comes after the dialog closed
        assertEquals("已解绑", ((TextView) a.findViewById(R.id.bindwxwz)).getText().toString());
    }

    @Test
    public void deletedAccountIsLoggedOut() {
        // Registers and logs in user 1 on JMessage with the name and password built from uid 1, as
        // JobsTest's login does, so the deletion can be seen to end the chat session too.
        JMessageClient.register("1wzszw", "12020_wzszw", null);
        JMessageClient.login("1wzszw", "12020_wzszw", null);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.vSecurity).performClick();
        // SecurityActivity is built from the intent that SettingActivity started, so it opens the
        // way the settings screen opens it.
        SecurityActivity a = Robolectric.buildActivity(SecurityActivity.class, shadowOf(settings).getNextStartedActivityForResult().intent).setup().get();
        a.findViewById(R.id.vcancelluser).performClick();
        confirm(a, "cancelluser");
        // A userId of 0 in UserSave is the local logout; after it, the users row, user 1's follows
        // and the chat session must all be gone.
        TestServer.waitFor(() -> UserSave.getSpUserId(a) == 0L);
        assertNull(server.store().find("users", "id", "1"));
        assertNull(server.store().find("follows", "user_id", "1"));
        assertNull(JMessageClient.getMyInfo());
    }
}
