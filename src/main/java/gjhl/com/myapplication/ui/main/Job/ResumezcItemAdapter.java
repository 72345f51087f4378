/*
 * Binds each InformationBean.ListsBean into an item_zchtresume card with its picture, title,
 * creation time, view count and description, and opens ZcDetailActivity with the row's id when the
 * whole card is tapped.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.httpObject.InformationBean;
import gjhl.com.myapplication.ui.common.RoundImageView;

public class ResumezcItemAdapter extends BaseQuickAdapter<InformationBean.ListsBean , BaseViewHolder>{

    private static final String TAG = "ResumezcItemAdapter";
    private RxAppCompatActivity activity;
    private RoundImageView iv;
    private boolean isExeShare = false;

    public ResumezcItemAdapter() {
        super(R.layout.item_zchtresume);
    }


    @Override
    protected void convert(BaseViewHolder helper, final InformationBean.ListsBean item) {
        // The cast needs mContext to be an RxAppCompatActivity; it is the activity passed to
        // ZcDetailActivity.start.
        activity = (RxAppCompatActivity) mContext;

        iv = helper.getView(R.id.iv);

        ImageLoad.load(mContext, iv, item.getPic());//图片
        helper.setText(R.id.tvtitle, item.getTitle());//标题
        helper.setText(R.id.tvCreateTime, item.getCreatetime()); //时间
        // The view count gets the 阅读 suffix, e.g. 12 becomes "12阅读".
        helper.setText(R.id.tvView_num, item.getView_num() + "阅读"); //阅读量
        // Three ideographic spaces (U+3000) indent the description's first line by three
        // full-width characters.
        helper.setText(R.id.tvdecon,"\u3000\u3000\u3000"+ item.getDescon()); //内容
        helper.getView(R.id.vAll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // item is final per bind, so the tapped card's own id is used even after the view
                // is recycled.
                ZcDetailActivity.start(activity,item.getId());
            }
        });

    }


}
