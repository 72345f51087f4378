// Replacement for JMessage's Message, which no registry serves: one message in one user's
// conversation (sender and each receiver hold their own copy sharing the server id).
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.api.BasicCallback;

public class Message {
    final int id;
    final Conversation conversation;
    final MessageDirect direct;
    final String from;
    final long createTime;
    volatile MessageContent content;
    volatile long serverId;
    volatile BasicCallback onSendComplete;

    Message(int id, Conversation conversation, MessageDirect direct, String from, MessageContent content, long createTime) {
        this.id = id;
        this.conversation = conversation;
        this.direct = direct;
        this.from = from;
        this.content = content;
        this.createTime = createTime;
    }

    /** Local id, the one Conversation.deleteMessage(int) takes. */
    public int getId() { return id; }

    /** 0 until sent; the same on the sender's and the receivers' copies. */
    public long getServerMessageId() { return serverId; }

    public MessageDirect getDirect() { return direct; }

    /** The sender, as the chat service knows them. */
    public UserInfo getFromUser() { return ChatService.user(from); }

    public MessageContent getContent() { return content; }

    public ContentType getContentType() { return content.getContentType(); }

    public long getCreateTime() { return createTime; }

    public void setOnSendCompleteCallback(BasicCallback callback) { onSendComplete = callback; }

    @Override public String toString() { return "Message{" + id + "/" + serverId + " " + direct + " from " + from + "}"; }
}
