/*
 * Binds one recharge-history entry per row: title, pay time and amount.
 */
package gjhl.com.myapplication.ui.main.HumanCenter.vip;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.http.httpObject.RechargeRecordBean;

public class RechargeRecordAdapter extends BaseQuickAdapter<RechargeRecordBean.ListsBean, BaseViewHolder> {

    /**
     * No initial data is passed; rows are supplied later through SwipeRec in
     * RechargeRecordFragment.
     */
    public RechargeRecordAdapter() {
        super(R.layout.item_recharge);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeRecordBean.ListsBean item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvPayTime, item.getPaytime());
        helper.setText(R.id.tvPayNum, item.getNum());
    }
}
