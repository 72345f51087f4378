/*
 * Runs a comment bar that posts comments itself. init stores the article id, type and list,
 * creates the emoji keyboard, installs a default send callback, and wires the text field and send
 * button. A send tap with a non-zero saved user id hands the typed text to the current WBack,
 * closes the emoji keyboard and clears the field. The callback builds an AddCommentApi request
 * whose reply goes to updateCommentList. Tapping comment2 opens the keyboard, changes the hint and
 * installs a fresh callback with the same request.
 */
package gjhl.com.myapplication.ui.common;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.KeyboardUtil;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.common.emotion.EmojiKeyboardMain;
import gjhl.com.myapplication.http.encapsulation.AddCommentApi;
import gjhl.com.myapplication.http.httpObject.BaseBean;
import gjhl.com.myapplication.ui.main.Popup;

import java.util.HashMap;
import java.util.Map;

/**
 * 输入栏
 */

public class CommentViewNew {
    public AppCompatActivity activity;
    private EditText etSendComment;
    private TextView tvSend;
    private String type;
    private SwipeRec swipeRec;
    private String id;
    private WBack back;
    private EmojiKeyboardMain emojiKeyboard;
    /**
     * The host activity must also be an RxAppCompatActivity, because each send casts it to that
     * type when issuing the request.
     */
    public void init(AppCompatActivity activity, String id, SwipeRec swipeRec, String type) {
        this.activity = activity;
        this.id = id;
        this.type = type;
        this.swipeRec = swipeRec;
        emojiKeyboard = new EmojiKeyboardMain(activity);
        initComment2();
        initComment();
        etSendComment();
        tvSend();
    }

    /**
     * The click listener uses etSendComment, which is assigned later in init; the click can only
     * arrive after init returns, so the field is set by then.
     */
    private void initComment2() {
        activity.findViewById(R.id.comment2).setOnClickListener(view -> {
            showKeyboard(activity);
            etSendComment.setHint("唠叨几句...7");
            setBack(title -> {
                AddCommentApi addCommentApi = new AddCommentApi();
                Map<String, String> map = new HashMap<>();
                // art_id is the id given to init, user_id is the saved id as text (42 becomes
                // "42"), title is the typed text and type is the init type.
                map.put("art_id", id);
                map.put("user_id", "" + UserSave.getSpUserId(activity));
                map.put("title", title);
                map.put("type", type);
                addCommentApi.setPath(map);
                addCommentApi.setwBack(this::updateCommentList);
                addCommentApi.request((RxAppCompatActivity) activity);
            });
        });
    }

    /**
     * Installed during init so back is non-null before the first send tap reaches back.func.
     */
    private void initComment() {
        setBack(title -> {
            AddCommentApi addCommentApi = new AddCommentApi();
            Map<String, String> map = new HashMap<>();
            map.put("art_id", id);
            map.put("user_id", "" + UserSave.getSpUserId(activity));
            map.put("title", title);
            map.put("type", type);
            addCommentApi.setPath(map);
            addCommentApi.setwBack(this::updateCommentList);
            addCommentApi.request((RxAppCompatActivity) activity);
        });
    }

    /**
     * Only status 1 counts as success and refreshes the list; any other value shows getInfo in a
     * short toast.
     */
    public void updateCommentList(BaseBean baseBean) {
        if (baseBean.getStatus() == 1) {
            swipeRec.refresh();
        } else {
            Toast.makeText(activity, baseBean.getInfo(), Toast.LENGTH_SHORT).show();
        }
    }

    public void setEtSendComment(String hint) {

        etSendComment.setHint(hint);
    }

    /**
     * 显示键盘
     */
    public static void showKeyboard(Activity activity) {
        activity.findViewById(R.id.comment1).setVisibility(View.VISIBLE);
        EditText etSendDesc = (EditText) activity.findViewById(R.id.etSendComment);
        KeyboardUtil.show(activity, etSendDesc);
        etSendDesc.setFocusable(true);
        etSendDesc.setFocusableInTouchMode(true);
        etSendDesc.requestFocus();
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
            tvSend.setClickable(false);
            tvSend.setSelected(false);
            if (UserSave.getSpUserId(activity) == 0) {
                Popup popup = new Popup();
                if (!popup.isAdded())
                    popup.show(activity.getSupportFragmentManager(), "dialog");
                tvSend.setClickable(true);
                tvSend.setSelected(true);
            } else {
                // The text is read before clearInput; in reverse order the callback would get an
                // empty title. Clearing then disables send through the watcher.
                back.func(getInput());
                emojiKeyboard.closeKeyboard();
                clearInput();
            }
        });
        // Send starts disabled until text is typed.
        tvSend.setClickable(false);
        tvSend.setSelected(false);
    }

    public void setBack(WBack back) {
        this.back = back;
    }

    public interface WBack {
        void func(String title);
    }

    private String getInput() {
        return etSendComment.getText().toString();
    }

    private void clearInput() {
        etSendComment.setText("");
    }

}
