/*
 * Binds one work-experience row: start year and month, end year and month, position name and
 * company, each set as text straight from the bean.
 */
package gjhl.com.myapplication.ui.main.Job;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.http.httpObject.ResumeExpBean;

public class ResumeExpAdapter extends BaseQuickAdapter<ResumeExpBean.ListsBean, BaseViewHolder> {

    public ResumeExpAdapter() {
        // Every row uses item_resume_exp; ResumeDecActivity pages these rows five at a time.
        super(R.layout.item_resume_exp);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeExpBean.ListsBean item) {
        helper.setText(R.id.resumejlyearfrom,item.getYearfrom());//起始年份
        helper.setText(R.id.resumejlmonthfrom,item.getMonthfrom());//起始月
        helper.setText(R.id.resumejlyearto,item.getYearto());
        helper.setText(R.id.resumejlmonthto,item.getMonthto());
        helper.setText(R.id.resumezw,item.getZwname());
        helper.setText(R.id.resumecomp,item.getResumecomp());

    }
}
