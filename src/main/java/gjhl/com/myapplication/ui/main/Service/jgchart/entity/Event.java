package gjhl.com.myapplication.ui.main.Service.jgchart.entity;

import cn.jpush.im.android.api.model.Conversation;

/**
 * Posted on EventBus by the screens that open a chat: e.g. a conversation was created, so the
 * conversation list (MainChartActivity) shows it.
 */
public class Event {
    private final EventType type;
    private final Conversation conversation;

    private Event(EventType type, Conversation conversation) {
        this.type = type;
        this.conversation = conversation;
    }

    public EventType getType() {
        return type;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public static class Builder {
        private EventType type;
        private Conversation conversation;

        public Builder setType(EventType type) {
            this.type = type;
            return this;
        }

        public Builder setConversation(Conversation conversation) {
            this.conversation = conversation;
            return this;
        }

        public Event build() {
            return new Event(type, conversation);
        }
    }
}
