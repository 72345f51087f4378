/*
 * Shows a row of category labels where one label is selected at a time, and tracks the choice by
 * adapter position. Position 0 starts selected. Each bind derives the selected state from
 * selectedPos, and a tap moves selectedPos and tvPre, then reports the item's id through WBack
 * when a callback is set.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.http.httpObject.SmailclassBean;

import java.util.List;

public class SmailclassAdapter extends BaseQuickAdapter<SmailclassBean.ListsBean, BaseViewHolder> {

    boolean flag = true;
    TextView tvPre;
    /**
     * Stays -1 until position 0 is first bound; after that it holds the last tapped position.
     */
    private int selectedPos = -1;

    public interface WBack {
        void func(String str);
    }

    WBack wBack;

    public SmailclassAdapter(@Nullable List<SmailclassBean.ListsBean> data) {
        super(R.layout.adapter_smailclass, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmailclassBean.ListsBean item) {
        TextView textView = helper.getView(R.id.smclassView);

        if(helper.getAdapterPosition()==0 && flag){
            flag =false;
            tvPre = textView;
            tvPre.setSelected(true);
            selectedPos = 0;
        }
        // Every bind sets the state from the position, so recycled views show the right state. For
        // example, after position 3 is tapped, a view rebound to 5 is cleared, and one rebound to
        // 3 is selected and becomes tvPre.
        boolean isSelected = helper.getAdapterPosition() == selectedPos;
        textView.setSelected(isSelected);
        if (isSelected) {
            tvPre = textView;
        }

        textView.setOnClickListener(v -> {
            changeTvBgColor(textView, v);
            // The position is read when the tap happens, not when the view was bound.
            selectedPos = helper.getAdapterPosition();
            if (this.wBack != null) {
                this.wBack.func(item.getId());
            }
        });

        helper.setText(R.id.smclassView, item.getTitle());

    }

    private void changeTvBgColor(TextView textView, View v) {
        // Clears the old view before selecting the tapped one, so tapping the current item (v
        // equal to tvPre) leaves it selected.
        tvPre.setSelected(false);
        v.setSelected(true);
        tvPre = textView;

    }

    public void setwBack(WBack wBack) {
        this.wBack = wBack;
    }

}
