/*
 * Binds one resume card in the position list. The card shows nickname, years of service, work
 * direction, target place, education label, expected pay, position name, HTML content and avatar,
 * plus up to two skill badges. Tapping the more button opens the resume detail with empty types
 * and company id.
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
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.httpObject.ResumeListBean;

public class ResumeGroupAdapter extends BaseQuickAdapter<ResumeListBean.ListsBean, BaseViewHolder> {

    public ResumeGroupAdapter() {
        super(R.layout.item_resumegroup);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ResumeListBean.ListsBean item) {

        // The hosting context must be an RxAppCompatActivity; the cast throws otherwise.
        final RxAppCompatActivity mContext = (RxAppCompatActivity) this.mContext;

        helper.setText(R.id.tvNickName,item.getNickname());
        helper.setText(R.id.tvgl,item.getGlnum()+"年");
        helper.setText(R.id.workdirection,item.getWorkdirection());
        helper.setText(R.id.destplace,item.getDestplace());
        //按技能显示对应标签
        String str=item.getTechexper();
        // Both badges are hidden first because rows are recycled; without this, a badge shown for
        // one resume would stay visible on the next.
        helper.getView(R.id.techexperOne).setVisibility(View.GONE);
        helper.getView(R.id.techexperTow).setVisibility(View.GONE);
        // Each badge shows when its phrase appears anywhere in the skill text; both can show, and
        // a null skill text leaves both hidden.
        if(str!=null){
            if(str.indexOf("出格熟练")!=-1) helper.getView(R.id.techexperOne).setVisibility(View.VISIBLE);
            if(str.indexOf("懂工艺会配色")!=-1) helper.getView(R.id.techexperTow).setVisibility(View.VISIBLE);
        }

        // getEdu must not be null, or equals throws. Codes 1 to 7 set a label; any other code
        // clears the text.
        if(item.getEdu().equals("1")){
            helper.setText(R.id.tvedu,"博士");
        }else if(item.getEdu().equals("2")){
            helper.setText(R.id.tvedu,"硕士");
        }else if(item.getEdu().equals("3")){
            helper.setText(R.id.tvedu,"研究生");
        }else if(item.getEdu().equals("4")){
            helper.setText(R.id.tvedu,"本科");
        }else if(item.getEdu().equals("5")){
            helper.setText(R.id.tvedu,"专科");
        }else if(item.getEdu().equals("6")){
            helper.setText(R.id.tvedu,"高中");
        }else if(item.getEdu().equals("7")){
            helper.setText(R.id.tvedu,"初中及以下");
        }else{
            helper.setText(R.id.tvedu,"");
        }

        helper.setText(R.id.tvqwprice,item.getQwprice());
        helper.setText(R.id.tvzwname,item.getZwName());
        // Content is HTML and is rendered as styled text.
        helper.setText(R.id.tvContent,Html.fromHtml(item.getContent()));

        ImageLoad.load(mContext, (ImageView) helper.getView(R.id.ivface), item.getFace());

        helper.getView(R.id.headmore).setOnClickListener(v -> {

            // The empty types make the detail screen show box1, and the company id there is empty.
            ResumeDecActivity.start((AppCompatActivity) mContext,item.getId(),"","");

        });

    }
}
