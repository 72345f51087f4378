/*
 * Grouped resume list that mixes two row kinds in one Object list: String entries become header
 * rows that show the text in tvCreateTime, and ResumeBean entries become content rows with HTML
 * content and one of two dot boxes. The MultiTypeDelegate sorts each item by its runtime type and
 * maps that type to a layout. removeItem deletes by position and redraws the whole list, while the
 * position, tag and isMy accessors only hold state for callers and are not read during binding.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.http.httpObject.ResumeListBean;
import gjhl.com.myapplication.ui.main.Service.AddPop;

public class ResumeListAdapter4 extends BaseQuickAdapter<Object, BaseViewHolder> {

    public static final int ITEM_TITLE = 1;
    public static final int ITEM_CONTENT = 2;
    private TextView tvCon;
    private String[] strings;
    private View vAll;
    private boolean ismy;
    /**
     * Stays -1 until setPosition is called.
     */
    private int mposition = -1;
    private String valltag;
    private int myUserid;
    private int Userid = 0;
    private AddPop addPop;

    public ResumeListAdapter4() {
        super(R.layout.adapter_resumegroup);

        // Items that are neither String nor ResumeBean get type 0, which has no layout registered
        // below and no case in convert.
        setMultiTypeDelegate(new MultiTypeDelegate<Object>() {
            @Override
            protected int getItemType(Object entity) {
                //根据你的实体类来判断布局类型
                if (entity instanceof String) {
                    return ITEM_TITLE;
                } else if (entity instanceof ResumeListBean.ListsBean.ResumeBean) {
                    return ITEM_CONTENT;
                } else {
                    return 0;
                }
            }
        });
        //绑定 layout
        getMultiTypeDelegate()
                .registerItemType(ITEM_TITLE, R.layout.adapter_resumegroup)
                .registerItemType(ITEM_CONTENT, R.layout.adapter_resumegroupsmall);

    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        RxAppCompatActivity mActivity = (RxAppCompatActivity) mContext;
        // The holder's view type is the value returned by getItemType, so these cases match the
        // constants registered in the constructor.
        switch (helper.getItemViewType()) {
            case ITEM_TITLE:
                helper.setText(R.id.tvCreateTime, item.toString());
                break;
            case ITEM_CONTENT:
                // The vAll field is overwritten on each content bind, so it holds the view of the
                // most recently bound content row.
                vAll = helper.getView(R.id.vAll);
                ResumeListBean.ListsBean.ResumeBean bean = (ResumeListBean.ListsBean.ResumeBean) item;
                helper.setText(R.id.tvCon, Html.fromHtml(bean.getContent()));
                // E.g. locationnum 3 with groupcountnum 3 shows the short dot box, and locationnum
                // 2 shows the long one; both branches set both views because a recycled holder
                // keeps the visibility from its previous item.
                if (bean.getLocationnum() == bean.getGroupcountnum()) {
                    helper.getView(R.id.dianboxshort).setVisibility(View.VISIBLE);
                    helper.getView(R.id.dianboxlong).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.dianboxshort).setVisibility(View.GONE);
                    helper.getView(R.id.dianboxlong).setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * The position must be within 0..size-1 or remove throws; notifyDataSetChanged rebinds every
     * row instead of animating the single removal.
     */
    public void removeItem(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    public int getPosition() {
        return mposition;
    }

    public void setPosition(int position) {
        mposition = position;
    }

    public String getTag() {
        return valltag;
    }

    public void setTag(String tag) {
        valltag = tag;
    }

    public boolean getIsMy() {
        return ismy;
    }

    public void setIsMy(boolean ismy) {
        this.ismy = ismy;
    }

}
