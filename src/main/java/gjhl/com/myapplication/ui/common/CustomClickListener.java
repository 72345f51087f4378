/*
 * Filters repeated clicks: a click runs onSingleClick only after more than timeInterval
 * milliseconds, otherwise onFastClick.
 */
package gjhl.com.myapplication.ui.common;

import android.view.View;

/**
 * 扩展OnClickListener，防止View被连续点击
 *
 * 双击或者重复多次点击事件处理
 */

public abstract class CustomClickListener implements View.OnClickListener {
    // 两次点击按钮之间的点击间隔不能少于1000毫秒
    private long timeInterval = 1000;
    private long mLastClickTime;

    public CustomClickListener() {
    }

    public CustomClickListener(long timeInterval) {
        this.timeInterval = timeInterval;
    }

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // Fast clicks do not move mLastClickTime. With 1000 ms and a single click at 5000, clicks
        // at 5800 and 5990 are fast, and one at 6001 is single.
        if (currentTime - mLastClickTime > timeInterval) {
            onSingleClick();
            mLastClickTime = currentTime;
        } else {
            onFastClick();
        }
    }

    protected abstract void onFastClick();

    protected abstract void onSingleClick();
}
