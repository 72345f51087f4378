/*
 * Binds label items into a single-choice row of text views and reports the id of the tapped label.
 * The first time position 0 is bound, that row becomes the selected view. After that, each tap
 * moves the selection from the tracked view tvPre to the tapped one and then calls the registered
 * WBack, if there is one, with the item's id.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.http.httpObject.LabelBean;

import java.util.List;

public class LabelAdapter extends BaseQuickAdapter<LabelBean.ListsBean, BaseViewHolder> {
    /**
     * The currently selected label view. changeTvBgColor dereferences it, so position 0 must have
     * been bound before any tap.
     */
    TextView tvPre;
    WBack wBack;
    /**
     * Makes the default selection of position 0 happen only once, so a later rebind of the first
     * row does not select it again.
     */
    boolean flag = true;
    public LabelAdapter(@Nullable List<LabelBean.ListsBean> data) {
        super(R.layout.adapter_label, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelBean.ListsBean item) {
        TextView view = helper.getView(R.id.textView);
        if (helper.getAdapterPosition() == 0 && flag) {
            flag = false;
            tvPre = view;
            tvPre.setSelected(true);
        }

        view.setOnClickListener(v -> {
            changeTvBgColor(view, v);
            if(wBack != null){
                wBack.func(item.getId());
            }
        });

        helper.setText(R.id.textView, item.getTitle());
    }

    /**
     * 改变选择的标签
     */
    private void changeTvBgColor(TextView textView, View v) {
        // The tapped view is selected and the previous one cleared, and then tvPre tracks the
        // tapped view for the next tap.
        v.setSelected(true);
        tvPre.setSelected(false);
        tvPre = textView;
    }

    public void setwBack(WBack wBack) {
        this.wBack = wBack;
    }

    public interface WBack {
        void func(String cid);
    }
}
