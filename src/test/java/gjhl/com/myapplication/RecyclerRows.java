package gjhl.com.myapplication;

import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** Lays a list out and finds a view in one of its rows (for clicking it, as a finger would). */
public final class RecyclerRows {
    private RecyclerRows() {
    }

    /** The rows of data shown (a BaseQuickAdapter's load-more row and headers not counted). */
    public static int count(RecyclerView rv) {
        if (rv == null || rv.getAdapter() == null) return 0;
        if (rv.getAdapter() instanceof BaseQuickAdapter) return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
        return rv.getAdapter().getItemCount();
    }

    public static View view(RecyclerView rv, int row, int id) {
        return row(rv, row).findViewById(id);
    }

    /** The row's item view, after laying the list out. */
    public static View row(RecyclerView rv, int row) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(row);
        assertNotNull("row " + row + " not laid out", h);
        return h.itemView;
    }
}
