package gjhl.com.myapplication.ui.main.Service.jgchart.entity;

/** What a chat Event announces. */
public enum EventType {
    createConversation,
    deleteConversation
}
