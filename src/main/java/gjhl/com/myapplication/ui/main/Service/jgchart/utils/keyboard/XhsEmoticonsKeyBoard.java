/*
 * Builds the chat input bar in code: a growing text field beside a send button. A text watcher
 * keeps the button enabled only while the trimmed text is non-empty. The click handler trims the
 * text again and passes it to the listener set by setOnSendListener, and leaves the field
 * untouched. Callers reach the field and button through the getters, and call reset to hide the
 * soft keyboard.
 */
package gjhl.com.myapplication.ui.main.Service.jgchart.utils.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The chat's input bar: a text field and a send button (enabled only when the field holds more than
 * blanks). The send button hands the trimmed text to the listener.
 */
public class XhsEmoticonsKeyBoard extends LinearLayout {
    public interface OnSendListener {
        void onSend(String text);
    }

    private final EditText etChat;
    private final Button btnSend;
    private OnSendListener listener;

    public XhsEmoticonsKeyBoard(Context context) {
        this(context, null);
    }

    public XhsEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        etChat = new EditText(context);
        // The field grows with its text up to four lines.
        etChat.setMaxLines(4);
        btnSend = new Button(context);
        btnSend.setText("发送");
        // Starts disabled because the field starts empty.
        btnSend.setEnabled(false);
        addView(etChat, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(btnSend, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        etChat.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Spaces alone keep the button off; e.g. "  hi " enables it.
                btnSend.setEnabled(s.toString().trim().length() > 0);
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
            }
        });
        btnSend.setOnClickListener(v -> {
            String text = etChat.getText().toString().trim();
            // Re-checks at click time, since the button can be clicked through getBtnSend. Nothing
            // is sent while no listener is set.
            if (!text.isEmpty() && listener != null) listener.onSend(text);
        });
    }

    public void setOnSendListener(OnSendListener l) {
        listener = l;
    }

    /**
     * Exposed so the caller can read, clear or focus the field after a send.
     */
    public EditText getEtChat() {
        return etChat;
    }

    public Button getBtnSend() {
        return btnSend;
    }

    /** Hides the soft keyboard. */
    public void reset() {
        InputMethodManager im = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token of the field identifies the window whose keyboard is hidden.
        if (im != null) im.hideSoftInputFromWindow(etChat.getWindowToken(), 0);
    }
}
