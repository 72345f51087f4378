/*
 * Binds each job entry from a company job response into one row of the item_jobnewsmore layout. It
 * fills the title, price text, logo, contact, company name, creation time and workplace. The list
 * library calls convert for every row it binds and reuses holders, so every field is set again on
 * each bind.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.httpObject.CompanyJobDecBean;

public class JobNewsMoreAdapter extends BaseQuickAdapter<CompanyJobDecBean.JobListsBean, BaseViewHolder> {

    private int type;

    public void setType(int type) {
        this.type = type;
    }

    private boolean update;

    /**
     * No data list is passed here, so the adapter starts empty until rows are supplied through the
     * base class.
     */
    public JobNewsMoreAdapter() {
        super(R.layout.item_jobnewsmore);
    }


    @Override
    protected void convert(BaseViewHolder helper, final CompanyJobDecBean.JobListsBean item) {
        helper.setText(R.id.vjobtitle, item.getJobTitle());
        helper.setText(R.id.tv_bdprice, item.getBdprice());
        ImageLoad.load(mContext, (ImageView) helper.getView(R.id.ivCompanyLogo), item.getCompanyLogo());
        helper.setText(R.id.tvConpeople, item.getConpeople());
        helper.setText(R.id.tvCompanyName, item.getCompanyname());
        helper.setText(R.id.tvzwtime, item.getCreatetime());
        helper.setText(R.id.tvCompanyarea, item.getWorkplace());
        helper.getView(R.id.vAll).setOnClickListener(v -> {
        });
    }
}
