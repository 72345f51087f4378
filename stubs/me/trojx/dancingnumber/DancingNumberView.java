/*
 * Replacement for DancingNumberView (me.trojx, not served by any registry): a TextView whose dance()
 * counts its number up from 0 to the number in its text over the set duration, each frame written
 * with the set String.format pattern.
 */
package me.trojx.dancingnumber;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class DancingNumberView extends TextView {
    private int duration = 1500;
    private String format = "%.0f";
    private ValueAnimator animator;

    public DancingNumberView(Context context) {
        super(context);
    }

    public DancingNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    /** Counts up to the number now shown; text that is not a number is left as it is. */
    public void dance() {
        final float target;
        try {
            target = Float.parseFloat(getText().toString().trim());
        } catch (NumberFormatException e) {
            return;
        }
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(0f, target);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> setText(String.format(format, (Float) a.getAnimatedValue())));
        animator.start();
    }
}
