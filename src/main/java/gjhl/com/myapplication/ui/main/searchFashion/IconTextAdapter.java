/*
 * Binds the home theme grid: each IndexBean.SubjectsBean row gets its logo loaded through
 * ImageLoad and its title set. A tap on the row's vAll view opens a screen picked by the theme's
 * id. Five ids go to fixed screens with fixed titles, and any other id opens
 * ThemeArticleListActivity with the item's own title, id and mtype.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.httpObject.IndexBean;
import gjhl.com.myapplication.ui.main.searchFashion.search.ThemeArticleList4Activity;

import java.util.List;

/**
 * The home theme grid: each theme's logo over its title; a tap opens the theme.
 */
public class IconTextAdapter extends BaseQuickAdapter<IndexBean.SubjectsBean, BaseViewHolder> {
    public IconTextAdapter(@Nullable List<IndexBean.SubjectsBean> data) {
        super(R.layout.item_icon_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexBean.SubjectsBean item) {
        ImageLoad.load(mContext, (ImageView) helper.getView(R.id.ivIcon), item.getLogo());
        helper.setText(R.id.tvTitle, item.getTitle());
        // Themes with a screen of their own open it, as ProfileList2Activity.onClick does; the others their article list.
        helper.getView(R.id.vAll).setOnClickListener(v -> {
            // Each start method takes an Activity, so the adapter must be used in a RecyclerView
            // whose context is an Activity, or this cast throws ClassCastException.
            Activity a = (Activity) mContext;
            // Ids are matched as exact strings. The fixed cases pass their own titles and mtype
            // "1" where they take one, not the item's values.
            switch (item.getId()) {
                case "21": NewTodayActivity.start(a, "今日新款", "21", "1", null); break;
                case "22": ThemeArticleCalender3Activity.start(a, "22"); break;
                case "17": ThemeArticleColorActivity.start(a, "17"); break;
                case "24": ThemeArticleList4Activity.start(a, "24"); break;
                case "18": ThemeArticleListActivity.start(a, "时尚街拍", "18", "1", null); break;
                default: ThemeArticleListActivity.start(a, item.getTitle(), item.getId(), item.getMtype(), null);
            }
        });
    }
}
