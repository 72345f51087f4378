/*
 * Shows a list of named count options and highlights the row whose num is one more than the stored
 * position. Tapping a row opens the position editor with that row's num.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.http.httpObject.JobNumBean;

import java.util.List;

public class JobNumAdapter extends BaseQuickAdapter<JobNumBean.ListsBean, BaseViewHolder> {

    private int type;
    private int mPosition = 0;

    public void setPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    private boolean update;

    public JobNumAdapter(@Nullable List<JobNumBean.ListsBean> data) {
        super(R.layout.spiner_item_layoutbig, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final JobNumBean.ListsBean item) {
        holder.setText(R.id.tv_name, item.getName());

        TextView roundnomail = (TextView) holder.getView(R.id.roundnomail);
        // mPosition is zero-based while num is one-based: with mPosition 0, only the row whose num
        // is 1 gets the highlight drawable. Both branches set a background, so a recycled row does
        // not keep a stale highlight.
        if (mPosition == item.getNum() - 1) {
            roundnomail.setBackgroundResource(R.drawable.an_heighlight);

        } else {
            roundnomail.setBackgroundResource(R.drawable.an_nomail);
        }

        // The adapter context is cast to RxAppCompatActivity, so this list must sit in such an
        // activity or a tap throws ClassCastException.
        holder.getView(R.id.vAll).setOnClickListener(v -> JobPositionActivity.start((RxAppCompatActivity) mContext, item.getNum()));

    }


    public interface OnItemClickListener {
        void onItemClick(View view, int i, String s);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
