/*
 * Binds items into the single item_subject1_4 layout, with a grey title prefixed by the item's
 * xjtype and the first image. convert runs ThemeAdapterCommon, then showItem, then
 * ThemeAdapterComnew. All three set a click listener on vAll. Since setting a listener replaces
 * the previous one, ThemeAdapterComnew's routing is the one that stays.
 */
package gjhl.com.myapplication.ui.main.searchFashion.search;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.StringUtil;
import gjhl.com.myapplication.common.glide.GlideApp;
import gjhl.com.myapplication.http.httpObject.ThemeBean;

import java.util.List;

public class SubjectTopAdapter extends BaseQuickAdapter<ThemeBean.ListsBean, BaseViewHolder> {
    public SubjectTopAdapter(@Nullable List<ThemeBean.ListsBean> data) {
        super(R.layout.item_subject1_4, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThemeBean.ListsBean item) {
        ThemeAdapterCommon.thing(mContext, helper, item);
        showItem(helper, item);
        ThemeAdapterComnew.thing(mContext, helper, item);
    }
    // 展示数据
    private void showItem(BaseViewHolder holder, ThemeBean.ListsBean item) {

        showTitle(holder, item);
        showContent(holder, item);
        showImage(holder, item);
        // This listener is replaced right away by the one ThemeAdapterComnew sets after showItem
        // returns in convert.
        holder.getView(R.id.vAll).setOnClickListener(view -> SubjectImagesDetailActivity.start(((AppCompatActivity) mContext),item.getId(),item.getTitle()));

    }

    private void showContent(BaseViewHolder holder, ThemeBean.ListsBean item) {
        // 这里不使用
    }
    private void showImage(BaseViewHolder holder, ThemeBean.ListsBean item) {
        String[] ms= StringUtil.getImages(item.getImages());
        // Only the first image entry is loaded.
        GlideApp.with(mContext).load(ms[0]).into((ImageView) holder.getView(R.id.iv));
    }

    private void showTitle(BaseViewHolder holder, ThemeBean.ListsBean item) {
        TextView mtvTitle = (TextView) holder.getView(R.id.tvTitle);
        // The colour is fixed on every bind, so no layout default has to be cached. For example,
        // xjtype "A" and title "B" give "「A」B".
        mtvTitle.setTextColor(Color.parseColor("#6b6868"));
        mtvTitle.setText("「"+item.getXjtype()+"」"+item.getTitle());

    }

    public int Dp2Px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
