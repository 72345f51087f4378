/*
 * Holds the first-level labels shown on the left. setSelectedPosition keeps at most one item
 * flagged as selected and scrolls the list to it.
 */
package gjhl.com.myapplication.ui.main.searchFashion.search;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import gjhl.com.myapplication.http.httpObject.LeftBean;
import gjhl.com.myapplication.http.httpObject.LeftHolder;

import java.util.List;

/**
 * 左边一级标签
 */
public class LeftAdapter extends RecyclerArrayAdapter<LeftBean> {

    public LeftAdapter(Context context) {
        super(context);
    }

    public LeftAdapter(Context context, LeftBean[] objects) {
        super(context, objects);
    }

    public LeftAdapter(Context context, List<LeftBean> objects) {
        super(context, objects);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new LeftHolder(parent);
    }

    /**
     * Starts at 0, so item 0 is treated as the current selection until another position is chosen.
     */
    private int prePosition = 0;

    /**
     * 标记当前选中的item
     */
    public void setSelectedPosition(int position) {
        // Choosing the same position again does nothing. Otherwise the old item is cleared and
        // redrawn before the new one is flagged and redrawn.
        if (prePosition != position) {
            mRecyclerView.smoothScrollToPosition(position);
            mObjects.get(prePosition).setSelected(false);
            notifyItemChanged(prePosition);
            prePosition = position;
            mObjects.get(prePosition).setSelected(true);
            notifyItemChanged(position);
        }
    }
}
