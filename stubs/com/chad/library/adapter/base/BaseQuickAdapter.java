/*
 * Replacement for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (the library is not served by any
 * registry): a RecyclerView adapter over a data list. Rows are the header views, then one row per item
 * (inflated from the adapter's layout, or the MultiTypeDelegate's layout for the item's type, and
 * filled by convert), then the footer views, then, while load-more is on, a small text row that asks
 * the listener for the next page when it comes into view (once, until loadMoreComplete/loadMoreEnd).
 * Positions given to remove/getItem are data positions (row position minus the header count).
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    protected static final String TAG = BaseQuickAdapter.class.getSimpleName();
    private static final int HEADER_VIEW = 0x10000, FOOTER_VIEW = 0x20000, LOADING_VIEW = 0x30000;

    protected Context mContext;
    protected List<T> mData;
    protected int mLayoutResId;
    private MultiTypeDelegate<T> mMultiTypeDelegate;
    /**
     * Each header and each footer view is its own row, so data positions are offset by the number
     * of headers. The library instead puts all headers in one LinearLayout row and all footers in
     * another, so its offset is at most 1.
     */
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();

    private RequestLoadMoreListener loadMoreListener;
    private RecyclerView mRecyclerView;
    private boolean loadMoreEnabled, loading, loadEnded;

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(@Nullable List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    // ---- data ----

    public void setNewData(@Nullable List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        if (loadMoreListener != null) {
            loadMoreEnabled = true;
            loading = false;
            loadEnded = false;
        }
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        if (newData == null || newData.isEmpty()) return;
        boolean wasEmpty = mData.isEmpty();
        int start = mData.size();
        mData.addAll(newData);
        if (wasEmpty) notifyDataSetChanged();
        else notifyItemRangeInserted(headers.size() + start, newData.size());
    }

    public List<T> getData() {
        return mData;
    }

    @Nullable
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** Removes the item at a data position (nothing happens for a position outside the list). */
    public void remove(int position) {
        if (position < 0 || position >= mData.size()) return;
        mData.remove(position);
        if (mData.isEmpty()) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(headers.size() + position);
            notifyItemRangeChanged(headers.size() + position, mData.size() - position);
        }
    }

    public void addHeaderView(View header) {
        headers.add(header);
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        footers.add(footer);
        notifyDataSetChanged();
    }

    public void setMultiTypeDelegate(MultiTypeDelegate<T> multiTypeDelegate) {
        mMultiTypeDelegate = multiTypeDelegate;
    }

    public MultiTypeDelegate<T> getMultiTypeDelegate() {
        return mMultiTypeDelegate;
    }

    // ---- load more ----

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        mRecyclerView = recyclerView;
        loadMoreEnabled = true;
        loading = false;
        loadEnded = false;
    }

    public void setEnableLoadMore(boolean enable) {
        boolean shown = loadRowShown();
        loadMoreEnabled = enable;
        if (!enable) loading = false;
        if (shown && !loadRowShown()) notifyItemRemoved(loadRowPosition());
        else if (!shown && loadRowShown()) notifyItemInserted(loadRowPosition());
    }

    /** The page asked for has arrived; the next one is asked for when the load row shows again. */
    public void loadMoreComplete() {
        if (loadMoreListener == null) return;
        loading = false;
        if (loadRowShown()) {
            notifyItemChanged(loadRowPosition());
            checkLoadRowOnScreen();
        }
    }

    /** There are no more pages: the load row says so and no more are asked for. */
    public void loadMoreEnd() {
        if (loadMoreListener == null) return;
        loading = false;
        loadEnded = true;
        if (loadRowShown()) notifyItemChanged(loadRowPosition());
    }

    private boolean loadRowShown() {
        return loadMoreListener != null && loadMoreEnabled && !mData.isEmpty();
    }

    private int loadRowPosition() {
        return headers.size() + mData.size() + footers.size();
    }

    private void requestMore() {
        if (!loadRowShown() || loading || loadEnded) return;
        loading = true;
        loadMoreListener.onLoadMoreRequested();
    }

    /** After the current layout pass, asks for the next page if the load row is on screen. */
    private void checkLoadRowOnScreen() {
        final RecyclerView rv = mRecyclerView;
        if (rv == null) return;
        rv.post(() -> {
            RecyclerView.LayoutManager lm = rv.getLayoutManager();
            if (rv.getAdapter() == this && lm != null && loadRowShown()
                    && lm.findViewByPosition(loadRowPosition()) != null) requestMore();
        });
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        return headers.size() + mData.size() + footers.size() + (loadRowShown() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        int h = headers.size();
        if (position < h) return HEADER_VIEW + position;
        int p = position - h;
        if (p < mData.size()) return mMultiTypeDelegate != null ? mMultiTypeDelegate.getDefItemViewType(mData, p) : 0;
        p -= mData.size();
        if (p < footers.size()) return FOOTER_VIEW + p;
        return LOADING_VIEW;
    }

    private static boolean isSpecialType(int viewType) {
        return viewType >= HEADER_VIEW && viewType <= LOADING_VIEW;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        if (viewType == LOADING_VIEW) {
            // The load row is a plain grey TextView with fixed loading and no-more texts. This is
            // unlike the library's LoadMoreView layout, which also has a load-failed state that
            // can be tapped to retry.
            TextView tv = new TextView(mContext);
            int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            tv.setPadding(pad, pad, pad, pad);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.GRAY);
            tv.setTextSize(13);
            view = tv;
        } else if (viewType >= FOOTER_VIEW && viewType < LOADING_VIEW) {
            view = footers.get(viewType - FOOTER_VIEW);
        } else if (viewType >= HEADER_VIEW && viewType < FOOTER_VIEW) {
            view = headers.get(viewType - HEADER_VIEW);
        } else {
            int layout = mMultiTypeDelegate != null ? mMultiTypeDelegate.getLayoutId(viewType) : 0;
            if (layout == 0) layout = mLayoutResId;
            // This always builds a plain BaseViewHolder and casts it to K, unlike the library,
            // which creates the adapter's own holder subclass by reflection.
            return (K) new BaseViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
        }
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        if (view.getLayoutParams() == null || viewType == LOADING_VIEW) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == LOADING_VIEW) {
            ((TextView) holder.itemView).setText(loadEnded ? "没有更多了" : "正在加载...");
            checkLoadRowOnScreen();
        } else if (!isSpecialType(viewType)) {
            convert(holder, mData.get(position - headers.size()));
        }
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        // The next page is asked for when the load row is attached, or when it is found on screen
        // after a bind. The library instead asks from onBindViewHolder, once the bound position is
        // within preLoadNumber items of the end.
        if (holder.getItemViewType() == LOADING_VIEW) requestMore();
    }

    /** Headers, footers and the load row take a whole row of a grid. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mContext = recyclerView.getContext();
        if (mRecyclerView == null) mRecyclerView = recyclerView;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isSpecialType(getItemViewType(position)) ? grid.getSpanCount() : 1;
                }
            });
        }
    }
}
