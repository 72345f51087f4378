/*
 * Binds one row per job, showing the HTML content as plain text after a prefix, and picks a short
 * or long dot box by comparing locationnum with groupcountnum. It holds position, tag and
 * ownership fields with getters and setters, but convert here never writes them, so they change
 * only through those setters.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.text.Html;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.http.httpObject.CompanyJobListBean;

public class JobCompList5Adapter extends BaseQuickAdapter<CompanyJobListBean.ListsBean, BaseViewHolder> {
    private boolean update;
    private int type;
    private int mposition=-1;

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The position must index mData, or IndexOutOfBoundsException is thrown; the whole list is
     * redrawn afterwards.
     */
    public void removeItem(int position) {
        mData.remove(position);
        notifyDataSetChanged();

    }
    private String valltag;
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
    private  boolean ismy;
    private int myUserid;
    private int Userid = 0;
    public boolean getIsMy() {
        return ismy;
    }

    public void setIsMy(boolean my) {
        ismy = my;
    }
    private View vAll;
    public JobCompList5Adapter() {
        super(R.layout.item_jobcompsmall3);
    }
    @Override
    protected void convert(BaseViewHolder helper, CompanyJobListBean.ListsBean item1) {
        RxAppCompatActivity activity = (RxAppCompatActivity) mContext;
        CompanyJobListBean.ListsBean item = (CompanyJobListBean.ListsBean) item1;

        helper.setText(R.id.tvCon,"招："+Html.fromHtml(item.getContent()));

        // When the two counts are equal, the short box shows; otherwise the long one does. Both
        // are set each time because rows are recycled.
        if(item.getLocationnum( )==item.getGroupcountnum( )){
            helper.getView(R.id.dianboxshort).setVisibility(View.VISIBLE);
            helper.getView(R.id.dianboxlong).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.dianboxshort).setVisibility(View.GONE);
            helper.getView(R.id.dianboxlong).setVisibility(View.VISIBLE);
        }

        // vAll keeps the view of whichever row was bound most recently.
        vAll= helper.getView(R.id.vAll);

    }
}
