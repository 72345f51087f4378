// Replacement for JMessage's ContentType, which no registry serves (only the kinds the app uses).
package cn.jpush.im.android.api.enums;

public enum ContentType { text, prompt }
