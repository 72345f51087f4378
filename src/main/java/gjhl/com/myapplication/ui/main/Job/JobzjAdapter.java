/*
 * Binds design-feed entries into list rows. BaseCommentAdapter.head fills the shared header, and
 * the body shows the title, or the HTML content when the title is empty. A flag set through
 * setExeShare decides which detail screen a row tap opens and where image() reads its image
 * sources from.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.HtmlUtil;
import gjhl.com.myapplication.common.StringUtil;
import gjhl.com.myapplication.http.httpObject.DesignHomeBean;
import gjhl.com.myapplication.ui.main.DesignHome.BaseCommentAdapter;
import gjhl.com.myapplication.ui.main.DesignHome.DesignerDetailActivity;
import gjhl.com.myapplication.ui.main.DesignHome.DynamicDetailActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JobzjAdapter extends BaseQuickAdapter<DesignHomeBean.ListsBean, BaseViewHolder> {
    private static final String TAG = "CommentAdapterNew";

    /**
     * Defaults to false, so rows open DynamicDetailActivity until setExeShare(true) is called. The
     * flag is read at bind time, so changing it affects only rows bound after the change.
     */
    private boolean isExeShare=false;
    public JobzjAdapter(@Nullable List<DesignHomeBean.ListsBean> data) {
        super(R.layout.item_jobzj, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, DesignHomeBean.ListsBean data) {
        // Requires the adapter's context to be an RxAppCompatActivity, because both detail screens
        // are started with this cast value.
        RxAppCompatActivity mContext=(RxAppCompatActivity)this.mContext;

        BaseCommentAdapter.head(this.mContext,helper, data);
        TextView tvContent=(TextView)helper.getView(R.id.tvContent);
        String title= data.getTitle();
        // A null or empty title falls back to the content, which HtmlUtil.getHtmlP wraps before
        // Html.fromHtml turns it into styled text.
        if (title!= null&&!title.equals("")) {
            helper.setText(R.id.tvContent,title);
        } else {
            String content = data.getContent();
            tvContent.setText(Html.fromHtml(HtmlUtil.getHtmlP(content)));
        }
        image(helper,data);

        View allView=helper.getView(R.id.vAll);

        // The listener is set again on every bind, so a recycled view opens the entry it now shows
        // and not the one it showed before.
        if (isExeShare) {
            allView.setOnClickListener(v -> {
                DesignerDetailActivity.start(mContext,data.getId());
            });
        }else {
            allView.setOnClickListener(v -> {
                DynamicDetailActivity.start(mContext, data.getId());
            });
        }
    }

    /**
     * With the flag set, image URLs come from the HTML content via HtmlUtil.getImageList.
     * Otherwise they come from the images field, which StringUtil.getImages splits into an array
     * that is then copied into a list.
     */
    private void image(BaseViewHolder helper, DesignHomeBean.ListsBean data){

        if (isExeShare){
            String content=data.getContent();
            List<String> list=HtmlUtil.getImageList(content);
        }else {
            String images = data.getImages();
            String[] imagelist = StringUtil.getImages(images);
            List<String> listimage = new ArrayList<>(Arrays.asList(imagelist));
        }
    }
    public void setExeShare(boolean exeShare) {
        isExeShare = exeShare;
    }

}
