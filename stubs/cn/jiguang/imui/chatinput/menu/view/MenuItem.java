/*
 * Replacement for Aurora IMUI's menu MenuItem (cn.jiguang.imui is not published on any registry): the
 * app only declares fields of this type; here it is a plain button of the input menu.
 */
package cn.jiguang.imui.chatinput.menu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class MenuItem extends ImageButton {
    public MenuItem(Context context) {
        super(context);
    }

    public MenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
