package gjhl.com.myapplication.wxapi;

/**
 * The outcome of a WeChat payment, posted on EventBus by WXPayEntryActivity and read by PayPopup
 * ("支付成功！wx" when paid).
 */
public class MessageEvent {
    private final String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
