/*
 * Shares a web link through the Umeng social SDK. It builds a UMWeb with a title, a description
 * and an optional thumbnail, then sends it to a single platform. The callback shows a progress
 * dialog when sharing starts and closes it with a toast on success, error or cancel.
 */
package gjhl.com.myapplication.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.SocializeUtils;

public class UmengUtil {
    private static final String TAG = "UmengUtil";

    public static void shareUrl(String textWeb, String titleWeb, String descWeb, int thumbWeb, final Activity activity, SHARE_MEDIA platform) {
        // Created once and declared final, so every callback closes the same dialog.
        final ProgressDialog dialog = new ProgressDialog(activity);
        UMWeb web = new UMWeb(textWeb);
        web.setTitle(titleWeb);
        // thumbWeb is a drawable resource id, and 0 means the link has no thumbnail.
        if (thumbWeb != 0)
            web.setThumb(new UMImage(activity, thumbWeb));
        web.setDescription(descWeb);
        new ShareAction(activity).withMedia(web).setPlatform(platform).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media){
                SocializeUtils.safeShowDialog(dialog);
            }
            @Override
            public void onResult(SHARE_MEDIA share_media) {
                Toast.makeText(activity, "成功了", Toast.LENGTH_LONG).show();
                SocializeUtils.safeCloseDialog(dialog);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                SocializeUtils.safeCloseDialog(dialog);
                Log.i(TAG, "onError: ");
                // The error toast appends the throwable's message to the text.
                Toast.makeText(activity, "失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                SocializeUtils.safeCloseDialog(dialog);
                Toast.makeText(activity, "取消了", Toast.LENGTH_LONG).show();
            }
        }).share();
    }

}
