/*
 * Binds each ThemeBean.ListsBean into one item_subject1_2 row of a quick-adapter list. The title,
 * subject, time and count texts are set first, then ThemeAdapterComnew.thing receives the context,
 * holder and item. Last comes the image area: the images string is split with
 * StringUtil.getImages, and the number of entries picks which of the three image blocks is
 * visible.
 */
package gjhl.com.myapplication.ui.main.searchFashion.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.StringUtil;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.httpObject.ThemeBean;

public class SubjectAdapter2 extends BaseQuickAdapter<ThemeBean.ListsBean, BaseViewHolder> {


    public SubjectAdapter2() {
        super(R.layout.item_subject1_2);

    }


    //设置点赞，评论，查看值。

    @Override
    protected void convert(BaseViewHolder helper, final ThemeBean.ListsBean item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.ivSubject, item.getSubject_title());
        helper.setText(R.id.ivCreateTime, item.getCreatetime());
        // Each count is joined directly to its label with no space, so a praise count of 5 shows
        // as "5点赞"; the comment and view counts work the same way.
        helper.setText(R.id.ivPraise, item.getPraise_num() + "点赞");
        helper.setText(R.id.ivComment, item.getComment_num() + "评论");
        helper.setText(R.id.ivView, item.getView_num() + "阅读");

        ThemeAdapterComnew.thing(mContext,helper,item);

        // With no images string, all three image rows are hidden.
        if (item.getImages() != null) {
            String[] images = StringUtil.getImages(item.getImages());

            View one = helper.getView(R.id.iImageOne);
            View tow = helper.getView(R.id.iImageTow);
            View three = helper.getView(R.id.iImageThree);
            TextView tvTitle = helper.getView(R.id.tvTitle);
            // Only one or three entries change visibility here. Any other count, including two,
            // leaves the blocks as the recycled holder last had them.
            switch (images.length) {
                case 1:
                    // With one entry, only the single-image block is shown. The other two are set
                    // GONE so that a holder reused from a three-image row does not keep showing
                    // its old block.
                    one.setVisibility(View.VISIBLE);
                    tow.setVisibility(View.GONE);
                    three.setVisibility(View.GONE);
                    ImageLoad.load(mContext, (ImageView) helper.getView(R.id.ivOneOne), images[0]);//加载一张图
                    break;

                case 3:
                    one.setVisibility(View.GONE);
                    tow.setVisibility(View.GONE);
                    // With three entries, only the three-image block is shown, and its views are
                    // filled in order from images[0] to images[2].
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
    }

}
