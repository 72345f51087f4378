/*
 * Binds ThemeBean.ListsBean rows into the item_subject layout. Each bind fills the text fields,
 * runs the shared ThemeAdapterComnew.thing step and toggles the hot tag. It then shows the one-,
 * two- or three-image group that matches the number of image URLs. On a view's first bind, the
 * title's typeface and text size and the paddings of the one- and three-image groups are saved in
 * a tag on tvTitle. That saved tag lets a recycled view drop the subject-specific styling when it
 * later shows another subject.
 */
package gjhl.com.myapplication.ui.main.searchFashion.search;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.StringUtil;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.httpObject.ThemeBean;

public class SubjectAdapter extends BaseQuickAdapter<ThemeBean.ListsBean, BaseViewHolder> {

    public SubjectAdapter() {
        super(R.layout.item_subject);
    }


    @Override
    protected void convert(BaseViewHolder helper, ThemeBean.ListsBean item) {
        helper.setText(R.id.tvTitle, item.getTitle() );
        helper.setText(R.id.ivSubject, item.getSubject_title());
        helper.setText(R.id.ivCreateTime, item.getCreatetime());
        helper.setText(R.id.ivPraise, item.getPraise_num()+"点赞" );
        helper.setText(R.id.ivComment, item.getComment_num()+"评论" );
        helper.setText(R.id.ivView, item.getView_num() + "阅读");
        ThemeAdapterComnew.thing(mContext, helper, item);

        // getHotop and getSubject_id must be non-null; the tag shows only for hotop "1" together
        // with subject "21".
        if(item.getHotop().equals("1")&&item.getSubject_id().equals("21")){
            helper.getView(R.id.ivTagbox).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ivTagbox).setVisibility(View.GONE);
        }

        // With a null images string, all three image groups are hidden.
        if (item.getImages() != null) {
            String[] images = StringUtil.getImages(item.getImages());
            View view1 = helper.getView(R.id.iImageOne);
            View view2 = helper.getView(R.id.iImageTow);
            View view3 = helper.getView(R.id.iImageThree);
            TextView tvTitle = helper.getView(R.id.tvTitle);
            // The tag survives recycling, so it is written once per item view, before any
            // setPadding, and captures the layout's values as [typeface, text size in px,
            // one-image padding, three-image padding].
            if (tvTitle.getTag(R.id.tvTitle) == null) {
                tvTitle.setTag(R.id.tvTitle, new Object[]{tvTitle.getTypeface(), tvTitle.getTextSize(),
                        new int[]{view1.getPaddingLeft(), view1.getPaddingTop(), view1.getPaddingRight(), view1.getPaddingBottom()},
                        new int[]{view3.getPaddingLeft(), view3.getPaddingTop(), view3.getPaddingRight(), view3.getPaddingBottom()}});
            }

            // Subject "18" gets inset padding on the one-image and three-image groups and a 14sp
            // plain title. Other subjects get the layout's, which a recycled subject 18 row may
            // have changed.
            if(item.getSubject_id().equals("18"))
            {
                // setPadding takes raw pixels, so this inset is 25 px on each side rather than
                // density-scaled.
                view3.setPadding(25,0,25,0);
                view1.setPadding(25,0,25,0);

                // The single-argument setTextSize reads 14 as sp.
                tvTitle.setTextSize(14);
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else {
                Object[] style = (Object[]) tvTitle.getTag(R.id.tvTitle);
                int[] one = (int[]) style[2], three = (int[]) style[3];
                view1.setPadding(one[0], one[1], one[2], one[3]);
                view3.setPadding(three[0], three[1], three[2], three[3]);
                // getTextSize reported pixels when the tag was saved, so the size is restored in
                // COMPLEX_UNIT_PX; restoring it as sp would scale it a second time.
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) style[1]);
                tvTitle.setTypeface((Typeface) style[0]);
            }

            // An image count of 0 or more than 3 matches no case, which leaves the groups visible
            // or hidden as the view's previous binding set them.
            switch (images.length) {
                case 1://有一张图片
                    view1.setVisibility(View.VISIBLE);
                    view2.setVisibility(View.GONE);
                    view3.setVisibility(View.GONE);
                    // Only the ImageViews inside the visible group receive URLs; hidden groups
                    // keep whatever they last loaded.
                    ImageLoad.load(mContext, (ImageView) helper.getView(R.id.ivOneOne), images[0]);
                    break;
                case 2://有两张图片
                    view1.setVisibility(View.GONE);
                    view2.setVisibility(View.VISIBLE);
                    view3.setVisibility(View.GONE);
                    ImageLoad.load(mContext, (ImageView) helper.getView(R.id.ivTowOne), images[0]);
                    ImageLoad.load(mContext, (ImageView) helper.getView(R.id.ivTowTow), images[1]);
                    break;
                case 3://有3张图片
                    view1.setVisibility(View.GONE);
                    view2.setVisibility(View.GONE);
                    view3.setVisibility(View.VISIBLE);

                    ImageLoad.load(mContext, (ImageView) helper.getView(R.id.ivThreeOne), images[0]);
                    ImageLoad.load(mContext, (ImageView) helper.getView(R.id.ivThreeTow), images[1]);
                    ImageLoad.load(mContext, (ImageView) helper.getView(R.id.ivThreeThree), images[2]);
                    break;
            }

        } else {
            helper.getView(R.id.iImageOne).setVisibility(View.GONE);
            helper.getView(R.id.iImageTow).setVisibility(View.GONE);
            helper.getView(R.id.iImageThree).setVisibility(View.GONE);
        }

    }
}
