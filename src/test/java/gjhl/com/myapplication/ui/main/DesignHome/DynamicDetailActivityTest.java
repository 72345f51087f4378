/*
 * Drives DynamicDetailActivity and DesignerDetailActivity under Robolectric against the server
 * from TestServer.start(), checking each user action both in the views and in the server's store
 * tables. The first test runs one long sequence on post 1 as user 1, so each step relies on the
 * rows the steps before it left: the comment list goes from 2 to 3 to 4 rows and back to 3, and
 * praise is turned off and then on again. The second test stays logged out and checks that share
 * opens a dialog fragment and that praise only asks for a login.
 */
package gjhl.com.myapplication.ui.main.DesignHome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.TestServer;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.ui.main.Popup;
import gjhl.com.myapplication.ui.main.SharePopup;
import stubserver.StubServer;

/** Reading a post, commenting, replying, deleting one's comment, praise and follow. */
@RunWith(RobolectricTestRunner.class)
public class DynamicDetailActivityTest {

    /**
     * Passes the post id as the "id" extra and runs setup(), so the views exist at once but the
     * server data arrives later; callers poll with TestServer.waitFor before they read it.
     */
    private DynamicDetailActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(DynamicDetailActivity.class, intent).setup().get();
    }

    @Test
    public void readCommentReplyDeletePraiseFollow() {
        StubServer server = TestServer.start();
        UserSave.saveUserId(1, RuntimeEnvironment.getApplication());
        DynamicDetailActivity a = open("1");
        // The content text is filled in only after the detail request answers, so this poll gates
        // every later assertion on the loaded post.
        TestServer.waitFor(() -> a.findViewById(R.id.tvContent) != null
                && ((TextView) a.findViewById(R.id.tvContent)).getText().toString().contains("客厅方案"));
        assertEquals("设计师小王", ((TextView) a.findViewById(R.id.tvNickname)).getText().toString());
        RecyclerView list = a.findViewById(R.id.rv_list);
        // Post 1 starts with two comment rows; the counts below (3, then 4, then back to 3) follow
        // from this start.
        DesignTests.waitRows(list, 2);

        // a comment: typed and sent, then in the list the server returns
        a.findViewById(R.id.comment2).performClick();
        ((EditText) a.findViewById(R.id.etSendComment)).setText("配色很舒服");
        a.findViewById(R.id.tvSend).performClick();
        DesignTests.waitRows(list, 3);
        // Three comment rows with art_id 1 in the store means the two it started with plus the one
        // just sent.
        assertEquals(3, DesignTests.rows(server, "comments", "art_id", "1").size());
        assertTrue(DesignTests.listShows(list, "配色很舒服"));
        // A plain comment must not carry the reply prefix; the next step checks the prefixed form
        // that a reply gets.
        assertFalse(DesignTests.listShows(list, "回复:配色很舒服"));

        // a reply to user 2's comment carries that comment as its parent
        DesignTests.clickInRow(list, "谢谢支持", R.id.tvTitle);
        ((EditText) a.findViewById(R.id.etSendComment)).setText("不客气");
        a.findViewById(R.id.tvSend).performClick();
        DesignTests.waitRows(list, 4);
        // The reply is listed with the nickname of the comment's author in front, so the shown
        // text differs from what was typed.
        assertTrue(DesignTests.listShows(list, "回复设计师小王:不客气"));

        // deleting one's own comment asks first
        DesignTests.clickInRow(list, "很棒的方案", R.id.tvTitle);
        // Idling lets the dialog fragment's transaction commit before the lookup by the "dialog"
        // tag.
        DesignTests.idle();
        DeleteCommentDialog dialog = (DeleteCommentDialog) a.getSupportFragmentManager().findFragmentByTag("dialog");
        assertNotNull(dialog);
        dialog.getView().findViewById(R.id.tv_confirm).performClick();
        DesignTests.waitRows(list, 3);
        assertFalse(DesignTests.listShows(list, "很棒的方案"));
        // find returns null once the row is gone, so this checks that the delete reached the
        // server and not only the adapter.
        assertTrue(server.store().find("comments", "title", "很棒的方案") == null);

        // praise: user 1 had praised it; a tap cancels, another praises again (the post's header is row 0)
        list.scrollToPosition(0);
        // Scrolling to row 0 lays the post header out again, and idling lets that layout run
        // before the praise views are looked up.
        DesignTests.idle();
        TextView praiseNum = a.findViewById(R.id.tvPraiseNum);
        // User 1's existing praise makes the starting count 1.
        assertEquals("1", praiseNum.getText().toString());
        a.findViewById(R.id.vPraise).performClick();
        // Waiting also for vPraise to be clickable again keeps the second tap from landing while
        // the first request is still pending.
        TestServer.waitFor(() -> DesignTests.rows(server, "praises", "info_id", "1").isEmpty()
                && a.findViewById(R.id.vPraise).isClickable());
        a.findViewById(R.id.vPraise).performClick();
        TestServer.waitFor(() -> DesignTests.rows(server, "praises", "info_id", "1").size() == 1
                && a.findViewById(R.id.vPraise).isClickable());

        // each praise reloads the detail, which rebinds the follow state: let that reply land first
        for (int i = 0; i < 10; i++) {
            try {
                // Real sleeps give the reload's reply time to arrive off the main thread, and
                // idle() then runs what it posted; ten rounds of 100 ms allow about one second.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            DesignTests.idle();
        }

        // follow: user 1 follows the author; a tap unfollows
        assertTrue(a.findViewById(R.id.vFollow).isSelected());
        // The follow view is selected from the reloaded detail; one tap unfollows, after which the
        // store must hold no follow rows for user 1.
        a.findViewById(R.id.vFollow).performClick();
        TestServer.waitFor(() -> !a.findViewById(R.id.vFollow).isSelected());
        assertTrue(DesignTests.rows(server, "follows", "user_id", "1").isEmpty());
    }

    @Test
    public void designerArticleShareAndPraiseNeedsLogin() {
        // No user id is saved in this test, so the praise tap below takes the logged-out path.
        StubServer server = TestServer.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DesignerDetailActivity.class).putExtra("id", "14");
        DesignerDetailActivity a = Robolectric.buildActivity(DesignerDetailActivity.class, intent).setup().get();
        TestServer.waitFor(() -> a.findViewById(R.id.tvContent) != null
                && ((TextView) a.findViewById(R.id.tvContent)).getText().toString().contains("做设计的十年"));

        // share: the stand-in sheet opens for this article's page
        a.findViewById(R.id.ivShare).performClick();
        DesignTests.idle();
        // The share sheet is a dialog fragment under the same "dialog" tag; dismissing it and
        // idling clears that tag, so the later lookup can only find the login prompt.
        SharePopup share = (SharePopup) a.getSupportFragmentManager().findFragmentByTag("dialog");
        assertNotNull(share);
        share.dismiss();
        DesignTests.idle();

        // logged out: praise asks to log in, and nothing is sent
        a.findViewById(R.id.vPraise).performClick();
        DesignTests.idle();
        // A Popup under the tag and no praise row for info_id 14 together show the tap was stopped
        // before anything was stored.
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("dialog") instanceof Popup);
        assertTrue(DesignTests.rows(server, "praises", "info_id", "14").isEmpty());
    }
}
