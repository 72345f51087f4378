/*
 * Replacement for Aurora IMUI's ChatInputView (cn.jiguang.imui is not published on any registry): an
 * input row (text field and a send button) over a menu container. Send hands the trimmed text to
 * OnMenuClickListener.onSendTextMessage and clears the field when that returns true. The menu
 * container starts hidden; no menu buttons are offered (the app's switchTo* answers do nothing).
 */
package cn.jiguang.imui.chatinput;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.jiguang.imui.chatinput.listener.OnMenuClickListener;

public class ChatInputView extends LinearLayout {
    private final EditText mInput;
    private final Button mSend;
    private final FrameLayout mMenuContainer;
    private OnMenuClickListener mListener;

    public ChatInputView(Context context) {
        this(context, null);
    }

    public ChatInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFF5F5F5);
        int p = dp(8);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(p, p / 2, p, p / 2);
        mInput = new EditText(context);
        mInput.setId(View.generateViewId());
        mInput.setMaxLines(4);
        mInput.setImeOptions(EditorInfo.IME_ACTION_SEND);
        mInput.setPadding(p, p, p, p);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(4));
        mInput.setBackground(bg);
        mInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEND) return false;
            send();
            return true;
        });
        mSend = new Button(context);
        mSend.setText("发送");
        mSend.setOnClickListener(v -> send());
        row.addView(mInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = p;
        row.addView(mSend, lp);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mMenuContainer = new FrameLayout(context);
        mMenuContainer.setVisibility(GONE);
        addView(mMenuContainer, new LayoutParams(LayoutParams.MATCH_PARENT, dp(220)));
    }

    private void send() {
        String text = mInput.getText().toString().trim();
        if (text.isEmpty() || mListener == null) return;
        if (mListener.onSendTextMessage(text)) mInput.setText("");
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setMenuClickListener(OnMenuClickListener listener) {
        mListener = listener;
    }

    /** Height of the menu container (e.g. the measured soft keyboard height); ignored when not positive. */
    public void setMenuContainerHeight(int height) {
        if (height <= 0) return;
        mMenuContainer.getLayoutParams().height = height;
        mMenuContainer.requestLayout();
    }

    public EditText getInputView() {
        return mInput;
    }

    /** Visibility of the menu container (View.VISIBLE or View.GONE). */
    public int getMenuState() {
        return mMenuContainer.getVisibility();
    }

    public void dismissMenuLayout() {
        mMenuContainer.setVisibility(GONE);
    }
}
