/*
 * Drives the launch flow with Robolectric against the local test server. Each test builds the
 * splash, waits for its clData panel to become visible, then advances the main looper to see which
 * activity the splash starts. One test follows a first launch into MainActivity and gives every
 * tab page a view. One saves an install and an older version to reach the update screen. One
 * leaves the phone-state permission ungranted and answers the request with a denial through the
 * result callback.
 */
package gjhl.com.myapplication.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import gjhl.com.myapplication.MainActivity;
import gjhl.com.myapplication.R;
import gjhl.com.myapplication.TestServer;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.ui.UpdateVerActivity;

/** The start: the splash asks for the phone state, shows the server's start page, then opens the home or the update screen. */
@RunWith(RobolectricTestRunner.class)
public class StartPageActivityTest {
    private Application app;

    @Before
    public void setUp() {
        // Runs before the application is fetched and before any activity is built, so every
        // request the splash makes in a test goes out after it.
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Builds and fully sets up a splash, then polls until the clData panel is visible. It does not
     * move the main looper clock, so the timed navigation still has to be triggered by afterDelay.
     */
    private StartPageActivity splash() {
        StartPageActivity splash = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        TestServer.waitFor(() -> splash.findViewById(R.id.clData).getVisibility() == View.VISIBLE);
        return splash;
    }

    private Intent afterDelay() {
        // Moving the looper clock 2000 ms runs the posts delayed up to that time;
        // getNextStartedActivity then pops the first intent started and is null if none was.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void firstLaunchShowsStartPageThenHomeWithItsTabs() {
        // Granted before the splash is built, so it loads data at once instead of asking for the
        // permission as in deniedPermissionStillOpensHome.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        StartPageActivity splash = splash();
        // The number shown comes from the start-page data the test server returns.
        assertEquals("1024", ((TextView) splash.findViewById(R.id.tvDataNum)).getText().toString());
        Intent home = afterDelay();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, home).setup();
        MainActivity main = controller.get();
        // With no tab extra, the home opens on the first of its five tabs.
        assertEquals(0, main.wViewPage.viewPager.getCurrentItem());
        assertEquals(5, main.wViewPage.viewPager.getAdapter().getCount());
        for (int tab = 0; tab < 5; tab++) {
            // Selecting a tab and idling the looper lets the pager create that page; indexing
            // getFragments by tab relies on pages being added in the order this loop visits them.
            main.wViewPage.viewPager.setCurrentItem(tab);
            shadowOf(Looper.getMainLooper()).idle();
            Fragment page = main.getSupportFragmentManager().getFragments().get(tab);
            assertNotNull(page.getView());
        }
        // a new intent chooses the tab again
        controller.newIntent(new Intent(app, MainActivity.class).putExtra("tab", 3));
        // newIntent delivers to the same MainActivity instance, so the pager moves without the
        // activity being rebuilt.
        assertEquals(3, main.wViewPage.viewPager.getCurrentItem());
    }

    @Test
    public void laterLaunchOpensUpdateOnlyForANewVersion() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // A saved install marks this as a later launch, and the saved version 0.9 differs from the
        // server's 1.0. So the update screen is already started once the data shows, with no
        // looper delay run.
        UserSave.saveAppInstall(app);
        UserSave.saveAppVersion("0.9", app);
        splash();
        Intent update = shadowOf(app).getNextStartedActivity();
        assertEquals(UpdateVerActivity.class.getName(), update.getComponent().getClassName());
        assertEquals("1.0", update.getStringExtra("VER"));
        UpdateVerActivity screen = Robolectric.buildActivity(UpdateVerActivity.class, update).setup().get();
        // Cleared so the first log under that tag is the one this click produces.
        ShadowLog.clear();
        screen.findViewById(R.id.varupdate).performClick(); // the update comes from the server's address
        // The logged request must contain the url extra the splash passed to the update screen.
        assertTrue(ShadowLog.getLogsForTag("XUpdate(stand-in)").get(0).msg.contains(update.getStringExtra("url")));

        splash(); // the server's version was saved: the same version goes on home
        assertEquals(MainActivity.class.getName(), afterDelay().getComponent().getClassName());
    }

    @Test
    public void deniedPermissionStillOpensHome() {
        // Built without granting the permission, so the splash asks for it instead of loading
        // data.
        StartPageActivity splash = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).getNextStartedActivity(); // the permission dialog
        // Request code 1 with a denied result is fed to the callback by hand; the splash must
        // still load its data and go on to the home.
        splash.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_DENIED});
        TestServer.waitFor(() -> splash.findViewById(R.id.clData).getVisibility() == View.VISIBLE);
        assertEquals(MainActivity.class.getName(), afterDelay().getComponent().getClassName());
    }
}
