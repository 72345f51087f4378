/*
 * Binds one information record per list row: the image is loaded from the record's picture URL,
 * and the creation time and title are set as text. The VIP shade and the image click both go
 * through VipAdapter, and both use the record's is_check value.
 */
package gjhl.com.myapplication.ui.main.searchFashion.search;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.httpObject.InformationBean;
import gjhl.com.myapplication.ui.main.VipAdapter;

/**
 * 资料adapter
 */
public class InformationAdapter extends BaseQuickAdapter<InformationBean.ListsBean, BaseViewHolder> {

    public InformationAdapter() {
        super(R.layout.item_information);
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationBean.ListsBean item) {

        ImageView ivImg = helper.getView(R.id.iv);
        ImageLoad.load(mContext, helper.getView(R.id.iv), item.getPic());
        helper.setText(R.id.tvTime, item.getCreatetime());
        helper.setText(R.id.tvTitle, item.getTitle());

        VipAdapter.showVipShade(helper, item.getIs_check());

        // The click handler reads the item that was bound in this call. Because of that, a
        // recycled row always acts on the record it currently shows.
        ivImg.setOnClickListener(view -> VipAdapter.collectVip(mContext, item.getIs_check(), item.getCategory_id(), item.getId(),
                item.getPic(), item.getIs_collect()));

    }

}
