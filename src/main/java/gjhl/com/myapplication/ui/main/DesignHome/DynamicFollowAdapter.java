/*
 * Binds each followed dynamic row with its time, nickname and avatar, plus one text line rendered
 * as HTML. The text comes from the title when there is one and from the content otherwise. Tapping
 * the row opens the designer detail by item id, and tapping the avatar opens that user's dynamic
 * page. The view fields hold only the row bound last, because convert overwrites them on each
 * call.
 */
package gjhl.com.myapplication.ui.main.DesignHome;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.HtmlUtil;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.httpObject.MyDynamicBean;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 动态关注列表适配器
 */

public class DynamicFollowAdapter extends BaseQuickAdapter<MyDynamicBean.ListsBean, BaseViewHolder> {
    private static final String TAG = "DynamicFollowAdapter";
    private RecyclerView mrecyclview;
    private TextView toptitleline;
    private TextView toptitleshap;
    public static final int ITEM_TITLE = 1;
    public static final int ITEM_CONTENT = 2;
    private TextView tvContent;
    private RxAppCompatActivity activity;//获取全局活动环境
    private ImageView ivFace;
    private View vAll;
    private String content;
    private boolean isExeShare = false;

    public void setExeShare(boolean exeShare) {
        isExeShare = exeShare;
    }

    public DynamicFollowAdapter() {
        super(R.layout.adapter_followcomment);
    }

    public void setView(RecyclerView rv) {
        mrecyclview = rv;
    }


    @Override
    protected void convert(BaseViewHolder helper, MyDynamicBean.ListsBean item) {
        // mContext must be an RxAppCompatActivity or this cast throws; the activity is then used
        // by the image loader and by both click targets.
        activity = (RxAppCompatActivity) mContext;
        tvContent = helper.getView(R.id.tvContent);
        ivFace = helper.getView(R.id.ivFace);
        vAll = helper.getView(R.id.vAll);
        helper.setText(R.id.tvCreateTime,item.getTimetag());
        helper.setText(R.id.tvNickname,item.getNickname());
        ImageLoad.load(activity, ivFace, item.getFace());
        content = item.getTitle();
        // A null or empty title falls through to the content branch.
        if (content != null && !content.equals("")) {
            try {
                // The title is URL-decoded; if an escape is malformed, the exception is printed
                // and the undecoded title is still passed on and rendered.
                content = URLDecoder.decode(content, "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
            }
            content = HtmlUtil.getHtmlP(content);
            tvContent.setText(Html.fromHtml(content));
        } else {
            //标题为空时取内容，替换HTML标签展示
            content = item.getContent();
            // Only the title branch decodes; the content goes to the HTML helper unchanged.
            content = HtmlUtil.getHtmlP(content);
            tvContent.setText(Html.fromHtml(content));
        }
        vAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DesignerDetailActivity.start(activity, item.getId());
            }
        });
        ivFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user id is turned into a string because the target activity takes a String
                // extra.
                DynamicOtherActivity.start(activity,""+item.getUser_id());
            }
        });
    }
}
