/*
 * Fills the home page's gallery rows with picture, title and time tag, reusing item_home_news. A
 * tap opens the picture gallery only when VipAdapter.isVip, given the item's check flag and
 * subject id, returns true.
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
import gjhl.com.myapplication.ui.main.searchFashion.search.SubjectImagesDetailActivity;

import java.util.List;

/**
 * 首页设计师动态: the latest new-arrival galleries; a tap opens the gallery's pictures (a members-only
 * one asks a non-member for membership, as the theme lists do).
 */
public class HomeProAdapter extends BaseQuickAdapter<IndexBean.SubjectsInfoProBean, BaseViewHolder> {
    public HomeProAdapter(@Nullable List<IndexBean.SubjectsInfoProBean> data) {
        super(R.layout.item_home_news, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexBean.SubjectsInfoProBean item) {
        ImageLoad.load(mContext, (ImageView) helper.getView(R.id.iv), item.getImages());
        helper.setText(R.id.tvTitle, item.getTitle()).setText(R.id.tvTime, item.getTimetag());
        helper.getView(R.id.vAll).setOnClickListener(v -> {
            // subject_id must parse as an int or the tap throws. mContext must be an
            // AppCompatActivity for isVip and an Activity for the start call. A false result
            // starts nothing here.
            if (VipAdapter.isVip((AppCompatActivity) mContext, item.getIs_check(), Integer.parseInt(item.getSubject_id()))) {
                SubjectImagesDetailActivity.start((Activity) mContext, item.getId(), item.getTitle());
            }
        });
    }
}
