/*
 * Animates pages of a YViewPager. Pages at or left of centre rotate 45 degrees per unit of
 * position and slide by half their width. Pages to the right are held in place against the swipe,
 * shrunk and lowered by mOffset pixels per unit.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.view.View;

import cn.youngkaaa.yviewpager.YViewPager;

public class ZoomPageTransformer implements YViewPager.PageTransformer {

    private static final float MAX_SCALE = 0.9f;
    private static final float MAX_ALPHA = 0.5f;
    private int mOffset = 60;

    @Override
    public void transformPage(View view, float position) {
        /**
         * position:-1~0 A左向B滑动 B:1~0
         * position:0~-1   A向B  A右滑动 B:0~-1 B-x
         */

   if( position<=0){
       view.setRotation(position*45);
       view.setTranslationX(view.getWidth()/2*position);

   }else {
       view.setTranslationX(-position*view.getWidth());
       // For a width of 600 and a position of 0.5, the scale is (600 - 30) / 600 = 0.95 and
       // translationY is 30.
       float scaleR = (view.getWidth() - mOffset * position) / view.getWidth();
       view.setScaleX(scaleR);
       view.setScaleY(scaleR);
       view.setTranslationY(mOffset * position);

   }
    }

}
