/*
 * Replacement for Aurora IMUI's MenuFeature (cn.jiguang.imui is not published on any registry): the
 * app only declares fields of this type; here it is a plain container for a menu's panel.
 */
package cn.jiguang.imui.chatinput.menu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MenuFeature extends FrameLayout {
    public MenuFeature(Context context) {
        super(context);
    }

    public MenuFeature(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
