// Replacement for JMessage's Conversation, which no registry serves: the logged-in user's single
// (with a user) or group conversation held by the in-process ChatService.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.api.BasicCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Conversation {
    final String owner;
    final String targetUser;   // single conversation: the other user
    final long gid;            // group conversation: the group id (targetUser null)
    final List<Message> messages = new ArrayList<>();
    int unread;

    Conversation(String owner, String targetUser, long gid) {
        this.owner = owner;
        this.targetUser = targetUser;
        this.gid = gid;
    }

    String key() { return targetUser != null ? ChatService.singleKey(targetUser) : ChatService.groupKey(gid); }

    /** The logged-in user's conversation with username (made if absent); null when logged out. */
    public static Conversation createSingleConversation(String username) { return ChatService.conversation(ChatService.singleKey(username), true); }

    public static Conversation createSingleConversation(String username, String appKey) { return createSingleConversation(username); }

    public static Conversation createGroupConversation(long groupId) { return ChatService.conversation(ChatService.groupKey(groupId), true); }

    /** The user name, or the group id as text. */
    public String getTargetId() { return targetUser != null ? targetUser : String.valueOf(gid); }

    public int getUnReadMsgCnt() { synchronized (ChatService.class) { return unread; } }

    public boolean resetUnreadCount() { synchronized (ChatService.class) { unread = 0; return true; } }

    /** Oldest first. */
    public List<Message> getAllMessage() { synchronized (ChatService.class) { return new ArrayList<>(messages); } }

    public List<Message> getMessagesFromNewest(int offset, int limit) {
        synchronized (ChatService.class) {
            List<Message> all = new ArrayList<>(messages);
            Collections.reverse(all);
            int from = Math.max(0, Math.min(offset, all.size()));
            return new ArrayList<>(all.subList(from, Math.min(all.size(), from + Math.max(0, limit))));
        }
    }

    /** A new outgoing message by this conversation's user; it joins the history when sent. */
    public Message createSendMessage(MessageContent content) { return ChatService.createMessage(this, content); }

    public void retractMessage(Message message, BasicCallback callback) { ChatService.retract(this, message, callback); }

    /** Deletes locally (this user's copy only). */
    public boolean deleteMessage(int messageId) {
        synchronized (ChatService.class) {
            for (Message m : messages) if (m.id == messageId) return messages.remove(m);
            return false;
        }
    }

    public boolean deleteAllMessage() { synchronized (ChatService.class) { messages.clear(); unread = 0; return true; } }

    /** The other user's avatar (single conversations), or null. */
    public File getAvatarFile() {
        UserInfo u = targetUser == null ? null : ChatService.user(targetUser);
        return u == null ? null : u.avatar;
    }

    @Override public String toString() { return "Conversation{" + owner + " -> " + getTargetId() + "}"; }
}
