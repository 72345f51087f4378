/*
 * Exercises ChatActivity and MainChartActivity against the chat client and the stub server. Users
 * are registered with a nickname so the chat side has names to show. send switches the login to
 * the sender and back to the receiver before idling the main looper. List contents are read by
 * building every adapter row through rows, so a text's index can be turned into a row position.
 * The last test kicks the user out and checks that the dialog signs in again with the cached
 * password.
 */
package gjhl.com.myapplication.ui.main.Service.jgchart.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo;
import gjhl.com.myapplication.R;
import gjhl.com.myapplication.TestServer;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.ui.main.Service.jgchart.utils.SharePreferenceManager;
import stubserver.StubServer;

/** ChatActivity (from a post, a job or a resume) and the conversation list. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    private static final String PSW = "pw123456";
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    /**
     * Unlike ChatTestUtil.user, this registers the chat user with a nickname of 用户 plus the id and
     * inserts a users row on every call, without looking for an existing one.
     */
    private void user(long id) {
        RegisterOptionalUserInfo info = new RegisterOptionalUserInfo();
        info.setNickname("用户" + id);
        JMessageClient.register(id + "wzszw", PSW, info, null);
        JsonObject u = new JsonObject();
        u.addProperty("id", "" + id);
        u.addProperty("nickname", "用户" + id);
        server.store().insert("users", u);
    }

    private static void send(long from, long to, String text) {
        JMessageClient.login(from + "wzszw", PSW, null);
        Conversation c = Conversation.createSingleConversation(to + "wzszw");
        JMessageClient.sendMessage(c.createSendMessage(new TextContent(text)));
        JMessageClient.login(to + "wzszw", PSW, null);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        // Each row is built fresh from the adapter with no recycled view, so rows not laid out on
        // screen are still read. Visible texts are collected row after row, in order.
        for (int i = 0; i < list.getAdapter().getCount(); i++) collect(list.getAdapter().getView(i, null, list), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void chatFromAPostSendsAndReceives() {
        user(211);
        user(212);
        send(212, 211, "about your post");
        UserSave.saveUserId(211, RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        intent.putExtra("targetId", "212wzszw");
        // The app key is taken from the current login, which is 211 after send.
        intent.putExtra("targetAppKey", JMessageClient.getMyInfo().getAppKey());
        intent.putExtra("conv_title", "用户212");
        ChatActivity a = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        assertEquals("用户212", ((TextView) a.findViewById(R.id.jmui_title_tv)).getText().toString());
        assertTrue(rows(a.lvChat).contains("about your post"));

        // blank: the send button stays off; text: sent, shown, kept on the server, received
        a.ekBar.getEtChat().setText("  ");
        // Two spaces count as blank, so the send button stays disabled.
        assertFalse(a.ekBar.getBtnSend().isEnabled());
        a.ekBar.getEtChat().setText("yes it is mine");
        a.ekBar.getBtnSend().performClick();
        TestServer.waitFor(() -> server.store().find("comments", "title", "yes it is mine") != null);
        JsonObject row = server.store().find("comments", "title", "yes it is mine");
        assertEquals("212", row.get("touser_id").getAsString());
        assertEquals("3", row.get("type").getAsString());
        assertTrue(rows(a.lvChat).contains("yes it is mine"));
        // send leaves 211 logged in and idles, so the reply shows on this screen.
        send(212, 211, "great");
        assertTrue(rows(a.lvChat).contains("great"));

        // retract mine (long press, menu)
        int mine = rows(a.lvChat).indexOf("yes it is mine") / 2;
        // The listener is called directly with a null view, passing the row position as both
        // position and id.
        a.lvChat.getOnItemLongClickListener().onItemLongClick(a.lvChat, null, mine, mine);
        ListView menu = find(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Position 1 is the second menu row, which is the retract entry here.
        menu.performItemClick(null, 1, 1);
        idle();
        assertFalse(rows(a.lvChat).contains("yes it is mine"));
        assertTrue(rows(a.lvChat).contains("你撤回了一条消息"));
    }

    @Test
    public void conversationListShowsUnreadCounts() {
        user(221);
        user(222);
        user(223);
        send(222, 221, "one");
        send(222, 221, "two");
        send(223, 221, "three");
        MainChartActivity a = Robolectric.buildActivity(MainChartActivity.class).setup().get();
        ListView list = a.findViewById(R.id.conv_list_view);
        // This first pass builds the rows before the looper is idled, and its result is discarded.
        // Only the pass made after the idle is checked.
        rows(list);
        idle();
        // each row: name, last message, unread count
        List<String> rows = rows(list);
        int r222 = rows.indexOf("用户222"), r223 = rows.indexOf("用户223");
        assertEquals("two", rows.get(r222 + 1));
        assertEquals("2", rows.get(r222 + 2));
        assertEquals("three", rows.get(r223 + 1));
        assertEquals("1", rows.get(r223 + 2));

        // opening the chat clears its count
        int pos = r222 / 3;
        list.performItemClick(null, pos, pos);
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals("222wzszw", chat.getStringExtra("targetId"));
        Robolectric.buildActivity(ChatActivity.class, chat).setup();
        // Building ChatActivity for 222 must bring that conversation's unread count to 0.
        assertEquals(0, JMessageClient.getSingleConversation("222wzszw").getUnReadMsgCnt());
    }

    @Test
    public void signedOutElsewhereSignsInAgainWithTheKeptLogin() {
        user(231);
        JMessageClient.login("231wzszw", PSW, null);
        // The cached password is what the new sign-in uses after the kick-out.
        SharePreferenceManager.setCachedPsw(PSW);
        MainChartActivity a = Robolectric.buildActivity(MainChartActivity.class).setup().get();
        JMessageClient.kickOut(LoginStateChangeEvent.Reason.user_logout);
        idle();
        assertNull(JMessageClient.getMyInfo());
        // Confirming in the dialog must sign in again as 231wzszw and start MainChartActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.jmui_commit_btn).performClick();
        idle();
        assertEquals("231wzszw", JMessageClient.getMyInfo().getUserName());
        assertEquals(MainChartActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    private static ListView find(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = find(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }
}
