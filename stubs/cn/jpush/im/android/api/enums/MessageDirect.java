// Replacement for JMessage's MessageDirect, which no registry serves: sent by me or received.
package cn.jpush.im.android.api.enums;

public enum MessageDirect { send, receive }
