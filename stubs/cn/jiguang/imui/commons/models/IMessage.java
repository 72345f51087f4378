/*
 * Replacement for Aurora IMUI's IMessage (cn.jiguang.imui is not published on any registry): what
 * MsgListAdapter reads of a message. The type decides the side (SEND_* on the right); the text is shown
 * in a bubble (image types show getMediaFilePath through the ImageLoader); a SEND_FAILED status shows
 * a resend mark.
 */
package cn.jiguang.imui.commons.models;

public interface IMessage {
    /** Unique id, used by deleteById and updateMessage. */
    String getMsgId();

    IUser getFromUser();

    /** Shown above the bubble when not empty. */
    String getTimeString();

    MessageType getType();

    String getText();

    default String getMediaFilePath() {
        return null;
    }

    default MessageStatus getMessageStatus() {
        return MessageStatus.SEND_SUCCEED;
    }

    enum MessageType {
        SEND_TEXT, RECEIVE_TEXT, SEND_IMAGE, RECEIVE_IMAGE, SEND_VOICE, RECEIVE_VOICE, SEND_VIDEO, RECEIVE_VIDEO,
        SEND_LOCATION, RECEIVE_LOCATION, SEND_FILE, RECEIVE_FILE, SEND_CUSTOM, RECEIVE_CUSTOM;

        public boolean isSend() {
            return name().startsWith("SEND_");
        }
    }

    enum MessageStatus {
        CREATED, SEND_GOING, SEND_FAILED, SEND_SUCCEED, RECEIVE_GOING, RECEIVE_FAILED, RECEIVE_SUCCEED
    }
}
