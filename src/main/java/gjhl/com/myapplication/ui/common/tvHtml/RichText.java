/*
 * Turns an HTML string into text in a TextView. The image getter records each picture's absolute
 * URL in request order and returns an empty placeholder; Glide fills the placeholder later and
 * sets the text again so the new size is laid out. After parsing, a click span is laid over each
 * image span, and span i opens the zoom pager at urls.get(i). The screen width in DeviceBaseInfo,
 * filled once, is the fallback width before layout.
 */
package gjhl.com.myapplication.ui.common.tvHtml;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import gjhl.com.myapplication.http.HttpAddress;

import java.util.ArrayList;

/**
 * Shows server HTML (articles, agreements, job texts) in a TextView, pictures included: each
 * &lt;img&gt; is loaded by Glide in the background and drawn as wide as the text (never wider than
 * the picture), and a tap on it opens the pictures in ImageZoomPageActivity. A src without a scheme
 * is taken relative to HttpAddress.baseImageUrl.
 */
public class RichText {

    public static void show(Activity activity, TextView textView, String html) {
        // Measured only on the first call; later calls reuse the stored width.
        if (DeviceBaseInfo.DEVICE_WIDTH == 0) {
            getActivityWidthAndHeight(activity.getWindowManager());
        }
        // Shared by every image getter call and click span of this call; a click on span i opens
        // urls.get(i).
        final ArrayList<String> urls = new ArrayList<>();
        Html.ImageGetter imageGetter = source -> {
            String url = absolute(source);
            urls.add(url);
            UrlDrawable drawable = new UrlDrawable();
            Glide.with(activity).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // The room for text inside the padding; before layout this is zero or less, so
                    // the screen width is used instead.
                    int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                    if (width <= 0) {
                        width = DeviceBaseInfo.DEVICE_WIDTH;
                    }
                    // Pictures are scaled down to the text width but never up: with a 1000px text
                    // width, a 2000x1000 bitmap becomes 1000x500, while a 400x300 one stays
                    // 400x300.
                    width = Math.min(width, resource.getWidth());
                    // The long product avoids int overflow, and the max with 1 avoids division by
                    // zero on a zero-width bitmap.
                    int height = (int) ((long) resource.getHeight() * width / Math.max(1, resource.getWidth()));
                    drawable.inner = new BitmapDrawable(activity.getResources(), resource);
                    drawable.inner.setBounds(0, 0, width, height);
                    // Both drawables need the bounds: the span measures the wrapper, and the
                    // wrapper draws the inner one.
                    drawable.setBounds(0, 0, width, height);
                    // setting the same text again makes the TextView lay it out with the new size
                    textView.setText(textView.getText());
                }
            });
            // Returned with empty bounds, so the picture takes no space until its load finishes.
            return drawable;
        };
        // A null html is shown as empty text; API 24 and above use the overload with flags.
        Spanned spanned = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY, imageGetter, null)
                : Html.fromHtml(html == null ? "" : html, imageGetter, null);
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        for (int i = 0; i < images.length; i++) {
            final int index = i;
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    ImageZoomPageActivity.start(activity, urls.get(index), "2865", urls, index);
                }
            }, text.getSpanStart(images[i]), text.getSpanEnd(images[i]), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
        // Taps reach ClickableSpan.onClick only with a link movement method, so it is set only
        // when there are pictures.
        if (images.length > 0) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Stores the screen's width in DeviceBaseInfo.DEVICE_WIDTH.
     */
    public static void getActivityWidthAndHeight(WindowManager windowManager) {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        DeviceBaseInfo.DEVICE_WIDTH = metrics.widthPixels;
    }

    private static String absolute(String src) {
        // URLs with a scheme, data URIs and null pass through unchanged.
        if (src == null || src.contains("://") || src.startsWith("data:")) {
            return src;
        }
        String base = HttpAddress.baseImageUrl;
        // Exactly one slash joins base and path: a base ending in / with src /a.jpg drops the
        // src's slash, and a base without / with src a.jpg gets one added.
        if (base.endsWith("/") && src.startsWith("/")) {
            return base + src.substring(1);
        }
        return base.endsWith("/") || src.startsWith("/") ? base + src : base + "/" + src;
    }

    /**
     * Stands in for a picture until Glide has it; empty until then.
     */
    private static class UrlDrawable extends Drawable {
        /**
         * Null until the Glide callback sets it, so draw paints nothing before then.
         */
        Drawable inner;

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (inner != null) {
                inner.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
