/*
 * Binds one VIP category per grid cell. A cell shows either its end time and badge or a gray "buy"
 * prompt, depending on whether an end time is present. Clicking a cell opens PayVipActivity for
 * that category's type and id.
 */
package gjhl.com.myapplication.ui.main.HumanCenter.vip;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.http.httpObject.VipBean;

import java.util.List;

public class VipAdapter extends BaseQuickAdapter<VipBean.ListsBean, BaseViewHolder> {
    public VipAdapter(List<VipBean.ListsBean> data) {
        super(R.layout.item_vip, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipBean.ListsBean item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        TextView tvEndTime = (TextView) helper.getView(R.id.tvEndTime);
        TextView tvTitle = (TextView) helper.getView(R.id.tvTitle);
        // Remember the title's layout color and background the first time this cell is bound.
        if (tvTitle.getTag(R.id.tvTitle) == null) {
            tvTitle.setTag(R.id.tvTitle, new Object[]{tvTitle.getTextColors(), tvTitle.getBackground()});
        }
        // Cells are recycled, so a view styled gray for one item may later show an owned item. The
        // saved text colors and background let the else branch restore the layout's own look.
        // Without them the gray style would persist.
        Object[] titleDefaults = (Object[]) tvTitle.getTag(R.id.tvTitle);
        // A null end time is treated as not owned. The badge is hidden, a purchase prompt replaces
        // the end time, and the title turns gray.
        if (item.getEndtime() == null) {
            helper.setVisible(R.id.ivVip, false);
            tvEndTime.setText("点击购买");
            tvTitle.setTextColor(Color.parseColor("#828282"));
            tvTitle.setBackgroundResource(R.drawable.gradient_vip_gray);
        } else {
            helper.setVisible(R.id.ivVip, true);
            tvEndTime.setText(item.getEndtime());
            tvTitle.setTextColor((ColorStateList) titleDefaults[0]);
            tvTitle.setBackground((Drawable) titleDefaults[1]);
        }
        // Requires mContext to be an Activity and item.getId() to parse as an int.
        // PayVipActivity.start opens for result, so the host activity gets the purchase outcome.
        helper.getView(R.id.vAll).setOnClickListener(v -> PayVipActivity.start((Activity) mContext,item.getType(),Integer.parseInt(item.getId())));
    }
}
