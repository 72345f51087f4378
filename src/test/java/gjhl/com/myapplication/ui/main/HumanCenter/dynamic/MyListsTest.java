/*
 * Checks user 1's own lists of praises, follows, fans and comments, and the notices of others'
 * praise and comments on user 1's posts. Each screen is opened with a type extra, and its rv_list
 * is compared with the StubServer's tables. Removing a row is tested by clicking its delete view,
 * then checking both the rows on screen and the server table.
 */
package gjhl.com.myapplication.ui.main.HumanCenter.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.RecyclerRows;
import gjhl.com.myapplication.TestServer;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.ui.base.BaseActivity;
import stubserver.Store;
import stubserver.StubServer;

/** My praises, follows, fans, comments and the praise/comment notices; removing one. */
@RunWith(RobolectricTestRunner.class)
public class MyListsTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        UserSave.saveUserId(1L, RuntimeEnvironment.getApplication());
    }

    private static Intent type(Class<?> c, int type) {
        // Each screen picks which list to show by the int extra named type.
        return new Intent(RuntimeEnvironment.getApplication(), c).putExtra("type", type);
    }

    private static RecyclerView list(BaseActivity a, int rows) {
        RecyclerView rv = a.findViewById(R.id.rv_list);
        // Returns only once the list shows exactly the given number of rows, so callers act on a
        // loaded list.
        TestServer.waitFor(() -> RecyclerRows.count(rv) == rows);
        return rv;
    }

    @Test
    public void praiseIsRemovedAndTheCentreToldOnLeaving() {
        PraiseActivity a = Robolectric.buildActivity(PraiseActivity.class, type(PraiseActivity.class, 1)).setup().get();
        RecyclerView rv = list(a, 2);
        RecyclerRows.view(rv, 0, R.id.flDelete).performClick();
        // Two praises before the delete and one after, and the store must also keep exactly one
        // praise of user 1.
        TestServer.waitFor(() -> RecyclerRows.count(rv) == 1);
        assertEquals(1, server.store().findAll("praises", "user_id", "1").size());
        a.findViewById(R.id.imageView29).performClick();
        // Leaving through the back icon sets result code 1997 on this screen.
        assertEquals(1997, shadowOf(a).getResultCode());
    }

    @Test
    public void unfollowAndFans() {
        FollowActivity follows = Robolectric.buildActivity(FollowActivity.class, type(FollowActivity.class, 1)).setup().get();
        // Type 1 lists whom user 1 follows; type 2 further down lists user 1's fans, and the same
        // user appears in both.
        RecyclerView rv = list(follows, 1);
        assertEquals("设计师小王", ((TextView) RecyclerRows.view(rv, 0, R.id.tvTitle)).getText().toString());
        RecyclerRows.view(rv, 0, R.id.flDelete).performClick();
        TestServer.waitFor(() -> RecyclerRows.count(rv) == 0);
        // Unfollowing from this row leaves no follows rows at all for user 1.
        assertTrue(server.store().findAll("follows", "user_id", "1").isEmpty());

        FollowActivity fans = Robolectric.buildActivity(FollowActivity.class, type(FollowActivity.class, 2)).setup().get();
        assertEquals("设计师小王", ((TextView) RecyclerRows.view(list(fans, 1), 0, R.id.tvTitle)).getText().toString());
    }

    @Test
    public void myCommentIsDeleted() {
        CommentActivity a = Robolectric.buildActivity(CommentActivity.class).setup().get();
        RecyclerView rv = list(a, 2);
        RecyclerRows.view(rv, 0, R.id.tvDelete).performClick();
        TestServer.waitFor(() -> RecyclerRows.count(rv) == 1);
        // One of user 1's two comments remains on the server after the delete.
        assertEquals(1, server.store().findAll("comments", "user_id", "1").size());
    }

    @Test
    public void othersPraiseAndCommentsOnMyPostsAreListed() {
        // A praise by user 2 with type 2 on info 11 is inserted as a notice addressed to user 1's
        // post.
        JsonObject p = new JsonObject();
        p.addProperty("info_id", "11");
        p.addProperty("user_id", "2");
        p.addProperty("type", "2");
        p.addProperty("createtime", Store.now());
        server.store().insert("praises", p);
        JsonObject c = Store.copy(p);
        c.remove("info_id");
        // insert has put an id into p; dropping it from the copy keeps the comment from being
        // stored under the praise's id, and art_id takes the place of info_id.
        c.remove("id");
        c.addProperty("art_id", "11");
        c.addProperty("title", "赞同");
        server.store().insert("comments", c);
        // Type 1 shows praise notices and type 2 comment notices; each list has one row naming the
        // poster.
        PraiseInfoActivity praises = Robolectric.buildActivity(PraiseInfoActivity.class, type(PraiseInfoActivity.class, 1)).setup().get();
        assertEquals("设计师小王", ((TextView) RecyclerRows.view(list(praises, 1), 0, R.id.tvNickname)).getText().toString());
        PraiseInfoActivity comments = Robolectric.buildActivity(PraiseInfoActivity.class, type(PraiseInfoActivity.class, 2)).setup().get();
        assertEquals("设计师小王", ((TextView) RecyclerRows.view(list(comments, 1), 0, R.id.tvNickname)).getText().toString());
    }
}
