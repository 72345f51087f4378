/*
 * Binds items into item_theme2 with the title, a read count and a tag image shown only when topnew
 * is "1". The VIP shade and the gated click that opens SubjectDetailActivity are written inline,
 * with the same checks as ThemeAdapterCommon.
 */
package gjhl.com.myapplication.ui.main.searchFashion.search;

import android.support.v7.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.http.httpObject.ThemeBean;
import gjhl.com.myapplication.ui.main.VipAdapter;

public class ThemeArticle2Adapter extends BaseQuickAdapter<ThemeBean.ListsBean,BaseViewHolder> {

    public ThemeArticle2Adapter() {
        super(R.layout.item_theme2);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThemeBean.ListsBean item) {
        helper.setText(R.id.tvTitle,item.getTitle());
        // This adapter reads viewnum, while the other adapters in this package read view_num.
        helper.setText(R.id.ivView,item.getViewnum()+"阅读");
        if (item.getTopnew().equals("1")) {
            helper.setImageResource(R.id.tagThemeList, R.drawable.newslisttag);
        } else {
            // Clearing the drawable for every other item keeps a recycled row from showing the tag
            // of a previous top item.
            helper.setImageDrawable(R.id.tagThemeList, null);
        }
        VipAdapter.showVipShade(helper,item.getIs_check());
        helper.getView(R.id.vAll).setOnClickListener(v->{
            // Parsed on tap, so a non-numeric subject_id throws inside the click handler.
            int id = Integer.parseInt(item.getSubject_id());
            if(!VipAdapter.isVip((AppCompatActivity)mContext,item.getIs_check(),id)){
            }else{
                SubjectDetailActivity.start((AppCompatActivity) mContext,item.getId(),item.getTitle());
            }
        });
    }
}
