/*
 * Adapter for the right list, whose data mixes String group titles with resume entries, as
 * produced by the activity's sortData. The multi-type delegate picks a layout from each element's
 * runtime class. convert then fills the row by the chosen view type: titles show the group name,
 * and resume rows show avatar and nickname and open the resume detail screen when tapped.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.httpObject.ZWListBean;

public class TalentRLAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public static final int ITEM_TITLE = 1;
    public static final int ITEM_CONTENT = 2;

    private int type;

    public TalentRLAdapter() {
        super(R.layout.item_zwrl);
        setMultiTypeDelegate(new MultiTypeDelegate<Object>() {
            @Override
            protected int getItemType(Object entity) {
                //根据你的实体类来判断布局类型
                if (entity instanceof String) {
                    return ITEM_TITLE;
                } else if (entity instanceof ZWListBean.ListsBean.ResumeBean) {
                    return ITEM_CONTENT;
                }
                // Elements of any other class get type 0, which no case in convert fills.
                return 0;
            }
        });
        //为每种条目类型注册对应的布局
        getMultiTypeDelegate()
                .registerItemType(ITEM_TITLE, R.layout.item_zwrl)
                .registerItemType(ITEM_CONTENT, R.layout.item_resumetp);

    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        switch (helper.getItemViewType()) {
            case TalentRLAdapter.ITEM_TITLE:
                helper.setText(R.id.zwnameright, item.toString());
                break;
            case TalentRLAdapter.ITEM_CONTENT:
                // This context is cast to AppCompatActivity on tap, so the list must be hosted in
                // one.
                Context mContext = this.mContext;
                ImageView ivFace = helper.getView(R.id.ivFace);
                ImageLoad.load(mContext, ivFace, ((ZWListBean.ListsBean.ResumeBean) item).getFace());
                helper.setText(R.id.tvNickName, ((ZWListBean.ListsBean.ResumeBean) item).getNickname());

                helper.getView(R.id.vAll).setOnClickListener(view -> {
                    // Opens the detail screen with the resume's id; the two remaining arguments
                    // are passed as empty strings.
                    ResumeDecActivity.start((AppCompatActivity) mContext,((ZWListBean.ListsBean.ResumeBean) item).getId(), "", "");
                });
                break;
        }
    }

    public void setType(int type) {
        this.type = type;
    }


    WBack wBack;

    public void setwBack(WBack wBack) {
        this.wBack = wBack;
    }

    public interface WBack {
        void func(String s0);
    }
}
