/*
 * Runs the service panel end to end against the stub server and the chat client. Comments are
 * seeded in the server store, and ServiceActivity is started for user 311 talking to 312. Each
 * step acts on the rv_list view, then checks both the screen and the store. The login is switched
 * to 312 only to read the chat side and is switched back, because every later step acts as 311.
 */
package gjhl.com.myapplication.ui.main.Service;

import static org.robolectric.Shadows.shadowOf;

import static gjhl.com.myapplication.ui.main.Service.ChatTestUtil.findText;
import static gjhl.com.myapplication.ui.main.Service.ChatTestUtil.loginAs;
import static gjhl.com.myapplication.ui.main.Service.ChatTestUtil.texts;
import static gjhl.com.myapplication.ui.main.Service.ChatTestUtil.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Message;
import gjhl.com.myapplication.R;
import gjhl.com.myapplication.TestServer;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.ui.base.BaseActivity;
import stubserver.StubServer;

/** The service comment and chat panel: the talk, sending, replying, deleting. */
@RunWith(RobolectricTestRunner.class)
public class CommentListViewserviceTest {
    /**
     * Seeds one comments row of type 3 from one user id to another, with a fixed creation time.
     * The ids are strings, as the store holds them.
     */
    private static void comment(StubServer server, String from, String to, String title) {
        JsonObject row = new JsonObject();
        row.addProperty("user_id", from);
        row.addProperty("touser_id", to);
        row.addProperty("type", "3");
        row.addProperty("title", title);
        row.addProperty("createtime", "2020-05-01 10:00:00");
        server.store().insert("comments", row);
    }

    @Test
    public void panelListsSendsRepliesAndDeletes() {
        StubServer server = TestServer.start();
        user(server, 311);
        user(server, 312);
        comment(server, "312", "311", "有什么可以帮您");
        // A talk between 312 and the unrelated user 399, which the panel opened for 311 must leave
        // out.
        comment(server, "312", "399", "someone else's talk");
        // The user id is saved and the chat login made before the activity is built, so both the
        // server side and the chat side act as 311.
        UserSave.saveUserId(311, RuntimeEnvironment.getApplication());
        loginAs(311);
        BaseActivity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ServiceActivity.start(from, 312);
        // ServiceActivity is built from the intent that start recorded on the host, so its extras
        // are the ones ServiceActivity.start puts there.
        ServiceActivity a = Robolectric.buildActivity(ServiceActivity.class, shadowOf(from).getNextStartedActivity()).setup().visible().get();
        View list = a.findViewById(R.id.rv_list);
        // Rows appear only after loading, so the text is awaited through TestServer.waitFor rather
        // than asserted at once.
        TestServer.waitFor(() -> texts(list).contains("有什么可以帮您"));
        assertTrue(!texts(list).contains("someone else's talk"));

        // send: kept on the server as type 3 to the service user, sent by chat, shown
        a.findViewById(R.id.comment2).performClick();
        EditText et = a.findViewById(R.id.etSendComment);
        et.setText("我想咨询会员");
        a.findViewById(R.id.tvSend).performClick();
        TestServer.waitFor(() -> texts(list).contains("我想咨询会员"));
        JsonObject mine = server.store().find("comments", "title", "我想咨询会员");
        assertEquals("311", mine.get("user_id").getAsString());
        assertEquals("312", mine.get("touser_id").getAsString());
        // Reading 312's conversation with 311wzszw needs 312 logged in, and the newest message
        // there must be the text just sent.
        loginAs(312);
        List<Message> got = JMessageClient.getSingleConversation("311wzszw").getAllMessage();
        assertEquals("我想咨询会员", ((TextContent) got.get(got.size() - 1).getContent()).getText());
        // Back to 311, so the remaining steps act as the panel's user.
        loginAs(311);

        // reply to the service's message
        findText(list, "有什么可以帮您").performClick();
        et.setText("会员怎么开通");
        a.findViewById(R.id.tvSend).performClick();
        TestServer.waitFor(() -> texts(list).contains("会员怎么开通"));
        String first = server.store().find("comments", "title", "有什么可以帮您").get("id").getAsString();
        // The reply row's cid must equal the id of the comment it answers.
        assertEquals(first, server.store().find("comments", "title", "会员怎么开通").get("cid").getAsString());

        // delete my message (confirm in the dialog)
        findText(list, "我想咨询会员").performClick();
        // The confirm dialog is a fragment tagged dialog, and it is awaited before it is looked
        // up.
        TestServer.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        Fragment dialog = a.getSupportFragmentManager().findFragmentByTag("dialog");
        ((DialogFragment) dialog).getDialog().findViewById(R.id.tv_confirm).performClick();
        TestServer.waitFor(() -> !texts(list).contains("我想咨询会员"));
        // After confirming, the row is gone from the store as well as from the list.
        assertNull(server.store().find("comments", "title", "我想咨询会员"));
    }
}
