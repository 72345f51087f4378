/*
 * Shows each job post in the item_jptop row as nothing but the poster's avatar, loaded through
 * ImageLoad.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.httpObject.CompanyJobListBean;

import java.util.List;

public class JPJobTopAdapter extends BaseQuickAdapter<CompanyJobListBean.ListsBean, BaseViewHolder> {

    private static final String TAG = "CommentAdapterNew";
    private ImageView iv;

    private boolean isExeShare = false;

    private RxAppCompatActivity activity;
    /**
     * The list may be null, and the row layout is fixed to item_jptop.
     */
    public JPJobTopAdapter(@Nullable List<CompanyJobListBean.ListsBean> data) {
        super(R.layout.item_jptop, data);
    }

    @Override
    protected void convert(BaseViewHolder holder,CompanyJobListBean.ListsBean item) {
        activity = (RxAppCompatActivity) mContext;
        iv = holder.getView(R.id.iv);
        // The avatar is the only thing bound; the rest of the item is not shown.
        ImageLoad.load(mContext, iv, item.getFace());


    }

}
