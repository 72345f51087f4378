/*
 * Loads a row's avatar into ivFace from the item's facepic field, where BaseCommentAdapter.head
 * uses face and also sets the nickname and time.
 */
package gjhl.com.myapplication.ui.main.DesignHome;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.httpObject.DesignHomeBean;

public class BaseCommentPicAdapter  {
    private static final String TAG = "BaseCommentPicAdapter";

    public static void head(Context context, BaseViewHolder helper, DesignHomeBean.ListsBean item) {
        //头像
        ImageLoad.load(context, (ImageView) helper.getView(R.id.ivFace), item.getFacepic());

    }

}
