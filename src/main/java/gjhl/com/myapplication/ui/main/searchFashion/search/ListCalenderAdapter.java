/*
 * Builds a two-type list from a mixed Object list: String entries become date headers, and
 * ThemeBean.ListsBean.SubjectBean entries become topic rows. The multi-type delegate maps each
 * entry's class to a layout, and convert switches on that type to bind it. Tapping a topic row
 * opens SubjectDetailActivity.
 */
package gjhl.com.myapplication.ui.main.searchFashion.search;

import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.httpObject.ThemeBean;
import gjhl.com.myapplication.ui.main.VipAdapter;

/**
 * 设置专题的列表adapter
 */

public class ListCalenderAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public static final int ITEM_TITLE = 1; //标题
    public static final int ITEM_CONTENT = 2; //正文


    public ListCalenderAdapter() {
        super(R.layout.item_calendertop);
        setMultiTypeDelegate(new MultiTypeDelegate<Object>() {
            @Override
            protected int getItemType(Object entity) {
                // Any entry that is neither a String nor a SubjectBean gets type 0. Type 0 has no
                // registered layout and no case in convert.
                if (entity instanceof String) {
                    return ITEM_TITLE;
                } else if (entity instanceof ThemeBean.ListsBean.SubjectBean) {
                    return ITEM_CONTENT;
                }
                return 0;
            }
        });

        getMultiTypeDelegate().registerItemType(ITEM_TITLE, R.layout.item_calendertop)
                .registerItemType(ITEM_CONTENT, R.layout.item_calender);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object objects) {
        switch (helper.getItemViewType()) {
            case ITEM_TITLE:
                // The header string must contain a comma. For "12,Mon" the first view gets "12"
                // and the second gets "Mon"; with no comma, title[1] throws an
                // ArrayIndexOutOfBoundsException.
                String[] title = objects.toString().split(",");
                helper.setText(R.id.dateone, title[0]);
                helper.setText(R.id.datethr, title[1]);
                break;
            case ITEM_CONTENT:
                ThemeBean.ListsBean.SubjectBean bean = (ThemeBean.ListsBean.SubjectBean) objects;
                helper.setText(R.id.tvTitle, bean.getTitle());
                helper.setText(R.id.ivCreateTime, bean.getCreatetime());
                helper.setText(R.id.ivPraise, bean.getPraise_num() + "点赞");
                helper.setText(R.id.ivView, bean.getViewnum() + "阅读" );
                helper.setText(R.id.ivView, bean.getViewnum() + "阅读" );


                // Only the first image produced by StringUtil.getImages is shown. If getImages is
                // null, the image view keeps whatever a recycled row last loaded.
                if (bean.getImages()!=null){

                    String[] strings=gjhl.com.myapplication.common.StringUtil.getImages(bean.getImages());
                    ImageView ivOneOne = helper.getView(R.id.ivOneOne);
                    ImageLoad.load(mContext,ivOneOne,strings[0]);
                }

                VipAdapter.showVipShade(helper,bean.getIs_check());

                // The click uses the id and title of the entry bound in this pass. The context is
                // cast to AppCompatActivity, so the adapter must live in such an activity.
                helper.getView(R.id.vAll).setOnClickListener(v -> SubjectDetailActivity.start((AppCompatActivity) mContext, ((ThemeBean.ListsBean.SubjectBean) objects).getId(), ((ThemeBean.ListsBean.SubjectBean) objects).getTitle()));
                break;
        }

    }


}
