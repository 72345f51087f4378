/*
 * Lists the VIP duration rows and keeps a single-choice selection. The first row starts selected,
 * and a click moves the highlight and records that row's adapter position. PayVipActivity reads
 * the position through getPosition when confirming.
 */
package gjhl.com.myapplication.ui.main.HumanCenter.vip;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gjhl.com.myapplication.R;

import java.util.List;

public class PayVipAdapter extends BaseQuickAdapter<VipTimeMoney, BaseViewHolder> {

    /**
     * preView is the cell currently highlighted. It is swapped on every click so that only one
     * cell stays selected.
     */
    private View preView;
    private int position;

    public PayVipAdapter(@Nullable List<VipTimeMoney> data) {
        super(R.layout.item_time, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipTimeMoney item) {
        helper.setText(R.id.tvStringVip, item.getTimeStringVip());
        helper.setText(R.id.tvNumVip, item.getTimeNumVip());
        helper.setText(R.id.tvMoneyVip, item.getMoney());
        View vAll = helper.getView(R.id.vAll);
        // Row 0 is highlighted when it is bound, which matches position's default of 0. Without a
        // click, confirm uses the first plan.
        if (helper.getAdapterPosition() == 0) {
            preView = vAll;
            preView.setSelected(true);
        }
        // The new cell is selected and the old one cleared before preView moves. Clicking the
        // already-selected cell leaves it selected.
        vAll.setOnClickListener(v -> {
            vAll.setSelected(true);
            preView.setSelected(false);
            preView = vAll;
            position = helper.getAdapterPosition();
        });
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
