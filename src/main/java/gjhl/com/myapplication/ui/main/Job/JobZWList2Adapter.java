/*
 * Lists entries as tappable names. Type 2 shows each entry's position name, and any other type
 * shows its education name. A tap reports the entry's id and the shown name through the WBack
 * callback.
 */
package gjhl.com.myapplication.ui.main.Job;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.http.httpObject.ZWListBean;

public class JobZWList2Adapter extends BaseQuickAdapter<ZWListBean.ListsBean, BaseViewHolder> {

    private int type;

    public void setType(int type) {
        this.type = type;
    }


    public JobZWList2Adapter() {
        super(R.layout.item_zw2small);
    }


    @Override
    protected void convert(BaseViewHolder holder, final ZWListBean.ListsBean item) {

        if (type == 2) {
            holder.setText(R.id.zwname, item.getZwName());

            holder.getView(R.id.zwname).setOnClickListener(v -> {
                // The callback is read at tap time, so setwBack may be called after rows are
                // bound. With no callback set, a tap does nothing.
                if (wBack != null) {
                    wBack.func(item.getId(), item.getZwName());
                }
            });
        } else {
            holder.setText(R.id.zwname, item.getEduName());

            holder.getView(R.id.zwname).setOnClickListener(v -> {
                if (wBack != null) {
                    wBack.func(item.getId(), item.getEduName());
                }
            });


        }

    }

    public interface WBack {
        void func(String s,String s2);
    }

    WBack wBack;

    public void setwBack(WBack wBack) {
        this.wBack = wBack;
    }
}
