/*
 * Measures the soft keyboard from window layout changes. The constructor sets resize mode with the
 * keyboard hidden at start and registers for global layout callbacks. On each layout pass, the
 * visible frame gives the screen width and keyboard height, which are stored in PanelHelper's
 * static fields for EmojiKeyboardMain. comment1 is placed just above the smallest visible height
 * seen.
 */
package gjhl.com.myapplication.common.emotion;

import android.app.Activity;
import android.graphics.Rect;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.ScreenUtil;

public class PanelSwitchHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    private static final String TAG = "PanelSwitchHelper";
    private Activity activity;
    // 输入法弹出时的最小可见布局高度
    private int haveKeyContentHeight = 9999;

    public PanelSwitchHelper(Activity activity){
        this.activity=activity;
        this.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
       this.activity.getWindow().
                getDecorView().getRootView().
                getViewTreeObserver().addOnGlobalLayoutListener(this);

    }

    @Override
    public void onGlobalLayout() {
        // 获取View可见区域
        Rect rect = new Rect();
        // 测量contentView
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int usableHeightNow = rect.bottom - rect.top;

        PanelHelper.keyboardWidth = rect.right;

        setCommentViewMarginTop(usableHeightNow);

        int statusBarHeight = PanelHelper.getStatusBarHeight(activity);
        int navigationBarHeight = PanelHelper.getNavigationBarHeight(activity);
        if (PanelHelper.isNavigationBarShow(activity)) {
            statusBarHeight += navigationBarHeight;
        }

        // decorView高度与可见区域高度之差
        int heightDifference = activity.getWindow().getDecorView().getHeight() - usableHeightNow;

        // Example: decor 2000, visible 1100, bars 60 gives 900 > 60, so 840 is stored outside
        // fullscreen. A difference no larger than the bars means no keyboard.
        if (heightDifference > statusBarHeight) {
            // 非全屏模式下需扣除状态栏（及导航栏）高度
            if ((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != WindowManager.LayoutParams.FLAG_FULLSCREEN) {
                heightDifference -= statusBarHeight;
            }
        } else {
            heightDifference = 0;
        }

        // When no keyboard is found, keyboardHeight keeps its last measured value.
        if (heightDifference > 0 ) {
            // 记录键盘高度
            PanelHelper.keyboardHeight=heightDifference;
        }
    }

    private void setCommentViewMarginTop(int usableHeightNow) {
        // The minimum only shrinks, so comment1 moves only when a smaller visible height appears.
        // Its top margin is that height minus 64dp, and it is not moved back when the keyboard
        // hides.
        if (usableHeightNow < haveKeyContentHeight) {
            // 记录键盘弹起后的最小可见高度
            haveKeyContentHeight = usableHeightNow;

            View mCommentView = activity.findViewById(R.id.comment1);
            ConstraintLayout.LayoutParams mLayoutParams = (ConstraintLayout.LayoutParams) mCommentView.getLayoutParams();
            mLayoutParams.topMargin = haveKeyContentHeight - ScreenUtil.dp2px(activity,64);
            mCommentView.setLayoutParams(mLayoutParams);
        }
    }
}
