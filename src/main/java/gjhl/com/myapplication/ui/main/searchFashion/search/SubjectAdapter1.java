/*
 * Binds ThemeBean.ListsBean rows into the item_subject1_02 layout. Each bind first chooses a dark
 * or light colour set from the isBlack flag, then fills the text fields and runs the shared
 * ThemeAdapterComnew.thing step. It shows the image group that matches the URL count, but three
 * images go into a horizontal VpRecyView backed by an ImageListAdapter instead of fixed
 * ImageViews. The reitembg and imagelists fields are overwritten on every bind and so describe
 * only the most recently bound row.
 */
package gjhl.com.myapplication.ui.main.searchFashion.search;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.StringUtil;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.httpObject.ThemeBean;
import gjhl.com.myapplication.ui.common.VpRecyView;
import gjhl.com.myapplication.ui.main.searchFashion.ImageListAdapter;

import java.util.Arrays;
import java.util.List;

public class SubjectAdapter1 extends BaseQuickAdapter<ThemeBean.ListsBean, BaseViewHolder> {

    public SubjectAdapter1() {
        super(R.layout.item_subject1_02);
    }
        /**
         * Shared across all rows and reassigned in each convert call, so it points at the last
         * bound row's list view.
         */
        private VpRecyView reitembg;
private List<String> imagelists;




    @Override
    protected void convert(BaseViewHolder helper, ThemeBean.ListsBean item) {



        reitembg = (VpRecyView) helper.getView(R.id.rv_list);
        ImageView imagetag =(ImageView) helper.getView(R.id.ivOneOne);
        ImageView rightTag = (ImageView) helper.getView(R.id.right_tag);
        FrameLayout boxitem = (FrameLayout) helper.getView(R.id.boxitem);
        LinearLayout vAll = (LinearLayout) helper.getView(R.id.vAll);
        TextView tvTitle = (TextView) helper.getView(R.id.tvTitle);
        TextView tvDec = (TextView) helper.getView(R.id.tvDec);
        TextView jptv = (TextView) helper.getView(R.id.jrjp);
        TextView seemoretag = (TextView) helper.getView(R.id.seemore);
        TextView moretag = (TextView) helper.getView(R.id.moredec);
        TextView wztag = (TextView) helper.getView(R.id.wzadd);
        LinearLayout moredecbox = (LinearLayout)helper.getView(R.id.moredecbox);


        // isBlack must be a numeric string; null or non-numeric text makes parseInt throw
        // NumberFormatException. Only 1 selects the dark set.
        if((Integer.parseInt((item.getIsBlack())))==1){
            boxitem.setBackgroundColor(Color.parseColor("#000000"));
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            tvDec.setTextColor(Color.parseColor("#e6e5e5"));
            jptv.setTextColor(Color.parseColor("#ffffff"));
            seemoretag.setTextColor(Color.parseColor("#ffffff"));
            moretag.setTextColor(Color.parseColor("#2bc5f6"));
            moredecbox.setBackgroundResource(R.drawable.round_blue_stroke4);
            rightTag.setImageResource(R.drawable.ic_arrow_whiteright);
            wztag.setTextColor(Color.parseColor("#e6e5e5"));

        }else{
            // Every view the dark branch changes is reset here as well, so a recycled row does not
            // keep dark colours after a light item is bound to it.
            boxitem.setBackgroundColor(Color.parseColor("#ffffff"));
            tvTitle.setTextColor(Color.parseColor("#000000"));
            tvDec.setTextColor(Color.parseColor("#000000"));
            jptv.setTextColor(Color.parseColor("#000000"));
            seemoretag.setTextColor(Color.parseColor("#000000"));
            moretag.setTextColor(Color.parseColor("#000000"));
            moredecbox.setBackgroundResource(R.drawable.jptag);
            rightTag.setImageResource(R.drawable.ic_arrow_smallright2);
            wztag.setTextColor(Color.parseColor("#000000"));

        }




        // The seemore view shows the creation time, which is also written to ivCreateTime below.
        helper.setText(R.id.seemore, item.getCreatetime() );
        helper.setText(R.id.tvTitle, item.getTitle() );
        // The author is prefixed with three full-width spaces, which indent it in the description
        // line.
        helper.setText(R.id.tvDec, "　　　"+item.getAuthor() );

        helper.setText(R.id.ivSubject, item.getSubject_title());
        helper.setText(R.id.ivCreateTime, item.getCreatetime());
        helper.setText(R.id.ivPraise, item.getPraise_num()+"点赞" );
        helper.setText(R.id.ivComment, item.getComment_num()+"评论" );
        helper.setText(R.id.ivView, item.getView_num() + "阅读");


        // Set directly on the view after the helper calls; the time tag gets a fixed suffix.
        jptv.setText(item.getTimetag()+"街拍");
       ThemeAdapterComnew.thing(mContext, helper, item);


        if (item.getImages() != null) {
            String[] images = StringUtil.getImages(item.getImages());
            View view1 = helper.getView(R.id.iImageOne);
            View view2 = helper.getView(R.id.iImageTow);
            View view3 = helper.getView(R.id.iImageThree);

            // A count of 0 or more than 3 matches no case and leaves the group visibility from the
            // view's previous binding.
            switch (images.length) {
                case 1://有一张图片
                    view1.setVisibility(View.VISIBLE);
                    view2.setVisibility(View.GONE);
                    view3.setVisibility(View.GONE);
                    // The single image uses loadNormal, while the two-image group uses load.
                    ImageLoad.loadNormal(mContext, (ImageView) helper.getView(R.id.ivOneOne), images[0]);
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

                    // Arrays.asList wraps the split array as a fixed-size list for the adapter.
                    imagelists = Arrays.asList(images);

                    // A new layout manager and adapter are attached on each three-image bind,
                    // because the recycled list view may still hold another row's images.
                    final LinearLayoutManager lyManager = new LinearLayoutManager(mContext);
                    lyManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    reitembg.setLayoutManager(lyManager);
                    reitembg.setAdapter(new ImageListAdapter(imagelists));
                    reitembg.setOnPagerPosition(1);


                    break;
            }
        } else {
            // A null images string hides all three groups.
            helper.getView(R.id.iImageOne).setVisibility(View.GONE);
            helper.getView(R.id.iImageTow).setVisibility(View.GONE);
            helper.getView(R.id.iImageThree).setVisibility(View.GONE);
        }

    }



}
