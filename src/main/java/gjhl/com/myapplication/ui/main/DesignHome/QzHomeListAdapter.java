package gjhl.com.myapplication.ui.main.DesignHome;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.http.httpObject.ThemeBean;

/**
 * 更多圈子: the circles of the circle home, three to a row, ending in the "更多..." tile. A tile with id "0" is an entry the screen appends: "申请创建圈子" opens the create-circle
 * screen.
 */
public class QzHomeListAdapter extends BaseQuickAdapter<ThemeBean.ListsBean, BaseViewHolder> {

    public QzHomeListAdapter() {
        super(R.layout.design_item_circle);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThemeBean.ListsBean item) {
        QzHomeAdapter.bind(mContext, helper, item);
    }
}
