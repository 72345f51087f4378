/*
 * Binds one theme article row: title, subject, time and counts as text, a VIP overlay from
 * is_check, a click that opens the subject detail page, and zero to three images. VipAdapter
 * decides both whether the shade shows and whether the click goes through, and the number of image
 * URLs picks which of three layout blocks is shown.
 */
package gjhl.com.myapplication.ui.main.searchFashion.search;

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

/**
 * BaseQuickAdapter inflates item_theme for each row and calls convert every time a row is bound to
 * a ThemeBean.ListsBean.
 */
public class ThemeArticleAdapter extends BaseQuickAdapter<ThemeBean.ListsBean,BaseViewHolder> {
    public ThemeArticleAdapter() {
        super(R.layout.item_theme);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThemeBean.ListsBean item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.ivSubject, item.getSubject_title());
        helper.setText(R.id.ivCreateTime, item.getCreatetime());
        // Each count is joined with a suffix, so a praise count of 12 shows as "12点赞".
        helper.setText(R.id.ivPraise, item.getPraise_num() + "点赞");
        helper.setText(R.id.ivComment, item.getComment_num() + "评论");
        VipAdapter.showVipShade(helper, item.getIs_check());
        // The listener is set on every bind and replaces the one from the row's earlier item, so a
        // recycled row opens the item it now shows.
        helper.getView(R.id.vAll).setOnClickListener(view -> {
            // The subject id is parsed only when the row is clicked; a value that is not a decimal
            // integer makes parseInt throw at that point.
            int subject_id = Integer.parseInt(item.getSubject_id());
            // mContext must be an AppCompatActivity for these casts; the detail page opens only
            // when isVip returns true for this item's check flag and subject.
            if (VipAdapter.isVip((AppCompatActivity) mContext, item.getIs_check(), subject_id)) {
                SubjectDetailActivity.start((AppCompatActivity) mContext, item.getId(), item.getTitle());
            }
        });
        // All three image blocks start hidden, so with no images none of them is shown.
        helper.getView(R.id.iImageOne).setVisibility(View.GONE);
        // Rows are recycled, so resetting all three blocks on every bind stops a row from keeping
        // the block set for an earlier item.
        helper.getView(R.id.iImageTow).setVisibility(View.GONE);
        helper.getView(R.id.iImageThree).setVisibility(View.GONE);
        if (item.getImages() != null) {
            String[] arr = StringUtil.getImages(item.getImages());
            View oneV = helper.getView(R.id.iImageOne);
            View towV = helper.getView(R.id.iImageTow);
            View threeV = helper.getView(R.id.iImageThree);
            // Only lengths 1 to 3 are handled. For an empty array or more than three URLs, all
            // three blocks stay hidden.
            switch (arr.length) {
                case 1:
                    oneV.setVisibility(View.VISIBLE);
                    towV.setVisibility(View.GONE);
                    threeV.setVisibility(View.GONE);
                    ImageLoad.load(mContext, (ImageView) helper.getView(R.id.ivOneOne), arr[0]);
                    break;
                // Two URLs, for example, show only the middle block, with arr[0] in ivTowOne and
                // arr[1] in ivTowTow.
                case 2:
                    oneV.setVisibility(View.GONE);
                    towV.setVisibility(View.VISIBLE);
                    threeV.setVisibility(View.GONE);
                    ImageLoad.load(mContext, (ImageView) helper.getView(R.id.ivTowOne), arr[0]);
                    ImageLoad.load(mContext, (ImageView) helper.getView(R.id.ivTowTow), arr[1]);
                    break;
                case 3:
                    oneV.setVisibility(View.GONE);
                    towV.setVisibility(View.GONE);
                    threeV.setVisibility(View.VISIBLE);
                    ImageLoad.load(mContext, (ImageView) helper.getView(R.id.ivThreeOne), arr[0]);
                    ImageLoad.load(mContext, (ImageView) helper.getView(R.id.ivThreeTow), arr[1]);
                    ImageLoad.load(mContext, (ImageView) helper.getView(R.id.ivThreeThree), arr[2]);
                    break;
            }
        }
    }
}
