package gjhl.com.myapplication.ui.main;

/**
 * The login and VIP prompt shown wherever an action needs them. It is Popupnew's dialog: with the
 * default type "login" confirm opens LoginActivity; with setTypes("vip") it offers membership and
 * confirm opens PayVipActivity with the values given to setType and setId.
 */
public class Popup extends Popupnew {
}
