/*
 * Binds PraiseBean.ListsBean rows from the item_collectpic layout: image, title and count text,
 * then a click behaviour chosen by type. With type 2 the row shows the VIP shade for is_check and
 * opens CollectionPicListActivity for the row's type. Any other type hands the row and its ids to
 * VipAdapter.vip.
 */
package gjhl.com.myapplication.ui.main.Collection;

import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.httpObject.PraiseBean;
import gjhl.com.myapplication.ui.main.VipAdapter;

public class CollectionPicAdapter extends BaseQuickAdapter<PraiseBean.ListsBean, BaseViewHolder> {

    private boolean update;

    /**
     * Stays 0 until setType is called, and convert reads it on each bind.
     */
    private int type;

    public boolean isUpdate() {
        return update;
    }

    public CollectionPicAdapter() {
        super(R.layout.item_collectpic);
    }

    @Override
    protected void convert(BaseViewHolder helper, PraiseBean.ListsBean item) {
        ImageView view = helper.getView(R.id.iv);

        ImageLoad.load(mContext, view, item.getArt_pic());
        helper.setText(R.id.tvcollectitle, item.getArt_title());
        helper.setText(R.id.tvCollectNum, item.getCountnum());
       if (type == 2) {
            VipAdapter.showVipShade(helper, item.getIs_check());
            // mContext must be an AppCompatActivity for this cast.
            helper.getView(R.id.vAll).setOnClickListener(v -> {
                    CollectionPicListActivity.start((AppCompatActivity) mContext, item.getType());
            });
        } else {
            VipAdapter.vip((AppCompatActivity) mContext, helper, item.getType(), item.getDtype(), item.getIs_check(), item.getSubject_id(), item.getInfo_id());
        }
    }

    public void setType(int type) {
        this.type = type;
    }
}
