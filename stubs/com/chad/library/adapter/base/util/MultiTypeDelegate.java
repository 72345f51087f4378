/*
 * Replacement for BaseRecyclerViewAdapterHelper's MultiTypeDelegate (the library is not served by any
 * registry): the app says which view type each item has (getItemType) and which layout each type uses
 * (registerItemType); BaseQuickAdapter asks it for both.
 */
package com.chad.library.adapter.base.util;

import android.support.annotation.LayoutRes;
import android.util.SparseIntArray;

import java.util.List;

public abstract class MultiTypeDelegate<T> {
    private final SparseIntArray layouts = new SparseIntArray();

    protected abstract int getItemType(T t);

    public final int getDefItemViewType(List<T> data, int position) {
        return getItemType(data.get(position));
    }

    public MultiTypeDelegate<T> registerItemType(int type, @LayoutRes int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }

    /** The layout registered for the type, or 0 when none was. */
    public final int getLayoutId(int viewType) {
        return layouts.get(viewType, 0);
    }
}
