// Replacement for JMessage's BasicCallback, which no registry serves: the result of a chat call
// (code 0 = success, else an error code from ChatService), delivered on the main thread.
package cn.jpush.im.api;

public abstract class BasicCallback {
    public abstract void gotResult(int responseCode, String responseMessage);
}
