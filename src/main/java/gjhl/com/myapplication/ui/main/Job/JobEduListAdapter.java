/*
 * Binds education-level list items to R.layout.item_edusmall, writing each item's education name
 * into the eduname radio button.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.widget.CheckBox;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.http.httpObject.ZWListBean;

public class JobEduListAdapter extends BaseQuickAdapter<ZWListBean.ListsBean, BaseViewHolder>{

    private int type ;
    public JobEduListAdapter() {
        super(R.layout.item_edusmall);
    }

    private String fldystr="";

    @Override
    protected void convert(BaseViewHolder helper, ZWListBean.ListsBean item) {
        RadioButton ivSelect = helper.getView(R.id.eduname);
        helper.setText(R.id.eduname,item.getEduName());
    }

    CheckBox tvPre;

    /**
     * Only stores the value in type.
     */
    public void setType(int type) {
        this.type = type;
    }


    /**
     * Callback set through setwBack; its func takes two strings.
     */
    WBack wBack;

    public void setwBack(WBack wBack) {
        this.wBack = wBack;
    }

    /**
     * Contract for the callback stored in wBack, with two string parameters.
     */
    public interface WBack {
        void func(String prmd,String crssd);
    }
}
