/*
 * Binds each theme list item into the item_fb row: times, cover image, title texts and a colored
 * box, and makes the whole row open SubjectDetailActivity for that item. The adapter's context is
 * cast to AppCompatActivity, so it must be used with an activity context.
 */
package gjhl.com.myapplication.ui.main.searchFashion.search;

import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.httpObject.ThemeBean;

public class SubjectFbAdapter extends BaseQuickAdapter<ThemeBean.ListsBean, BaseViewHolder> {

    public SubjectFbAdapter() {
        super(R.layout.item_fb);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThemeBean.ListsBean item) {
        helper.setText(R.id.tv_time, item.getCreatetime())
                .setText(R.id.fbdays, item.getTimetag());
        ImageLoad.load(mContext, (ImageView)
                helper.getView(R.id.themimg), item
                .getImages());
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_contents, item.getPptitle())
                .setText(R.id.tv_dec, item.getFbtime());
        helper.getView(R.id.fbdownbox);
        View vieww = helper.getView(R.id.fbBox);
        // A white list color shows the themtext label and every other color hides it, so recycled
        // rows never keep a stale visibility.
        if(item.getList_color().equals("#ffffff")){
            helper.getView(R.id.themtext).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.themtext).setVisibility(View.GONE);
        }
        // Color.parseColor throws IllegalArgumentException on text it cannot parse, so list_color
        // must be in a form such as "#ffffff".
        vieww.setBackgroundColor(Color.parseColor(item.getList_color()));
        helper.getView(R.id.vAll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubjectDetailActivity.start((AppCompatActivity)mContext, item.getId(), item.getTitle());
            }
        });
     }
}
