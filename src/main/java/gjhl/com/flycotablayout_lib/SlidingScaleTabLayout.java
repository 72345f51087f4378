/*
 * Shows one TextView per title in a horizontal row inside a scroll view, driven by the callbacks
 * of the bound ViewPager. onPageScrolled stores the page position and swipe fraction in currentTab
 * and currentOffset, and three things read them. updateTabs blends title size and style from these
 * values. scrollToCurrentTab centres the title, and onDraw slides the bar between the current and
 * next title. setViewPager must run first, because it registers the listener, takes the titles and
 * builds the tabs. Until then the strip is empty and onDraw draws nothing.
 */
package gjhl.com.flycotablayout_lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrolling strip of titles for a ViewPager. The selected title is larger (15sp grows to 18sp)
 * and bold, with a short bar under it; both follow the pager's swipe. A tap on a title shows its
 * page, and the strip scrolls to keep the selected title in view. Child 0 is the LinearLayout that
 * holds the titles. Built in code, no custom attributes.
 */
public class SlidingScaleTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private static final int SELECTED_COLOR = Color.parseColor("#222222");
    private static final int UNSELECTED_COLOR = Color.parseColor("#999999");
    private static final int INDICATOR_COLOR = Color.parseColor("#E5484D");
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF indicatorRect = new RectF();
    /**
     * Both sizes are kept in pixels, so updateTabs can blend between them and set the result with
     * COMPLEX_UNIT_PX.
     */
    private final float textSize;
    private final float selectedTextSize;
    private ViewPager viewPager;
    private String[] titles = new String[0];
    /**
     * currentTab is the page on the left of a swipe, and currentOffset (0 to under 1) is how far
     * the pager has moved toward the next page.
     */
    private int currentTab;
    private float currentOffset;

    public SlidingScaleTabLayout(Context context) {
        this(context, null);
    }

    public SlidingScaleTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingScaleTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fill-viewport stretches the row to at least the visible width when the titles are
        // shorter than the screen.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; this is needed for the bar to be drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        selectedTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        indicatorPaint.setColor(INDICATOR_COLOR);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** Binds to the pager, with the adapter's page titles. */
    public void setViewPager(ViewPager viewPager) {
        setViewPager(viewPager, null);
    }

    /** Binds to the pager with these titles, one per page; null takes the adapter's page titles. */
    public void setViewPager(ViewPager viewPager, String[] titles) {
        // Detaches from the previous pager, so it no longer drives the strip and rebinding never
        // registers twice.
        if (this.viewPager != null) this.viewPager.removeOnPageChangeListener(this);
        this.viewPager = viewPager;
        if (titles == null) {
            // The pager must not be null. Without an adapter, the count is 0 and the strip is
            // empty.
            PagerAdapter adapter = viewPager.getAdapter();
            int count = adapter == null ? 0 : adapter.getCount();
            titles = new String[count];
            for (int i = 0; i < count; i++) {
                CharSequence title = adapter.getPageTitle(i);
                // A null page title becomes an empty tab, so tab indices still match page
                // positions.
                titles[i] = title == null ? "" : title.toString();
            }
        }
        this.titles = titles;
        viewPager.addOnPageChangeListener(this);
        // Starting at the pager's page with no offset draws that title at full size right away.
        currentTab = viewPager.getCurrentItem();
        currentOffset = 0;
        buildTabs();
    }

    private void buildTabs() {
        tabsContainer.removeAllViews();
        int pad = dp(12);
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setSingleLine();
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, 0, pad, 0);
            tab.setOnClickListener(v -> {
                // A tap only changes the page; the strip then updates through the pager's
                // callbacks.
                if (viewPager != null && viewPager.getCurrentItem() != position) viewPager.setCurrentItem(position);
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        updateTabs();
        // Posted because the tabs have no positions or widths until layout, and scrollToCurrentTab
        // would return early.
        post(this::scrollToCurrentTab);
    }

    public int getTabCount() {
        return titles.length;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /** Title sizes follow the swipe: the page leaving shrinks as the page coming grows. */
    private void updateTabs() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            // Example: with tab 2 current and offset 0.3, tab 2 gets 0.7, tab 3 gets 0.3 and every
            // other tab gets 0. At a density of 2, 15sp and 18sp are 30px and 36px, so tab 2 is
            // drawn at 34.2px and tab 3 at 31.8px.
            float fraction = i == currentTab ? 1 - currentOffset : i == currentTab + 1 ? currentOffset : 0;
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize + (selectedTextSize - textSize) * fraction);
            // Colour and boldness switch at the halfway point; at an offset of exactly 0.5, both
            // tabs count as selected.
            boolean selected = fraction >= 0.5f;
            tab.setSelected(selected);
            tab.setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
            tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    private void scrollToCurrentTab() {
        View tab = tabsContainer.getChildAt(currentTab);
        // The child is null when there are no tabs, and the width is 0 before layout.
        if (tab == null || getWidth() == 0) return;
        // Aims to centre the tab, moved along by the swipe. Example: left 300, width 100, offset
        // 0.4 and strip width 400 give 300 + 40 - 150 = 190. The scroll view clamps the right end,
        // and Math.max clamps the left.
        int target = tab.getLeft() + (int) (currentOffset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2;
        scrollTo(Math.max(0, target), 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Swiping back from page 3 to page 2 reports position 2, with the offset falling toward 0.
        currentTab = position;
        currentOffset = positionOffset;
        updateTabs();
        scrollToCurrentTab();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // During a swipe, the onPageScrolled calls that follow move the state. Only when the last
        // scroll left no offset is the new position applied here.
        if (currentOffset == 0) {
            currentTab = position;
            updateTabs();
            scrollToCurrentTab();
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /** The bar (16dp x 3dp) sits under the selected title and slides toward the next one. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) return;
        // Tab positions are in the row's coordinates, and the canvas already carries the scroll,
        // so the bar moves with the titles.
        float center = (tab.getLeft() + tab.getRight()) / 2f;
        View next = tabsContainer.getChildAt(currentTab + 1);
        if (next != null && currentOffset > 0) {
            // Example: centres at 100 and 220 with offset 0.25 put the bar at 130.
            center += currentOffset * ((next.getLeft() + next.getRight()) / 2f - center);
        }
        float half = dp(8);
        // The bar's bottom edge sits 2dp above the bottom padding, and the bar is 3dp tall.
        float bottom = getHeight() - getPaddingBottom() - dp(2);
        indicatorRect.set(center - half, bottom - dp(3), center + half, bottom);
        canvas.drawRoundRect(indicatorRect, dp(1.5f), dp(1.5f), indicatorPaint);
    }

    private int dp(float dp) {
        // Rounds to the nearest pixel, like the dp helper of the other tab layout.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
