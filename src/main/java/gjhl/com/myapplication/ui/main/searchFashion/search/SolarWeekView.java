/*
 * Paints day cells for a single haibin CalendarView week row. It uses the same shapes and paints
 * as the month painter, but the library supplies only an x offset, so vertical centres and
 * baselines come from the cell height alone. onPreviewHook sizes the radius before any draw hook
 * runs. Scheme days get a white outlined ring with three coloured dots, and selected and
 * other-theme days get filled circles.
 */
package gjhl.com.myapplication.ui.main.searchFashion.search;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

import java.util.List;

public class SolarWeekView extends WeekView {

    private Paint mPointPaint = new Paint();
    private int mPointRadius;


    private int mRadius;

    @Override
    protected void onPreviewHook() {
        // Two fifths of the smaller cell side, in integer math; an 80x90 cell gives 80/5*2 = 32.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5*2;

    }

    public SolarWeekView(Context context) {
        super(context);
        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setStyle(Paint.Style.STROKE);
        mSchemePaint.setStrokeWidth(dipToPx(context, 1.2f));
        mSchemePaint.setColor(0xFFFFFFFF);
        mPointRadius = dipToPx(context, 3.6f);
        mPointPaint.setColor(0xFFFF0000);

        // The software layer lets the BlurMaskFilter set just below render, since
        // hardware-accelerated layers do not draw it.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mPointPaint);
        mPointPaint.setMaskFilter(new BlurMaskFilter(28f, BlurMaskFilter.Blur.SOLID));
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemePaint);
        mSchemePaint.setMaskFilter(new BlurMaskFilter(28f, BlurMaskFilter.Blur.SOLID));
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {

        // There is only one row, so the vertical centre is half the item height; the leading plus
        // is unary.
        canvas.drawCircle(x + mItemWidth / 2, +mItemHeight / 2, mRadius, mSelectedPaint);

        return false;
    }

    @Override
    protected boolean onDrawOtherTheme(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {

        canvas.drawCircle(x + mItemWidth / 2, + mItemHeight / 2, mRadius, mOtherThemePaint);

        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {

        int cx = x + mItemWidth / 2;
        // Unlike the month view, no row offset is added to the centre.
        int cy = mItemHeight / 2;
        canvas.drawCircle(cx, cy, mRadius, mSchemePaint);

        // At least three schemes are required; a shorter list makes get throw
        // IndexOutOfBoundsException.
        List<Calendar.Scheme> schemes = calendar.getSchemes();
        mPointPaint.setColor(schemes.get(0).getShcemeColor());
        // Dots sit on the ring at -10°, -140° and 100°, converted by 2π/360. With cx 40, cy 45 and
        // mRadius 32, -10° gives (40 + 31.5, 45 - 5.6), truncated to (71, 39).
        canvas.drawCircle((int)(cx + mRadius * Math.cos((2*Math.PI/360)*(-10))), (int)(cy + mRadius * Math.sin((2*Math.PI/360)*(-10))), mPointRadius, mPointPaint);
        mPointPaint.setColor(schemes.get(1).getShcemeColor());
        canvas.drawCircle((int)(cx + mRadius * Math.cos((2*Math.PI/360)*(-140))), (int)(cy + mRadius * Math.sin((2*Math.PI/360)*(-140))), mPointRadius, mPointPaint);
        mPointPaint.setColor(schemes.get(2).getShcemeColor());
        canvas.drawCircle((int)(cx + mRadius * Math.cos((2*Math.PI/360)*100)), (int)(cy + mRadius * Math.sin((2*Math.PI/360)*100)), mPointRadius, mPointPaint);




    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {



        // A week row has no vertical offset, so the baseline is used as is.
        float baselineY = mTextBaseLine ;


        int cx = x + mItemWidth / 2;
        if (isSelected) {
            // A selected day uses mSelectTextPaint regardless of scheme.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    hasScheme ? mSelectTextPaint : mSelectTextPaint);
        } else if (hasScheme) {
            // Both ternary arms here and below pick the same paint, so in this view a day outside
            // the current month is styled like one inside it.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mSchemeTextPaint : mSchemeTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mCurMonthTextPaint);
        }
    }

    private static int dipToPx(Context context, float dip) {
        // Adds 0.5 so the int cast rounds to nearest: 1.2 dip at density 3.0 gives 3.6 + 0.5 =
        // 4.1, which becomes 4.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
