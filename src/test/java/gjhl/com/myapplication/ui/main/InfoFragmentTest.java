/*
 * Opens MainActivity on tab 2 as user 1 and checks its InfoFragment: the header count, the pages
 * built as child fragments, and deleting the only praise notice. The expected total is worked out
 * from the StubServer's tables after a system notice for all users is added.
 */
package gjhl.com.myapplication.ui.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.RecyclerRows;
import gjhl.com.myapplication.TestServer;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.MainActivity;
import stubserver.Store;
import stubserver.StubServer;

/** The message centre, MainActivity's tab 2 ("消息"). */
@RunWith(RobolectricTestRunner.class)
public class InfoFragmentTest {

    /**
     * Finds the child page whose arguments carry the given type and returns its list; it throws if
     * no such page has been made, so it is called only after the host is set up.
     */
    private static RecyclerView page(InfoFragment f, int type) {
        for (Fragment c : f.getChildFragmentManager().getFragments()) {
            if (c.getArguments().getInt("type") == type) return c.getView().findViewById(R.id.rv_list);
        }
        throw new AssertionError("page " + type + " not made");
    }

    @Test
    public void countsListsAndDelete() {
        StubServer server = TestServer.start();
        JsonObject notice = new JsonObject();
        notice.addProperty("user_id", "0");
        notice.addProperty("type", "1");
        notice.addProperty("title", "平台维护通知");
        notice.addProperty("content", "今晚维护");
        notice.addProperty("createtime", Store.now());
        server.store().insert("fashion_system", notice);
        // Adds user 1's messages to the system notices for user 0 or user 1; the notice inserted
        // above with user_id 0 counts toward this total.
        int all = server.store().findAll("messages", "user_id", "1").size() + server.store().where("fashion_system",
                m -> Store.str(m, "user_id").equals("0") || Store.str(m, "user_id").equals("1")).size();
        UserSave.saveUserId(1L, RuntimeEnvironment.getApplication());
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab", 2);
        MainActivity host = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        // The fragment is found by its class among the host's fragments; get() fails the test if
        // none is attached.
        InfoFragment info = (InfoFragment) host.getSupportFragmentManager().getFragments().stream()
                .filter(c -> c instanceof InfoFragment).findFirst().get();

        TextView messnum = info.getView().findViewById(R.id.messnum);
        // The header must read exactly 消息( followed by the total and a closing bracket.
        TestServer.waitFor(() -> messnum.getText().toString().equals("消息(" + all + ")"));
        TestServer.waitFor(() -> RecyclerRows.count(page(info, 4)) >= 1);

        RecyclerView praises = page(info, 1);
        TestServer.waitFor(() -> RecyclerRows.count(praises) == 1);
        assertEquals("设计师小王", ((TextView) RecyclerRows.view(praises, 0, R.id.tvName)).getText().toString());
        RecyclerRows.view(praises, 0, R.id.tvDelete).performClick();
        TestServer.waitFor(() -> RecyclerRows.count(praises) == 0);
        // Deleting the praise row leaves two of user 1's messages on the server.
        assertEquals(2, server.store().findAll("messages", "user_id", "1").size());
    }
}
