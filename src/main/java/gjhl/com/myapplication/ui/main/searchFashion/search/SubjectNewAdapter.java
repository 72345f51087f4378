/*
 * Binds theme list items into one of three row layouts, chosen by each item's type string "1", "2"
 * or "3". convert first runs the shared VIP shade and click wiring in ThemeAdapterCommon. Then
 * showItem sets the title, content and images, and convert writes the time and view-count line
 * last. Rows are recycled, so showTitle restores the cached title colour on every bind. For
 * subject "16" it also sets both the shown and hidden state of the badge, ad box, image and time
 * views.
 */
package gjhl.com.myapplication.ui.main.searchFashion.search;

import android.content.Context;
import android.content.res.ColorStateList;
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

public class SubjectNewAdapter extends BaseQuickAdapter<ThemeBean.ListsBean, BaseViewHolder> {


    /**
     * Null data means the base adapter starts with an empty list, so items have to be added to the
     * adapter afterwards.
     */
    public SubjectNewAdapter(){
        super(null);
        setMultiTypeDelegate(new MultiTypeDelegate<ThemeBean.ListsBean>() {
            @Override
            protected int getItemType(ThemeBean.ListsBean listsBean) {
                // The type string becomes the view type. A non-numeric value throws
                // NumberFormatException, and only 1, 2 and 3 have a layout registered below.
                return Integer.parseInt(listsBean.getType());
            }
        });
        // Ids that exist only in some layouts are looked up only for those types: wzbox and
        // linelay for type 1, iv2 and iv3 for type 3.
        getMultiTypeDelegate().registerItemType(1, R.layout.item_subject2_1)
                .registerItemType(2, R.layout.item_subject2_2)
                .registerItemType(3, R.layout.item_subject2_3);
    }


    @Override
    protected void convert(BaseViewHolder helper, ThemeBean.ListsBean item) {
        // Shared handling runs first, so the title, images and time below are written after the
        // VIP shade and the click listener are in place.
        ThemeAdapterCommon.thing(mContext, helper, item);
        showItem(helper, item);
        // The time and view count are joined with three spaces. For example, createtime "10:30"
        // and view_num 12 give "10:30   12浏览". setText does not touch the visibility of tvTime
        // that showTitle may have set.
        helper.setText(R.id.tvTime,item.getCreatetime()+"   "+item.getView_num()+"浏览");
    }
    // 展示数据
    private void showItem(BaseViewHolder holder, ThemeBean.ListsBean item) {

        // The order matters because showTitle decides whether iv and tvTime are visible. The later
        // image load and time text fill those views without changing their visibility.
        showTitle(holder, item);
        showContent(holder, item);
        showImage(holder, item);
    }


    private void showContent(BaseViewHolder holder, ThemeBean.ListsBean item) {
        // tvContent is only looked up for type 1 rows. For subject "16" it is hidden because
        // showTitle puts the author into newsdec when toad is "1".
        if(item.getType().equals("1")){
            TextView tvContent=holder.getView(R.id.tvContent);
            if(item.getSubject_id().equals("16")){
                tvContent.setVisibility(View.GONE);
            }else {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(item.getAuthor());
            }
        }

    }
    private void showImage(BaseViewHolder holder, ThemeBean.ListsBean item) {
        // Type 3 rows read the first three entries of the image array; every other type reads only
        // the first.
        String[] ms= StringUtil.getImages(item.getImages());
        if(item.getType().equals("3")){
            ImageLoad.loadNormal(mContext,(ImageView) holder.getView(R.id.iv),ms[0]);
            ImageLoad.loadNormal(mContext,(ImageView) holder.getView(R.id.iv2),ms[1]);
            ImageLoad.loadNormal(mContext,(ImageView) holder.getView(R.id.iv3),ms[2]);
        }
        else{
            GlideApp.with(mContext).load(ms[0]).into((ImageView) holder.getView(R.id.iv));
        }

    }

    private void showTitle(BaseViewHolder holder, ThemeBean.ListsBean item) {
        // The title is set first, in the layout's colour, so it still shows when the colour check
        // below skips the recolour.
        holder.setText(R.id.tvTitle, item.getTitle());
        // On first bind, the layout's own ColorStateList is stored as a tag keyed by the tvTitle
        // id. Every later bind puts it back, so a title_color from the item that used this row
        // before does not carry over.
        TextView titleView = holder.getView(R.id.tvTitle);
        if (titleView.getTag(R.id.tvTitle) == null) titleView.setTag(R.id.tvTitle, titleView.getTextColors());
        titleView.setTextColor((ColorStateList) titleView.getTag(R.id.tvTitle));
        // Only subject "16" rows get the hot, ad, top/depth and layout handling. Other subjects
        // get just the optional title colour in the final else branch.
        if(item.getSubject_id().equals("16")){
            TextView mtvTitle = (TextView) holder.getView(R.id.tvTitle);
            FrameLayout hotText = (FrameLayout) holder.getView(R.id.hotText);
            FrameLayout toTop = (FrameLayout) holder.getView(R.id.toTop);
            TextView toToptxt = (TextView) holder.getView(R.id.toToptxt);
            // hotop "1" shows the hotText overlay. The three ideographic spaces at the start of
            // the title leave room for it.
            if(item.getHotop().equals("1")){
                hotText.setVisibility(View.VISIBLE);
                // A colour is accepted only as "#" plus six characters, e.g. "#ff0000". Null,
                // "#f00" or a missing "#" keeps the restored layout colour. Color.parseColor
                // throws IllegalArgumentException for seven-character strings that are not hex,
                // such as "#gggggg".
                if (item.getTitle_color() == null || item.getTitle_color().length() != 7 || item.getTitle_color().charAt(0) != '#')
                {
                } else {
                    mtvTitle.setTextColor(Color.parseColor(item.getTitle_color()));
                    mtvTitle.setText("　　　"+item.getTitle());
                }
            }else {
                if (item.getTitle_color() == null || item.getTitle_color().length() != 7 || item.getTitle_color().charAt(0) != '#')
                {
                } else {
                    mtvTitle.setTextColor(Color.parseColor(item.getTitle_color()));
                    mtvTitle.setText(item.getTitle());
                }
                hotText.setVisibility(View.GONE);
            }
            if(item.getToad().equals("1")){

                    holder.getView(R.id.adbox).setVisibility(View.VISIBLE);
                    TextView newsdec = (TextView) holder.getView(R.id.newsdec);
                    newsdec.setText(item.getAuthor());
                    if(item.getType().equals("2")){
                        holder.getView(R.id.tvTime).setVisibility(View.GONE);
                    }

            }else {
                holder.getView(R.id.adbox).setVisibility(View.GONE);
            }

            // totop or todep "1" puts the row in top mode. The toTop badge shows, the title is
            // padded to make room for it, and the image and time are hidden.
            if(item.getTotop().equals("1") || item.getTodep().equals("1")){
                toTop.setVisibility(View.VISIBLE);
                mtvTitle.setText("　　　"+item.getTitle());
                holder.getView(R.id.iv).setVisibility(View.GONE);
                holder.getView(R.id.tvTime).setVisibility(View.GONE);

                // Only the todep case changes the badge text and style, to "深度" in white on
                // square_red.
                if(item.getTodep().equals("1")){
                    toToptxt.setText("深度");
                    toToptxt.setTextColor(Color.parseColor("#ffffff"));
                    toToptxt.setBackgroundResource(R.drawable.square_red);
                }
                if(item.getType().equals("1")){//文字
                    // In top mode the type 1 text box widens to MATCH_PARENT. linelay gets margins
                    // 18, 20, 12 and 4, which setMargins takes as raw pixels.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    holder.getView(R.id.wzbox).setLayoutParams(lp);
                    LinearLayout.LayoutParams lp2 =  new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp2.setMargins(18,20,12,4);
                    holder.getView(R.id.linelay).setLayoutParams(lp2);
                }
                else if(item.getType().equals("2")){//一组一张

                }else if(item.getType().equals("3")){//一组三张
                    holder.getView(R.id.iv2).setVisibility(View.GONE);
                    holder.getView(R.id.iv3).setVisibility(View.GONE);
                }

            }
            // This repeats the same condition to restore the non-top state. It has to undo each
            // change the top branch made, because a recycled row may still hold top-mode settings.
            if(item.getTotop().equals("1") || item.getTodep().equals("1")){
                //到顶时没有照片了
            }else {//不在顶 有原来的状态
                toTop.setVisibility(View.GONE);
                holder.getView(R.id.iv).setVisibility(View.VISIBLE);
                holder.getView(R.id.tvTime).setVisibility(item.getToad().equals("1") && item.getType().equals("2") ? View.GONE : View.VISIBLE);
                if(item.getType().equals("1")){//文字
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                            Dp2Px(mContext,220), LinearLayout.LayoutParams.WRAP_CONTENT);
                    holder.getView(R.id.wzbox).setLayoutParams(lp);
                }
                else if(item.getType().equals("2")){//一组一张

                }else if(item.getType().equals("3")){//一组三张
                    holder.getView(R.id.iv2).setVisibility(View.VISIBLE);
                    holder.getView(R.id.iv3).setVisibility(View.VISIBLE);
                }
            }
            // These settings apply to every subject "16" row whatever its flags: at most 3 lines,
            // 15 px bottom padding, 14sp text (setTextSize(float) uses sp) and the normal
            // typeface.
            mtvTitle.setMaxLines(3);
            mtvTitle.setPadding(0,0,0,15);
            mtvTitle.setTextSize(14);
            mtvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }else {
            TextView mtvTitle = (TextView) holder.getView(R.id.tvTitle);
            if (item.getTitle_color() == null || item.getTitle_color().length() != 7 || item.getTitle_color().charAt(0) != '#') {
            } else {
                mtvTitle.setTextColor(Color.parseColor(item.getTitle_color()));
                mtvTitle.setText(item.getTitle());
            }
        }


    }
    /**
     * Multiplies dp by the display density and adds 0.5 before the int cast truncates, which
     * rounds positive values to the nearest pixel. For example, 10dp at density 1.75 gives 17.5 +
     * 0.5 = 18.
     */
    public int Dp2Px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
