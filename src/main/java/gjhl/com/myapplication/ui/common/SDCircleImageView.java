/*
 * Clips the picture to the largest circle centred in the view, then strokes a 1dp white ring over
 * the circle's edge after the clip is lifted.
 */
package gjhl.com.myapplication.ui.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Round avatar with a thin white ring, so that overlapping avatars (SDhorizontalscrollLayout)
 * stay apart.
 */
public class SDCircleImageView extends AppCompatImageView {
    private final Path path = new Path();
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SDCircleImageView(Context context) {
        this(context, null);
    }

    public SDCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // CENTER_CROP fills the whole view, so the circle never shows empty space around a picture
        // of another shape.
        setScaleType(ScaleType.CENTER_CROP);
        ring.setStyle(Paint.Style.STROKE);
        ring.setColor(Color.WHITE);
        ring.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is half the shorter side: a 30×40 px view gets a 15 px circle centred at (15,
        // 20).
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        path.reset();
        path.addCircle(cx, cy, r, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        // Drawn after restoring so the ring is not clipped, with the radius pulled in by half the
        // stroke so the stroke stays inside the circle.
        canvas.drawCircle(cx, cy, r - ring.getStrokeWidth() / 2, ring);
    }
}
