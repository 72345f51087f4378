/*
 * Binds company list entries to item_companyinfo rows showing the short name, the logo and a
 * badge. Tapping a row opens CompanyJobHomeActivity for that company id, which requires the
 * adapter's context to be an RxAppCompatActivity.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.httpObject.CompanyJobListBean;

public class CompanyInfoAdapter extends BaseQuickAdapter<CompanyJobListBean.ListsBean , BaseViewHolder> {

    public CompanyInfoAdapter() {
        super(R.layout.item_companyinfo);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyJobListBean.ListsBean item) {
        RxAppCompatActivity mActivity = (RxAppCompatActivity) mContext;
        helper.setText(R.id.tvCompanyName,item.getCompanydec());
        // The counter is compared as a string, so only exactly "0" hides the badge. getCounter()
        // must not be null, because equals is called on it.
        if(item.getCounter().equals("0")) {
            helper.getView(R.id.textNum).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.textNum).setVisibility(View.VISIBLE);
        }
        ImageLoad.load(mContext,(ImageView) helper.getView(R.id.ivCompanyLogo),item.getCompanyLogo());

        helper.getView(R.id.vAll).setOnClickListener(v -> CompanyJobHomeActivity.start(mActivity,item.getCompanyId()));
    }
}
