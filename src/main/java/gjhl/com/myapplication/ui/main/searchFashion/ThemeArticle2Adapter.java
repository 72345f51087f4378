/*
 * Binds article cards with a title, author line and image, and opens SubjectDetailActivity with
 * the article's id and title when a card is tapped.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.httpObject.ThemeBean;
import gjhl.com.myapplication.ui.main.searchFashion.search.SubjectDetailActivity;

import java.util.List;

public class ThemeArticle2Adapter extends BaseQuickAdapter<ThemeBean.ListsBean, BaseViewHolder> {

    public ThemeArticle2Adapter(@Nullable List<ThemeBean.ListsBean> data) {
        super(R.layout.item_themebg, data);
    }

    @Override

    protected void convert(BaseViewHolder helper, ThemeBean.ListsBean item) {
        View all = helper.getView(R.id.vAll);
        helper.setText(R.id.tv_title, item.getTitle());
        // The author is shown in the view named tv_contents.
        helper.setText(R.id.tv_contents, item.getAuthor());

        // The image comes from the item's images field through ImageLoad.
        ImageLoad.load(mContext, ((ImageView) helper.getView(R.id.themimg)), item.getImages());
        // The adapter's context must be an AppCompatActivity for this cast.
        all.setOnClickListener(v -> {
            SubjectDetailActivity.start(((AppCompatActivity) mContext), item.getId(), item.getTitle());
        });
    }


}
