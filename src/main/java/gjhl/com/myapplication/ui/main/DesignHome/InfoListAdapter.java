/*
 * Renders design-home feed entries as rows. Each row gets a shared header from
 * BaseCommentAdapter.head, a text body, and a click target that opens a detail screen for the
 * entry's id. The body shows the URL-decoded title. When the title is null or empty, it shows the
 * URL-decoded content instead, rendered as HTML after HtmlUtil.getHtmlP. The isExeShare flag, set
 * through setExeShare, chooses which detail activity a tap opens.
 */
package gjhl.com.myapplication.ui.main.DesignHome;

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

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InfoListAdapter extends BaseQuickAdapter<DesignHomeBean.ListsBean, BaseViewHolder> {

    private static final String TAG = "CommentAdapterNew";
    private boolean isExeShare = false;

    public InfoListAdapter(@Nullable List<DesignHomeBean.ListsBean> data) {
        super(R.layout.adapter_comment6, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DesignHomeBean.ListsBean bean) {
        // The adapter's context must be an RxAppCompatActivity, because it is cast here and handed
        // to the detail screens' start methods.
        RxAppCompatActivity mContext = (RxAppCompatActivity) this.mContext;
        BaseCommentAdapter.head(this.mContext, helper, bean);

        TextView view = helper.getView(R.id.tvContent);
        String title = bean.getTitle();
        if (title == null || title.equals("")) {
            String content = bean.getContent();
            // A failed decode, such as a stray '%' in the text, is only logged, so the raw string
            // is shown instead.
            try {
                content = URLDecoder.decode(content, "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
            }
            view.setText(Html.fromHtml(HtmlUtil.getHtmlP(content)));

        } else {
            try {
                title = URLDecoder.decode(title, "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
            }
            helper.setText(R.id.tvContent,title);
        }

        image(helper, bean);
        View allView = helper.getView(R.id.vAll);

        // The flag is read at bind time, so changing it affects only rows bound afterwards. A row
        // already on screen keeps its old listener until it is rebound.
        if (isExeShare) {
            allView.setOnClickListener(v -> {
                DesignerDetailActivity.start(mContext, bean.getId() );
            });
        }else{
            allView.setOnClickListener(v -> {
                DynamicDetailActivity.start(mContext, bean.getId() );
            });
        }

    }


    private void image(BaseViewHolder helper, DesignHomeBean.ListsBean bean) {
        if (isExeShare) {
            List<String> images = HtmlUtil.getImageList(bean.getContent());
        } else {
            String images2 = bean.getImages();
            String[] split = StringUtil.getImages(images2);
            List<String> images = new ArrayList<String>(Arrays.asList(split));
        }


    }


    public void setExeShare(boolean exeShare) {
        isExeShare = exeShare;
    }
}
