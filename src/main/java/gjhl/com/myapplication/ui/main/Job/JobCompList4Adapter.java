/*
 * Binds a mixed list of comma-joined title strings and JobBean items. Title rows split their
 * string into fields: the first two are shown, and the third and fourth open JobDetail2Activity on
 * tap. Content rows show the HTML content and pick a short or long dot box, then apply the VIP
 * shade. A long press on a content row records the pressed position, an id**userId tag and whether
 * the item belongs to the logged-in user. Other code can read these through the getters, or clear
 * them through the setters.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.text.Html;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.httpObject.CompanyJobListBean;
import gjhl.com.myapplication.ui.main.Service.AddPop;
import gjhl.com.myapplication.ui.main.VipAdapter;

public class JobCompList4Adapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    /**
     * -1 means no row has been long-pressed yet.
     */
    private int mposition=-1;

    public static final int ITEM_TITLE = 1;
    /**
     * The position must index mData, or remove throws IndexOutOfBoundsException; the whole list is
     * then redrawn.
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

    public static final int ITEM_CONTENT = 1 + ITEM_TITLE;
    private String[] strings;
    private String valltag;
    public String getTag() {
        return valltag;
    }

    public void setTag(String tag) {
        valltag = tag;
    }
    private  boolean ismy;
    public boolean getIsMy() {
        return ismy;
    }

    public void setIsMy(boolean my) {
        ismy = my;
    }
    private View vAll;
    private AddPop addPop;
    private int myUserid;
    private int Userid = 0;
    public JobCompList4Adapter() {
        super(R.layout.item_jobcomp3);
        setMultiTypeDelegate(
                new MultiTypeDelegate<Object>() {
                    @Override
                    protected int getItemType(Object o) {
                        if (o instanceof String) {
                            return ITEM_TITLE;
                        } else if (o instanceof CompanyJobListBean.ListsBean.JobBean) {
                            return ITEM_CONTENT;
                        }
                        return 0;
                    }
                });
        getMultiTypeDelegate()
                .registerItemType(ITEM_TITLE, R.layout.item_jobcomp3)
                .registerItemType(ITEM_CONTENT, R.layout.item_jobcompsmall3);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        RxAppCompatActivity activity = (RxAppCompatActivity) mContext;
        switch (helper.getItemViewType()) {
            case ITEM_TITLE:
                String data=item.toString();
                // The title text needs at least four comma-separated fields, as in "a,b,c,d". With
                // fewer than two, binding throws ArrayIndexOutOfBoundsException; with fewer than
                // four, the throw comes on tap.
                String[] strings =data.split(",");
                helper.setText(R.id.tvCreateTime, strings[0]);
                helper.setText(R.id.tvworkplace, strings[1]);
                // The click listener captures this binding's local array, not the strings field.
                helper.getView(R.id.vAllData).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        JobDetail2Activity.start(activity, strings[2], strings[3], 0);
                    }
                });
                break;

            case ITEM_CONTENT:
                vAll= helper.getView(R.id.vAll);
                CompanyJobListBean.ListsBean.JobBean jobBean
                        = (CompanyJobListBean.ListsBean.JobBean) item;
                // Joining the Spanned from fromHtml to a String keeps only its plain text, so any
                // styling is lost.
                helper.setText(R.id.tvCon,"招："+Html.fromHtml(jobBean.getContent()));

                // When locationnum equals groupcountnum, only the short dot box shows; otherwise
                // only the long one shows. Both boxes are set on each bind because rows are
                // recycled.
                if(jobBean.getLocationnum( )==jobBean.getGroupcountnum( )){
                    helper.getView(R.id.dianboxshort).setVisibility(View.VISIBLE);
                    helper.getView(R.id.dianboxlong).setVisibility(View.GONE);
                }else{
                    helper.getView(R.id.dianboxshort).setVisibility(View.GONE);
                    helper.getView(R.id.dianboxlong).setVisibility(View.VISIBLE);
                }

                VipAdapter.showVipShade(helper,jobBean.getIs_check());
                vAll.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // remember the pressed item and whether it belongs to the current user
                        mposition=helper.getPosition();
                        // The saved user id must parse as an int.
                        myUserid=Integer.parseInt(""+ UserSave.getSpUserId(activity));
                       String uid=""+((CompanyJobListBean.ListsBean.JobBean)item).getUser_Id();
                        // For example, id 15 and user id 7 give the tag "15**7".
                        valltag=((CompanyJobListBean.ListsBean.JobBean)item).getId()+"**"+uid;
                       // A null user id joins to the text "null", so such items count as not the
                       // user's; any other value must parse as an int.
                       if(uid.equals("null")) ismy=false;
                       else {
                           Userid=Integer.parseInt(uid);
                           ismy=(Userid==myUserid);
                       }

                        // Returning false leaves the long press unconsumed, so other long-press
                        // handling on the view still runs.
                        return false;
                    }
                });
                break;
        }
    }
}
