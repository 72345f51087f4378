package gjhl.com.myapplication.common.emotion;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;

import gjhl.com.myapplication.common.ScreenUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns the emotion tokens in a text ("好看[微笑]") into their pictures, centred on the line.
 */
public class EmojiSpanBuilder {
    private static final Pattern TOKEN = Pattern.compile("\\[[^\\[\\]]{1,8}\\]");

    /**
     * The text with every known token ([微笑], see Emotions) drawn as its picture at 20dp; unknown
     * bracketed text stays as it is. null gives "".
     */
    public static SpannableString buildEmotionSpannable(Context context, String text) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (text == null || context == null) return spannable;
        int size = ScreenUtil.dp2px(context, 20);
        Matcher m = TOKEN.matcher(text);
        while (m.find()) {
            Integer res = Emotions.getEmotions().get(m.group());
            if (res == null) continue;
            Drawable drawable = ContextCompat.getDrawable(context, res);
            if (drawable == null) continue;
            drawable.setBounds(0, 0, size, size);
            spannable.setSpan(new CenterImageSpan(drawable), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
