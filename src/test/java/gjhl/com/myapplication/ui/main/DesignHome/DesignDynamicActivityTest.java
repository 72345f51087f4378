/*
 * Logs in as user 1 and opens DesignDynamicActivity against the StubServer, then waits for each
 * pager page's list: 10 rows on tab 0 and 9 on tabs 1 to 3. Back on tab 0, it taps ivDel in the
 * row titled 我的第一条动态 and confirms in the dialog tagged recallinfor. It then waits until dynamic 11
 * is gone from the server's store and that row is gone from the feed. DesignTests supplies the
 * page lookup, row waits and row clicks.
 */
package gjhl.com.myapplication.ui.main.DesignHome;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.TestServer;
import gjhl.com.myapplication.common.UserSave;
import stubserver.StubServer;

/** The design circle screen's tabs, and deleting one's own post from its feed. */
@RunWith(RobolectricTestRunner.class)
public class DesignDynamicActivityTest {

    @Test
    public void tabsAndDeleteOwnPost() {
        StubServer server = TestServer.start();
        UserSave.saveUserId(1, RuntimeEnvironment.getApplication());
        DesignDynamicActivity a = Robolectric.buildActivity(DesignDynamicActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.view_pager);
        TestServer.waitFor(() -> DesignTests.pageList(pager, 0) != null);
        DesignTests.waitRows(DesignTests.pageList(pager, 0), 10);

        // 关注 / 好友 / 粉丝: user 2 is all three to user 1, and wrote 9 posts
        for (int tab = 1; tab <= 3; tab++) {
            // t copies the loop variable because a lambda can only capture an effectively final
            // local.
            int t = tab;
            pager.setCurrentItem(tab);
            TestServer.waitFor(() -> DesignTests.pageList(pager, t) != null);
            DesignTests.waitRows(DesignTests.pageList(pager, t), 9);
        }

        // delete: only one's own rows offer it, and it asks first
        pager.setCurrentItem(0);
        TestServer.waitFor(() -> DesignTests.pageList(pager, 0) != null);
        RecyclerView feed = DesignTests.pageList(pager, 0);
        DesignTests.waitRows(feed, 10);
        DesignTests.clickInRow(feed, "我的第一条动态", R.id.ivDel);
        DesignTests.idle();
        DialogFragment ask = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("recallinfor");
        // The dialog is looked up by tag in the activity's fragment manager. If the ivDel click
        // showed no dialog, ask is null and this line throws.
        ask.getView().findViewById(R.id.tv_confirm).performClick();
        TestServer.waitFor(() -> server.store().find("dynamics", "id", "11") == null);
        TestServer.waitFor(() -> !DesignTests.listShows(feed, "我的第一条动态"));
        assertNull(server.store().find("dynamics", "id", "11"));
        assertFalse(DesignTests.listShows(feed, "我的第一条动态"));
    }
}
