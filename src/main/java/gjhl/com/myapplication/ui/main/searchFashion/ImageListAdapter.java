/*
 * Shows a list of picture URLs, one item_image_list row each, loading every URL into that row's iv
 * ImageView through ImageLoad.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.glide.ImageLoad;

import java.util.List;

/**
 * A horizontal strip of an article's pictures (picture URLs).
 */
public class ImageListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ImageListAdapter(@Nullable List<String> data) {
        super(R.layout.item_image_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The item is the URL string itself, passed unchanged to ImageLoad with the adapter's
        // context.
        ImageLoad.load(mContext, (ImageView) helper.getView(R.id.iv), item);
    }
}
