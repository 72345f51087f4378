/*
 * Replacement for Aurora IMUI's MsgListAdapter (cn.jiguang.imui is not published on any registry): the
 * chat rows, newest first at position 0 (MessageList lays them out reversed, so it shows at the bottom).
 * Rows are built in code: the time, then the avatar (ImageLoader.loadAvatarImage with the sender's
 * avatar path) beside a bubble with the text (or, for image types, ImageLoader.loadImage of the media
 * path); SEND_* types on the right. Bubble clicks and long-clicks go to the listeners, the "!" of a
 * SEND_FAILED message to the resend listener; scrolling to the oldest row asks the load-more listener.
 */
package cn.jiguang.imui.messages;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.jiguang.imui.commons.ImageLoader;
import cn.jiguang.imui.commons.models.IMessage;
import cn.jiguang.imui.commons.models.IUser;

public class MsgListAdapter<MESSAGE extends IMessage> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnMsgClickListener<MESSAGE extends IMessage> {
        void onMessageClick(MESSAGE message);
    }

    public interface OnMsgLongClickListener<MESSAGE extends IMessage> {
        void onMessageLongClick(MESSAGE message);
    }

    public interface OnMsgResendListener<MESSAGE extends IMessage> {
        void onMessageResend(MESSAGE message);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int page, int totalCount);
    }

    /** Row settings; this replacement builds its rows in code and has no custom holders. */
    public static class HoldersConfig {
    }

    private static final int TYPE_RECEIVE = 0, TYPE_SEND = 1;
    private final String mSenderId;
    private final ImageLoader mImageLoader;
    private final List<MESSAGE> mItems = new ArrayList<>();
    private RecyclerView.LayoutManager mLayoutManager;
    private OnMsgClickListener<MESSAGE> mClickListener;
    private OnMsgLongClickListener<MESSAGE> mLongClickListener;
    private OnMsgResendListener<MESSAGE> mResendListener;
    private OnLoadMoreListener mLoadMoreListener;
    private int mPage = 1, mLoadAskedAt = -1;

    /**
     * The holders argument is ignored in this stub, unlike Aurora IMUI, where HoldersConfig
     * chooses the layout and holder class for each kind of row.
     */
    public MsgListAdapter(String senderId, HoldersConfig holders, ImageLoader imageLoader) {
        mSenderId = senderId;
        mImageLoader = imageLoader;
    }

    public void setOnMsgClickListener(OnMsgClickListener<MESSAGE> l) { mClickListener = l; }
    public void setMsgLongClickListener(OnMsgLongClickListener<MESSAGE> l) { mLongClickListener = l; }
    public void setMsgResendListener(OnMsgResendListener<MESSAGE> l) { mResendListener = l; }
    public void setOnLoadMoreListener(OnLoadMoreListener l) { mLoadMoreListener = l; }

    void setLayoutManager(RecyclerView.LayoutManager lm) { mLayoutManager = lm; }

    public RecyclerView.LayoutManager getLayoutManager() { return mLayoutManager; }

    /** Adds the newest message (at the bottom), scrolling to it when asked. */
    public void addToStart(MESSAGE message, boolean scrollToBottom) {
        mItems.add(0, message);
        notifyItemInserted(0);
        if (scrollToBottom && mLayoutManager != null) mLayoutManager.scrollToPosition(0);
    }

    /** Appends older messages (newest first), as a loaded page. The list is copied. */
    public void addToEnd(List<MESSAGE> messages) {
        if (messages == null || messages.isEmpty()) return;
        int start = mItems.size();
        mItems.addAll(messages);
        notifyItemRangeInserted(start, messages.size());
    }

    public void delete(MESSAGE message) {
        int i = indexOf(message);
        if (i >= 0) remove(i);
    }

    public void deleteById(String id) {
        for (int i = 0; i < mItems.size(); i++) {
            if (id != null && id.equals(mItems.get(i).getMsgId())) {
                remove(i);
                return;
            }
        }
    }

    /** Replaces the row of the message with the same id (or the same object) and redraws it. */
    public void updateMessage(MESSAGE message) {
        int i = indexOf(message);
        if (i < 0) return;
        mItems.set(i, message);
        notifyItemChanged(i);
    }

    public void clear() {
        mItems.clear();
        mPage = 1;
        mLoadAskedAt = -1;
        notifyDataSetChanged();
    }

    private int indexOf(MESSAGE message) {
        for (int i = 0; i < mItems.size(); i++) {
            MESSAGE m = mItems.get(i);
            if (m == message || (message != null && m.getMsgId() != null && m.getMsgId().equals(message.getMsgId()))) return i;
        }
        return -1;
    }

    private void remove(int i) {
        mItems.remove(i);
        notifyItemRemoved(i);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        IMessage.MessageType t = mItems.get(position).getType();
        // Only two row kinds exist in this stub, chosen by the SEND_ prefix alone. Voice, video,
        // location, file and custom messages therefore show their getText in a plain bubble,
        // unlike Aurora IMUI, which gives those types holders of their own.
        return t != null && t.isSend() ? TYPE_SEND : TYPE_RECEIVE;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        if (mLayoutManager == null) mLayoutManager = recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (dy == 0 || mLoadMoreListener == null || !(mLayoutManager instanceof LinearLayoutManager)) return;
                int last = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
                int total = getItemCount();
                if (total > 0 && last >= total - 1 && mLoadAskedAt != total) {
                    mLoadAskedAt = total;
                    mLoadMoreListener.onLoadMore(++mPage, total);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(parent.getContext(), viewType == TYPE_SEND);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Holder) holder).bind(mItems.get(position));
    }

    private class Holder extends RecyclerView.ViewHolder {
        final TextView time, text, resend;
        final ImageView avatar, image;
        final LinearLayout bubble;
        MESSAGE message;

        Holder(Context c, boolean send) {
            super(new LinearLayout(c));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int p = dp(c, 10);
            root.setPadding(p, p / 2, p, p / 2);
            time = new TextView(c);
            time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            time.setTextColor(0xFF999999);
            time.setGravity(Gravity.CENTER);
            root.addView(time, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            LinearLayout row = new LinearLayout(c);
            row.setGravity(send ? Gravity.END | Gravity.TOP : Gravity.START | Gravity.TOP);
            root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            avatar = new ImageView(c);
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            resend = new TextView(c);
            resend.setText("!");
            resend.setTextColor(Color.WHITE);
            resend.setGravity(Gravity.CENTER);
            GradientDrawable red = new GradientDrawable();
            red.setShape(GradientDrawable.OVAL);
            red.setColor(0xFFE5484D);
            resend.setBackground(red);
            bubble = new LinearLayout(c);
            bubble.setPadding(p, p, p, p);
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(dp(c, 6));
            bg.setColor(send ? 0xFF95EC69 : Color.WHITE);
            bubble.setBackground(bg);
            text = new TextView(c);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            text.setTextColor(0xFF222222);
            text.setMaxWidth(dp(c, 230));
            image = new ImageView(c);
            image.setAdjustViewBounds(true);
            image.setMaxWidth(dp(c, 160));
            image.setMaxHeight(dp(c, 200));
            bubble.addView(text);
            bubble.addView(image);

            int a = dp(c, 40), gap = dp(c, 8);
            LinearLayout.LayoutParams avatarLp = new LinearLayout.LayoutParams(a, a);
            LinearLayout.LayoutParams bubbleLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams resendLp = new LinearLayout.LayoutParams(dp(c, 20), dp(c, 20));
            resendLp.gravity = Gravity.CENTER_VERTICAL;
            resendLp.rightMargin = gap;
            if (send) {
                bubbleLp.rightMargin = gap;
                row.addView(resend, resendLp);
                row.addView(bubble, bubbleLp);
                row.addView(avatar, avatarLp);
            } else {
                bubbleLp.leftMargin = gap;
                row.addView(avatar, avatarLp);
                row.addView(bubble, bubbleLp);
            }
            bubble.setOnClickListener(v -> {
                if (mClickListener != null && message != null) mClickListener.onMessageClick(message);
            });
            bubble.setOnLongClickListener(v -> {
                if (mLongClickListener == null || message == null) return false;
                mLongClickListener.onMessageLongClick(message);
                return true;
            });
            resend.setOnClickListener(v -> {
                if (mResendListener != null && message != null) mResendListener.onMessageResend(message);
            });
        }

        void bind(MESSAGE m) {
            message = m;
            String t = m.getTimeString();
            time.setText(t);
            time.setVisibility(t == null || t.isEmpty() ? View.GONE : View.VISIBLE);
            IMessage.MessageType type = m.getType();
            boolean isImage = (type == IMessage.MessageType.SEND_IMAGE || type == IMessage.MessageType.RECEIVE_IMAGE)
                    && m.getMediaFilePath() != null;
            text.setVisibility(isImage ? View.GONE : View.VISIBLE);
            image.setVisibility(isImage ? View.VISIBLE : View.GONE);
            if (isImage) {
                if (mImageLoader != null) mImageLoader.loadImage(image, m.getMediaFilePath());
            } else {
                text.setText(m.getText());
            }
            IUser user = m.getFromUser();
            if (mImageLoader != null && user != null && user.getAvatarFilePath() != null) {
                mImageLoader.loadAvatarImage(avatar, user.getAvatarFilePath());
            } else {
                avatar.setImageDrawable(null);
            }
            resend.setVisibility(m.getMessageStatus() == IMessage.MessageStatus.SEND_FAILED ? View.VISIBLE : View.GONE);
        }
    }

    private static int dp(Context c, float v) {
        return (int) (v * c.getResources().getDisplayMetrics().density + 0.5f);
    }
}
