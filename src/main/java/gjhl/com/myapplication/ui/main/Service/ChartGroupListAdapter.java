/*
 * Binds each group member entry to an item_chartgrouplist row, loading the face image into ivFace
 * and the nickname into tvNickName.
 */
package gjhl.com.myapplication.ui.main.Service;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.httpObject.ChartGroupUserListBean;

public class ChartGroupListAdapter extends BaseQuickAdapter<ChartGroupUserListBean.ListsBean, BaseViewHolder> {

    public ChartGroupListAdapter() {
        super(R.layout.item_chartgrouplist);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final ChartGroupUserListBean.ListsBean bean) {
        ImageView iv = holder.getView(R.id.ivFace);
        // mContext comes from BaseQuickAdapter, and the face value is handed to ImageLoad
        // unchanged.
        ImageLoad.load(mContext, iv, bean.getFace());
        holder.setText(R.id.tvNickName, bean.getNickname());
    }
}
