/*
 * Shows a mixed list in which String entries are date headers and SubjectBean entries are content
 * cards, with a MultiTypeDelegate choosing the layout for each entry. When the RecyclerView uses a
 * GridLayoutManager, headers span the full width and cards take three spans. convert dispatches on
 * the holder's view type. Headers split a comma-separated string and restore a cached text style.
 * Cards bind the title, images, VIP shade and a click that opens SubjectImagesDetailActivity.
 */
package gjhl.com.myapplication.ui.main.searchFashion.search;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.StringUtil;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.httpObject.ThemeBean;
import gjhl.com.myapplication.ui.main.VipAdapter;

public class SubjectAdapter3 extends BaseQuickAdapter<Object, BaseViewHolder> {
    public static final int TYPE_SLIDER = 1;
    public static final int TYPE_TYPE2_HEAD = 2;
    public static final int TYPE_TYPE2 = 3;

    public static final int TYPE_TYPE3_HEAD = 4;
    public static final int TYPE_TYPE3 = 5;
    public static final int TYPE_TYPE4 = 6;


    /**
     * These are the view-type keys returned by getItemType and registered with layouts below. They
     * must stay distinct and match the cases in convert and getSpanSize.
     */
    public static final int ITEM_TITLE = 1;
    public static final int ITEM_CONTENT = 2;

    public SubjectAdapter3() {
        // The layout given here is the same one registered for ITEM_CONTENT below, and the
        // delegate's registrations decide what each type inflates.
        super(R.layout.item_subject3_1);

        //注册所有类型并设置
        setMultiTypeDelegate(new MultiTypeDelegate<Object>() {


            @Override
            protected int getItemType(Object entity) {
                // 字符串为日期标题，SubjectBean为内容
                if (entity instanceof String) {
                    return ITEM_TITLE;
                } else if (entity instanceof ThemeBean.ListsBean.SubjectBean) {
                    return ITEM_CONTENT;
                }
                // Any other entry type gets 0, which has no registered layout and falls to the
                // default branch of getSpanSize.
                return 0;
            }
        });

        // This has to run after setMultiTypeDelegate, because getMultiTypeDelegate returns the
        // delegate set just above.
        getMultiTypeDelegate()

                .registerItemType(ITEM_TITLE, R.layout.item_subject_recycler)
                .registerItemType(ITEM_CONTENT, R.layout.item_subject3_1);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a grid manager gets a span lookup; with any other layout manager, spans play no
        // part.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) layoutManager;
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Example: with a six-span grid, a header takes all 6 spans and each card
                    // takes 3, so cards pair up two per row. The default of 6 also fills a full
                    // row.
                    switch (getItemViewType(position)) {
                        case ITEM_CONTENT:
                            return 3;
                        case ITEM_TITLE:
                            return manager.getSpanCount();

                        default:
                            return 6;
                    }
                }
            });
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final Object item) {

        int itemViewType = helper.getItemViewType();

        switch (itemViewType) {
            case ITEM_TITLE: //日期时间
                // The header string needs at least three comma-separated fields: tag, date and
                // weekday. "tag,date,week" fills tv_timeTag, tv_createTime and tv_weekTime. Fewer
                // fields throw ArrayIndexOutOfBoundsException.
                String[] arrs = item.toString().split(",");
                TextView dateView = helper.getView(R.id.tv_createTime);
                // On the first bind of each view, its layout typeface, its text size in pixels and
                // its colors are cached in a tag. The else branch restores them after the "null"
                // branch has restyled the same recycled view.
                if (dateView.getTag(R.id.tv_createTime) == null) {
                    dateView.setTag(R.id.tv_createTime, new Object[]{dateView.getTypeface(), dateView.getTextSize(), dateView.getTextColors()});
                }
                // A literal "null" tag turns the date into a bold black 18sp heading and hides the
                // tag view.
                if (arrs[0].equals("null")) {
                    TextView tv_createTime = helper.getView(R.id.tv_createTime);
                    TextView tv_timeTag = helper.getView(R.id.tv_timeTag);

                    helper.setTypeface(R.id.tv_createTime, Typeface.defaultFromStyle(Typeface.BOLD));
                    tv_createTime.setTextSize(18);
                    tv_createTime.setTextColor(Color.parseColor("#000000"));
                    tv_timeTag.setVisibility(View.GONE);

                } else {
                    helper.setText(R.id.tv_timeTag, arrs[0]);
                    Object[] style = (Object[]) dateView.getTag(R.id.tv_createTime);
                    dateView.setTypeface((Typeface) style[0]);
                    // Restored in pixels, because getTextSize returned pixels. The "null" branch
                    // sets 18 in sp.
                    dateView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) style[1]);
                    dateView.setTextColor((ColorStateList) style[2]);
                    // Re-showing the tag is needed because a recycled holder may have hidden it in
                    // the "null" branch.
                    helper.setVisible(R.id.tv_timeTag,true);
                }
                helper.setText(R.id.tv_createTime, arrs[1]);
                helper.setText(R.id.tv_weekTime, arrs[2]);
                break;

            case ITEM_CONTENT:

                final ThemeBean.ListsBean.SubjectBean bean = (ThemeBean.ListsBean.SubjectBean) item;
                helper.setText(R.id.tvTitle, bean.getTitle());//标题

                if (bean.getImages() != null) {
                    String[] images = StringUtil.getImages(bean.getImages());
                    View one = helper.getView(R.id.iImageOne);//加载图片。
                    View tow = helper.getView(R.id.iImageTow);
                    View three = helper.getView(R.id.iImageThree);
                    TextView tvTitle = helper.getView(R.id.tvTitle);
                    // A count other than one, two or three leaves the image blocks as the recycled
                    // holder had them.
                    switch (images.length) {
                        case 1:
                            one.setVisibility(View.VISIBLE);
                            tow.setVisibility(View.GONE);
                            three.setVisibility(View.GONE);
                            ImageLoad.load(mContext, (ImageView) helper.getView(R.id.ivOneOne), images[0]);//加载一张图
                            break;
                        case 2:
                            //加载两张图
                            one.setVisibility(View.GONE);
                            tow.setVisibility(View.VISIBLE);
                            three.setVisibility(View.GONE);
                            ImageLoad.load(mContext, (ImageView) helper.getView(R.id.ivTowOne), images[0]);
                            ImageLoad.load(mContext, (ImageView) helper.getView(R.id.ivTowTow), images[1]);
                            break;

                        case 3:
                            one.setVisibility(View.GONE);
                            tow.setVisibility(View.GONE);
                            three.setVisibility(View.VISIBLE);
                            ImageLoad.load(mContext, (ImageView) helper.getView(R.id.ivThreeOne), images[0]);//加载三张图。
                            ImageLoad.load(mContext, (ImageView) helper.getView(R.id.ivThreeTow), images[1]);
                            ImageLoad.load(mContext, (ImageView) helper.getView(R.id.ivThreeThree), images[2]);
                            break;

                    }
                } else {
                    helper.getView(R.id.iImageOne).setVisibility(View.GONE);
                    helper.getView(R.id.iImageTow).setVisibility(View.GONE);
                    helper.getView(R.id.iImageThree).setVisibility(View.GONE);
                }
                VipAdapter.showVipShade(helper, bean.getIs_check());
                // The click casts mContext to AppCompatActivity, so the adapter must be created
                // with such an activity's context, or the click throws ClassCastException.
                helper.getView(R.id.vAll).setOnClickListener(v -> {
                    AppCompatActivity mContext1 = (AppCompatActivity) mContext;
                    ThemeBean.ListsBean.SubjectBean bean1 = (ThemeBean.ListsBean.SubjectBean) item;
                    SubjectImagesDetailActivity.start(mContext1, bean1.getId(), bean1.getTitle());
                });
                break;

        }

    }
}
