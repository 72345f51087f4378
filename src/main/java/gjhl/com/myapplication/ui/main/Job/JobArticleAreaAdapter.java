/*
 * Adapts a mixed list of area headers and company entries for a RecyclerView list. The multi-type
 * setup matches the other job adapter, with different layouts. Headers come from a '>'-separated
 * string: they show a title and a VIP shade, and a tap opens JobGroupActivity. Entries show the
 * company name and VIP shade, and a tap opens JobDetail2Activity.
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
public class JobArticleAreaAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public static final int ITEM_TITLE = 1;
    public static final int ITEM_CONTENT = 2;

    public JobArticleAreaAdapter() {
        super(R.layout.item_jobarticle);
        setMultiTypeDelegate(new MultiTypeDelegate<Object>() {
            @Override
            protected int getItemType(Object s) {
                if (s instanceof String)
                    return ITEM_TITLE;
                else if (s instanceof CompanyJobListBean.ListsBean.JobBean)
                    return ITEM_CONTENT;
                else
                    return 0;
            }
        });
        getMultiTypeDelegate()
                .registerItemType(ITEM_TITLE, R.layout.item_jobarticlearea)
                .registerItemType(ITEM_CONTENT, R.layout.item_jobarticleareasmall);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The split runs for both item types, but only headers use it; a header needs at least
        // four parts, so "North>1>x>42" shows North, passes 1 to showVipShade and opens the group
        // for "42". str[2] is not read.
        String[] str = item.toString().split(">");
        switch (helper.getItemViewType()) {
            case ITEM_TITLE:
                helper.setText(R.id.tvTitleclass, str[0]);
                VipAdapter.showVipShade(helper,Integer.parseInt(str[1]));
                // The lambda captures str, so every header row opens the group named in its own
                // fourth field.
                helper.getView(R.id.vAllData).setOnClickListener(view ->
                        JobGroupActivity.start((AppCompatActivity) mContext, str[3]));
                break;
            case ITEM_CONTENT:
                CompanyJobListBean.ListsBean.JobBean man = (CompanyJobListBean.ListsBean.JobBean) item;
                helper.setText(R.id.tvTitle, man.getCompanyName());
                VipAdapter.showVipShade(helper,man.getIs_check());
                // Entry taps pass company id, job id and dnum to JobDetail2Activity, and mContext
                // must be an AppCompatActivity for the cast to work.
                helper.getView(R.id.vAll).setOnClickListener(view -> {
                    CompanyJobListBean.ListsBean.JobBean article = (CompanyJobListBean.ListsBean.JobBean) item;
                    JobDetail2Activity.start((AppCompatActivity) mContext, article.getCompanyId(),article.getId(),article.getDnum());
                });
                break;
        }
    }
}
