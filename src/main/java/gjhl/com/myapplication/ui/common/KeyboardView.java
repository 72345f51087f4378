package gjhl.com.myapplication.ui.common;

import android.app.Activity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.emotion.EmojiKeyboardMain;

/**
 * The emoji keyboard of a comment bar (CommentView): on a screen whose layout has the emoji
 * button (btEmotion) it runs the same emoji panel as EmojiKeyboardMain; a screen without one keeps
 * the plain soft keyboard. needMargin says whether the bar keeps a margin above the panel.
 */
public class KeyboardView {
    private boolean needMargin = true;
    private EmojiKeyboardMain keyboard;

    public void setNeedMargin(boolean needMargin) {
        this.needMargin = needMargin;
    }

    public void init(Activity activity) {
        if (activity.findViewById(R.id.btEmotion) != null) keyboard = new EmojiKeyboardMain(activity);
    }
}
