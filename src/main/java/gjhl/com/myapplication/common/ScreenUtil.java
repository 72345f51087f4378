package gjhl.com.myapplication.common;

import android.content.Context;

/**
 * dp to pixel conversion with the context's display density.
 */
public class ScreenUtil {

    /** 60dp on a density-3 screen gives 180px; rounded to the nearest pixel. */
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /** Same as dp2px, under the name some screens use. */
    public static int dip2px(Context context, float dip) {
        return dp2px(context, dip);
    }
}
