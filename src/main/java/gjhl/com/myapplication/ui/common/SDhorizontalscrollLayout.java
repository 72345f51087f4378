package gjhl.com.myapplication.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontally scrolling row of overlapping round avatars (six slots, 30dp, each overlapping the
 * previous by a third). The page fills the slots through ShowAvatarListener and hides the ones it
 * does not use.
 */
public class SDhorizontalscrollLayout extends HorizontalScrollView {
    private static final int SLOT_COUNT = 6;
    private final List<SDCircleImageView> avatars = new ArrayList<>();

    public SDhorizontalscrollLayout(Context context) {
        this(context, null);
    }

    public SDhorizontalscrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int size = (int) (30 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < SLOT_COUNT; i++) {
            SDCircleImageView avatar = new SDCircleImageView(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            if (i > 0) {
                lp.leftMargin = -size / 3;
            }
            row.addView(avatar, lp);
            avatars.add(avatar);
        }
        addView(row);
    }

    /**
     * Hands the listener the avatar slots, left to right, straight away.
     */
    public void setAvatarListListener(ShowAvatarListener listener) {
        listener.showImageView(avatars);
    }

    public interface ShowAvatarListener {
        void showImageView(List<SDCircleImageView> images);
    }
}
