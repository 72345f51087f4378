/*
 * Supplies span sizes for a grid layout from a fixed value, whatever the adapter's item view type
 * is; on a grid of two spans, each row holds one item.
 */
package gjhl.com.myapplication.ui.main.searchFashion.search;

import android.support.v7.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class DemoSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    protected BaseQuickAdapter adapter;
    protected GridLayoutManager layoutManager = null;

    public DemoSpanSizeLookup(BaseQuickAdapter adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        adapter.getItemViewType(position);
        // every item spans two columns
        return 2;
    }


}
