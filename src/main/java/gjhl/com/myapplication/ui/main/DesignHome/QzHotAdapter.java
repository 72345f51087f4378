package gjhl.com.myapplication.ui.main.DesignHome;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.http.httpObject.ThemeBean;

/**
 * 热门圈子: the day's circles of the circle home, four to a row, ending in the "申请创建圈子" tile. A tile with id "0" is an entry the screen appends: "申请创建圈子" opens the create-circle
 * screen.
 */
public class QzHotAdapter extends BaseQuickAdapter<ThemeBean.ListsBean, BaseViewHolder> {

    public QzHotAdapter() {
        super(R.layout.design_item_circle);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThemeBean.ListsBean item) {
        QzHomeAdapter.bind(mContext, helper, item);
    }
}
