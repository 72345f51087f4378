package gjhl.com.myapplication.ui.main.searchFashion;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.httpObject.IndexBean;

import java.util.List;

/**
 * The home theme grid: each theme's logo over its title; a tap opens the theme's article list.
 */
public class IconTextAdapter extends BaseQuickAdapter<IndexBean.SubjectsBean, BaseViewHolder> {
    public IconTextAdapter(@Nullable List<IndexBean.SubjectsBean> data) {
        super(R.layout.item_icon_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexBean.SubjectsBean item) {
        ImageLoad.load(mContext, (ImageView) helper.getView(R.id.ivIcon), item.getLogo());
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.getView(R.id.vAll).setOnClickListener(v -> ThemeArticleListActivity.start((Activity) mContext,
                item.getTitle(), item.getId(), item.getMtype(), null));
    }
}
