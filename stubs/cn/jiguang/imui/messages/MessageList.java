/*
 * Replacement for Aurora IMUI's MessageList (cn.jiguang.imui is not published on any registry): a
 * RecyclerView whose setAdapter(MsgListAdapter) gives it a reversed vertical LinearLayoutManager, so
 * position 0 (the newest message) sits at the bottom.
 */
package cn.jiguang.imui.messages;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import cn.jiguang.imui.commons.models.IMessage;

public class MessageList extends RecyclerView {
    public MessageList(Context context) {
        this(context, null);
    }

    public MessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <MESSAGE extends IMessage> void setAdapter(MsgListAdapter<MESSAGE> adapter) {
        LinearLayoutManager lm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
        setLayoutManager(lm);
        adapter.setLayoutManager(lm);
        super.setAdapter(adapter);
    }
}
