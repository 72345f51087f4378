/*
 * Toggles a view between shown and hidden by scaling it on X while sliding it by half its width,
 * each step taking 200 ms. The slide animators are built in posted runnables, since the width is
 * known only after layout, so hide and startAnimator must not run before those runnables do.
 */
package gjhl.com.myapplication.ui.common;

import android.animation.ObjectAnimator;
import android.view.View;

public class WXAnimatorUtil {
    private ObjectAnimator show1, show2, hide1, hide2;
    /**
     * Starts false, so the first startAnimator shows the view.
     */
    private boolean isShow = false;


    public WXAnimatorUtil(View target) {
        hide1 = ObjectAnimator.ofFloat(target, "scaleX", 1f, 0f);
        hide1.setDuration(200);
        target.post(new Runnable() {    //等布局完成后再取宽度
            @Override
            public void run() {
                // For example, a width of 200 slides the view to 100 while it shrinks.
                hide2 = ObjectAnimator.ofFloat(target, "translationX", 0f, target.getWidth() / 2);
                hide2.setDuration(200);
            }
        });
        show1 = ObjectAnimator.ofFloat(target, "scaleX", 0f, 1f);
        show1.setDuration(200);
        target.post(new Runnable() {
            @Override
            public void run() {
                show2 = ObjectAnimator.ofFloat(target, "translationX", target.getWidth() / 2, 0f);
                show2.setDuration(200);
            }
        });

    }

    public void startAnimator() {
        if (isShow) {
            hide();
        } else {
            show();
        }
        isShow = !isShow;
    }

    /**
     * Does not change isShow, so a later startAnimator still chooses by the old flag.
     */
    public void hide() {
        hide1.start();
        hide2.start();
    }

    private void show() {
        show1.start();
        show2.start();
    }


}
