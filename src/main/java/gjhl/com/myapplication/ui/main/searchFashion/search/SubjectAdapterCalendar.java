/*
 * Binds ThemeBean.ListsBean entries to one of three layouts, chosen by the numeric string in
 * getType ("1", "2" or "3"). convert runs ThemeAdapterCommon.thing, then showItem, which applies
 * the title, content and images in that order, and finally writes the time-and-views line. Entries
 * with subject_id "16" get title decorations: hot, ad, top or depth markers. They also get layout
 * changes that one branch sets and the opposite branch undoes, so that recycled holders take on
 * the state of the current entry.
 */
package gjhl.com.myapplication.ui.main.searchFashion.search;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.StringUtil;
import gjhl.com.myapplication.common.glide.GlideApp;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.httpObject.ThemeBean;

public class SubjectAdapterCalendar extends BaseQuickAdapter<ThemeBean.ListsBean, BaseViewHolder> {


    public SubjectAdapterCalendar() {
        // A null layout leaves the choice of layout to the delegate registered below.
        super(null);
        setMultiTypeDelegate(new MultiTypeDelegate<ThemeBean.ListsBean>() {
            @Override
            protected int getItemType(ThemeBean.ListsBean entity) {
                // getType must be an integer string: a non-numeric value throws
                // NumberFormatException, and values outside 1 to 3 have no registered layout.
                return Integer.parseInt(entity.getType());
            }
        });

        getMultiTypeDelegate()
                .registerItemType(1, R.layout.item_subject2_1)
                .registerItemType(2, R.layout.item_subject2_2)
                .registerItemType(3, R.layout.item_subject2_3);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ThemeBean.ListsBean bean) {

        ThemeAdapterCommon.thing(mContext, helper, bean);
        showItem(helper, bean);
        // Written last. Example: createtime "X" and view_num 12 give "X   12浏览". Any tvTime
        // visibility set in showTitle stays in force.
        helper.setText(R.id.tvTime, bean.getCreatetime() + "   " + bean.getView_num() + "浏览");
    }

    private void showItem(BaseViewHolder helper, ThemeBean.ListsBean bean) {
        showTitle(helper, bean);
        showContent(helper, bean);
        showImage(helper, bean);
    }

    private void showImage(BaseViewHolder helper, ThemeBean.ListsBean bean) {

        // Type "3" needs at least three image entries and every other type needs at least one;
        // fewer entries throw ArrayIndexOutOfBoundsException.
        String[] images = StringUtil.getImages(bean.getImages());
        if (bean.getType().equals("3")) {
            ImageLoad.loadNormal(mContext, (ImageView) helper.getView(R.id.iv), images[0]);
            ImageLoad.loadNormal(mContext, (ImageView) helper.getView(R.id.iv2), images[1]);
            ImageLoad.loadNormal(mContext, (ImageView) helper.getView(R.id.iv3), images[2]);
        } else {
            GlideApp.with(mContext)
                    .load(images[0])
                    .into((ImageView) helper.getView(R.id.iv));
        }
    }

    private void showContent(BaseViewHolder helper, ThemeBean.ListsBean bean) {
        if (bean.getType().equals("1")) {
            TextView tvContent = helper.getView(R.id.tvContent);
            // For subject "16" the type-1 content line is hidden; for any other subject it shows
            // the author.
            if (bean.getSubject_id().equals("16")) {

                tvContent.setVisibility(View.GONE);
            } else {
                tvContent.setText(bean.getAuthor());
            }

        }
    }

    private void showTitle(BaseViewHolder helper, ThemeBean.ListsBean bean) {
        helper.setText(R.id.tvTitle, bean.getTitle());

        if (bean.getSubject_id().equals("16")) {
            TextView tvTitle = helper.getView(R.id.tvTitle);
            FrameLayout hotText = helper.getView(R.id.hotText);
            FrameLayout toTop = helper.getView(R.id.toTop);
            TextView toToptxt = helper.getView(R.id.toToptxt);
            // A hot post shows the hotText badge and prefixes the title with three ideographic
            // spaces to leave room for it. The title is re-set only when the color check passes.
            if (bean.getHotop().equals("1")) {//热帖修改颜色
                hotText.setVisibility(View.VISIBLE);

                // The color is applied only when it is exactly seven characters starting with '#',
                // such as "#FF0000", so Color.parseColor receives a #RRGGBB value. Any other
                // string keeps the current color.
                if (bean.getTitle_color() != null && bean.getTitle_color().length() == 7 && bean.getTitle_color().charAt(0) == '#') {

                    tvTitle.setTextColor(Color.parseColor(bean.getTitle_color()));
                    tvTitle.setText("　　　"+bean.getTitle());

                }

            } else {
                hotText.setVisibility(View.GONE);
                if (bean.getTitle_color() != null && bean.getTitle_color().length() == 7 && bean.getTitle_color().charAt(0) == '#') {
                    tvTitle.setTextColor(Color.parseColor(bean.getTitle_color()));
                    tvTitle.setText(bean.getTitle());
                }
            }

            // Ad posts show adbox with the author in newsdec, and type 2 ad posts also hide the
            // time line.
            if (bean.getToad().equals("1")) {

                helper.getView(R.id.adbox).setVisibility(View.VISIBLE);
                TextView newsdec = helper.getView(R.id.newsdec);
                newsdec.setText(bean.getAuthor());
                if (bean.getType().equals("2")) {
                    helper.getView(R.id.tvTime).setVisibility(View.GONE);
                }
            }

            // Top or depth posts show the toTop badge, indent the title, and hide the main image
            // and the time line. Depth posts also relabel the badge as white "深度" on a red
            // background.
            if (bean.getTotop().equals("1") || bean.getTodep().equals("1")) {//如果是置顶帖评论

                toTop.setVisibility(View.VISIBLE);

                tvTitle.setText("　　　"+bean.getTitle());

                helper.getView(R.id.iv).setVisibility(View.GONE);

                helper.getView(R.id.tvTime).setVisibility(View.GONE);

                if (bean.getTodep().equals("1")) {
                    toToptxt.setText("深度");
                    toToptxt.setTextColor(Color.parseColor("#ffffff"));
                    toToptxt.setBackgroundResource(R.drawable.square_red);
                }
                if (bean.getType().equals("1")) {
                    // For type 1, the text box widens to full width, and linelay gets fixed pixel
                    // margins of 18, 20, 12 and 4.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    helper.getView(R.id.wzbox).setLayoutParams(params);

                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params1.setMargins(18, 20, 12, 4);
                    helper.getView(R.id.linelay).setLayoutParams(params1);


                } else if (bean.getType().equals("2")) {

                } else if (bean.getType().equals("3")) {
                    helper.getView(R.id.iv2).setVisibility(View.GONE);
                    helper.getView(R.id.iv3).setVisibility(View.GONE);
                }

            }

            // This is the exact complement of the check above and reverses its changes: the badge
            // is hidden, iv and tvTime are shown, and the type-1 width and the type-3 side images
            // are restored.
            if (!bean.getTotop().equals("1") && !bean.getTodep().equals("1")) {//如果既不置顶热评也不深度评论

                toTop.setVisibility(View.GONE);
                helper.getView(R.id.iv).setVisibility(View.VISIBLE);
                helper.getView(R.id.tvTime).setVisibility(View.VISIBLE);
                if (bean.getType().equals("1")) {
                    // 220dp at a density of 2.0 gives 220 × 2 + 0.5 = 440.5, which truncates to
                    // 440px.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Dp2Px(mContext, 220), ViewGroup.LayoutParams.WRAP_CONTENT);
                    helper.getView(R.id.wzbox).setLayoutParams(params);
                } else if (bean.getType().equals("2")) {

                } else if (bean.getType().equals("3")) {
                    helper.getView(R.id.iv2).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv3).setVisibility(View.VISIBLE);
                }
            }

            // Applied to every subject "16" title whatever its flags: at most 3 lines, 15px of
            // bottom padding, 14sp text and normal weight.
            tvTitle.setMaxLines(3);
            tvTitle.setPadding(0, 0, 0, 15);
            tvTitle.setTextSize(14);
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            TextView tvTitle = helper.getView(R.id.tvTitle);
            if (bean.getTitle_color() != null && bean.getTitle_color().length() == 7 && bean.getTitle_color().charAt(0) == '#') {

                tvTitle.setTextColor(Color.parseColor(bean.getTitle_color()));
                tvTitle.setText(bean.getTitle());

            }
        }
    }

    /**
     * Converts dp to pixels, rounding to the nearest value by adding 0.5 before the int cast
     * truncates. For example, 10dp at a density of 1.5 gives 15.5, which becomes 15.
     */
    public int Dp2Px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
