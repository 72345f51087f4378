/*
 * RecyclerView adapter for theme items: each row inflates item_bottom and loads the item's image
 * URL into ivimage through ImageLoad.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.httpObject.ThemeBean;

import java.util.List;

public class BottomItemAdapter extends BaseQuickAdapter<ThemeBean.ListsBean, BaseViewHolder> {
    public BottomItemAdapter(@Nullable List<ThemeBean.ListsBean> data) {
        super(R.layout.item_bottom, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThemeBean.ListsBean item) {
        ImageView ivimage = helper.getView(R.id.ivimage);
        // mContext is the context BaseQuickAdapter holds, used here for the image load.
        ImageLoad.load(mContext, ivimage, item.getImages());
    }
}
