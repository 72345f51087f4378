/*
 * Binds theme rows with a logo, title and subtitle, and opens ThemeArticleListActivity for the
 * tapped theme. Both optional fields are reset when null, so a recycled row doesn't show the
 * previous theme's logo or subtitle.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.glide.GlideApp;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.httpObject.ThemeListBean;

import java.util.List;

public class ThemeAdapter extends BaseQuickAdapter<ThemeListBean.ListsBean, BaseViewHolder> {
    public ThemeAdapter(@Nullable List<ThemeListBean.ListsBean> data) {
        super(R.layout.item_theme_1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThemeListBean.ListsBean item) {
        // Logo and subtitle are set only when non-null. Otherwise the recycled view is cleared.
        if (item.getLogo() != null)
            ImageLoad.load(mContext, (ImageView) helper.getView(R.id.ivLogo), item.getLogo());
        else
            GlideApp.with(mContext).clear((ImageView) helper.getView(R.id.ivLogo));
        helper.setText(R.id.tvTitle, item.getTitle());
        if (item.getSubtitle() != null)
            helper.setText(R.id.tvSubtitle, item.getSubtitle());
        else
            helper.setText(R.id.tvSubtitle, "");

        // Passes the theme's title, id and mtype, with null as the last argument. The adapter's
        // context must be an Activity for this cast.
        helper.getView(R.id.vAll).setOnClickListener(v -> ThemeArticleListActivity.start(((Activity) mContext), item.getTitle(), item.getId(), item.getMtype(), null));
    }
}
