/*
 * Binds each factory-rental post row from a DesignHomeBean list item: title, text and creation
 * time as text, plus a picture shown only when the post has images.
 */
package gjhl.com.myapplication.ui.main.HumanCenter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.httpObject.DesignHomeBean;

/** Rows of my factory-rental posts (section 5): title, text, first picture, time. */
public class MyzlfbAdapter extends BaseQuickAdapter<DesignHomeBean.ListsBean, BaseViewHolder> {
    public MyzlfbAdapter(@Nullable List<DesignHomeBean.ListsBean> data) {
        super(R.layout.item_myzlfb, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DesignHomeBean.ListsBean item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvContent, item.getContent());
        helper.setText(R.id.tvTime, item.getCreatetime());
        String images = item.getImages();
        ImageView iv = helper.getView(R.id.iv);
        // Both branches set the visibility, so a row reused from a post with a picture does not
        // keep it visible, and the reverse.
        if (images == null || images.isEmpty()) {
            iv.setVisibility(android.view.View.GONE);
        } else {
            iv.setVisibility(android.view.View.VISIBLE);
            // Images come as one comma-separated string; for "a.jpg,b.jpg" only a.jpg is loaded.
            ImageLoad.load(mContext, iv, images.split(",")[0]);
        }
    }
}
