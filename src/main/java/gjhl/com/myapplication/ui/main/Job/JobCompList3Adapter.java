/*
 * Fills one row per job with title, workplace, education, skill and HTML-rendered content. It then
 * shows the validity period and the remaining days, and turns on the benefit badges whose keyword
 * appears in the item's fldy text. All the data comes from the bound ListsBean, and no state
 * carries over from one row to the next.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.text.Html;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.http.httpObject.CompanyJobListBean;

public class JobCompList3Adapter extends BaseQuickAdapter<CompanyJobListBean.ListsBean, BaseViewHolder> {

    private boolean update;
    private int type;

    public JobCompList3Adapter() {
        super(R.layout.item_compjoblist);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CompanyJobListBean.ListsBean item) {
        CompanyJobListBean.ListsBean Jb=item;

        helper.setText(R.id.vjobtitle,Jb.getJobTitle());

        helper.setText(R.id.tv_workplace,Jb.getWorkplace());

        helper.setText(R.id.tv_edu,Jb.getEdu());
        helper.setText(R.id.tv_skill,Jb.getSkill());
        // Html.fromHtml turns tags in the content into styled text, so the row shows formatting
        // rather than raw markup.
        helper.setText(R.id.tv_content,Html.fromHtml(Jb.getContent()));


        // remaining days of validity, never below zero
        int sy= 0;
        // When the validity period is null or empty, the label shows "0" and the remaining days
        // stay 0; in the other case, both it and fbtimeday must parse as integers, or
        // NumberFormatException is thrown.
        if(!(item.getValidiTyperiod()==null||item.getValidiTyperiod().isEmpty())){
            // For example, "30" and "12" give 18, while "30" and "45" give -15, which the next
            // line turns into 0.
            sy=Integer.parseInt(item.getValidiTyperiod())-Integer.parseInt(item.getFbtimeday());
            sy=sy<0? 0:sy;
            // This label gets the raw validity period, while tv_sytime below gets the computed
            // remainder.
            helper.setText(R.id.tv_validityperiod,item.getValidiTyperiod());
        }
        else  helper.setText(R.id.tv_validityperiod,"0");


        helper.setText(R.id.tv_sytime,""+sy);

        String etFldx = item.getFldy();
        // Rows are recycled, so every badge starts hidden before the keywords are checked.
        helper.getView(R.id.dy1).setVisibility(View.GONE);
        helper.getView(R.id.dy2).setVisibility(View.GONE);
        helper.getView(R.id.dy3).setVisibility(View.GONE);
        helper.getView(R.id.dy4).setVisibility(View.GONE);
        helper.getView(R.id.dy5).setVisibility(View.GONE);
        helper.getView(R.id.dy6).setVisibility(View.GONE);
        helper.getView(R.id.dy7).setVisibility(View.GONE);
        helper.getView(R.id.dy8).setVisibility(View.GONE);
        helper.getView(R.id.dy9).setVisibility(View.GONE);
        helper.getView(R.id.dy10).setVisibility(View.GONE);
        helper.getView(R.id.dy11).setVisibility(View.GONE);
        // A null or empty fldy leaves every badge hidden.
        if((etFldx!="")&&(etFldx!=null)&&!(etFldx.isEmpty())) {

            // Each keyword is searched for on its own, so one fldy string that holds several
            // keywords shows several badges at once.
            if (etFldx.indexOf("社保") != -1) helper.getView(R.id.dy1).setVisibility(View.VISIBLE);
            if (etFldx.indexOf("带薪年假") != -1) helper.getView(R.id.dy2).setVisibility(View.VISIBLE);
            if (etFldx.indexOf("包住") != -1) helper.getView(R.id.dy3).setVisibility(View.VISIBLE);
            if (etFldx.indexOf("包午餐") != -1) helper.getView(R.id.dy4).setVisibility(View.VISIBLE);
            if (etFldx.indexOf("月休2天") != -1) helper.getView(R.id.dy5).setVisibility(View.VISIBLE);
            if (etFldx.indexOf("年终奖") != -1) helper.getView(R.id.dy6).setVisibility(View.VISIBLE);
            if (etFldx.indexOf("五险") != -1) helper.getView(R.id.dy7).setVisibility(View.VISIBLE);
            if (etFldx.indexOf("双休") != -1) helper.getView(R.id.dy8).setVisibility(View.VISIBLE);
            if (etFldx.indexOf("单休") != -1) helper.getView(R.id.dy9).setVisibility(View.VISIBLE);
            if (etFldx.indexOf("餐补") != -1) helper.getView(R.id.dy10).setVisibility(View.VISIBLE);
            if (etFldx.indexOf("车补") != -1) helper.getView(R.id.dy11).setVisibility(View.VISIBLE);
        }




    }
}
