/*
 * Binds each dynamic-feed row into item_dynamicother: the date labels, the counter, a VIP shade
 * with a click gate, and an image grid chosen by how many images the row has. BaseQuickAdapter
 * calls convert once per visible row. The row's images string is split by StringUtil.getImages,
 * and the resulting count picks one of six grid containers, each built for exactly that many
 * pictures. Holders are recycled, so each branch sets the visibility of the grid containers
 * explicitly rather than relying on the layout defaults.
 */
package gjhl.com.myapplication.ui.main.DesignHome;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.StringUtil;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.httpObject.ThemeBean;
import gjhl.com.myapplication.ui.main.VipAdapter;

public class DynamicOtherAdapter extends BaseQuickAdapter<ThemeBean.ListsBean, BaseViewHolder> {

    private int type;
    /**
     * Every row inflates item_dynamicother; the generic types tie rows to ThemeBean.ListsBean
     * items.
     */
    public DynamicOtherAdapter() {
        super(R.layout.item_dynamicother);
    }
    @Override
    protected void convert(BaseViewHolder helper, ThemeBean.ListsBean item) {
        helper.setText(R.id.ivCreateTimeday, item.getCreatetimeday() );
        helper.setText(R.id.ivCreateTimemon, item.getCreatetimemon());
        helper.setText(R.id.daytotalnum,item.getCounter());
        // A non-null getDrq() hides the separate day and month labels and shows the full
        // createtime in rqpic instead. Otherwise rqpic is hidden and the day and month labels are
        // shown again.
        if(item.getDrq()!=null){
            helper.getView(R.id.rqpic).setVisibility(View.VISIBLE);
            helper.getView(R.id.ivCreateTimeday).setVisibility(View.GONE);
            helper.getView(R.id.ivCreateTimemon).setVisibility(View.GONE);
            helper.setText(R.id.rqpic,item.getCreatetime());
            helper.setText(R.id.montxt,"");
        } else {
            helper.getView(R.id.rqpic).setVisibility(View.GONE);
            helper.getView(R.id.ivCreateTimeday).setVisibility(View.VISIBLE);
            helper.getView(R.id.ivCreateTimemon).setVisibility(View.VISIBLE);
        }
        // The row's is_check value drives both the shade shown here and the check run on click;
        // the literal 21 is passed on as given.
        VipAdapter.showVipShade(helper,item.getIs_check());
        // A new listener is set on each bind, which replaces the previous row's listener on a
        // recycled view. mContext is cast to AppCompatActivity, so the adapter must run inside
        // such an activity, or the click throws ClassCastException.
        helper.getView(R.id.vAll).setOnClickListener(v ->{
            VipAdapter.isVip((AppCompatActivity)mContext,item.getIs_check(),21);
        });

        // Rows whose images value is null hide every grid container.
        if(item.getImages()!=null) {
            // The length of this array alone selects the grid layout below.
            String[] imagearray = StringUtil.getImages(item.getImages());

            // cd2 to cd7 are the containers for one to six images, in that order, so the index of
            // the visible container matches the image count.
            View cd2 = helper.getView(R.id.iImageOne);
            View cd3 = helper.getView(R.id.iImageTow);
            View cd4= helper.getView(R.id.iImageThree);
            View cd5 = helper.getView(R.id.iImageFour);
            View cd6 = helper.getView(R.id.iImageFive);
            View cd7 = helper.getView(R.id.iImageSix);

            ImageView iv1,iv2,iv3,iv4,iv5,iv6,iv7,iv8,iv9,iv10,iv11,iv12,iv13,iv14,iv15,iv16,iv17,iv18,
                    iv19,iv20,iv21;
            // A count of 0 or more than 6 matches no numbered case, so every container is hidden.
            switch (imagearray.length){
                // For example, three URLs land in case 3: iImageThree is shown, the other five
                // containers are hidden, and entries 0 to 2 load into ivThreeOne, ivThreeTow and
                // ivThreeThree.
                case 1:
                    if(imagearray.length>=1){
                        cd2.setVisibility(View.VISIBLE);
                        cd3.setVisibility(View.GONE);
                        cd4.setVisibility(View.GONE);
                        cd5.setVisibility(View.GONE);
                        cd6.setVisibility(View.GONE);
                        cd7.setVisibility(View.GONE);
                        iv1 = helper.getView(R.id.ivOneOne);
                        // A single image goes into the only ImageView of the one-image container.
                        ImageLoad.load(mContext,iv1,imagearray[0]);
                    }
                    break;
                case 2:
                    if(imagearray.length>=2){
                        cd2.setVisibility(View.GONE);
                        cd3.setVisibility(View.VISIBLE);
                        cd4.setVisibility(View.GONE);
                        cd5.setVisibility(View.GONE);
                        cd6.setVisibility(View.GONE);
                        cd7.setVisibility(View.GONE);
                        iv2 = helper.getView(R.id.ivTowOne);
                        iv3 = helper.getView(R.id.ivTowTow);
                        ImageLoad.load(mContext,iv2,imagearray[0]);
                        ImageLoad.load(mContext,iv3,imagearray[1]);
                    }
                    break;
                case 3:
                    if(imagearray.length>=3){
                        cd2.setVisibility(View.GONE);
                        cd3.setVisibility(View.GONE);
                        cd4.setVisibility(View.VISIBLE);
                        cd5.setVisibility(View.GONE);
                        cd6.setVisibility(View.GONE);
                        cd7.setVisibility(View.GONE);
                        iv4 = helper.getView(R.id.ivThreeOne);
                        iv5 = helper.getView(R.id.ivThreeTow);
                        iv6 = helper.getView(R.id.ivThreeThree);
                        ImageLoad.load(mContext,iv4,imagearray[0]);
                        ImageLoad.load(mContext,iv5,imagearray[1]);
                        ImageLoad.load(mContext,iv6,imagearray[2]);
                    }
                    break;
                case 4:
                    if(imagearray.length>=4){
                        cd2.setVisibility(View.GONE);
                        cd3.setVisibility(View.GONE);
                        cd4.setVisibility(View.GONE);
                        cd5.setVisibility(View.VISIBLE);
                        cd6.setVisibility(View.GONE);
                        cd7.setVisibility(View.GONE);
                        iv7 = helper.getView(R.id.ivFourOne);
                        iv8 = helper.getView(R.id.ivFourTow);
                        iv9 = helper.getView(R.id.ivFourThree);
                        iv10 = helper.getView(R.id.ivFourFour);
                        ImageLoad.load(mContext,iv7,imagearray[0]);
                        ImageLoad.load(mContext,iv8,imagearray[1]);
                        ImageLoad.load(mContext,iv9,imagearray[2]);
                        ImageLoad.load(mContext,iv10,imagearray[3]);
                    }
                    break;
                case 5:
                    if(imagearray.length>=5){
                        cd2.setVisibility(View.GONE);
                        cd3.setVisibility(View.GONE);
                        cd4.setVisibility(View.GONE);
                        cd5.setVisibility(View.GONE);
                        cd6.setVisibility(View.VISIBLE);
                        cd7.setVisibility(View.GONE);
                        iv11= helper.getView(R.id.ivFiveOne);
                        iv12= helper.getView(R.id.ivFiveTow);
                        iv13= helper.getView(R.id.ivFiveThree);
                        iv14= helper.getView(R.id.ivFiveFour);
                        iv15= helper.getView(R.id.ivFiveFive);
                        ImageLoad.load(mContext,iv11,imagearray[0]);
                        ImageLoad.load(mContext,iv12,imagearray[1]);
                        ImageLoad.load(mContext,iv13,imagearray[2]);
                        ImageLoad.load(mContext,iv14,imagearray[3]);
                        ImageLoad.load(mContext,iv15,imagearray[4]);
                    }
                    break;
                case 6:
                    if(imagearray.length>=6){
                        cd2.setVisibility(View.GONE);
                        cd3.setVisibility(View.GONE);
                        cd4.setVisibility(View.GONE);
                        cd5.setVisibility(View.GONE);
                        cd6.setVisibility(View.GONE);
                        cd7.setVisibility(View.VISIBLE);
                        // The six-image case fills every slot of the largest container, so index 5
                        // is the highest one read.
                        iv16= helper.getView(R.id.ivSixOne);
                        iv17= helper.getView(R.id.ivSixTow);
                        iv18= helper.getView(R.id.ivSixThree);
                        iv19= helper.getView(R.id.ivSixFour);
                        iv20= helper.getView(R.id.ivSixFive);
                        iv21= helper.getView(R.id.ivSixSix);
                        ImageLoad.load(mContext,iv16,imagearray[0]);
                        ImageLoad.load(mContext,iv17,imagearray[1]);
                        ImageLoad.load(mContext,iv18,imagearray[2]);
                        ImageLoad.load(mContext,iv19,imagearray[3]);
                        ImageLoad.load(mContext,iv20,imagearray[4]);
                        ImageLoad.load(mContext,iv21,imagearray[5]);
                    }
                    break;
                default:
                    hideImageGrids(helper);
                    break;
            }
        } else {
            hideImageGrids(helper);
        }

    }
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Hides all six grid containers, so a row with no usable image list shows no grid left over
     * from the row this holder last displayed.
     */
    private void hideImageGrids(BaseViewHolder helper) {
        helper.getView(R.id.iImageOne).setVisibility(View.GONE);
        helper.getView(R.id.iImageTow).setVisibility(View.GONE);
        helper.getView(R.id.iImageThree).setVisibility(View.GONE);
        helper.getView(R.id.iImageFour).setVisibility(View.GONE);
        helper.getView(R.id.iImageFive).setVisibility(View.GONE);
        helper.getView(R.id.iImageSix).setVisibility(View.GONE);
    }
}
