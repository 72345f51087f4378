/*
 * Binds the user's own resumes into item_myresume rows: position name, a 【简历详情】 label followed by
 * the content rendered from HTML, and a tag image chosen by numtag. Both the whole row and tvMore
 * open ResumeDecActivity with the item id plus the type, company id and job id held by the
 * adapter. The listeners read these fields when tapped, so values set later through setType,
 * setCompId and setJobId also apply to rows already on screen.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.http.httpObject.ResumeListBean;

public class ResumeMyAdapter extends BaseQuickAdapter<ResumeListBean.ListsBean, BaseViewHolder> {
    private String mtype="";
    private String mcompid="";
    private String mjobid="";

    public ResumeMyAdapter() {
        super(R.layout.item_myresume);

    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeListBean.ListsBean item) {
        RxAppCompatActivity mActivity = (RxAppCompatActivity) mContext;
        helper.setText(R.id.tvzwname,item.getZwName());
        // Concatenation turns the Spanned from Html.fromHtml into a plain String, so tags are
        // removed and any styling is dropped.
        helper.setText(R.id.tvcontent,"【简历详情】"+Html.fromHtml(item.getContent()));
        View tvMore=helper.getView(R.id.tvMore);
        ImageView tagresume=helper.getView(R.id.ivtag);
        // The tag image cycles with numtag: 1 gives myre1, 2 gives myre2, 3 gives myre3 and 4
        // gives myre1 again; a negative value such as -1 leaves remainder -1, matches no branch,
        // and the recycled view keeps its previous image.
        if(item.getNumtag()%3==1){
            tagresume.setImageResource(R.drawable.myre1);
        }else if(item.getNumtag()%3==2){
            tagresume.setImageResource(R.drawable.myre2);
        }else if(item.getNumtag()%3==0){
            tagresume.setImageResource(R.drawable.myre3);
        }
        helper.getView(R.id.vAll).setOnClickListener(view -> {
            ResumeDecActivity.start((AppCompatActivity)mContext,item.getId(),mtype,mcompid,mjobid);
        });
        tvMore.setOnClickListener(view -> {
            ResumeDecActivity.start((AppCompatActivity)mContext,item.getId(),mtype,mcompid,mjobid);
        });
    }

    public void setType(String mtype){
        this.mtype=mtype;
    }

 public void setCompId(String id){
        this.mcompid=id;
 }

    public void setJobId(String id){
        this.mjobid=id;
    }
}
