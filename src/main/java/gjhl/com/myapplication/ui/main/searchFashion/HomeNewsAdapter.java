/*
 * Fills the home page's news rows with picture, title and time tag. A tap opens the article only
 * when VipAdapter.isVip, given the item's check flag and subject id, returns true.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.httpObject.IndexBean;
import gjhl.com.myapplication.ui.main.VipAdapter;
import gjhl.com.myapplication.ui.main.searchFashion.search.SubjectDetailActivity;

import java.util.List;

/**
 * 首页设计动态: the latest industry-news articles; a tap opens the article (a members-only one asks a
 * non-member for membership, as the theme lists do).
 */
public class HomeNewsAdapter extends BaseQuickAdapter<IndexBean.SubjectsInfoBean, BaseViewHolder> {
    public HomeNewsAdapter(@Nullable List<IndexBean.SubjectsInfoBean> data) {
        super(R.layout.item_home_news, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexBean.SubjectsInfoBean item) {
        ImageLoad.load(mContext, (ImageView) helper.getView(R.id.iv), item.getImages());
        helper.setText(R.id.tvTitle, item.getTitle()).setText(R.id.tvTime, item.getTimetag());
        helper.getView(R.id.vAll).setOnClickListener(v -> {
            // subject_id must be a decimal integer string, or parseInt throws on tap. mContext
            // must be an AppCompatActivity. When isVip is false the detail screen is not started
            // here.
            if (VipAdapter.isVip((AppCompatActivity) mContext, item.getIs_check(), Integer.parseInt(item.getSubject_id()))) {
                SubjectDetailActivity.start((Activity) mContext, item.getId(), item.getTitle());
            }
        });
    }
}
