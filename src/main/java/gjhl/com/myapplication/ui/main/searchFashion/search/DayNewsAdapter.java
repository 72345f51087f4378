/*
 * Binds each day entry of a calendar-style list: the date texts, counter and time tag, a VIP
 * shade, and a preview of the entry's images. When drq is set, a pre-formatted date replaces the
 * separate day and month. The preview uses one of several layouts chosen by the image count.
 * Tapping the row runs the VIP check, then opens DayImagesActivity or ThemeArticleListActivity for
 * that day, depending on the type field at tap time.
 */
package gjhl.com.myapplication.ui.main.searchFashion.search;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.StringUtil;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.httpObject.ThemeBean;
import gjhl.com.myapplication.ui.common.ShowNineImage;
import gjhl.com.myapplication.ui.main.VipAdapter;
import gjhl.com.myapplication.ui.main.searchFashion.ThemeArticleListActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DayNewsAdapter extends BaseQuickAdapter<ThemeBean.ListsBean, BaseViewHolder> {

    /**
     * Set by the owner through setType and read when a row is tapped: 1 opens the picture pager,
     * and any other value, including the unset 0, opens the article list.
     */
    private int type;

    public DayNewsAdapter() {
        super(R.layout.calenderpro);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThemeBean.ListsBean data) {
        helper.setText(R.id.ivCreateTimeday, data.getCreatetimeday());
        helper.setText(R.id.ivCreateTimemon, data.getCreatetimemon());
        helper.setText(R.id.daytotalnum, data.getCounter());
        helper.setText(R.id.dataq, data.getTimetag());

        View rqpic = helper.getView(R.id.rqpic);
        View day = helper.getView(R.id.ivCreateTimeday);
        View mon = helper.getView(R.id.ivCreateTimemon);
        // A non-null drq shows the single rqpic text holding the full create time and blanks the
        // month label. Otherwise the separate day and month texts show, with a month suffix.
        if (data.getDrq() != null) {
            rqpic.setVisibility(View.VISIBLE);
            day.setVisibility(View.GONE);
            mon.setVisibility(View.GONE);
            helper.setText(R.id.rqpic, data.getCreatetime());
            helper.setText(R.id.montxt, "");
        } else {
            rqpic.setVisibility(View.GONE);
            day.setVisibility(View.VISIBLE);
            mon.setVisibility(View.VISIBLE);
            helper.setText(R.id.montxt, "月");
        }
        // The row's is_check value feeds both the shade drawn here and the tap check below.
        VipAdapter.showVipShade(helper, data.getIs_check());
        helper.getView(R.id.vAll).setOnClickListener(v -> {
            if (VipAdapter.isVip((AppCompatActivity) mContext, data.getIs_check(), 21)) {
                if (type == 1) {
                    // Both target screens get the same subject id "21" and the row's
                    // createtime_time, so they open the same day.
                    DayImagesActivity.start((Activity) mContext, "今日新款", "21", data.getCreatetime_time());
                } else {
                    ThemeArticleListActivity.start((Activity) mContext, "今日新款", "21", "1", data.getCreatetime_time());
                }
            }
        });

        // All four image containers are hidden first because row views are reused; without this, a
        // row with no images would keep the previous row's layout visible.
        helper.getView(R.id.iImageOne).setVisibility(View.GONE);
        helper.getView(R.id.iImageTow).setVisibility(View.GONE);
        helper.getView(R.id.iImageThree).setVisibility(View.GONE);
        helper.getView(R.id.iImageFour).setVisibility(View.GONE);
        if (data.getImages() != null) {
            String[] imageArray = StringUtil.getImages(data.getImages());
            // imagesList holds the same URLs as imageArray, in the same order, for the loaders
            // that take a list.
            List<String> imagesList = new ArrayList<>(Arrays.asList(imageArray));
            View iImageOne = helper.getView(R.id.iImageOne);
            View iImageTow = helper.getView(R.id.iImageTow);
            View iImageThree = helper.getView(R.id.iImageThree);
            View iImageFour = helper.getView(R.id.iImageFour);
            // Counts 1, 2 and 4 each get their own layout. Counts of 3 or 5 and more are handled
            // by the check below. A count of 0 matches nothing and leaves every container hidden.
            switch (imageArray.length) {
                // Four images fill the two-by-two block ivF1 to ivF4 through loadNormal, while one
                // and two images go through load.
                case 4:
                    iImageOne.setVisibility(View.GONE);
                    iImageTow.setVisibility(View.GONE);
                    iImageThree.setVisibility(View.GONE);
                    iImageFour.setVisibility(View.VISIBLE);
                    ImageLoad.loadNormal(mContext, (ImageView) helper.getView(R.id.ivF1), imagesList.get(0));
                    ImageLoad.loadNormal(mContext, (ImageView) helper.getView(R.id.ivF2), imagesList.get(1));
                    ImageLoad.loadNormal(mContext, (ImageView) helper.getView(R.id.ivF3), imagesList.get(2));
                    ImageLoad.loadNormal(mContext, (ImageView) helper.getView(R.id.ivF4), imagesList.get(3));
                    break;
                case 1:
                    iImageOne.setVisibility(View.VISIBLE);
                    iImageTow.setVisibility(View.GONE);
                    iImageThree.setVisibility(View.GONE);
                    iImageFour.setVisibility(View.GONE);
                    ImageLoad.load(mContext, (ImageView) helper.getView(R.id.ivOneOne), imageArray[0]);
                    break;
                case 2:
                    iImageOne.setVisibility(View.GONE);
                    iImageTow.setVisibility(View.VISIBLE);
                    iImageThree.setVisibility(View.GONE);
                    iImageFour.setVisibility(View.GONE);
                    ImageLoad.load(mContext, (ImageView) helper.getView(R.id.ivTowOne), imageArray[0]);
                    ImageLoad.load(mContext, (ImageView) helper.getView(R.id.ivTowTow), imageArray[1]);
                    break;
            }
            // For example, 3 images or 7 images both land here and ShowNineImage receives the
            // whole list; 4 is excluded because the case above has already drawn it.
            if (imageArray.length >= 3 && imageArray.length != 4) {
                iImageOne.setVisibility(View.GONE);
                iImageTow.setVisibility(View.GONE);
                iImageFour.setVisibility(View.GONE);
                iImageThree.setVisibility(View.VISIBLE);
                ShowNineImage.showNineImg(mContext, helper, imagesList);
            }
        }
    }

    public void setType(int type) {
        this.type = type;
    }

}
