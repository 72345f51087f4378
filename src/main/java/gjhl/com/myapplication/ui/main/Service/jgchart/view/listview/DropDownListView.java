package gjhl.com.myapplication.ui.main.Service.jgchart.view.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * The chat's message list: a ListView that asks its listener for older messages when it is scrolled to
 * the top (once per reach of the top) and keeps the newest row in view.
 */
public class DropDownListView extends ListView {
    public interface OnDropDownListener {
        void onDropDown();
    }

    private OnDropDownListener listener;
    private boolean atTop;

    public DropDownListView(Context context) {
        this(context, null);
    }

    public DropDownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTranscriptMode(TRANSCRIPT_MODE_NORMAL);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                boolean top = total > 0 && first == 0 && getChildCount() > 0 && getChildAt(0).getTop() >= 0;
                if (top && !atTop && listener != null && total > visible) listener.onDropDown();
                atTop = top;
            }
        });
    }

    public void setOnDropDownListener(OnDropDownListener l) {
        listener = l;
    }

    /** Shows the last (newest) row. */
    public void scrollToBottom() {
        if (getAdapter() != null && getAdapter().getCount() > 0) setSelection(getAdapter().getCount() - 1);
    }
}
