/*
 * onCreate finds or creates the single conversation and wires up the list, the long-press menu and
 * the keyboard's send action. Every later change ends in refresh: a send, a retract, a delete or
 * an incoming event. refresh copies the conversation's full message list into mMessages for
 * MsgAdapter. A sent message goes to JMessage first and is stored on the app's server only after
 * that succeeded. onResume enters the conversation in JMessage and clears its unread count, and
 * onPause leaves it. When onCreate ends early, mConv stays null, and the later guards check for
 * that.
 */
package gjhl.com.myapplication.ui.main.Service.jgchart.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.MessageRetractEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;
import gjhl.com.myapplication.R;
import gjhl.com.myapplication.http.encapsulation.AddCommentApi;
import gjhl.com.myapplication.ui.main.Service.MyAlertDialog;
import gjhl.com.myapplication.ui.main.Service.SharedPrefHelper;
import gjhl.com.myapplication.ui.main.Service.TimeUtils;
import gjhl.com.myapplication.ui.main.Service.jgchart.utils.keyboard.XhsEmoticonsKeyBoard;
import gjhl.com.myapplication.ui.main.Service.jgchart.view.listview.DropDownListView;

/**
 * One-to-one chat opened from a post, a job or a resume (extras targetId, targetAppKey, conv_title):
 * the conversation's messages (oldest at the top), sending text (also kept on the app's server as a
 * type 3 comment, like JgChatMsgActivity does), messages arriving, and a long-press menu to copy,
 * retract (own messages) or delete. Views are bound by ButterKnife through ChatActivity_ViewBinding.
 */
public class ChatActivity extends BaseActivity {
    /** Result code a screen sets when it sends the user back to this chat (with conv_title). */
    public static final int RESULT_CODE_CHAT = 17;

    /**
     * Set by ButterKnife.bind in onCreate; both are null until then.
     */
    DropDownListView lvChat;
    XhsEmoticonsKeyBoard ekBar;

    private Unbinder unbinder;
    private Conversation mConv;
    private String mTargetId;
    /**
     * Mirrors the conversation's messages; the adapter and the long-press position both index into
     * it, and refresh replaces its content wholesale.
     */
    private final List<Message> mMessages = new ArrayList<>();
    private MsgAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jmui_activity_chat);
        unbinder = ButterKnife.bind(this);
        Intent intent = getIntent();
        mTargetId = intent.getStringExtra("targetId");
        String appKey = intent.getStringExtra("targetAppKey");
        String title = intent.getStringExtra("conv_title");
        // The title falls back to the target id when no conv_title was passed.
        initTitle(true, false, "", title == null ? mTargetId : title, false, "");
        // Without a target or a signed-in chat user the screen closes before mConv is set, which
        // is why onResume and the event handlers check mConv for null.
        if (mTargetId == null || JMessageClient.getMyInfo() == null) {
            Toast.makeText(this, "聊天未登录", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        mConv = JMessageClient.getSingleConversation(mTargetId, appKey);
        // A first chat with this user has no stored conversation yet, so one is created.
        if (mConv == null) mConv = Conversation.createSingleConversation(mTargetId, appKey);
        mAdapter = new MsgAdapter();
        lvChat.setAdapter(mAdapter);
        lvChat.setOnItemLongClickListener((parent, view, position, id) -> {
            showMenu(mMessages.get(position));
            return true;
        });
        ekBar.setOnSendListener(this::send);
        refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mConv != null) {
            JMessageClient.enterSingleConversation(mTargetId);
            mConv.resetUnreadCount();
        }
    }

    @Override
    protected void onPause() {
        // Leaving the conversation while the screen is not shown pairs with
        // enterSingleConversation in onResume.
        JMessageClient.exitConversation();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with RESULT_CODE_CHAT and a conv_title changes the title; other results
        // are ignored.
        if (resultCode == RESULT_CODE_CHAT && data != null && data.getStringExtra("conv_title") != null) {
            initTitle(true, false, "", data.getStringExtra("conv_title"), false, "");
        }
    }

    private void refresh() {
        mMessages.clear();
        mMessages.addAll(mConv.getAllMessage());
        mAdapter.notifyDataSetChanged();
        // The list jumps to the newest message after every refresh, including after a delete or a
        // retract.
        lvChat.scrollToBottom();
    }

    private void send(final String text) {
        Message message = mConv.createSendMessage(new TextContent(text));
        message.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int code, String desc) {
                // The send result can arrive after the screen is gone; then nothing is touched.
                if (isDestroyed()) return;
                if (code == 0) {
                    // The input is cleared only on success, so failed text stays in the box to
                    // send again.
                    ekBar.getEtChat().setText("");
                    refresh();
                    saveToServer(text);
                } else {
                    Toast.makeText(ChatActivity.this, "发送失败：" + desc, Toast.LENGTH_SHORT).show();
                }
            }
        });
        JMessageClient.sendMessage(message);
    }

    /** Keeps the message on the app's server as JgChatMsgActivity does: addComment type 3 to the user. */
    private void saveToServer(String text) {
        AddCommentApi api = new AddCommentApi();
        Map<String, String> map = new HashMap<>();
        // Chat user names are the app user id plus this suffix, so removing the suffix gives the
        // id: "42wzszw" becomes "42". Every occurrence of the suffix is removed.
        map.put("touser_id", mTargetId.replace("wzszw", ""));
        // This is "0" when nobody is signed in to the app.
        map.put("user_id", SharedPrefHelper.getInstance().getUserId());
        map.put("title", text);
        map.put("type", "3");
        api.setPath(map);
        api.setwBack(bean -> {
            if (bean.getStatus() != 1) Toast.makeText(this, "消息保存失败", Toast.LENGTH_SHORT).show();
        });
        api.request(this);
    }

    private void showMenu(final Message message) {
        // Retract is offered only for text messages this user sent; all others get copy and
        // delete.
        final boolean mine = message.getDirect() == MessageDirect.send && message.getContentType() == ContentType.text;
        final String[] items = mine ? new String[]{"复制", "撤回", "删除"} : new String[]{"复制", "删除"};
        MyAlertDialog dialog = new MyAlertDialog(this, items, null, (d, which) -> {
            // The switch goes by label, so the labels in items and the case strings must stay
            // identical; default covers the delete label.
            switch (items[which]) {
                case "复制":
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // Content that is neither text nor a prompt is copied as an empty string.
                    cm.setPrimaryClip(ClipData.newPlainText("text", textOf(message)));
                    break;
                case "撤回":
                    mConv.retractMessage(message, new BasicCallback() {
                        @Override
                        public void gotResult(int code, String desc) {
                            if (code != 0) Toast.makeText(ChatActivity.this, "撤回失败了", Toast.LENGTH_SHORT).show();
                            // refresh runs whether or not the retract succeeded, so a failure
                            // still redraws the list.
                            refresh();
                        }
                    });
                    break;
                default:
                    // Deletes by the message's local id; no callback is involved, so the list
                    // reloads at once.
                    mConv.deleteMessage(message.getId());
                    refresh();
                    break;
            }
        });
        dialog.initDialog(Gravity.CENTER);
        // The menu is 200 dp wide, centred with no offset, and each row is at least 55 dp high.
        dialog.dialogSize(200, 0, 0, 55);
    }

    /** A message for this conversation arrived. */
    public void onEventMainThread(MessageEvent event) {
        // Events for other conversations are dropped: the new message must already be among this
        // conversation's messages.
        if (mConv == null || !mConv.getAllMessage().contains(event.getMessage())) return;
        mConv.resetUnreadCount();
        refresh();
    }

    /** The other user retracted a message: it now reads as a notice. */
    public void onEventMainThread(MessageRetractEvent event) {
        // Any retract event reloads this list, including one for another conversation.
        if (mConv != null) refresh();
    }

    private static String textOf(Message m) {
        if (m.getContent() instanceof TextContent) return ((TextContent) m.getContent()).getText();
        if (m.getContent() instanceof PromptContent) return ((PromptContent) m.getContent()).getPromptText();
        return "";
    }

    private class MsgAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mMessages.size();
        }

        @Override
        public Message getItem(int position) {
            return mMessages.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The message's local id doubles as the row id.
            return mMessages.get(position).getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context c = parent.getContext();
            Message m = getItem(position);
            // This is 8 dp in pixels: at density 2, p is 16, giving 16 px of side padding and 8 px
            // above and below each row.
            int p = (int) (8 * c.getResources().getDisplayMetrics().density);
            LinearLayout row = new LinearLayout(c);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(p, p / 2, p, p / 2);
            TextView time = new TextView(c);
            time.setText(TimeUtils.ms2date("MM-dd HH:mm", m.getCreateTime()));
            time.setTextColor(0xFF999999);
            time.setGravity(Gravity.CENTER);
            row.addView(time, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView body = new TextView(c);
            body.setText(textOf(m));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Prompt messages, such as the notice a retract leaves, are shown as centred grey text
            // without a bubble.
            if (m.getContentType() == ContentType.prompt) {
                body.setTextColor(0xFF999999);
                lp.gravity = Gravity.CENTER_HORIZONTAL;
            } else {
                boolean send = m.getDirect() == MessageDirect.send;
                body.setPadding(p, p, p, p);
                body.setTextColor(0xFF222222);
                GradientDrawable bg = new GradientDrawable();
                bg.setCornerRadius(p / 2f);
                // Sent messages get a green bubble at the end side, received ones a white bubble
                // at the start side.
                bg.setColor(send ? 0xFF95EC69 : Color.WHITE);
                body.setBackground(bg);
                lp.gravity = send ? Gravity.END : Gravity.START;
            }
            row.addView(body, lp);
            return row;
        }
    }
}
