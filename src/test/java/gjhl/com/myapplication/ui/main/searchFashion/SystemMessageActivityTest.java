/*
 * Checks the system message list and a message's detail screen for user 1, who is saved in setUp
 * before any screen starts. Both tests start their screen from a bare host and build it from the
 * started intent. They then compare what is shown with the stub server's store, including the rows
 * the screens add to fashion_system_deleted and fashion_system_read.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.TestServer;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.httpObject.SystemBean;
import gjhl.com.myapplication.ui.base.BaseActivity;
import stubserver.StubServer;

/** System messages: the list of one's messages, deleting one, a message's detail. */
@RunWith(RobolectricTestRunner.class)
public class SystemMessageActivityTest {
    private StubServer server;
    private BaseActivity host;

    @Before
    public void setUp() {
        server = TestServer.start();
        host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // Saved before each test, so every request the screens make is for user 1.
        UserSave.saveUserId(1, host);
    }

    @Test
    public void listsTheUsersMessagesAndDeletesOne() {
        // Started with an empty string argument; the list is still expected to load user 1's
        // messages.
        SystemMessageActivity.start(host, "");
        Intent intent = shadowOf(host).getNextStartedActivity();
        SystemMessageActivity a = Robolectric.buildActivity(SystemMessageActivity.class, intent).setup().visible().get();
        RecyclerView rv = a.findViewById(R.id.rv_list);
        // The adapter is cast to its item type so message ids can be read from its data.
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<SystemBean.ListsBean, ?> adapter = (BaseQuickAdapter<SystemBean.ListsBean, ?>) rv.getAdapter();
        // User 1 is expected to have four messages in the seed.
        TestServer.waitFor(() -> adapter.getData().size() == 4);
        assertEquals("2", adapter.getData().get(0).getId()); // newest first: the user's renewal notice
        assertTrue(((TextView) rv.getChildAt(0).findViewById(R.id.pushcont)).getText().toString().contains("您的会员将于7天后到期"));

        // Deleting row 0 must drop it from the adapter and record exactly one
        // fashion_system_deleted row for message 2.
        rv.getChildAt(0).findViewById(R.id.tvDelete).performClick();
        TestServer.waitFor(() -> adapter.getData().size() == 3);
        assertEquals(1, server.store().findAll("fashion_system_deleted", "msg_id", "2").size());
    }

    @Test
    public void detailShowsTheMessage() {
        SysMessDetailActivity.start(host, "2", "2");
        Intent intent = shadowOf(host).getNextStartedActivity();
        // Not made visible, since only text views are read.
        SysMessDetailActivity a = Robolectric.buildActivity(SysMessDetailActivity.class, intent).setup().get();
        TextView time = a.findViewById(R.id.tvCreateTime);
        TestServer.waitFor(() -> time.getText().length() > 0);
        assertEquals(java.time.LocalDate.now().minusDays(1) + " 10:00:00", time.getText().toString()); // the seed's days are served relative to today
        String text = ((TextView) a.findViewById(R.id.pushcont)).getText().toString();
        assertTrue(text, text.startsWith("【续费通知】") && text.contains("您的会员将于7天后到期"));
        // Opening the detail must record exactly one read row for message 2.
        assertEquals(1, server.store().findAll("fashion_system_read", "msg_id", "2").size());
    }
}
