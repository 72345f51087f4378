/*
 * Drives JgChatMsgActivity for one-to-one chats between two registered users. The helpers switch
 * the chat login as they go. send logs in the sender, sends, then leaves the receiver logged in
 * and idles the main looper. last and conversationOf leave logged in the owner whose conversation
 * they read. Each test therefore logs back in as the screen's user before acting on it, then
 * checks the screen, the server's comments table and each side's conversation.
 */
package gjhl.com.myapplication.ui.main.Service;

import static gjhl.com.myapplication.ui.main.Service.ChatTestUtil.findText;
import static gjhl.com.myapplication.ui.main.Service.ChatTestUtil.loginAs;
import static gjhl.com.myapplication.ui.main.Service.ChatTestUtil.pickMenu;
import static gjhl.com.myapplication.ui.main.Service.ChatTestUtil.texts;
import static gjhl.com.myapplication.ui.main.Service.ChatTestUtil.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import gjhl.com.myapplication.R;
import gjhl.com.myapplication.TestServer;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.ui.base.BaseActivity;
import stubserver.StubServer;

/** The one-to-one chat opened from the message list (JgChatMsgActivity.start). */
@RunWith(RobolectricTestRunner.class)
public class JgChatMsgActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    private JgChatMsgActivity open(long me, long other) {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        UserSave.saveUserId(me, host);
        loginAs(me);
        // The partner id is cast to int for start, and the ids used here fit.
        JgChatMsgActivity.start(host, (int) other, 0, "", "");
        Intent next = shadowOf(host).getNextStartedActivity();
        JgChatMsgActivity a = Robolectric.buildActivity(JgChatMsgActivity.class, next).setup().visible().get();
        // Idling after setup lets messages already in the conversation reach the list before the
        // caller checks it.
        idle();
        return a;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void send(long from, long to, String text) {
        loginAs(from);
        Conversation c = Conversation.createSingleConversation(to + "wzszw");
        JMessageClient.sendMessage(c.createSendMessage(new TextContent(text)));
        // Ends logged in as the receiver with the looper run, so an open screen of the receiver
        // has had the chance to show the message.
        loginAs(to);
        idle();
    }

    private static Message last(long owner, long other) {
        loginAs(owner);
        List<Message> all = JMessageClient.getSingleConversation(other + "wzszw").getAllMessage();
        // The newest message is the last element, so an empty conversation throws here.
        return all.get(all.size() - 1);
    }

    @Test
    public void chatSendsReceivesRetractsAndDeletes() {
        user(server, 111);
        user(server, 112);
        // Sent before the screen opens, so this text must come from the stored conversation.
        send(112, 111, "earlier hello");
        JgChatMsgActivity a = open(111, 112);
        View list = a.findViewById(R.id.msg_list);
        assertTrue(texts(list).contains("earlier hello"));

        // a typed message: sent, shown, kept on the server as a type 3 comment, received by the other user
        EditText et = a.findViewById(R.id.chat_et);
        et.setText("how are you");
        a.findViewById(R.id.chat_send).performClick();
        TestServer.waitFor(() -> server.store().find("comments", "title", "how are you") != null);
        JsonObject row = server.store().find("comments", "title", "how are you");
        assertEquals("3", row.get("type").getAsString());
        assertEquals("111", row.get("user_id").getAsString());
        assertEquals("112", row.get("touser_id").getAsString());
        assertEquals("", et.getText().toString());
        idle();
        assertTrue(texts(list).contains("how are you"));
        assertEquals("how are you", ((TextContent) last(112, 111).getContent()).getText());
        // the other user retracts their earlier message after my send: it leaves my screen
        JMessageClient.getSingleConversation("111wzszw").retractMessage(conversationOf(112, 111).get(0), null);
        loginAs(111);
        idle();
        assertFalse(texts(list).contains("earlier hello"));

        // the other user's message arrives on screen
        send(112, 111, "fine thanks");
        assertTrue(texts(list).contains("fine thanks"));

        // retract my message: gone here, a notice for the other user
        ((View) findText(list, "how are you").getParent()).performLongClick();
        pickMenu("撤回");
        idle();
        assertFalse(texts(list).contains("how are you"));
        List<Message> theirs = conversationOf(112, 111);
        // 112's conversation holds earlier hello, how are you and fine thanks in that order. Of
        // those three, size minus 2 is index 1, the retracted how are you, now a prompt.
        assertTrue(theirs.get(theirs.size() - 2).getContent() instanceof PromptContent);
        loginAs(111);

        // delete the received message: gone from the screen and from my conversation
        ((View) findText(list, "fine thanks").getParent()).performLongClick();
        pickMenu("删除");
        idle();
        assertNull(findText(list, "fine thanks"));
        // No text message reading fine thanks may remain in 111's conversation with 112.
        for (Message m : JMessageClient.getSingleConversation("112wzszw").getAllMessage()) {
            assertFalse(m.getContent() instanceof TextContent && "fine thanks".equals(((TextContent) m.getContent()).getText()));
        }
    }

    @Test
    public void messageOfAnotherConversationStaysOut() {
        user(server, 121);
        user(server, 122);
        user(server, 123);
        JgChatMsgActivity a = open(121, 122);
        // The third user writes first. send leaves 121 logged in each time, and only the partner's
        // message may reach the open screen.
        send(123, 121, "from a third user");
        send(122, 121, "from my partner");
        View list = a.findViewById(R.id.msg_list);
        assertTrue(texts(list).contains("from my partner"));
        assertFalse(texts(list).contains("from a third user"));
    }

    private static List<Message> conversationOf(long owner, long other) {
        loginAs(owner);
        return JMessageClient.getSingleConversation(other + "wzszw").getAllMessage();
    }
}
