package gjhl.com.myapplication.ui.main.DesignHome;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.http.httpObject.ThemeBean;
import gjhl.com.myapplication.ui.main.VipAdapter;
import gjhl.com.myapplication.ui.main.searchFashion.search.SubjectDetailActivity;

/**
 * 我加入的圈子: the top circles of the circle home, one to a row. A tile with id "0" is an entry the screen appends: "申请创建圈子" opens the create-circle
 * screen. A circle is an article of subject 16 (SubjectInfosApi): it opens the article's detail behind the VIP check, as the
 * subject lists do (ThemeAdapterCommon).
 */
public class QzHomeAdapter extends BaseQuickAdapter<ThemeBean.ListsBean, BaseViewHolder> {

    public QzHomeAdapter() {
        super(R.layout.design_item_circle_row);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThemeBean.ListsBean item) {
        bind(mContext, helper, item);
    }

    /** Shared by the three circle-home adapters: picture, title, text, and the tile's tap. */
    static void bind(android.content.Context context, BaseViewHolder helper, ThemeBean.ListsBean item) {
        String[] images = gjhl.com.myapplication.common.StringUtil.getImages(item.getImages());
        String image = images.length > 0 ? images[0] : "";
        if (image.startsWith("/")) image = gjhl.com.myapplication.http.HttpAddress.baseImageUrl + image.substring(1);
        gjhl.com.myapplication.common.glide.ImageLoad.load(context, (ImageView) helper.getView(R.id.ivImage), image);
        helper.setText(R.id.tvTitle, item.getTitle());
        if (helper.getView(R.id.tvContent) != null) helper.setText(R.id.tvContent, item.getPptitle());
        helper.getView(R.id.vAll).setOnClickListener(v -> {
            if ("0".equals(item.getId()) && "申请创建圈子".equals(item.getTitle())) {
                ChartGroupAddActivity.start((Activity) context);
            } else if (!"0".equals(item.getId()) && VipAdapter.isVip((AppCompatActivity) context, item.getIs_check(), Integer.parseInt(item.getSubject_id()))) {
                SubjectDetailActivity.start((AppCompatActivity) context, item.getId(), item.getTitle());
            }
        });
    }
}
