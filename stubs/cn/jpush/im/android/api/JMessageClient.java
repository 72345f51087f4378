// Replacement for JMessage's JMessageClient, which no registry serves and whose cloud can't be had:
// the calls the app makes, served by the in-process ChatService (model/ChatService.java says how it
// works and which error codes it gives). Results come through callbacks on the main thread; events
// go to registered receivers' onEvent / onEventMainThread methods, on the main thread.
package cn.jpush.im.android.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.model.ChatService;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo;
import cn.jpush.im.api.BasicCallback;

import java.io.File;
import java.util.List;

public class JMessageClient {
    private JMessageClient() {}

    /** Takes the app key from the manifest's JPUSH_APPKEY meta-data (else "local") and keeps
     * avatars under the app's files folder. Calls work without init too. */
    public static void init(Context context) {
        String key = null;
        try {
            Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (meta != null) key = meta.getString("JPUSH_APPKEY");
        } catch (Exception ignored) {
        }
        ChatService.init(key, new File(context.getFilesDir(), "jmessage/avatar"));
    }

    // ---- users and session ----

    public static void register(String userName, String password, BasicCallback callback) {
        ChatService.register(userName, password, null, callback);
    }

    public static void register(String userName, String password, RegisterOptionalUserInfo info, BasicCallback callback) {
        ChatService.register(userName, password, info == null ? null : info.getNickname(), callback);
    }

    public static void login(String userName, String password, BasicCallback callback) { ChatService.login(userName, password, callback); }

    public static void logout() { ChatService.logout(); }

    /** Replacement-only: the cloud ends this session (account signed in elsewhere: user_logout; password
     * changed: user_password_change); receivers hear LoginStateChangeEvent and the client is logged out. */
    public static void kickOut(LoginStateChangeEvent.Reason reason) { ChatService.kickOut(reason); }

    /** The logged-in user, or null. */
    public static UserInfo getMyInfo() { return ChatService.myInfo(); }

    public static void getUserInfo(String userName, GetUserInfoCallback callback) { ChatService.getUserInfo(userName, null, callback); }

    public static void getUserInfo(String userName, String appKey, GetUserInfoCallback callback) {
        ChatService.getUserInfo(userName, appKey, callback);
    }

    public static void updateUserAvatar(File avatar, BasicCallback callback) { ChatService.updateAvatar(avatar, callback); }

    // ---- events ----

    public static void registerEventReceiver(Object receiver) { ChatService.registerReceiver(receiver); }

    public static void unRegisterEventReceiver(Object receiver) { ChatService.unregisterReceiver(receiver); }

    // ---- conversations and messages ----

    public static void enterSingleConversation(String userName) { ChatService.enter(ChatService.singleKey(userName)); }

    public static void enterGroupConversation(long groupId) { ChatService.enter(ChatService.groupKey(groupId)); }

    public static void exitConversation() { ChatService.exit(); }

    public static Conversation getSingleConversation(String userName) { return ChatService.conversation(ChatService.singleKey(userName), false); }

    public static Conversation getSingleConversation(String userName, String appKey) { return getSingleConversation(userName); }

    public static Conversation getGroupConversation(long groupId) { return ChatService.conversation(ChatService.groupKey(groupId), false); }

    /** My conversations, latest message first. */
    public static List<Conversation> getConversationList() { return ChatService.conversationList(); }

    public static boolean deleteSingleConversation(String userName) { return ChatService.deleteConversation(ChatService.singleKey(userName)); }

    /** A text message to userName in my conversation with them (made if absent); null when logged out. */
    public static Message createSingleTextMessage(String userName, String text) {
        Conversation c = Conversation.createSingleConversation(userName);
        return c == null ? null : c.createSendMessage(new TextContent(text));
    }

    public static void sendMessage(Message message) { ChatService.send(message); }

    // ---- groups ----

    public static void getGroupInfo(long groupId, GetGroupInfoCallback callback) { ChatService.getGroupInfo(groupId, callback); }

    public static void addGroupMembers(long groupId, List<String> userNames, BasicCallback callback) {
        ChatService.addMembers(groupId, userNames, callback);
    }

    public static void applyJoinGroup(long groupId, String reason, BasicCallback callback) { ChatService.applyJoin(groupId, reason, callback); }
}
