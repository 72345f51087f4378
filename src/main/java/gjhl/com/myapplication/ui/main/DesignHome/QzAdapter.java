/*
 * Binds one circle post per cell: the first picture from the post's image list, the text chosen
 * and decoded by WorksAdapter.text, and a tap anywhere on the cell that opens the post's detail by
 * id.
 */
package gjhl.com.myapplication.ui.main.DesignHome;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.StringUtil;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.httpObject.DesignHomeBean;

/**
 * 圈子 (皮料圈/底材圈/工艺圈): one circle post per cell of the three-column grid (first picture and
 * title); a tap opens the post's detail.
 */
public class QzAdapter extends BaseQuickAdapter<DesignHomeBean.ListsBean, BaseViewHolder> {

    public QzAdapter(@Nullable List<DesignHomeBean.ListsBean> data) {
        super(R.layout.design_item_circle, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DesignHomeBean.ListsBean item) {
        String[] images = StringUtil.getImages(item.getImages());
        // With no pictures, images[0] would be out of range, so the length check falls back to an
        // empty path and the cell is still bound.
        ImageLoad.load(mContext, (ImageView) helper.getView(R.id.ivImage), images.length > 0 ? images[0] : "");
        helper.setText(R.id.tvTitle, WorksAdapter.text(item));
        // The cast needs the adapter's context to be an Activity.
        helper.getView(R.id.vAll).setOnClickListener(v -> DynamicDetailActivity.start((Activity) mContext, item.getId()));
    }
}
