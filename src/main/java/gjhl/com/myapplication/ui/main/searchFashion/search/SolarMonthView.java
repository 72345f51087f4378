/*
 * Paints day cells for a haibin CalendarView month grid. The library calls onPreviewHook to size
 * the circle radius and then calls a draw hook for each day. Selected days and other-theme days
 * get a filled circle. Days with schemes get a white outlined ring with three coloured dots on its
 * edge. onDrawText picks the day number's paint from selection, scheme, current day and current
 * month. The constructor sets up the paints and switches the view to a software layer so the blur
 * filters render.
 */
package gjhl.com.myapplication.ui.main.searchFashion.search;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

import java.util.List;

public class SolarMonthView extends MonthView {

    private Paint mPointPaint = new Paint();
    private int mPointRadius;


    private int mRadius;

    @Override
    protected void onPreviewHook() {
        // The radius is two fifths of the smaller cell side, in integer math; a 100x120 cell gives
        // 100/5*2 = 40.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5*2;

    }

    public SolarMonthView(Context context) {
        super(context);
        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setStyle(Paint.Style.STROKE);
        mSchemePaint.setStrokeWidth(dipToPx(context, 1.2f));
        mSchemePaint.setColor(0xFFFFFFFF);
        // Converted from dip so the dot keeps the same physical size across screen densities.
        mPointRadius = dipToPx(context, 3.6f);
        mPointPaint.setColor(0xFFFF0000);

        // BlurMaskFilter is not drawn on hardware-accelerated layers, so the view is moved to a
        // software layer before the blur filters are set.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mPointPaint);
        mPointPaint.setMaskFilter(new BlurMaskFilter(28f, BlurMaskFilter.Blur.SOLID));
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemePaint);
        mSchemePaint.setMaskFilter(new BlurMaskFilter(28f, BlurMaskFilter.Blur.SOLID));
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {

        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSelectedPaint);

        return false;
    }

    @Override
    protected boolean onDrawOtherTheme(Canvas canvas, Calendar calendar, int x, int y,boolean hasScheme) {


        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mOtherThemePaint);
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        canvas.drawCircle(cx, cy, mRadius, mSchemePaint);



        // Assumes at least three schemes; with fewer, get throws IndexOutOfBoundsException. Each
        // dot sits on the ring at an angle given in degrees.
        List<Calendar.Scheme> schemes = calendar.getSchemes();
        mPointPaint.setColor(schemes.get(0).getShcemeColor());
        // Degrees become radians through 2π/360. With cx = cy = 50 and mRadius 40, -10° gives (50
        // + 39.39, 50 - 6.95), truncated to (89, 43). Screen y grows downward, so a negative angle
        // is above centre.
        canvas.drawCircle((int)(cx + mRadius * Math.cos((2*Math.PI/360)*(-10))), (int)(cy + mRadius * Math.sin((2*Math.PI/360)*(-10))), mPointRadius, mPointPaint);
        mPointPaint.setColor(schemes.get(1).getShcemeColor());
        canvas.drawCircle((int)(cx + mRadius * Math.cos((2*Math.PI/360)*(-140))), (int)(cy + mRadius * Math.sin((2*Math.PI/360)*(-140))), mPointRadius, mPointPaint);
        mPointPaint.setColor(schemes.get(2).getShcemeColor());
        canvas.drawCircle((int)(cx + mRadius * Math.cos((2*Math.PI/360)*100)), (int)(cy + mRadius * Math.sin((2*Math.PI/360)*100)), mPointRadius, mPointPaint);


    }


    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {

        // mTextBaseLine is measured within a cell, so the row's y offset is added to it.
        float baselineY = mTextBaseLine + y;



        int cx = x + mItemWidth / 2;
        if (isSelected) {
            // A selected day uses mSelectTextPaint whether or not it has a scheme.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    hasScheme ? mSelectTextPaint : mSelectTextPaint);
        } else if (hasScheme) {
            // The current day's paint wins first; other scheme days use the scheme paint in the
            // current month and the other-month paint outside it.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    private static int dipToPx(Context context, float dip) {
        // Adding 0.5 before the int cast rounds to nearest: 3.6 dip at density 2.0 gives 7.2 + 0.5
        // = 7.7, which becomes 7.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
