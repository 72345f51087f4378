/*
 * Binds each resume list item to an adapter_dtlist row, showing the face image, nickname, view
 * count and content text. The whole row opens the resume detail screen for that item's id.
 * isExeShare, set through setExeShare, picks which branch assigns the row's click listener.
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

public class DtListAdapter extends BaseQuickAdapter<ResumeListBean.ListsBean, BaseViewHolder> {
    private static final String TAG = "CommentAdapterNew";

    private boolean isExeShare = false;

    public DtListAdapter(@Nullable List<ResumeListBean.ListsBean> data) {
        super(R.layout.adapter_dtlist, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ResumeListBean.ListsBean bean) {
        // The adapter's context has to be an RxAppCompatActivity for this cast; the click lambdas
        // pass this local to ResumeDecActivity.start.
        RxAppCompatActivity mContext = (RxAppCompatActivity) this.mContext;

        ImageLoad.load(this.mContext, (ImageView) holder.getView(R.id.ivFace), bean.getFace());
        holder.setText(R.id.tvNickname, bean.getNickname());
        holder.setText(R.id.tvView_num, bean.getViewnum());
        holder.setText(R.id.tvTitle, bean.getContent());


        // vAll gets a new listener on every bind, so a recycled row opens the bean it currently
        // shows rather than an earlier one.
        View vAll = holder.getView(R.id.vAll);
        if(isExeShare){
            vAll.setOnClickListener(v -> ResumeDecActivity.start(mContext,bean.getId(),"",""));
        }else{
            vAll.setOnClickListener(v -> ResumeDecActivity.start(mContext,bean.getId(),"",""));
        }
    }

    public void setExeShare(boolean exeShare) {
        this.isExeShare = exeShare;
    }
}
