/*
 * Checks the agreement screens and the service-agreement popup against a freshly reset StubServer.
 * assertShows builds a screen and waits until its tvContent holds a phrase from the server's text,
 * so a wrong text fails through waitFor's timeout. The popup test shows Popupservice for user 1.
 * Confirming without ticking chread must only toast and keep it open. Confirming after ticking
 * must store acceptser "1" on the server, clear the firstlogotag preference and dismiss the popup.
 */
package gjhl.com.myapplication.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.TestServer;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.main.login.ProtocolActivity;
import stubserver.Store;
import stubserver.StubServer;

/** The agreement screens and the first-run service agreement, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class AgreementTest {
    /**
     * Kept from setUp so the popup test can read the server's users store after the accept
     * request.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @Test
    public void agreementsShowTheServersText() {
        assertShows(YhxyActivity.class, "欢迎使用搜站网");
        assertShows(ProtocolActivity.class, "欢迎使用搜站网");
        assertShows(YszcActivity.class, "我们仅为提供服务");
        assertShows(SqbgActivity.class, "请友善交流");
        YszcHomeActivity home = Robolectric.buildActivity(YszcHomeActivity.class).setup().get();
        // The click on decys must start YszcActivity. Robolectric only records that start, which
        // is read back on the next line.
        home.findViewById(R.id.decys).performClick();
        assertEquals(YszcActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serviceAgreementIsAcceptedOnlyWhenTicked() {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // Saving user 1 makes the users row checked afterwards, id "1", the row the accept request
        // is expected to change.
        UserSave.saveUserId(1L, host);
        Popupservice popup = new Popupservice();
        popup.setCancelable(false);
        popup.setTypes("service");
        popup.show(host.getSupportFragmentManager(), "cache");
        shadowOf(Looper.getMainLooper()).idle();
        View view = popup.getView();
        view.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请勾选我已阅读", ShadowToast.getTextOfLatestToast());
        assertTrue(popup.isAdded());

        ((CheckBox) view.findViewById(R.id.chread)).setChecked(true);
        view.findViewById(R.id.tv_confirm).performClick();
        TestServer.waitFor(() -> "1".equals(Store.str(server.store().find("users", "id", "1"), "acceptser")));
        assertFalse(host.getSharedPreferences("firstlogo", Context.MODE_PRIVATE).getBoolean("firstlogotag", true));
        assertFalse(popup.isAdded());
    }

    private static void assertShows(Class<? extends Activity> screen, String text) {
        Activity a = Robolectric.buildActivity(screen).setup().get();
        TextView content = a.findViewById(R.id.tvContent);
        TestServer.waitFor(() -> content.getText().toString().contains(text));
    }
}
