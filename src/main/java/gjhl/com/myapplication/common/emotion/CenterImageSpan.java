/*
 * Draws an inline drawable vertically centred on its text line. getSize reports the drawable's
 * right edge as the span width and, when the layout asks for metrics, rewrites them around the
 * image. draw then shifts the canvas so the image's centre falls midway between the line's ascent
 * and descent.
 */
package gjhl.com.myapplication.common.emotion;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenterImageSpan extends ImageSpan {

    public CenterImageSpan(Drawable drawable) {
        super(drawable);
  
    }

    @Override
    public int getSize(Paint paint, CharSequence charSequence, int i, int i1, Paint.FontMetricsInt fontMetricsInt) {
       Drawable drawable  =getDrawable();
       Rect rect =drawable.getBounds();
       // Example: font height 40 and drawable height 60 give centerY 10, so ascent and top become
       // -40 and descent and bottom become 20.
       if (fontMetricsInt != null){
           Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
           int fontHeight = fontMetrics.bottom - fontMetrics.top;
           int drHeight=rect.bottom-rect.top;
           int centerY=fontHeight/4;
           int top=drHeight/2-centerY;
           int bottom=drHeight/2+centerY;
           fontMetricsInt.ascent=-bottom;
           fontMetricsInt.top=-bottom;
           fontMetricsInt.bottom=top;
           fontMetricsInt.descent=top;

       }
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {

        Drawable drawable = getDrawable();
        //获取字体的度量信息
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        //计算y方向的位移
       //(y+descent+y+ascent)依据baseline是中心对称线
       //减去drawable.bottom 计算的是图片居于中心的偏移量
       //最后乘以0.5是居中
        int transY = (int)( (y+metrics.descent+y+metrics.ascent-drawable.getBounds().bottom)*0.5F );

        // save and restore keep the translation from affecting later drawing on the same canvas.
        canvas.save();
        // Example: y 100, ascent -30, descent 8 and bounds bottom 40 give transY 69, so the image
        // spans 69 to 109, centred on 89, midway between 70 and 108.
        canvas.translate(x,transY);

        drawable.draw(canvas);

        canvas.restore();

    }


}
