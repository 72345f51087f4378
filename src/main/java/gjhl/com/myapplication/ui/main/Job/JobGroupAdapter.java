/*
 * Binds each company entry for a shared job position to R.layout.item_jobgroup. It fills in the
 * name, contact, salary, address, position name and logo, and makes the whole row open
 * JobDetail2Activity with that company's id, the entry id and its dum value.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.httpObject.CompanyJobListBean;

public class JobGroupAdapter extends BaseQuickAdapter<CompanyJobListBean.ListsBean, BaseViewHolder> {

    public JobGroupAdapter() {
        super(R.layout.item_jobgroup);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyJobListBean.ListsBean item) {
        // The adapter's context is cast to RxAppCompatActivity, so the adapter must run inside
        // such an activity or the cast throws ClassCastException.
        RxAppCompatActivity mContext = (RxAppCompatActivity) this.mContext;

        helper.setText(R.id.tvCompanyName, item.getCompanyName()); //公司名字
        helper.setText(R.id.tvConpeople,item.getConpeople()); //联系人
        helper.setText(R.id.tv_bdprice,item.getBdprice());// 月薪报到 价格
        helper.setText(R.id.tvCompanyarea,item.getCompanyarea());//公司地址

        helper.setText(R.id.zwname,item.getZwname());
        ImageLoad.load(this.mContext, (ImageView) helper.getView(R.id.ivCompanyLogo), item.getCompanyLogo());
        // The listener is set again on every bind, so a recycled row opens the item it currently
        // shows.
        helper.getView(R.id.vAll).setOnClickListener(v -> {
            JobDetail2Activity.start((AppCompatActivity) mContext,item.getCompanyId(),item.getId(),item.getDum());
        });
    }
}
