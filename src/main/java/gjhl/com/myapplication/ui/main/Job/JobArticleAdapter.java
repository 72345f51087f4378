/*
 * Adapts a mixed list of section headers and job entries for a RecyclerView list. The
 * MultiTypeDelegate treats String items as headers and CompanyJobListBean.ListsBean.JobBean items
 * as entries, and each type is given its own layout. convert fills headers from a comma-separated
 * string. It fills entries with company name, job title, a top tag and a VIP shade, plus a click
 * that opens one of three activities depending on the job's type.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.support.v7.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.http.httpObject.CompanyJobListBean;
import gjhl.com.myapplication.ui.main.VipAdapter;

/**
 * 多布局适配器（信息）
 */
public class JobArticleAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public static final int ITEM_TITLE = 1;
    public static final int ITEM_CONTENT = 2;

    public JobArticleAdapter() {
        super(R.layout.item_jobarticle);
        setMultiTypeDelegate(new MultiTypeDelegate<Object>() {
            @Override
            protected int getItemType(Object s) {
                // Items that are neither a String nor a JobBean get type 0, which has no layout
                // registered here.
                if (s instanceof String)
                    return ITEM_TITLE;
                else if (s instanceof CompanyJobListBean.ListsBean.JobBean)
                    return ITEM_CONTENT;
                else
                    return 0;
            }
        });
        getMultiTypeDelegate()
                .registerItemType(ITEM_TITLE, R.layout.item_jobarticle)
                .registerItemType(ITEM_CONTENT, R.layout.item_jobarticlesmall);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        switch (helper.getItemViewType()) {
            case ITEM_TITLE:
                // A header string holds the title and a VIP flag separated by a comma; for
                // "Sales,1" the title shows Sales plus a fixed suffix and showVipShade gets 1. A
                // comma inside the title would move the flag out of str[1] and make parseInt
                // throw.
                String[] str = item.toString().split(",");
                String mtitle=str[0];
                helper.setText(R.id.tvTitleclass, mtitle+"全部招聘");
                VipAdapter.showVipShade(helper,Integer.parseInt(str[1]));
                break;
            case ITEM_CONTENT:
                CompanyJobListBean.ListsBean.JobBean man = (CompanyJobListBean.ListsBean.JobBean) item;
                helper.setText(R.id.tvTitle, man.getCompanyName());
                helper.setText(R.id.tvzw, "@ "+man.getJobTitle());
                // Only a totop value of exactly "1" shows the highlighted tag; any other value
                // shows the grey shape.
                if(man.getTotop().equals("1"))helper.setImageResource(R.id.tagThemeList, R.drawable.newslisttag);
                else helper.setImageResource(R.id.tagThemeList, R.drawable.round_gray_deep2);
                VipAdapter.showVipShade(helper,man.getIs_check());
                // Type "3" opens the company job home, "2" and "5" open CompanyMidJobActivity with
                // the creation time and type, and any other type opens JobDetail3Activity.
                // mContext must be an AppCompatActivity, or the cast throws.
                helper.getView(R.id.vAll).setOnClickListener(view -> {
                    CompanyJobListBean.ListsBean.JobBean article = (CompanyJobListBean.ListsBean.JobBean) item;
                    if(article.getType().equals("3"))
                        CompanyJobHomeActivity.start((AppCompatActivity) mContext, article.getCompanyId());
                    else if(article.getType().equals("2"))
                        CompanyMidJobActivity.start((AppCompatActivity) mContext, article.getCompanyId(),article.getCreatetime(),article.getType());
                    else if(article.getType().equals("5"))
                        CompanyMidJobActivity.start((AppCompatActivity) mContext, article.getCompanyId(),article.getCreatetime(),article.getType());
                    else JobDetail3Activity.start((AppCompatActivity) mContext, article.getCompanyId(),article.getId(),article.getDnum(),article.getCreatetime());
                });
                break;
        }
    }
}
