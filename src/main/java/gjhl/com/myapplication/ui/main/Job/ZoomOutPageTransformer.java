package gjhl.com.myapplication.ui.main.Job;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Pages beyond one page width rest at 0.8 scale and 0.6 alpha, which are the same values reached
 * at the ends of the clamped ranges below.
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    public static final float MIN_SCALE = 0.8f;
    private static final float MIN_ALPHA = 0.6f;

    public void transformPage(View view, float position) {

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(MIN_ALPHA);
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);

        } else if (position <= 1) { // [-1,1]
            // Modify the default slide transition to shrink the page as well
            if (position < 0) { //[-1,0]
                //a页滑动至b页 ； a页从 0.0 -1 ；b页从1 ~ 0.0
                position = (position < -0.2f ? -0.2f : position);
                // position is clamped at -0.2, so alpha 1 + 2p runs from 1 to 0.6 and scale 1 + p
                // from 1 to 0.8. Example: p = -0.1 gives alpha 0.8 and scale 0.9.
                float alp = (1 + position * 2);
                float scaleFactor = (1 + position) ;
                view.setAlpha(alp);
                view.setScaleY(scaleFactor);
                view.setScaleX(scaleFactor);

            } else { //(0,1]
                //a页滑动至b页 ； a页从 0.0 ~ 1 ；b页从-1 ~ 0.0
                position = (position > 0.2 ? 0.2f : position);
                // This mirrors the left side, with position clamped at 0.2. Example: p = 0.1 gives
                // alpha 0.8 and scale 0.9.
                float alp = 1 - position * 2;
                float scaleFactor =1- position ;
                view.setAlpha(alp);
                view.setScaleY(scaleFactor);
                view.setScaleX(scaleFactor);
            }

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(MIN_ALPHA);
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        }
    }
}
