/*
 * Draws a row of text tabs inside a white box with a rounded 1dp outline, and fills the selected
 * tab dark. setTabData rebuilds the TextViews, and updateTabStyles repaints them from currentTab.
 * Clicks on a tab and calls to setCurrentTab both change currentTab and then trigger
 * updateTabStyles. setTabData should come before setCurrentTab, because positions are checked
 * against the titles and every one is rejected while there are none.
 */
package gjhl.com.flycotablayout_lib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import gjhl.com.flycotablayout_lib.listener.OnTabSelectListener;

/**
 * A segmented control: the titles side by side in a rounded outline, the current one filled. A
 * tap selects a tab and tells the listener; setCurrentTab (e.g. from a ViewPager) moves the
 * selection without telling it. Built in code, no custom attributes.
 */
public class SegmentTabLayout extends FrameLayout {
    /**
     * One colour serves three uses: the outline stroke, the fill of the selected tab and the text
     * of the other tabs. Selected text is white so it shows on the fill.
     */
    private static final int COLOR = Color.parseColor("#222222");
    private final LinearLayout tabsContainer;
    /**
     * Starts empty, so getTabCount is 0 until setTabData runs.
     */
    private String[] titles = new String[0];
    /**
     * Index of the selected tab; it is 0 by default even when there are no tabs.
     */
    private int currentTab;
    private OnTabSelectListener listener;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable outline = new GradientDrawable();
        outline.setCornerRadius(dp(4));
        // The floor of one pixel matters on low densities: at density 0.4, dp(1) rounds to 0.
        outline.setStroke(Math.max(1, dp(1)), COLOR);
        outline.setColor(Color.WHITE);
        tabsContainer.setBackground(outline);
        // Padding equal to the stroke width insets the tabs, so the selected fill does not paint
        // over the outline.
        int pad = Math.max(1, dp(1));
        tabsContainer.setPadding(pad, pad, pad, pad);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Replaces the tabs by one per title (none for null); the current tab is kept when it still exists. */
    public void setTabData(String[] titles) {
        this.titles = titles == null ? new String[0] : titles;
        tabsContainer.removeAllViews();
        for (int i = 0; i < this.titles.length; i++) {
            // Each click lambda captures its own copy of the index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(this.titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(dp(12), 0, dp(12), 0);
            tab.setMinHeight(dp(28));
            // A tap on a different tab restyles it first and then calls onTabSelect. A tap on the
            // current tab only calls onTabReselect. The listener is read at tap time, so one set
            // later still applies.
            tab.setOnClickListener(v -> {
                if (currentTab != position) {
                    setCurrentTab(position);
                    if (listener != null) listener.onTabSelect(position);
                } else if (listener != null) {
                    listener.onTabReselect(position);
                }
            });
            // Every tab has weight 1, so they share the spare width equally on top of their text
            // width.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        // Example: if tab 3 was selected and the new data has 2 titles, the selection falls back
        // to 0.
        if (currentTab >= this.titles.length) currentTab = 0;
        // The new TextViews carry no selection styling until this runs.
        updateTabStyles();
    }

    /** Selects the tab; out-of-range positions are ignored. The listener is not told. */
    public void setCurrentTab(int currentTab) {
        if (currentTab < 0 || currentTab >= titles.length) return;
        this.currentTab = currentTab;
        updateTabStyles();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getTabCount() {
        return titles.length;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void updateTabStyles() {
        // The 3dp radius is 1dp less than the outline's 4dp, matching the 1dp inset of the tabs.
        int radius = dp(3);
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == currentTab;
            tab.setSelected(selected);
            tab.setTextColor(selected ? Color.WHITE : COLOR);
            if (selected) {
                GradientDrawable fill = new GradientDrawable();
                fill.setColor(COLOR);
                // Only the outer corners of the end tabs are rounded.
                float l = i == 0 ? radius : 0, r = i == tabsContainer.getChildCount() - 1 ? radius : 0;
                // The radii are x/y pairs for top-left, top-right, bottom-right and bottom-left. A
                // lone tab is rounded on both sides, and a middle tab is square.
                fill.setCornerRadii(new float[]{l, l, r, r, r, r, l, l});
                tab.setBackground(fill);
            } else {
                tab.setBackground(null);
            }
        }
    }

    private int dp(float dp) {
        // Rounds to the nearest pixel, e.g. 12dp at density 1.5 gives 18px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
