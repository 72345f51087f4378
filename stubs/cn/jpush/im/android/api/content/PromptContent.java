// Replacement for JMessage's PromptContent, which no registry serves: the notice a message turns
// into when it is retracted ("你撤回了一条消息").
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

public class PromptContent extends MessageContent {
    private final String promptText;

    public PromptContent(String promptText) { this.promptText = promptText; }

    public String getPromptText() { return promptText; }

    @Override public ContentType getContentType() { return ContentType.prompt; }
}
