/*
 * Binds a mixed list in which String items become title rows showing their text, and JobBean items
 * become job rows showing title, price, rich-text content and the VIP shade. The multi-type
 * delegate picks a layout from each item's class, and convert then branches on that same view type
 * to fill the row.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.http.httpObject.CompanyJobListBean;
import gjhl.com.myapplication.ui.common.tvHtml.RichText;
import gjhl.com.myapplication.ui.main.VipAdapter;

public class JobCompList2Adapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public static final int ITEM_TITLE = 1;
    public static final int ITEM_CONTENT = 1 + ITEM_TITLE;

    public JobCompList2Adapter() {
        super(R.layout.item_jobcomp2);
        setMultiTypeDelegate(
                new MultiTypeDelegate<Object>() {
                    @Override
                    protected int getItemType(Object o) {
                        // Strings map to title rows and JobBeans to content rows; any other object
                        // gets type 0, which has no case in convert and so is left unbound.
                        if (o instanceof String) {
                            return ITEM_TITLE;
                        } else if (o instanceof CompanyJobListBean.ListsBean.JobBean) {
                            return ITEM_CONTENT;
                        }
                        return 0;
                    }
                });
        getMultiTypeDelegate()
                .registerItemType(ITEM_TITLE, R.layout.item_jobcomp2)
                .registerItemType(ITEM_CONTENT, R.layout.item_jobcompsmall2);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        switch (helper.getItemViewType()) {
            case ITEM_TITLE:
                helper.setText(R.id.tvCreateTime, item.toString());
                break;

            case ITEM_CONTENT:
                CompanyJobListBean.ListsBean.JobBean jobBean
                        = (CompanyJobListBean.ListsBean.JobBean) item;
                helper.setText(R.id.tvJobTitle, jobBean.getJobTitle());
                helper.setText(R.id.tv_bdprice, jobBean.getBdprice());
                TextView tvCon = helper.getView(R.id.tvContent);
                // The adapter's context must be an RxAppCompatActivity, or this cast throws
                // ClassCastException.
                RichText.show((RxAppCompatActivity) mContext, tvCon, jobBean.getContent());
                VipAdapter.showVipShade(helper,jobBean.getIs_check());
                break;
        }
    }
}
