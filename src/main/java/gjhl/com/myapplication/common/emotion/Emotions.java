package gjhl.com.myapplication.common.emotion;

import gjhl.com.myapplication.R;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The emotion set: each token, as it is typed into and stored in the comment text, with its
 * picture. The order is the order of the emotion panel.
 */
public class Emotions {
    private static final Map<String, Integer> EMOTIONS = new LinkedHashMap<>();

    static {
        EMOTIONS.put("[微笑]", R.drawable.emotion_weixiao);
        EMOTIONS.put("[大笑]", R.drawable.emotion_daxiao);
        EMOTIONS.put("[憨笑]", R.drawable.emotion_hanxiao);
        EMOTIONS.put("[害羞]", R.drawable.emotion_haixiu);
        EMOTIONS.put("[眨眼]", R.drawable.emotion_zhayan);
        EMOTIONS.put("[亲亲]", R.drawable.emotion_qinqin);
        EMOTIONS.put("[得意]", R.drawable.emotion_deyi);
        EMOTIONS.put("[流泪]", R.drawable.emotion_liulei);
        EMOTIONS.put("[大哭]", R.drawable.emotion_daku);
        EMOTIONS.put("[发怒]", R.drawable.emotion_fanu);
        EMOTIONS.put("[惊讶]", R.drawable.emotion_jingya);
        EMOTIONS.put("[疑问]", R.drawable.emotion_yiwen);
        EMOTIONS.put("[晕]", R.drawable.emotion_yun);
        EMOTIONS.put("[睡]", R.drawable.emotion_shui);
        EMOTIONS.put("[酷]", R.drawable.emotion_ku);
        EMOTIONS.put("[爱心]", R.drawable.emotion_aixin);
        EMOTIONS.put("[心碎]", R.drawable.emotion_xinsui);
        EMOTIONS.put("[强]", R.drawable.emotion_qiang);
        EMOTIONS.put("[握手]", R.drawable.emotion_woshou);
        EMOTIONS.put("[鼓掌]", R.drawable.emotion_guzhang);
        EMOTIONS.put("[OK]", R.drawable.emotion_ok);
        EMOTIONS.put("[玫瑰]", R.drawable.emotion_meigui);
        EMOTIONS.put("[咖啡]", R.drawable.emotion_kafei);
        EMOTIONS.put("[蛋糕]", R.drawable.emotion_dangao);
    }

    /** Token to drawable id, in panel order; read-only. */
    public static Map<String, Integer> getEmotions() {
        return Collections.unmodifiableMap(EMOTIONS);
    }
}
