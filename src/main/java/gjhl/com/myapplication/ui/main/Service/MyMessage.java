package gjhl.com.myapplication.ui.main.Service;

import cn.jiguang.imui.commons.models.IMessage;
import cn.jiguang.imui.commons.models.IUser;
import cn.jpush.im.android.api.model.Message;

/**
 * A chat row for the message list: text, side (type), time, sender, and the JMessage message it shows.
 * getMsgId is the JMessage message's local id (what Conversation.deleteMessage takes); rows with no
 * message (e.g. the recall notice) get their own negative numbers, so ids stay numeric and unique.
 */
public class MyMessage implements IMessage {
    private static int nextOwnId = -1;
    private final int ownId;
    private String text;
    private final MessageType type;
    private String timeString;
    private IUser user;
    private Message message;
    private long msgID;
    private int position;

    public MyMessage(String text, MessageType type) {
        this.text = text;
        this.type = type;
        synchronized (MyMessage.class) {
            ownId = nextOwnId--;
        }
    }

    @Override
    public String getMsgId() {
        return String.valueOf(message != null ? message.getId() : ownId);
    }

    @Override
    public IUser getFromUser() {
        return user;
    }

    public void setUserInfo(IUser user) {
        this.user = user;
    }

    @Override
    public String getTimeString() {
        return timeString;
    }

    public void setTimeString(String timeString) {
        this.timeString = timeString;
    }

    @Override
    public MessageType getType() {
        return type;
    }

    @Override
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    /** The server id of the JMessage message (the same on the sender's and the receiver's copy). */
    public long getMsgID() {
        return msgID;
    }

    public void setMsgID(long msgID) {
        this.msgID = msgID;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
