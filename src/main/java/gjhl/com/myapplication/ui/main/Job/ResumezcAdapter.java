/*
 * Binds each InformationBean.ListsBean row of the item_zcresume list. convert fills the author
 * header and praise control through BaseZCComAdapter, sets the label, title and description text,
 * works out the share text, and wires three click targets. image then picks one of four picture
 * layouts by URL count. The fields activity, vAll, ivShare, tvCommentNum, idStr and content are
 * overwritten on every bind, so only the values copied into local finals or the final item
 * parameter belong to a given row.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.HtmlUtil;
import gjhl.com.myapplication.common.StringUtil;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.HttpAddress;
import gjhl.com.myapplication.http.httpObject.InformationBean;
import gjhl.com.myapplication.ui.common.ShowNineImage;
import gjhl.com.myapplication.ui.main.SharePopup;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ResumezcAdapter extends  BaseQuickAdapter<InformationBean.ListsBean , BaseViewHolder>{


    private static final String TAG = "CommentAdapterNew";
    private String idStr;
    private TextView tvCommentNum;
    private String content;
    private View ivShare;
    private RxAppCompatActivity activity;
    private View vAll;
    /**
     * Selects the picture source in image(): true parses image URLs out of the item's HTML
     * content, false splits the item's pic field with StringUtil.getImages.
     */
    private boolean isExeShare = false;

    public ResumezcAdapter() {
        super(R.layout.item_zcresume);
    }



    @Override
    protected void convert(BaseViewHolder helper, final InformationBean.ListsBean item) {
        // mContext must be an RxAppCompatActivity or this cast throws ClassCastException; the
        // activity later starts the detail screen and supplies the fragment manager for the share
        // dialog.
        activity = (RxAppCompatActivity) mContext;

        vAll = helper.getView(R.id.vAll);
        ivShare = helper.getView(R.id.ivShare);
        tvCommentNum = helper.getView(R.id.tvCommentNum);

        tvCommentNum.setText(item.getComment_num());//评论数量

        // BaseZCComAdapter's static helpers bind the author header and the praise button for this
        // row, so that logic is shared with other adapters that call them.
        BaseZCComAdapter.head(mContext,helper, item);
        BaseZCComAdapter.clickPraise(mContext, helper, item);

        // The label title is wrapped in 【】 brackets, e.g. "招聘" is shown as "【招聘】".
        helper.setText(R.id.labletype, "【" + item.getLabeltitle() + "】");//标签类型
        helper.setText(R.id.tvtitle, item.getTitle());
        helper.setText(R.id.tvdecon, item.getDescon());


        idStr = item.getId();
        content = item.getTitle();

        // With no title, the share text falls back to the item's HTML body, reduced by
        // HtmlUtil.getHtmlP.
        if (content == null || content.equals("")){
            content = item.getContent();//分享的文章内容
            content = HtmlUtil.getHtmlP(content);
        }else {
            try {
                // The title may be percent-encoded; a malformed escape throws
                // IllegalArgumentException, which is only logged, so content keeps the undecoded
                // title and still goes through getHtmlP below.
                content = URLDecoder.decode(content,"UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            content = HtmlUtil.getHtmlP(content);
        }

        // 分享时使用本条目的数据，而不是最后绑定的条目
        final String shareId = idStr;
        final String shareContent = content;
        // The listener is set again on every bind because holder views are recycled; it closes
        // over shareId and shareContent, not the fields, so a reused row shares its current item.
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivShare(shareId, shareContent);
            }
        });

        //点击整条或者评论数量进入详情
        vAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item is the final parameter of this bind, so the tapped row's own id reaches
                // ResumeZCDetailActivity even after the view is recycled.
                ResumeZCDetailActivity.start(activity, item.getId());
            }
        });

        // Tapping the comment count opens the same detail screen as tapping the whole row.
        tvCommentNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResumeZCDetailActivity.start(activity, item.getId());
            }
        });

        image(helper,item);
    }

    /**
     *
     * 加载图片
     */
    private void image(BaseViewHolder helper,InformationBean.ListsBean item) {
        List<String> strings = null;
        if (isExeShare){
            strings = HtmlUtil.getImageList(item.getContent());//暂时没用
        }else {
            String[] images = StringUtil.getImages(item.getPic());
            // The array is copied into an ArrayList so the list has a size and index access for
            // the layout choice below.
            strings = new ArrayList<>(Arrays.asList(images));
        }


        ImageView ivOneImage = null;
        View includeFour = null;//四张图片
        View includeThree = null;//三张图片
        View includeTow = null;//两张图片
        int size = strings.size();


        includeFour = helper.getView(R.id.vFourImage);
        includeThree = helper.getView(R.id.vThreeImage);
        includeTow = helper.getView(R.id.vTowImage);
        ivOneImage = helper.getView(R.id.vOneImage);

        // Counts 0, 1, 2 and 4 have their own layouts here; 3 and any count of 5 or more match no
        // case and are handled by the check after the switch. Example: 2 URLs hide the single and
        // grid views and load ivTowOne and ivTowTow.
        switch (size) {
            case 0://无图
                ivOneImage.setVisibility(View.GONE);
                includeTow.setVisibility(View.GONE);
                includeThree.setVisibility(View.GONE);
                includeFour.setVisibility(View.GONE);
                break;
            case 1://一张
                ivOneImage.setVisibility(View.VISIBLE);
                includeTow.setVisibility(View.GONE);
                includeThree.setVisibility(View.GONE);
                includeFour.setVisibility(View.GONE);
                ImageLoad.loadNormal(mContext, ivOneImage, strings.get(0));
                break;
            case 2://两张
                ivOneImage.setVisibility(View.GONE);
                includeTow.setVisibility(View.VISIBLE);
                includeThree.setVisibility(View.GONE);
                includeFour.setVisibility(View.GONE);
                ImageLoad.loadNormal(mContext, (ImageView) helper.getView(R.id.ivTowOne), strings.get(0));
                ImageLoad.loadNormal(mContext, (ImageView) helper.getView(R.id.ivTowTow), strings.get(1));
                break;
            case 4://4张
                ivOneImage.setVisibility(View.GONE);
                includeTow.setVisibility(View.GONE);
                includeThree.setVisibility(View.GONE);
                includeFour.setVisibility(View.VISIBLE);
                ImageLoad.loadNormal(mContext, (ImageView) helper.getView(R.id.ivF1), strings.get(0));
                ImageLoad.loadNormal(mContext, (ImageView) helper.getView(R.id.ivF2), strings.get(1));
                ImageLoad.loadNormal(mContext, (ImageView) helper.getView(R.id.ivF3), strings.get(2));
                ImageLoad.loadNormal(mContext, (ImageView) helper.getView(R.id.ivF4), strings.get(3));
                break;
        }

        // Example: 3 or 7 URLs both hide the other layouts, show vThreeImage and pass the whole
        // list to ShowNineImage.showNineImg; 4 is excluded because the switch already laid it out.
        if (size >= 3 && size != 4) {//多张
            ivOneImage.setVisibility(View.GONE);
            includeTow.setVisibility(View.GONE);
            includeFour.setVisibility(View.GONE);
            includeThree.setVisibility(View.VISIBLE);
            ShowNineImage.showNineImg(mContext, helper, strings);
        }
    }


    /**
     * item页面中的分享
     */
    private void ivShare(String shareId, String shareContent) {

        // The share link is the base address plus this path, e.g. id "42" gives
        // HttpAddress.baseImageUrl + "/index.php?s=/webchat/help/dsgShare/id/42".
        String extra = "/index.php?s=/webchat/help/dsgShare/id/" + shareId;

        // A new SharePopup is built on each tap with the row's link and text and no image URL,
        // then shown as a dialog fragment on the host activity.
        SharePopup sharePopup = new SharePopup();
        sharePopup.setUrl(HttpAddress.baseImageUrl + extra);
        sharePopup.setTitle("搜站网");
        sharePopup.setContent(shareContent);
        sharePopup.setImageUrl(null);
        if (!sharePopup.isAdded()) {
            sharePopup.show(activity.getSupportFragmentManager(), "dialog");
        }
    }

}
