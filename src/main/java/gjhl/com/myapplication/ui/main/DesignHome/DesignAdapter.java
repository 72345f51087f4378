/*
 * Adapter for the design-circle feed. Each row reuses BaseCommentAdapter.head for the author
 * header, and shows the title, or the HTML content passed through HtmlUtil.getHtmlP when the title
 * is empty. A tap opens a detail screen chosen by setExeShare: true opens DesignerDetailActivity,
 * false opens DynamicDetailActivity, and both receive the item id. mContext must be an
 * RxAppCompatActivity.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DesignAdapter extends BaseQuickAdapter<DesignHomeBean.ListsBean, BaseViewHolder> {

    private static final String TAG = "CommentAdapterNew";
    /**
     * This mode flag is read at every bind, so rows bound before it changes keep their old click
     * target until they are bound again.
     */
    private boolean isExeShare = false;

    public DesignAdapter(@Nullable List<DesignHomeBean.ListsBean> data) {
        super(R.layout.adapter_comment3, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, DesignHomeBean.ListsBean item) {
        RxAppCompatActivity activity = (RxAppCompatActivity) mContext;
        BaseCommentAdapter.head(mContext, helper, item);

        //内容
        TextView tvContent = helper.getView(R.id.tvContent);
        String title = item.getTitle();
        // Both a null title and an empty one fall back to the HTML content.
        if (title != null && !title.equals("")) {
            helper.setText(R.id.tvContent, title);
        } else {
            tvContent.setText(Html.fromHtml(HtmlUtil.getHtmlP(item.getContent())));
        }
        //图片
        image(helper, item);

        View vAll = helper.getView(R.id.vAll);
        if (isExeShare) {
            vAll.setOnClickListener(view -> DesignerDetailActivity.start(activity, item.getId()));
        } else
            vAll.setOnClickListener(view -> DynamicDetailActivity.start(activity, item.getId()));

    }

    private void image(BaseViewHolder helper, DesignHomeBean.ListsBean item) {
        // In share mode the image URLs come from the HTML content; otherwise they come from the
        // images field.
        if (isExeShare) {
            HtmlUtil.getImageList(item.getContent());

        } else {
            String[] imgs = StringUtil.getImages(item.getImages());
            new ArrayList<>(Arrays.asList(imgs));

        }
    }

    public void setExeShare(boolean exeShare) {
        isExeShare = exeShare;
    }


}
