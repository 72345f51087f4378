/*
 * Applies the same VIP shade as ThemeAdapterCommon but routes the click by subject id. Ids 21 and
 * 24 go to SubjectImagesDetailActivity and any other id goes to SubjectDetailActivity, each only
 * when isVip returns true. Both helpers set the same vAll listener, so an adapter that calls this
 * one after ThemeAdapterCommon ends up with this routing.
 */
package gjhl.com.myapplication.ui.main.searchFashion.search;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseViewHolder;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.http.httpObject.ThemeBean;
import gjhl.com.myapplication.ui.main.VipAdapter;

// 主题列表中相同的逻辑
public class ThemeAdapterComnew {
    public static void thing(Context mContext, BaseViewHolder helper, ThemeBean.ListsBean item) {
        VipAdapter.showVipShade(helper, item.getIs_check());
        clickItem(mContext, helper, item);
    }
    // 添加点击事件
    private static void clickItem(Context mContext, BaseViewHolder helper, ThemeBean.ListsBean item) {
        helper.getView(R.id.vAll).setOnClickListener(v->{
            int subjectId = Integer.parseInt(item.getSubject_id());
            // The branches for 21 and 24 do the same thing; both open the image detail screen.
            if(subjectId == 21){
                if(VipAdapter.isVip((AppCompatActivity)mContext,item.getIs_check(),subjectId)){
                    SubjectImagesDetailActivity.start((AppCompatActivity) mContext, item.getId(), item.getTitle());
                }
            } else if(subjectId == 24){
                if(VipAdapter.isVip((AppCompatActivity)mContext,item.getIs_check(),subjectId)){
                    SubjectImagesDetailActivity.start((AppCompatActivity) mContext, item.getId(), item.getTitle());
                }
            }else{
                // All other ids behave like ThemeAdapterCommon's click.
                if(VipAdapter.isVip((AppCompatActivity)mContext,item.getIs_check(),subjectId)){
                    SubjectDetailActivity.start((AppCompatActivity) mContext, item.getId(), item.getTitle());
                }
            }
        });
    }


}
