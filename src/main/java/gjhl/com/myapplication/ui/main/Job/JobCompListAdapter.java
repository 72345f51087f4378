/*
 * Binds a mixed list in which comma-joined String items become title rows and JobBean items become
 * content rows. Title rows show the create time and week time taken from the string. Content rows
 * show timemin, the content after a fixed prefix, and the VIP shade.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.http.httpObject.CompanyJobListBean;
import gjhl.com.myapplication.ui.main.VipAdapter;

public class JobCompListAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public static final int ITEM_TITLE = 1;
    public static final int ITEM_CONTENT = 1 + ITEM_TITLE;

    public JobCompListAdapter() {
        super(R.layout.item_jobcomp);
        setMultiTypeDelegate(
                new MultiTypeDelegate<Object>() {
                    @Override
                    protected int getItemType(Object o) {
                        // Any object that is neither a String nor a JobBean gets type 0, which
                        // convert does not handle.
                        if (o instanceof String) {
                            return ITEM_TITLE;
                        } else if (o instanceof CompanyJobListBean.ListsBean.JobBean) {
                            return ITEM_CONTENT;
                        }
                        return 0;
                    }
                });
        getMultiTypeDelegate()
                .registerItemType(ITEM_TITLE, R.layout.item_jobcomp)
                .registerItemType(ITEM_CONTENT, R.layout.item_jobcompsmall);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

        switch (helper.getItemViewType()) {
            case ITEM_TITLE:
                String data = item.toString();

                // The title needs at least two comma-separated fields: "x,y" puts x in
                // tvCreateTime and y in tv_weekTime, while a string with no comma throws
                // ArrayIndexOutOfBoundsException at index 1.
                String[] strings = data.split(",");
                helper.setText(R.id.tvCreateTime, strings[0]);
                helper.setText(R.id.tv_weekTime, strings[1]);
                break;

            case ITEM_CONTENT:
                CompanyJobListBean.ListsBean.JobBean jobBean
                        = (CompanyJobListBean.ListsBean.JobBean) item;
                helper.setText(R.id.tvcreatetimemin, jobBean.getTimemin());
                // Concatenating the Spanned from fromHtml keeps only its plain text, so the HTML
                // styling does not carry through.
                helper.setText(R.id.tvCon,"【往日招聘】"+Html.fromHtml(jobBean.getContent()));
                VipAdapter.showVipShade(helper,jobBean.getIs_check());
                break;
        }
    }
}
