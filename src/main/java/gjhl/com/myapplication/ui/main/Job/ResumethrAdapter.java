/*
 * Shows a mixed list of objects in a grid. String entries become full-width title rows, and
 * ResumeListBean.ListsBean.ResumeBean entries become small person cells. The constructor's
 * MultiTypeDelegate maps each entry to ITEM_TITLE, ITEM_CONTENT or 0, and onAttachedToRecyclerView
 * turns that type into a span width. convert fills the layout for the type, and a person tap opens
 * ResumeGroupActivity.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.httpObject.ResumeListBean;

/**
 * 标签
 */
public class ResumethrAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    //数据的标签标题
    public static final int ITEM_TITLE = 1;
    //数据内容
    public static final int ITEM_CONTENT = 2;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Span sizes are set only when the RecyclerView uses a GridLayoutManager. Under any other
        // manager the lookup is never installed.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {       //根据viewType，获取spanSize
                    int type = getItemViewType(position);
                    switch (type) {
                        case ITEM_TITLE:
                            // Titles take the whole row, whatever the span count is.
                            return gridManager.getSpanCount();
                        case ITEM_CONTENT:
                            // The test uses the adapter position, with titles counted. Positions 3
                            // and 4 give widths of 2 and 1, and position 9 gives 1.
                            if (position % 5 == 4) {
                                return 1;
                            } else {
                                return 2;
                            }
                    }
                    // Types other than title and content, such as 0 for an unrecognised entry, ask
                    // for 8 columns.
                    return 8;
                }
            });
        }
    }

    public ResumethrAdapter() {
        super(R.layout.item_resumethrsmall);

        setMultiTypeDelegate(new MultiTypeDelegate<Object>() {

            @Override
            protected int getItemType(Object entity) {

                // The entry's runtime class alone decides the type. Any object that is neither a
                // String nor a ResumeBean gets 0.
                if (entity instanceof String) {
                    return ITEM_TITLE;
                } else if (entity instanceof ResumeListBean.ListsBean.ResumeBean) {
                    return ITEM_CONTENT;
                }
                return 0;
            }
        });
        getMultiTypeDelegate().registerItemType(ITEM_TITLE, R.layout.item_resumethr)
                .registerItemType(ITEM_CONTENT, R.layout.item_resumethrsmall);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        // For a title, the text before the first ">" is shown. "Design>UI", for example, shows
        // "Design".
        String[] split = o.toString().split(">");
        switch (helper.getItemViewType()) {
            case ITEM_TITLE:
                helper.setText(R.id.tvTitleclass, split[0]);
                View view = helper.getView(R.id.vAllData);
                view.setOnClickListener(v -> {
                    Toast.makeText((AppCompatActivity) mContext, "***********************", Toast.LENGTH_SHORT).show();
                });
                break;
            case ITEM_CONTENT:
                final ResumeListBean.ListsBean.ResumeBean bean = (ResumeListBean.ListsBean.ResumeBean) o;
                helper.setText(R.id.tvNickName, bean.getNickname());
                ImageView ivFace = helper.getView(R.id.ivFace);
                ImageLoad.load(mContext, ivFace, bean.getFace());
                View vAll = helper.getView(R.id.vAll);
                vAll.setOnClickListener(v -> {
                    ResumeListBean.ListsBean.ResumeBean bean2 = (ResumeListBean.ListsBean.ResumeBean) o;
                    // Cards with isadd true open the group for the card's own id, and the others
                    // open it for the card's zwId.
                    if (bean2.getIsadd()) {
                        ResumeGroupActivity.start((AppCompatActivity) mContext, bean.getId());
                    } else {
                        ResumeGroupActivity.start((AppCompatActivity) mContext, bean.getZwId());
                    }
                });
                break;
        }
    }
}
