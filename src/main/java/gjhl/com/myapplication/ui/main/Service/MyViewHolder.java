package gjhl.com.myapplication.ui.main.Service;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.jiguang.imui.commons.models.IMessage;

/** A chat row holder that knows which side (sender or receiver) it draws. */
public class MyViewHolder<T extends IMessage> extends RecyclerView.ViewHolder {
    protected final boolean mIsSender;

    public MyViewHolder(View itemView, boolean isSender) {
        super(itemView);
        mIsSender = isSender;
    }

    public boolean isSender() {
        return mIsSender;
    }
}
