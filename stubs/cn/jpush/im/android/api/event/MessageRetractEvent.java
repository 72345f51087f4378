// Replacement for JMessage's MessageRetractEvent, which no registry serves: the sender retracted a
// message this user received (its content is now a PromptContent).
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

public class MessageRetractEvent {
    private final Message message;

    public MessageRetractEvent(Message message) { this.message = message; }

    public Message getRetractedMessage() { return message; }
}
