/*
 * Binds ThemeBean.ListsBean entries into item_color3 cards. Each card gets the shared bindings
 * from ThemeAdapterCommon.thing, a large image from getImages, and the title plus up to three
 * images taken from the HTML content. The date, weekday and time tag are also set, with the tag
 * hidden when it is "null". Tapping the card opens SubjectColorDetailActivity with the item's id.
 */
package gjhl.com.myapplication.ui.main.searchFashion.search;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.HtmlUtil;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.httpObject.ThemeBean;

import java.util.List;

public class SubjectColorAdapter extends BaseQuickAdapter<ThemeBean.ListsBean,BaseViewHolder> {

    public SubjectColorAdapter() {
        super(R.layout.item_color3);
    }

    @Override
    protected void convert(BaseViewHolder helper, final  ThemeBean.ListsBean item) {
        ThemeAdapterCommon.thing(mContext,helper,item);
        // The whole images string is passed as a single address; it is not split as the other
        // adapters split it.
        ImageLoad.loadNormal(mContext,(ImageView) helper.getView(R.id.ivbig),item.getImages());

        showItem(helper,item);
        helper.setText(R.id.tv_createTime,item.getCreatetime());
        helper.setText(R.id.tv_weekTime,item.getTimeweek());
        TextView tv_tag = helper.getView(R.id.tv_timeTag);
        helper.setText(R.id.tv_timeTag,item.getTimetag());
        // A literal "null" hides the tag, and the else branch shows it again for recycled holders.
        // A null tag throws NullPointerException here.
        if (item.getTimetag().equals("null")){
            tv_tag.setVisibility(View.GONE);
        }else {
            tv_tag.setVisibility(View.VISIBLE);
        }
        helper.getView(R.id.vAll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast requires mContext to be an AppCompatActivity.
                SubjectColorDetailActivity.start((AppCompatActivity) mContext,item.getId());
            }
        });
    }

    private void showItem(BaseViewHolder helper, ThemeBean.ListsBean bean) {

        showImage(helper,bean);
    }

    private void showImage(BaseViewHolder helper, ThemeBean.ListsBean bean) {
        // The first three images of the content are shown; a content with fewer leaves the rest
        // empty.
        List<String> Url = HtmlUtil.getImageList(bean.getContent());
        helper.setText(R.id.tvTitle,bean.getTitle());
        // Each slot receives null when the content has fewer images than its index needs.
        ImageLoad.loadNormal(mContext,((ImageView) helper.getView(R.id.iv)),Url.size() > 0 ? Url.get(0) : null);
        ImageLoad.loadNormal(mContext,((ImageView) helper.getView(R.id.iv2)),Url.size() > 1 ? Url.get(1) : null);
        ImageLoad.loadNormal(mContext,((ImageView) helper.getView(R.id.iv3)),Url.size() > 2 ? Url.get(2) : null);
    }

    private void showTitle(BaseViewHolder helper, ThemeBean.ListsBean bean) {
        helper.setText(R.id.tvTitle ,bean.getTitle());
        TextView title = helper.getView(R.id.tvTitle);
        // The color is applied only for a seven-character "#RRGGBB" string, so Color.parseColor
        // does not reject it.
        if (bean.getTitle_color() != null && bean.getTitle_color().length() == 7 && bean.getTitle_color().charAt(0) == '#') {
            title.setTextColor(Color.parseColor(bean.getTitle_color()));
            title.setText(bean.getTitle());
        }

    }

    /**
     * Rounds to the nearest pixel: 220dp at a density of 1.5 gives 330.5, which becomes 330.
     */
    public int Dp2Px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
