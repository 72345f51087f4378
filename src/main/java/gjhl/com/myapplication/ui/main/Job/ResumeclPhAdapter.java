/*
 * Adapter for the small image row at the bottom: each row loads only the item's face image into
 * the iv view of item_phresume, and this class sets no click handling.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.httpObject.InformationBean;

import java.util.List;

/**
 * 最下面小图
 */
public class ResumeclPhAdapter extends BaseQuickAdapter<InformationBean.ListsBean, BaseViewHolder> {
    private static final String TAG = "CommentAdapterNew";
    private RxAppCompatActivity activity;

    @Override
    protected void convert(BaseViewHolder helper, InformationBean.ListsBean bean) {
        // activity and iv are overwritten on every bind, so they refer to the row bound last. The
        // image view is disabled in every row.
        activity = (RxAppCompatActivity) mContext;
        iv = helper.getView(R.id.iv);
        iv.setEnabled(false);
        ImageLoad.load(mContext, iv, bean.getFace());
    }


    private ImageView iv;
    private boolean isExeShare = false;

    public ResumeclPhAdapter(@Nullable List<InformationBean.ListsBean> data) {
        super(R.layout.item_phresume, data);
    }
}
