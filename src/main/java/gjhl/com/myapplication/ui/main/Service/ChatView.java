package gjhl.com.myapplication.ui.main.Service;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.jiguang.imui.chatinput.ChatInputView;

/**
 * The chat screen's body (title, message list, input): a vertical layout that tells its listener when its
 * size changes (the soft keyboard opening or closing) and hands out the input bar it holds.
 */
public class ChatView extends LinearLayout {
    public interface OnSizeChangedListener {
        void onSizeChanged(int w, int h, int oldw, int oldh);
    }

    private OnSizeChangedListener listener;

    public ChatView(Context context) {
        this(context, null);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnSizeChangedListener(OnSizeChangedListener l) {
        listener = l;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (listener != null && oldw != 0 && oldh != 0) listener.onSizeChanged(w, h, oldw, oldh);
    }

    /** The ChatInputView inside this view (null if there is none). */
    public ChatInputView getChatInputView() {
        return find(this);
    }

    private static ChatInputView find(View v) {
        if (v instanceof ChatInputView) return (ChatInputView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                ChatInputView c = find(g.getChildAt(i));
                if (c != null) return c;
            }
        }
        return null;
    }
}
