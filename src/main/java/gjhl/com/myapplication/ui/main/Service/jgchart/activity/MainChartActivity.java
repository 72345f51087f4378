/*
 * Shows the signed-in user's chat conversations, reloading the whole list from the chat SDK on
 * each resume and on each subscribed event. The inner adapter draws each row with a title, the
 * last message's text and an unread badge. One-to-one titles start as the user name and become the
 * nickname once an async lookup returns. A tap routes by conversation kind: one fixed group opens
 * its own screen, other groups open nothing, and single chats open ChatActivity. EventBus
 * registration runs from onCreate to onDestroy.
 */
package gjhl.com.myapplication.ui.main.Service.jgchart.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.MessageRetractEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import gjhl.com.myapplication.R;
import gjhl.com.myapplication.ui.main.Service.JgChatGroupActivity;
import gjhl.com.myapplication.ui.main.Service.jgchart.entity.Event;

/**
 * The conversation list: each of my conversations (latest first) with its title, last message and
 * unread count. A tap opens the chat (the designers' group opens JgChatGroupActivity). The list follows
 * arriving messages and the conversations that other screens create (EventBus Event).
 */
public class MainChartActivity extends BaseActivity {
    /**
     * The group id that title and open compare parsed target ids against; that conversation gets a
     * fixed title and its own screen.
     */
    private static final long DESIGNERS_GROUP = 44252164;
    /**
     * Backing list for both the adapter and the click handler; refresh replaces its contents in
     * place.
     */
    private final List<Conversation> mConvs = new ArrayList<>();
    /**
     * Display names of one-to-one chats, keyed by user name; a key is present from the first title
     * call on, first holding the user name itself.
     */
    private final Map<String, String> mNames = new HashMap<>();
    private ConvAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jmui_activity_main_chart);
        initTitle(true, false, "", "消息", false, "");
        ListView list = findViewById(R.id.conv_list_view);
        mAdapter = new ConvAdapter();
        list.setAdapter(mAdapter);
        list.setEmptyView(findViewById(R.id.null_conversation));
        list.setOnItemClickListener((parent, view, position, id) -> open(mConvs.get(position)));
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onDestroy() {
        // Undoes the register in onCreate before teardown, so no event reaches a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Takes a fresh snapshot instead of patching rows, and notifies last so the redraw sees the
     * new contents.
     */
    private void refresh() {
        mConvs.clear();
        mConvs.addAll(JMessageClient.getConversationList());
        mAdapter.notifyDataSetChanged();
    }

    private static boolean isGroup(Conversation c) {
        String id = c.getTargetId();
        // Only ids of 1 to 18 digits are tried, and every such number is below Long.MAX_VALUE, so
        // parseLong cannot fail. A match counts as a group only if the SDK returns this very
        // object for that id.
        return id.matches("\\d{1,18}") && JMessageClient.getGroupConversation(Long.parseLong(id)) == c;
    }

    private String title(Conversation c) {
        // Group titles come from the id alone, e.g. id 123 gives "群聊123".
        if (isGroup(c)) return Long.parseLong(c.getTargetId()) == DESIGNERS_GROUP ? "设计师群聊吧" : "群聊" + c.getTargetId();
        final String user = c.getTargetId();
        if (!mNames.containsKey(user)) {
            // The placeholder goes in before the async lookup, so each user is looked up once even
            // while the answer is pending.
            mNames.put(user, user);
            JMessageClient.getUserInfo(user, new GetUserInfoCallback() {
                @Override
                public void gotResult(int code, String desc, UserInfo info) {
                    // A failed lookup or an empty nickname leaves the user name as the title.
                    if (code == 0 && !TextUtils.isEmpty(info.getNickname())) {
                        mNames.put(user, info.getNickname());
                        // The redraw calls title again, which now finds the nickname in mNames.
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
        return mNames.get(user);
    }

    private void open(Conversation c) {
        if (isGroup(c) && Long.parseLong(c.getTargetId()) == DESIGNERS_GROUP) {
            JgChatGroupActivity.start(this);
            return;
        }
        // Groups other than the fixed one open nothing.
        if (isGroup(c)) return;
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("targetId", c.getTargetId());
        // Null when no user is signed in.
        intent.putExtra("targetAppKey", JMessageClient.getMyInfo() == null ? null : JMessageClient.getMyInfo().getAppKey());
        intent.putExtra("conv_title", title(c));
        startActivity(intent);
    }

    public void onEventMainThread(MessageEvent event) {
        refresh();
    }

    public void onEventMainThread(MessageRetractEvent event) {
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatEvent(Event event) {
        refresh();
    }

    private class ConvAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mConvs.size();
        }

        @Override
        public Conversation getItem(int position) {
            return mConvs.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context ctx = parent.getContext();
            Conversation c = getItem(position);
            // 12dp in pixels, e.g. 24 at density 2. It also serves as the badge's corner radius,
            // and half of it as the badge's side padding.
            int p = (int) (12 * ctx.getResources().getDisplayMetrics().density);
            // Ignores convertView and builds a new row on every call.
            LinearLayout row = new LinearLayout(ctx);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(p, p, p, p);
            LinearLayout texts = new LinearLayout(ctx);
            texts.setOrientation(LinearLayout.VERTICAL);
            TextView name = new TextView(ctx);
            name.setId(R.id.conv_item_name);
            name.setTextColor(0xFF222222);
            name.setTextSize(16);
            name.setText(title(c));
            TextView last = new TextView(ctx);
            last.setId(R.id.msg_item_content);
            last.setTextColor(0xFF999999);
            last.setSingleLine(true);
            List<Message> msgs = c.getAllMessage();
            // Shows the last element of getAllMessage; an empty conversation gives an empty line.
            Message m = msgs.isEmpty() ? null : msgs.get(msgs.size() - 1);
            // Only text and prompt contents have text to show; any other content shows an empty
            // line.
            last.setText(m == null ? "" : m.getContent() instanceof TextContent ? ((TextContent) m.getContent()).getText()
                    : m.getContent() instanceof PromptContent ? ((PromptContent) m.getContent()).getPromptText() : "");
            texts.addView(name);
            texts.addView(last);
            // Width 0 with weight 1 lets the texts take all the width the badge leaves.
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView unread = new TextView(ctx);
            unread.setId(R.id.new_msg_number);
            int n = c.getUnReadMsgCnt();
            // For example, 150 shows "99+" and 7 shows "7"; a count of 0 hides the badge.
            unread.setText(n > 99 ? "99+" : String.valueOf(n));
            unread.setVisibility(n > 0 ? View.VISIBLE : View.GONE);
            unread.setTextColor(Color.WHITE);
            unread.setGravity(Gravity.CENTER);
            unread.setPadding(p / 2, 0, p / 2, 0);
            GradientDrawable red = new GradientDrawable();
            red.setCornerRadius(p);
            red.setColor(0xFFE5484D);
            unread.setBackground(red);
            row.addView(unread);
            return row;
        }
    }
}
