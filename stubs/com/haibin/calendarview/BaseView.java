/*
 * Replacement for haibin CalendarView's common drawing base of MonthView and WeekView (the library is
 * not served by any registry): the paints and cell sizes that subclasses read, the per-frame layout of
 * the cells (7 columns, as many rows as the page has days / 7), taps that select a day and horizontal
 * swipes that page to the next or previous month (or week).
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseView extends View {
    /**
     * The colours here and the 15sp text size set in the constructor are fixed, unlike the
     * library, where they come from the CalendarView's XML attributes and its colour setters.
     */
    protected Paint mCurMonthTextPaint = textPaint(0xFF333333);
    protected Paint mOtherMonthTextPaint = textPaint(0xFFBBBBBB);
    protected Paint mSchemeTextPaint = textPaint(0xFF333333);
    protected Paint mSelectTextPaint = textPaint(0xFFFFFFFF);
    protected Paint mCurDayTextPaint = textPaint(0xFFE5484D);
    protected Paint mSelectedPaint = fillPaint(0xFFE5484D);
    protected Paint mSchemePaint = fillPaint(0xFFE5484D);
    protected Paint mOtherThemePaint = fillPaint(0x22E5484D);
    protected int mItemWidth;
    protected int mItemHeight;
    /** Text baseline measured from the top of a cell. */
    protected float mTextBaseLine;

    CalendarView mParent;
    final List<Calendar> mItems = new ArrayList<>();
    private float mDownX, mDownY;
    private final int mSlop;

    public BaseView(Context context) {
        super(context);
        float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint, mSelectTextPaint, mCurDayTextPaint}) {
            p.setTextSize(sp);
        }
        // The cell height is a fixed 52dp here, unlike the library, which takes it from the
        // CalendarView's calendar_height attribute.
        mItemHeight = dp(52);
        mSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private static Paint textPaint(int color) {
        Paint p = fillPaint(color);
        p.setTextAlign(Paint.Align.CENTER);
        return p;
    }

    private static Paint fillPaint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.FILL);
        p.setColor(color);
        return p;
    }

    int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Called before each frame is drawn, once the cell sizes are known. */
    protected void onPreviewHook() {
    }

    /** Draws one day; the subclass calls its hooks. */
    abstract void drawDay(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    void setItems(List<Calendar> items) {
        boolean relayout = items.size() != mItems.size();
        mItems.clear();
        mItems.addAll(items);
        if (relayout) requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(w, Math.max(1, mItems.size() / 7) * mItemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems.isEmpty()) return;
        mItemWidth = getWidth() / 7;
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (fm.ascent + fm.descent) / 2f;
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar c = mItems.get(i);
            boolean selected = mParent != null && c.sameDay(mParent.mSelected);
            drawDay(canvas, c, (i % 7) * mItemWidth, (i / 7) * mItemHeight, c.hasScheme(), selected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - mDownX) > mSlop && Math.abs(ev.getX() - mDownX) > Math.abs(ev.getY() - mDownY)
                        && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - mDownX, dy = ev.getY() - mDownY;
                if (mParent == null || mItems.isEmpty() || mItemWidth == 0) return true;
                if (Math.abs(dx) > 3 * mSlop && Math.abs(dx) > Math.abs(dy)) {
                    mParent.page(dx < 0 ? 1 : -1);
                } else if (Math.abs(dx) <= mSlop && Math.abs(dy) <= mSlop) {
                    int col = Math.min(6, (int) (ev.getX() / mItemWidth));
                    int index = (int) (ev.getY() / mItemHeight) * 7 + col;
                    if (index >= 0 && index < mItems.size()) {
                        performClick();
                        mParent.onDayClick(mItems.get(index));
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
