/*
 * Binds a mixed list of section headers and job entries into one RecyclerView, and picks each
 * row's layout from the item's runtime class. String items become title rows filled from
 * comma-separated fields. JobBean items become job cards, and a tap on a card opens SjsJobActivity
 * with that job's company id and job id.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.support.v7.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.http.httpObject.CompanyJobListBean;
import gjhl.com.myapplication.ui.main.VipAdapter;

public class JobsJsAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public static final int ITEM_TITLE = 1;
    public static final int ITEM_CONTENT = 2;

    public JobsJsAdapter() {
        super(R.layout.item_jobsjs);
        // Items that are neither a String nor a JobBean get type 0, which matches no case in
        // convert, so their views are left unbound.
        setMultiTypeDelegate(new MultiTypeDelegate<Object>() {
            @Override
            protected int getItemType(Object entity) {
                if (entity instanceof String) {
                    return ITEM_TITLE;
                } else if (entity instanceof CompanyJobListBean.ListsBean.JobBean) {
                    return ITEM_CONTENT;
                }
                return 0;
            }
        });
        // Each type id is paired with its own layout, and these ids must be the same values that
        // getItemType returns above.
        getMultiTypeDelegate()
                .registerItemType(ITEM_TITLE, R.layout.item_jobsjs)
                .registerItemType(ITEM_CONTENT, R.layout.item_jobsjssmall);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        int type = helper.getItemViewType();
        switch (type) {

            case ITEM_TITLE:
                String isClas = (String) item;
                // A title string must hold at least three comma-separated fields: field 0 goes to
                // the title view, field 2 to the class text, and field 1 is not shown. For
                // example, "A,B,C" shows A and C, while a string with fewer than three fields
                // throws ArrayIndexOutOfBoundsException.
                String[] isClasL = isClas.toString().split(",");
                helper.setText(R.id.tvTitleclass, isClasL[0]);
                helper.setText(R.id.tvclasscont, isClasL[2]);
                break;
            case ITEM_CONTENT:

                CompanyJobListBean.ListsBean.JobBean data = (CompanyJobListBean.ListsBean.JobBean) item;
                helper.setText(R.id.tvcreatime, data.getCreatetime());
                String jobTitle = data.getJobTitle();
                // Unless the job type is "5", the raw title is replaced by one of three fixed
                // labels, chosen by the first keyword found in the order checked, or by an empty
                // string when no keyword matches. Type "5" jobs keep their own title.
                if (!data.getType().equals("5")) {
                    if (jobTitle.indexOf("设计师") != -1) {
                        jobTitle = "童鞋设计师";
                    } else if (jobTitle.indexOf("美工") != -1) {
                        jobTitle = "美工";
                    } else if (jobTitle.indexOf("版师") != -1) {
                        jobTitle = "版师";
                    } else {
                        jobTitle = "";
                    }
                }
                helper.setText(R.id.tvJobTitle, jobTitle);
                helper.setText(R.id.numbs, data.getNums());
                helper.setText(R.id.tvcompname, data.getCompanyName());
                helper.setText(R.id.tvJobContent, data.getContent());
                VipAdapter.showVipShade(helper,data.getIs_check());
                // The listener captures this row's data, so each tap opens the job the row
                // currently shows. The cast requires the adapter's context to be an
                // AppCompatActivity.
                helper.getView(R.id.vAll).setOnClickListener(v -> {
                    AppCompatActivity mContext=(AppCompatActivity)this.mContext;
                    SjsJobActivity.start(mContext,data.getCompanyId(),data.getId());

                });

                break;
        }
    }


}
