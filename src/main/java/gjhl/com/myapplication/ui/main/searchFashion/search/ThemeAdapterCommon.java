/*
 * Holds the shared binding for theme rows. It applies the VIP shade from is_check and sets a click
 * on vAll that opens SubjectDetailActivity only when VipAdapter.isVip returns true for the item's
 * check flag and numeric subject id. The Context passed in must be an AppCompatActivity, because
 * it is cast when the row is tapped.
 */
package gjhl.com.myapplication.ui.main.searchFashion.search;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseViewHolder;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.http.httpObject.ThemeBean;
import gjhl.com.myapplication.ui.main.VipAdapter;

// 主题列表中相同的逻辑
public class ThemeAdapterCommon {
    public static void thing(Context mContext, BaseViewHolder helper, ThemeBean.ListsBean item) {
        VipAdapter.showVipShade(helper, item.getIs_check());
        clickItem(mContext, helper, item);
    }
    // 添加点击事件
    private static void clickItem(Context mContext, BaseViewHolder helper, ThemeBean.ListsBean item) {
        helper.getView(R.id.vAll).setOnClickListener(v->{
            // subject_id is parsed on tap, not at bind time, so a non-numeric value throws
            // NumberFormatException inside the click handler.
            int subjectId = Integer.parseInt(item.getSubject_id());
            if(!VipAdapter.isVip((AppCompatActivity)mContext,item.getIs_check(),subjectId)){
            } else {
                SubjectDetailActivity.start((AppCompatActivity) mContext, item.getId(), item.getTitle());
            }
        });
    }
}
