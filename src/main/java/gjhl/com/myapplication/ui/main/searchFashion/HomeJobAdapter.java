/*
 * Fills the home page's recommended-job rows, one per job bean, from the layout item_home_job.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.http.httpObject.IndexBean;
import gjhl.com.myapplication.ui.main.Job.JobHomeActivity;

import java.util.List;

/**
 * 首页职位推荐: recommended jobs (title, salary, company, city); a tap opens the jobs home.
 */
public class HomeJobAdapter extends BaseQuickAdapter<IndexBean.JobBean, BaseViewHolder> {
    public HomeJobAdapter(@Nullable List<IndexBean.JobBean> data) {
        super(R.layout.item_home_job, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexBean.JobBean item) {
        // The third line joins company and city with " | ", e.g. "Acme | Shanghai".
        helper.setText(R.id.tvTitle, item.getTitle()).setText(R.id.tvSalary, item.getSalary())
                .setText(R.id.tvDec, item.getCompany() + " | " + item.getCity());
        // Every row opens the same jobs home screen, whatever the item; mContext must be an
        // Activity.
        helper.getView(R.id.vAll).setOnClickListener(v -> JobHomeActivity.start((Activity) mContext));
    }
}
