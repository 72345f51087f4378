/*
 * Shows one checkbox per benefit name and keeps the selection in fldystr as a comma-terminated
 * list such as "A,B,". Binding checks a box when its name occurs in that string. A click toggles
 * the name in or out and passes the new string to the WBack callback, if one is set.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.http.httpObject.ZWListBean;

public class JobDYListAdapter extends BaseQuickAdapter<ZWListBean.ListsBean, BaseViewHolder> {

    private int type;
    public void setType(int type) {
        this.type = type;
    }

    WBack wBack;
    CheckBox  tvPre;
    private String fldystr="";
    public JobDYListAdapter() {
        super(R.layout.item_dysmall);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZWListBean.ListsBean item) {
        CheckBox tvPost =(CheckBox) helper.getView(R.id.zwname);
        helper.setText(R.id.zwname,item.getDyName());
        tvPost.setChecked(!(fldystr.isEmpty()||fldystr.equals("")) && fldystr.indexOf(item.getDyName())!=-1);

       // toggle the benefit in the comma separated selection string
       helper.getView(R.id.zwname).setOnClickListener(view -> {
           changeTvBgColor(tvPost,view);
           // Adding a leading comma lets the first entry match as a whole name. For example,
           // toggling A in "A,B," turns ",A,B," into ",B,", which becomes "B,", while toggling C
           // appends it to give "A,B,C,".
           if((","+fldystr).indexOf(","+item.getDyName()+",")!= -1) fldystr=(","+fldystr).replace(","+item.getDyName()+",",",").substring(1);
           else fldystr=fldystr+item.getDyName()+",";
            if (wBack!= null)wBack.func(fldystr);
        });


    }

    /**
     * tvPre is the box clicked last. A repeat click on it sets selected to match its checked state.
     */
    private void changeTvBgColor(CheckBox tvPost,View view) {
        if(view==tvPre) {

            if (tvPre.isChecked()) {
                view.setSelected(true);
            } else {
                view.setSelected(false);
            }
        }else{
            // A box other than the last one clicked becomes selected whatever its checked state.
            view.setSelected(true);
        }
        tvPre = tvPost;
    }

    public void setwBack(WBack wBack) {
        this.wBack = wBack;
    }

    public interface  WBack{
        void func(String str);
    }

    /**
     * The string should use the same comma-terminated form; a null value makes the isEmpty call in
     * convert throw NullPointerException.
     */
    public void setFldystr(String funstr) {
        this.fldystr=funstr;
    }
}
