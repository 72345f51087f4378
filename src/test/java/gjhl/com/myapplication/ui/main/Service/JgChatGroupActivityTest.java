/*
 * Checks the designers' group chat against the stub server's chartgroup_users table and the chat
 * client's group. setUp makes user 130 a group member on both sides. Each test then opens
 * JgChatGroupActivity through open, which saves and logs in the given user before starting the
 * screen from a host activity. The status row stored for a user decides which Popupapply prompt
 * appears. Member actions are checked through the screen, the comments table and the intents the
 * screen starts.
 */
package gjhl.com.myapplication.ui.main.Service;

import static gjhl.com.myapplication.ui.main.Service.ChatTestUtil.PSW;
import static gjhl.com.myapplication.ui.main.Service.ChatTestUtil.loginAs;
import static gjhl.com.myapplication.ui.main.Service.ChatTestUtil.texts;
import static gjhl.com.myapplication.ui.main.Service.ChatTestUtil.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import cn.jiguang.imui.chatinput.ChatInputView;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import gjhl.com.myapplication.R;
import gjhl.com.myapplication.TestServer;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.main.Popupapply;
import stubserver.StubServer;

/** The designers' group chat (JgChatGroupActivity), its membership check, applying to join. */
@RunWith(RobolectricTestRunner.class)
public class JgChatGroupActivityTest {
    /**
     * GROUP is used both as the qgroupid on the server and as the group id in JMessageClient
     * calls.
     */
    private static final long GROUP = 44252164, OWNER = 130;
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        // the group's owner in the chat service: user 130, a member on the server too
        user(server, OWNER);
        serverState(OWNER, "1");
        loginAs(OWNER);
        // setUp leaves the owner logged in, and each open call then logs in its own user.
        JMessageClient.addGroupMembers(GROUP, Collections.singletonList(OWNER + "wzszw"), null);
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, so chat callbacks posted there reach the
        // screen before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JgChatGroupActivity open(long me) {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // The user id and the chat login are both set before start, so the new screen opens as
        // that user.
        UserSave.saveUserId(me, host);
        loginAs(me);
        JgChatGroupActivity.start(host);
        Intent next = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(JgChatGroupActivity.class, next).setup().visible().get();
    }

    /**
     * Inserts one membership row. The first test pins the meanings: no row asks the user to apply,
     * status 2 shows the waiting text and 3 the refusal, while members here get status 1.
     */
    private void serverState(long user, String status) {
        JsonObject row = new JsonObject();
        row.addProperty("qgroupid", "" + GROUP);
        row.addProperty("user_id", "" + user);
        row.addProperty("status", status);
        server.store().insert("chartgroup_users", row);
    }

    private static Popupapply popup(JgChatGroupActivity a) {
        // The prompt fragment is awaited first, and then the first Popupapply among the fragments
        // is returned.
        TestServer.waitFor(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof Popupapply) return true;
            return false;
        });
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof Popupapply) return (Popupapply) f;
        return null;
    }

    private static String popupText(Popupapply p) {
        return ((TextView) ((DialogFragment) p).getDialog().findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void membershipCheckAsksToApplyOrWaitOrTellsRefusal() {
        user(server, 131);
        user(server, 132);
        user(server, 133);
        serverState(132, "2");
        serverState(133, "3");
        // User 131 has no membership row, so the prompt asks to apply. Users 132 and 133 get the
        // waiting and refused texts from their status rows.
        assertEquals("只有经过群主或管理员同意才能进群", popupText(popup(open(131))));
        assertEquals("您的申请还在审核中，请耐心等待管理员审核...", popupText(popup(open(132))));
        assertEquals("您的申请未通过，被管理员驳回", popupText(popup(open(133))));
    }

    @Test
    public void memberSeesSendsInvitesAndReports() {
        user(server, 134);
        serverState(134, "1");
        loginAs(OWNER);
        // User 134 joins the chat group as well as holding status 1. The owner's welcome is sent
        // before 134 opens the screen, so the screen has to load it as history.
        JMessageClient.addGroupMembers(GROUP, Collections.singletonList("134wzszw"), null);
        Conversation c = Conversation.createGroupConversation(GROUP);
        Message welcome = c.createSendMessage(new TextContent("welcome designers"));
        JMessageClient.sendMessage(welcome);
        idle();

        JgChatGroupActivity a = open(134);
        idle();
        View list = a.findViewById(R.id.msg_list);
        assertTrue(texts(list).contains("welcome designers"));

        ChatInputView input = a.findViewById(R.id.chat_input);
        input.getInputView().setText("hello group");
        // The first Button under the input view, depth first, is clicked as the send button.
        ChatTestUtil.find(input, android.widget.Button.class).performClick();
        TestServer.waitFor(() -> server.store().find("comments", "title", "hello group") != null);
        // A group message is kept on the server as a comments row of type 3.
        assertEquals("3", server.store().find("comments", "title", "hello group").get("type").getAsString());
        idle();
        assertTrue(texts(list).contains("hello group"));
        // the owner retracts the welcome after my send: it leaves my screen
        loginAs(OWNER);
        c.retractMessage(welcome, null);
        idle();
        assertFalse(texts(list).contains("welcome designers"));
        loginAs(134);

        // invite: the member list from the server
        a.findViewById(R.id.title_options_tv).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.chartgroup_add).performClick();
        Intent invite = shadowOf(a).getNextStartedActivity();
        assertEquals(GroupAddActivity.class.getName(), invite.getComponent().getClassName());
        GroupAddActivity add = Robolectric.buildActivity(GroupAddActivity.class, invite).setup().visible().get();
        // The member list comes from the server, so it is awaited before checking that 134's own
        // nickname, set by user, is listed.
        TestServer.waitFor(() -> texts(add.findViewById(R.id.rv_list)).contains("设计师小王"));
        assertTrue(texts(add.findViewById(R.id.rv_list)).contains("用户134"));

        // report
        a.findViewById(R.id.title_options_tv).performClick();
        pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.chartgroup_jb).performClick();
        assertEquals(ComplainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void applyingRecordsTheRequestAndTheOwnerApproves() {
        user(server, 141);
        // The owner's screen is opened first and stays open while 141, who has no membership row,
        // applies.
        JgChatGroupActivity owner = open(OWNER);
        JgChatGroupActivity applicant = open(141);
        Popupapply p = popup(applicant);
        // Confirming the prompt must store a row with status 2 for 141 and finish the applicant's
        // screen.
        p.getDialog().findViewById(R.id.tv_confirm).performClick();
        TestServer.waitFor(() -> server.store().find("chartgroup_users", "user_id", "141") != null);
        assertEquals("2", server.store().find("chartgroup_users", "user_id", "141").get("status").getAsString());
        assertTrue(applicant.isFinishing());
        // the owner's open group screen hears the application and accepts it
        AtomicReference<GroupInfo> info = new AtomicReference<>();
        // Each poll asks the chat service for the group and idles so the callback can run. It
        // succeeds once 141wzszw is among the members, which is how the owner screen's acceptance
        // is observed.
        TestServer.waitFor(() -> {
            JMessageClient.getGroupInfo(GROUP, new GetGroupInfoCallback() {
                @Override
                public void gotResult(int code, String desc, GroupInfo g) {
                    info.set(g);
                }
            });
            idle();
            if (info.get() == null) return false;
            for (UserInfo u : info.get().getGroupMembers()) if (u.getUserName().equals("141wzszw")) return true;
            return false;
        });
        assertNotNull(owner);
    }
}
