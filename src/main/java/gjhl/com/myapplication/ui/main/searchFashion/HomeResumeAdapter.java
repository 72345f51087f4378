/*
 * Fills the home page's talent rows from item_home_resume: face picture, name, position and a
 * joined detail line. A tap on a row opens that person's resume by id.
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
import gjhl.com.myapplication.ui.main.Job.ResumeDecActivity;

import java.util.List;

/**
 * 首页人才资讯: recommended talents (name, position, experience, city); a tap opens the resume.
 */
public class HomeResumeAdapter extends BaseQuickAdapter<IndexBean.ResumeBean, BaseViewHolder> {
    public HomeResumeAdapter(@Nullable List<IndexBean.ResumeBean> data) {
        super(R.layout.item_home_resume, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexBean.ResumeBean item) {
        ImageLoad.load(mContext, (ImageView) helper.getView(R.id.ivFace), item.getFace());
        // Experience, education and city are joined with " | ", e.g. "3年 | 本科 | 上海".
        helper.setText(R.id.tvName, item.getName()).setText(R.id.tvPosition, item.getPosition())
                .setText(R.id.tvDec, item.getExperience() + " | " + item.getEducation() + " | " + item.getCity());
        // Opens the resume for this item's id, passing two empty strings as the other arguments;
        // mContext must be an Activity.
        helper.getView(R.id.vAll).setOnClickListener(v -> ResumeDecActivity.start((Activity) mContext, item.getId(), "", ""));
    }
}
