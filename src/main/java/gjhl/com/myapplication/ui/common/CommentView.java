/*
 * Drives a comment input bar inside a host activity. init finds the views, loads the saved user
 * face into ivCommentFace, sets up the emoji keyboard, and wires the text field and send button.
 * Typing non-empty text enables the send button. Tapping it shows the Popup when the saved user id
 * is 0, or otherwise calls the WBack callback, which reads the text with getInput and resets it
 * with clearInput. init must run before getInput or clearInput, since both use a field it assigns.
 */
package gjhl.com.myapplication.ui.common;

import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.ui.main.Popup;

/**
 * 输入栏
 */

public class CommentView {
    public AppCompatActivity activity;
    private EditText etSendComment;
    private TextView tvSend;
    private WBack back;

    /**
     * The text watcher is attached before tvSend is looked up. This works because the watcher only
     * fires on later text changes, by which time tvSend is assigned.
     */
    public void init(AppCompatActivity activity, WBack back) {
        this.activity = activity;
        this.back = back;
        KeyboardView emojiKeyboard = new KeyboardView();
        emojiKeyboard.setNeedMargin(false);
        emojiKeyboard.init(activity);
        ImageLoad.load(activity, (ImageView) activity.findViewById(R.id.ivCommentFace), UserSave.getFace(activity));
        etSendComment();
        tvSend();
    }

    /**
     * 输入内容监听
     */
    private void etSendComment() {
        etSendComment = (EditText) activity.findViewById(R.id.etSendComment);
        etSendComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a truly empty field disables send; a single space counts as text and
                // enables it.
                if (s.toString().equals("")) {
                    tvSend.setClickable(false);
                    tvSend.setSelected(false);
                } else {
                    tvSend.setClickable(true);
                    tvSend.setSelected(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 发送
     */
    private void tvSend() {
        tvSend = (TextView) activity.findViewById(R.id.tvSend);
        tvSend.setOnClickListener(view -> {
            // Send is disabled on each tap that sends, so a second tap does nothing until the text
            // changes again.
            tvSend.setClickable(false);
            tvSend.setSelected(false);
            if (UserSave.getSpUserId(activity) == 0) {
                Popup popup = new Popup();
                if (!popup.isAdded())
                    popup.show(activity.getSupportFragmentManager(), "dialog");
                tvSend.setClickable(true);
                tvSend.setSelected(true);
            } else
                back.func();
        });
        // The button starts disabled and stays so until the watcher sees text.
        tvSend.setClickable(false);
        tvSend.setSelected(false);
    }

    public interface WBack {
        void func();
    }

    public String getInput() {
        return etSendComment.getText().toString();
    }

    /**
     * Setting empty text runs the watcher, so send is disabled again after clearing.
     */
    public void clearInput() {
        etSendComment.setText("");
    }

}
