/*
 * Binds items into item_subject1_3, showing the title, first image, creation time and a view
 * count. convert runs ThemeAdapterCommon first and ThemeAdapterComnew last. Both apply the VIP
 * shade and set the vAll click listener, and ThemeAdapterComnew's listener replaces the first one.
 * As a result, subjects 21 and 24 open SubjectImagesDetailActivity and all other subjects open
 * SubjectDetailActivity.
 */
package gjhl.com.myapplication.ui.main.searchFashion.search;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.StringUtil;
import gjhl.com.myapplication.common.glide.GlideApp;
import gjhl.com.myapplication.http.httpObject.ThemeBean;

import java.util.List;

public class SubjectXjAdapter extends BaseQuickAdapter<ThemeBean.ListsBean, BaseViewHolder> {
    public SubjectXjAdapter(@Nullable List<ThemeBean.ListsBean> data) {
        super(R.layout.item_subject1_3, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThemeBean.ListsBean item) {
        ThemeAdapterCommon.thing(mContext, helper, item);
        showItem(helper, item);
        helper.setText(R.id.tvTime,item.getCreatetime());
        // For example, view_num 35 shows as "35浏览".
        helper.setText(R.id.tviewnum,item.getView_num()+"浏览");
        ThemeAdapterComnew.thing(mContext, helper, item);
    }
    // 展示数据
    private void showItem(BaseViewHolder holder, ThemeBean.ListsBean item) {

        showTitle(holder, item);
        showContent(holder, item);
        showImage(holder, item);
    }

    private void showContent(BaseViewHolder holder, ThemeBean.ListsBean item) {
        // 这里不使用
    }
    private void showImage(BaseViewHolder holder, ThemeBean.ListsBean item) {
        String[] ms= StringUtil.getImages(item.getImages());
        GlideApp.with(mContext).load(ms[0]).into((ImageView) holder.getView(R.id.iv));
    }

    private void showTitle(BaseViewHolder holder, ThemeBean.ListsBean item) {
        holder.setText(R.id.tvTitle, item.getTitle());
        TextView mtvTitle = (TextView) holder.getView(R.id.tvTitle);
        // On first bind the layout's default colour is cached as a tag keyed by the tvTitle id. A
        // recycled row then gets it back whenever its new item has no valid colour.
        ColorStateList defaultColor = (ColorStateList) mtvTitle.getTag(R.id.tvTitle);
        if (defaultColor == null) {
            defaultColor = mtvTitle.getTextColors();
            mtvTitle.setTag(R.id.tvTitle, defaultColor);
        }
        // Null, a length other than 7, or no leading "#" falls back to the default; "#12ab34"
        // passes. A seven-character string that is not hex makes parseColor throw.
        if (item.getTitle_color() == null || item.getTitle_color().length() != 7 || item.getTitle_color().charAt(0) != '#')
        {
            mtvTitle.setTextColor(defaultColor);
        } else {
            mtvTitle.setTextColor(Color.parseColor(item.getTitle_color()));
            mtvTitle.setText(item.getTitle());
        }

    }

    public int Dp2Px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
