/*
 * Fades YViewPager pages according to their offset from the current page.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.view.View;

import cn.youngkaaa.yviewpager.YViewPager;

public  class PageTransformer implements YViewPager.PageTransformer {

    private static final float MAX_SCALE = 0.9f;
    private static final float MAX_ALPHA = 0.7f;


    @Override
    public void transformPage(View page, float position) {
        // Alpha is 1 at position 0 and 0 at ±1. For example, -0.3 gives 0.7, and 1.5 gives 0.5
        // again.
        page.setAlpha(Math.abs( Math.abs(position) - 1));
    }
}
