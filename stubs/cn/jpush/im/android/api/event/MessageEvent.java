// Replacement for JMessage's MessageEvent, which no registry serves: a message arrived for the
// receiver's user (posted by ChatService to registered receivers on the main thread).
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

public class MessageEvent {
    private final Message message;

    public MessageEvent(Message message) { this.message = message; }

    public Message getMessage() { return message; }
}
