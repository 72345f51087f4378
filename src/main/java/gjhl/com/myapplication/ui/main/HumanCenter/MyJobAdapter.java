/*
 * Binds each company job entry to an item_myjob2 row, filling in the title, creation time, count,
 * company name and content. Tapping anywhere on the row opens that job's detail screen.
 */
package gjhl.com.myapplication.ui.main.HumanCenter;

import android.support.v7.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.http.httpObject.CompanyJobListBean;
import gjhl.com.myapplication.ui.main.Job.SjsJobActivity;

public class MyJobAdapter extends BaseQuickAdapter<CompanyJobListBean.ListsBean, BaseViewHolder> {
    public MyJobAdapter() {
        super(R.layout.item_myjob2);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyJobListBean.ListsBean item) {
        final RxAppCompatActivity mAty = (RxAppCompatActivity) mContext;
        helper.setText(R.id.tvJobTitle, item.getJobTitle());
        helper.setText(R.id.tvcreatime, item.getCreatetime());
        helper.setText(R.id.numbs, item.getNums());
        helper.setText(R.id.tvcompname, item.getCompanyName());
        helper.setText(R.id.tvJobContent, item.getContent());

        // The cast of mContext means the adapter must run inside an AppCompatActivity.
        // SjsJobActivity.start receives the company id first and then the job id.
        helper.getView(R.id.vAll).setOnClickListener(v -> SjsJobActivity.start((AppCompatActivity) mContext, item.getCompanyId(), item.getId()));
    }
}
