/*
 * Runs the chat input bar on an activity: it looks up the send button, the more icon and the edit
 * field, swaps the icon for the button as text is typed, and on send passes the text to the back
 * callback. That callback, set by initComment, sends the text as a JMessage single message to
 * tousername and posts it to AddCommentApi; a success status refreshes the shared SwipeRec,
 * otherwise the server's info is toasted. init must run first, since it fills every view field.
 */
package gjhl.com.myapplication.ui.main.Service;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.KeyboardUtil;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.common.emotion.EmojiKeyboardMain;
import gjhl.com.myapplication.http.encapsulation.AddCommentApi;
import gjhl.com.myapplication.http.httpObject.BaseBean;
import gjhl.com.myapplication.ui.common.SwipeRec;
import gjhl.com.myapplication.ui.main.Popup;

import java.util.HashMap;
import java.util.Map;

//发言
public class CommentViewservice {
    public  AppCompatActivity activity;

    private TextView tvSend;
    private EditText etSendComment;
    private SwipeRec swipeRec;
    private ImageView iv_imagesermore;

    private long touserid;

    private EmojiKeyboardMain emojiKeyboardMain;
    private String message;

    private UserInfo fromuserInfo;
    private String tousername;

    // 输出监听 ,新增评论
    private WBack back;
    private Conversation conversation;

    /**
     * Order matters: tvSend and iv_imagesermore are looked up before the text watcher that toggles
     * them, and initComment sets back before the send button's listener can call it.
     */
    public void init(AppCompatActivity activity, long touserid, SwipeRec swipeRec,String tousername) {
        this.activity = activity;
        this.touserid = touserid;
        this.swipeRec = swipeRec;
        this.tousername=tousername;
        emojiKeyboardMain = new EmojiKeyboardMain(activity);
        tvSend = activity.findViewById(R.id.tvSend);
        iv_imagesermore = activity.findViewById(R.id.iv_imagesermore);
        initComment2();
        initComment();
        etSendComment();
        tvSend();

    }

    private void initJMessage(String tousername,String content) {

        //创建一个文本消息
        JMessageClient.createSingleTextMessage(tousername, content);
    }

    //键盘显示
    private void initComment2() {
        // etSendComment is read only when the click happens, by which time init has assigned it.
        activity.findViewById(R.id.comment2).setOnClickListener(view->{
            showKeyboard(activity);
            etSendComment.setHint("欢迎咨询我们的客服202...");
        });
    }

    private void initComment() {
        setBack(str -> {
            fromuserInfo=JMessageClient.getMyInfo();
            // Reuses the existing one-to-one conversation with tousername and creates it on the
            // first send.
            conversation = JMessageClient.getSingleConversation(tousername);
            if (conversation == null) {
                conversation = Conversation.createSingleConversation(tousername);
            }

            // The JMessage send and the server post run independently; the list refresh waits only
            // on the server reply.
            sendMessage(str);

                    AddCommentApi api = new AddCommentApi();
                    Map<String, String> map = new HashMap<>();
                    map.put("touser_id", "" + touserid);
                    // touser_id comes from init's argument, while user_id is the saved login id
                    // read at send time.
                    map.put("user_id", "" + UserSave.getSpUserId(activity));
                    map.put("title", str);
                    map.put("type", "3");
                    api.setPath(map);
                    api.setwBack(this::updateCommentList);
                    api.request((RxAppCompatActivity) activity);

        });
    }


    private void sendMessage(String content) {
        JMessageClient.sendMessage(JMessageClient.createSingleTextMessage(tousername, content));
    }
    public void updateCommentList(BaseBean bean) {
        // Status 1 counts as success; any other status shows the server's info text.
        if (bean.getStatus() == 1) {
            swipeRec.refresh();
        } else {
            Toast.makeText(activity, bean.getInfo(), Toast.LENGTH_SHORT).show();
        }
    }
    public void setEtSendComment(String hintWords) {
        etSendComment.setHint(hintWords);
    }
    /**
     * Static so other screens can open the input; it reveals comment1, shows the soft keyboard and
     * moves focus into the field.
     */
    public static void showKeyboard(Activity activity) {
        activity.findViewById(R.id.comment1).setVisibility(View.VISIBLE);
        EditText etSendComment = activity.findViewById(R.id.etSendComment);
        KeyboardUtil.show(activity,etSendComment);
        etSendComment.setFocusable(true);
        etSendComment.setFocusableInTouchMode(true);
        etSendComment.requestFocus();
    }

    private void etSendComment() {
        etSendComment = activity.findViewById(R.id.etSendComment);
        etSendComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text shows the more icon and hides and disables send, so an empty comment
                // cannot be sent from the button; typing any character reverses this.
                if (s.toString().equals("")) {
                    iv_imagesermore.setVisibility(View.VISIBLE);
                    tvSend.setVisibility(View.GONE);
                    tvSend.setClickable(false);
                    tvSend.setSelected(false);
                } else {
                    iv_imagesermore.setVisibility(View.GONE);
                    tvSend.setVisibility(View.VISIBLE);
                    tvSend.setClickable(true);
                    tvSend.setSelected(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void tvSend() {
        tvSend.setOnClickListener(view -> {
            // Disabled at once so a repeated tap cannot resend the same text while this one runs.
            tvSend.setClickable(false);
            tvSend.setSelected(false);
            // A zero saved user id shows the Popup dialog instead of sending and re-enables the
            // button so the text can be sent later.
            if (UserSave.getSpUserId(activity) == 0) {
                Popup dialog = new Popup();
                if (!dialog.isAdded()) {
                    dialog.show(activity.getSupportFragmentManager(), "dialog");
                }
                tvSend.setClickable(true);
                tvSend.setSelected(true);
            } else {
                // The text is read before clearInput empties the field; clearing also fires the
                // watcher, which hides the send button again.
                back.func(getInput());
                emojiKeyboardMain.closeKeyboard();
                clearInput();
            }
        });
        // The button starts disabled until the watcher sees text.
        tvSend.setClickable(false);
        tvSend.setSelected(false);
    }


    public void setBack(WBack back) {
        this.back = back;
    }

    /**
     * Callback that receives the entered text when send is tapped.
     */
    public interface WBack {
        void func(String comment);
    }

    private String getInput() {
        return etSendComment.getText().toString();
    }

    private void clearInput() {
        etSendComment.setText("");
    }
}
