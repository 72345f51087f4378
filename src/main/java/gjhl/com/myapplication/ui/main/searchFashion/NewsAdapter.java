/*
 * Binds news items to item_news rows that show a picture, the time, the title and the praise
 * count. Tapping the picture passes the item's check flag, category id, id, picture and collect
 * flag to VipAdapter.collectVip. A WBack callback can be registered through setwBack.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.httpObject.InformationBean;
import gjhl.com.myapplication.ui.main.VipAdapter;

import java.util.List;

public class NewsAdapter extends BaseQuickAdapter<InformationBean.ListsBean, BaseViewHolder> {
    WBack wBack;
    public NewsAdapter(@Nullable List<InformationBean.ListsBean> data) {
        super(R.layout.item_news, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationBean.ListsBean item) {
        ImageView ivnews = helper.getView(R.id.ivnews);
        // mContext is the context that BaseQuickAdapter provides to its subclasses.
        ImageLoad.loadNormal(mContext,ivnews, item.getPic());
        helper.setText(R.id.tvTime,item.getCreatetime());
        helper.setText(R.id.tvTitle,item.getTitle());
        helper.setText(R.id.tvPraiseNum,item.getPraiseNum());
        // The listener is set again on every bind, so a recycled row always acts on the item it
        // currently shows.
        ivnews.setOnClickListener(v -> VipAdapter.collectVip(mContext,
                item.getIs_check(),item.getCategory_id(),item.getId(),item.getPic(),item.getIs_collect()));
    }
    public void setwBack(WBack wBack) { this.wBack = wBack;}
    public interface WBack {
        void func(String id);
    }
}
