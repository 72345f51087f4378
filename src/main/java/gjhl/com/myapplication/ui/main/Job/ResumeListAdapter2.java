/*
 * Binds each resume entry into an adapter_resumelist3 row as avatar, content shown as the title,
 * and the entry's time tag; tapping the row opens ResumeDecActivity with the entry id and two
 * empty extra arguments.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.httpObject.ResumeListBean;

import java.util.List;

public class ResumeListAdapter2 extends BaseQuickAdapter<ResumeListBean.ListsBean, BaseViewHolder> {
    private static final String TAG = "CommentAdapterNew";
    private boolean isExeShare = false;

    public ResumeListAdapter2(@Nullable List<ResumeListBean.ListsBean> data) {
        super(R.layout.adapter_resumelist3, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeListBean.ListsBean item) {
        // Requires the adapter's context to be an RxAppCompatActivity, otherwise the cast throws
        // ClassCastException.
        RxAppCompatActivity mActivity = (RxAppCompatActivity) mContext;

        ImageLoad.load(mContext, (ImageView) helper.getView(R.id.ivFace), item.getFace());
        // Content is set as plain text with no HTML parsing, so any markup in it appears
        // literally.
        helper.setText(R.id.tvTitle, item.getContent());
        helper.setText(R.id.timeTag, item.getTimetag());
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

    public void setExeShare(boolean exeShare) {
        isExeShare = exeShare;
    }
}
