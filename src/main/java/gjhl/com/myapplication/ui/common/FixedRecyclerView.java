package gjhl.com.myapplication.ui.common;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView fixed at the height of all its rows, for lists placed inside a scrolling parent
 * (the xj top row, SwipeRec10's list). With an exact height (match_parent or a dp value) it
 * measures and scrolls as usual; with wrap_content it is as tall as all its rows, so a vertical
 * list moves only with its scrolling parent.
 */
public class FixedRecyclerView extends RecyclerView {

    public FixedRecyclerView(Context context) {
        this(context, null);
    }

    public FixedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // An unbounded AT_MOST height lets the layout manager place all rows instead of only the
        // ones that fit the parent's remaining height.
        boolean wrap = MeasureSpec.getMode(heightSpec) != MeasureSpec.EXACTLY;
        // fully laid out it has nothing to scroll vertically, so flings go straight to the parent
        setNestedScrollingEnabled(!wrap);
        if (wrap) {
            heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
