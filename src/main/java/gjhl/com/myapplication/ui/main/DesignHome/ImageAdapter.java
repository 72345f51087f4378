/*
 * Binds a list of image URL strings to rows of the R.layout.image layout and loads each URL into
 * that row's ImageView through ImageLoad.
 */
package gjhl.com.myapplication.ui.main.DesignHome;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.glide.ImageLoad;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public ImageAdapter(@Nullable List<String> data) {
        super(R.layout.image,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        ImageLoad.load(mContext,(ImageView)helper.getView(R.id.iv),s);
    }
}
