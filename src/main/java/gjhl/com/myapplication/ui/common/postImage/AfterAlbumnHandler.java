/*
 * On message what 1, tells the publishing screen that album processing is done and refreshes its
 * image adapter. The activity is held weakly, and a message that arrives after it has been
 * collected is dropped.
 */
package gjhl.com.myapplication.ui.common.postImage;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import gjhl.com.myapplication.ui.main.DesignHome.sendDynamic.BasePublishActivity;

import java.lang.ref.WeakReference;

public class AfterAlbumnHandler extends Handler {
    private WeakReference<Activity> reference;

    public AfterAlbumnHandler(Activity reference) {
        this.reference = new WeakReference<>(reference);
    }

    @Override
    public void handleMessage(Message msg) {
        // The cast requires the activity passed in to be a BasePublishActivity.
        BasePublishActivity activity = (BasePublishActivity) reference.get();
        if (activity == null) {
            return;
        }
        if (msg.what == 1) {
            activity.afterSelectAlbum();
            if (activity.postArticleImgAdapter != null) {
                activity.postArticleImgAdapter.notifyDataSetChanged();
            }
        }
    }
}
