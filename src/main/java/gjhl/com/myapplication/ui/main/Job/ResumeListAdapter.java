/*
 * Binds each resume entry into an adapter_resumelist row: avatar, nickname, a signature that is
 * URL-decoded, wrapped by HtmlUtil.getHtmlP and rendered as HTML, one cover image, the view count,
 * and a row tap that opens ResumeDecActivity with the entry id. The isExeShare flag, set through
 * setExeShare, decides where the cover URL comes from: image URLs taken from the content HTML when
 * true, or the templatepic value passed through StringUtil.getImages when false.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.support.annotation.Nullable;
import android.text.Html;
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
import gjhl.com.myapplication.http.httpObject.ResumeListBean;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ResumeListAdapter extends BaseQuickAdapter<ResumeListBean.ListsBean, BaseViewHolder>  {
    private static final String TAG = "CommentAdapterNew";
    private boolean isExeShare = false;

    public ResumeListAdapter(@Nullable List<ResumeListBean.ListsBean> data) {
        super(R.layout.adapter_resumelist, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeListBean.ListsBean item) {
        // The adapter's context must be an RxAppCompatActivity; any other context makes this cast
        // throw ClassCastException on the first bind.
        RxAppCompatActivity mActivity = (RxAppCompatActivity) mContext;
//        ivFace
        ImageLoad.load(mContext, (ImageView) helper.getView(R.id.ivFace), item.getFace());
        //        tvNickname
        helper.setText(R.id.tvNickname, item.getNickname());
        //        tvSignature
        TextView tvSignature=helper.getView(R.id.tvSignature);
        String tvSignaturestr=item.getSignature();
        try {
            // Decoding reverses the UTF-8 URL encoding, e.g. "a+b%21" becomes "a b!".
            tvSignaturestr= URLDecoder.decode(tvSignaturestr,"UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        tvSignature.setText(Html.fromHtml(HtmlUtil.getHtmlP(tvSignaturestr)));
//        vOneImage
        image(helper, item);
//        tvViewNum
        setViewNum(helper, item.getViewnum());
        //        去详情
        View vAll = helper.getView(R.id.vAll);
        if (isExeShare) {
            vAll.setOnClickListener(v -> {
                ResumeDecActivity.start(mActivity, item.getId(), "", "");
            });
        } else {
            vAll.setOnClickListener(v -> {
                ResumeDecActivity.start(mActivity, item.getId(), "", "");
            });
        }
    }

    private void setViewNum(BaseViewHolder helper, String data) {
        // Appending "" turns a null count into the text "null" instead of passing null to setText.
        helper.setText(R.id.tvView_num, data + "");
    }

    private void image(BaseViewHolder helper, ResumeListBean.ListsBean item) {
        List<String> images;
        if (isExeShare) {
            images = HtmlUtil.getImageList(item.getContent());
        } else {
            // The array from StringUtil.getImages is copied into an ArrayList so both branches
            // yield a List.
            String[] imagesStr=StringUtil.getImages(item.getTemplatepic());
            images = new ArrayList<>(Arrays.asList(imagesStr));
        }
        ImageView vOneImage = helper.getView(R.id.vOneImage);
        // Only the first URL is loaded, so every item must yield at least one; an empty list
        // throws IndexOutOfBoundsException here.
        ImageLoad.loadNormal(mContext, vOneImage, images.get(0));
    }

    /**
     * Rows already bound keep their old cover until they are rebound.
     */
    public void setExeShare(boolean exeShare) {
        isExeShare = exeShare;
    }
}
