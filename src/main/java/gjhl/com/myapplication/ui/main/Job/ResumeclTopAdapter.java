/*
 * Adapter for the large top items. Each row loads the item's picture and shows its title and view
 * count, such as "35人阅览过". It picks a background from the item's tag number and opens
 * ZcDetailActivity with the item id on tap.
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
import gjhl.com.myapplication.http.httpObject.InformationBean;

import java.util.List;

/**
 * 上面大图
 */
public class ResumeclTopAdapter extends BaseQuickAdapter<InformationBean.ListsBean, BaseViewHolder> {
    private static final String TAG = "CommentAdapterNew";
    private RxAppCompatActivity activity;


    @Override
    protected void convert(BaseViewHolder helper, final InformationBean.ListsBean item) {
        // The cast assumes the list sits in an RxAppCompatActivity and throws otherwise.
        activity = (RxAppCompatActivity) mContext;
        iv = helper.getView(R.id.iv);
        vAll = helper.getView(R.id.vAll);
        ImageLoad.load(mContext, iv, item.getPic());
        helper.setText(R.id.tvtitle, item.getTitle());//题目
        helper.setText(R.id.tview, item.getView_num() + "人阅览过");
        //主要是这个（选中背景色）
        if (item.getTagnum() == 1) {
            vAll.setBackgroundResource(R.drawable.round_gray24);
        } else {
            vAll.setBackgroundResource(R.drawable.round_gray25);
        }


        // The listener captures this row's final item, so a tap opens the right id even though
        // later binds overwrite the vAll field.
        vAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZcDetailActivity.start(activity, item.getId());
            }
        });
    }

    private View vAll;

    private ImageView iv;
    private boolean isExeShare = false;

    public ResumeclTopAdapter(@Nullable List<InformationBean.ListsBean> data) {
        super(R.layout.item_cltop, data);
    }
}
