/*
 * Follows the path from a post's author header to that author's PersonalActivity page, and from
 * that page's chat box to ChatActivity. Each next screen is built from the Intent that the shadow
 * of the previous activity recorded, so it gets the extras the app set. The page's first tab fills
 * its profile fields asynchronously, so the test polls the ViewPager's first child before reading
 * them.
 */
package gjhl.com.myapplication.ui.main.DesignHome;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import cn.jpush.im.android.api.JMessageClient;
import gjhl.com.myapplication.R;
import gjhl.com.myapplication.TestServer;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.ui.main.HumanCenter.PersonalActivity;
import gjhl.com.myapplication.ui.main.Service.jgchart.activity.ChatActivity;

/** Another user's page, reached from a post's author header. */
@RunWith(RobolectricTestRunner.class)
public class DynamicOtherActivityTest {

    @Test
    public void authorPageShowsProfile() {
        TestServer.start();
        UserSave.saveUserId(1, RuntimeEnvironment.getApplication());
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class).putExtra("id", "1");
        DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class, open).setup().get();
        // Waiting for the nickname makes sure the header holds the author's data before it is
        // tapped.
        TestServer.waitFor(() -> "设计师小王".equals(((TextView) detail.findViewById(R.id.tvNickname)).getText().toString()));
        detail.findViewById(R.id.iCommentHeader).performClick();
        // getNextStartedActivity hands back the intent the click started without launching it; the
        // page is then built from it by hand.
        Intent next = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(PersonalActivity.class.getName(), next.getComponent().getClassName());

        PersonalActivity page = Robolectric.buildActivity(PersonalActivity.class, next).setup().get();
        TestServer.waitFor(() -> "设计师小王".equals(((TextView) page.findViewById(R.id.tvNickName)).getText().toString()));
        ViewPager tabs = page.findViewById(R.id.vp_content);
        // The tab's view is added to the pager only after its fragment is created, so the poll
        // checks the child and its occupation view before comparing the text.
        TestServer.waitFor(() -> tabs.getChildCount() > 0 && tabs.getChildAt(0).findViewById(R.id.tvoccupation) != null
                && "软装设计".equals(((TextView) tabs.getChildAt(0).findViewById(R.id.tvoccupation)).getText().toString()));
        assertEquals("广州", ((TextView) tabs.getChildAt(0).findViewById(R.id.tvregistlocation)).getText().toString());

        // the chat box opens a chat with the page's owner
        JMessageClient.register("2wzszw", "22020_wzszw", null);
        // Both chat accounts are registered and the viewer is logged in before the chat box is
        // tapped, so the page can open a chat with its owner's account.
        JMessageClient.register("1wzszw", "12020_wzszw", null);
        JMessageClient.login("1wzszw", "12020_wzszw", null);
        tabs.getChildAt(0).findViewById(R.id.chartbox).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent chat = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat's targetId is the owner's account, the first one registered above.
        assertEquals("2wzszw", chat.getStringExtra("targetId"));
        // Logging out ends the chat session that this test started.
        JMessageClient.logout();
    }
}
