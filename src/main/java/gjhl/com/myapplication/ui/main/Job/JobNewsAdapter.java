/*
 * Binds each job entry into the item_jobnews row: the company text with an HR suffix, one block
 * joining the content with labelled lines for benefits, contact and phone, the validity period,
 * and the creation day and month in separate views.
 */
package gjhl.com.myapplication.ui.main.Job;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.http.httpObject.CompanyJobDecBean;

public class JobNewsAdapter extends BaseQuickAdapter<CompanyJobDecBean.JobListsBean, BaseViewHolder> {
    private boolean update;
    private int type;
    public JobNewsAdapter() {
        super(R.layout.item_jobnews);
    }

    @Override
    protected void convert(BaseViewHolder holder, CompanyJobDecBean.JobListsBean news) {
        holder.setText(R.id.companydec,news.getCompanydec()+"HR");
        holder.setText(R.id.newsContent,news.getContent()+
                "\n福利待遇：" +news.getFldy()+
                "\n联系人：" +news.getConpeople()
                +"\n招聘电话：" +news.getContel());
        holder.setText(R.id.newsTime2,news.getValidiTyperiod());
        holder.setText(R.id.newsTimeday,news.getCreatetimeDay());
        holder.setText(R.id.newsTimemon,news.getCreatetimeMon());
        // The whole row gets a listener that does nothing, so a tap on it leads to no action.
        holder.getView(R.id.vAll).setOnClickListener(v->{});


    }



    public void setType(int type) {
        this.type = type;
    }


}
