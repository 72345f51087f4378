/*
 * Drives the personal centre as the HumanCenterFragment inside MainActivity, opened on tab 4
 * through the "tab" extra. open saves the user id before the activity is built: id 0 gives the
 * logged-out screen and id 1 the test user's profile. Clicks are checked through the intents the
 * host's shadow recorded; screens started for a result, such as the sign editor and settings, are
 * answered with receiveResult so the fragment's result handling runs.
 */
package gjhl.com.myapplication.ui.main.HumanCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.TestServer;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.MainActivity;
import gjhl.com.myapplication.ui.main.HumanCenter.dynamic.CommentActivity;
import gjhl.com.myapplication.ui.main.HumanCenter.item.PictureActivity;
import gjhl.com.myapplication.ui.main.HumanCenter.vip.VipCenterActivity;
import gjhl.com.myapplication.ui.main.HzaboutActivity;
import gjhl.com.myapplication.ui.main.Service.ServiceActivity;
import gjhl.com.myapplication.ui.main.SqbgActivity;
import gjhl.com.myapplication.ui.main.YszcHomeActivity;
import gjhl.com.myapplication.ui.main.login.LoginActivity;
import stubserver.Store;
import stubserver.StubServer;

/** The personal centre, MainActivity's tab 4 ("我的"), logged out and in. */
@RunWith(RobolectricTestRunner.class)
public class HumanCenterFragmentTest {
    /**
     * Set in setUp; the assertions read its store.
     */
    private StubServer server;
    private MainActivity host;
    /**
     * Set by open; text() and every click below need open to have run first.
     */
    private HumanCenterFragment fragment;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    /**
     * Saves the user id before building MainActivity so the fragment starts in that login state;
     * the fragment is then picked out of the support fragment manager, and stays null if none
     * there is a HumanCenterFragment.
     */
    private void open(long uid) {
        UserSave.saveUserId(uid, RuntimeEnvironment.getApplication());
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab", 4);
        host = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        // The tab extra must have moved the pager to page 4.
        assertEquals(4, host.wViewPage.viewPager.getCurrentItem());
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof HumanCenterFragment) fragment = (HumanCenterFragment) f;
        }
    }

    private String text(int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void loggedOutPromptsToLogIn() {
        // With user id 0 the name shows the logged-out label and the edit button leads to
        // LoginActivity.
        open(0L);
        assertEquals("未登录", text(R.id.tvUserName));
        fragment.getView().findViewById(R.id.threeEdit).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loggedInShowsProfileAndCounts() {
        open(1L);
        TestServer.waitFor(() -> text(R.id.tvUserName).equals("测试用户"));
        // The join line must read as a day count; the message argument prints the actual text if
        // the pattern fails.
        assertTrue(text(R.id.tvVipEndTime), text(R.id.tvVipEndTime).matches("加入搜站网第\\d+天"));
        assertEquals("1", text(R.id.tvFollowNum));
        assertEquals("1", text(R.id.tvFansNum));
        assertEquals("0", text(R.id.tvPraiseNum));
        fragment.getView().findViewById(R.id.threeEdit).performClick();
        // Logged in, the same edit button opens HumanDetailActivity instead of the login screen.
        assertEquals(HumanDetailActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        fragment.getView().findViewById(R.id.vComment).performClick();
        assertEquals(CommentActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        fragment.getView().findViewById(R.id.profileEdit).performClick();
        // The sign editor is started for a result; answering it with a "sign" extra makes the
        // fragment send the new sign, checked in user 1's row.
        Intent sign = shadowOf(host).getNextStartedActivityForResult().intent;
        shadowOf(host).receiveResult(sign, Activity.RESULT_OK, new Intent().putExtra("sign", "新签名"));
        TestServer.waitFor(() -> Store.str(server.store().find("users", "id", "1"), "sign").equals("新签名"));

        fragment.getView().findViewById(R.id.ivSetting).performClick(); // log out in the settings
        ShadowActivity.IntentForResult settings = shadowOf(host).getNextStartedActivityForResult();
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class, settings.intent).setup().get();
        a.findViewById(R.id.tvLogout).performClick();
        TestServer.waitFor(a::isFinishing);
        // The settings screen's own result code is passed back to the host, which then shows the
        // logged-out name.
        shadowOf(host).receiveResult(settings.intent, shadowOf(a).getResultCode(), null);
        assertEquals("未登录", text(R.id.tvUserName));
    }

    @Test
    public void vipLineOpensTheVipCentre() {
        open(1L);
        fragment.getView().findViewById(R.id.tvVipEndTime).performClick();
        assertEquals(VipCenterActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serviceCentreOpensEachServiceScreen() {
        open(1L);
        fragment.getView().findViewById(R.id.tvService).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), started.getComponent().getClassName());
        QuestionActivity q = Robolectric.buildActivity(QuestionActivity.class, started).setup().get();
        // entries and screens are parallel arrays: entry i must start screens[i].
        int[] entries = {R.id.vService, R.id.vHzabout, R.id.vAboutUs, R.id.vContact, R.id.vSqbg, R.id.vYszc};
        Class<?>[] screens = {ServiceActivity.class, HzaboutActivity.class, PictureActivity.class, PictureActivity.class, SqbgActivity.class, YszcHomeActivity.class};
        for (int i = 0; i < entries.length; i++) {
            q.findViewById(entries[i]).performClick();
            Intent next = shadowOf(q).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // vAboutUs at index 2 must pass type 3 and vContact at index 3 type 4.
            if (screens[i] == PictureActivity.class) assertEquals(i == 2 ? 3 : 4, next.getIntExtra("type", 0));
            // The service screen must get touserid 0; the default of -1 tells a missing extra
            // apart from 0.
            if (screens[i] == ServiceActivity.class) assertEquals(0, next.getIntExtra("touserid", -1));
        }
    }

    @Test
    public void backgroundPictureShows() {
        open(1L);
        View top = fragment.getView().findViewById(R.id.topbgbox);
        // The top background counts as loaded once it is a BitmapDrawable.
        TestServer.waitFor(() -> top.getBackground() instanceof BitmapDrawable);
    }
}
