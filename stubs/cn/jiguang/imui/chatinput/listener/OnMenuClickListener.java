/*
 * Replacement for Aurora IMUI's OnMenuClickListener (cn.jiguang.imui is not published on any registry):
 * ChatInputView's send button calls onSendTextMessage (true: clear the field); the switchTo* and
 * onSendFiles members are the menu's, which this replacement's input bar does not offer.
 */
package cn.jiguang.imui.chatinput.listener;

import java.util.List;

import cn.jiguang.imui.chatinput.model.FileItem;

public interface OnMenuClickListener {
    boolean onSendTextMessage(CharSequence input);

    void onSendFiles(List<FileItem> list);

    boolean switchToMicrophoneMode();

    boolean switchToGalleryMode();

    boolean switchToCameraMode();

    boolean switchToEmojiMode();
}
