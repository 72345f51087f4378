/*
 * Shows a single-selection list of class titles and reports the tapped item's id through WBack.
 * selectedPos holds the selected adapter position, and tvPre holds the view currently drawn as
 * selected. This lets a tap clear the old highlight without rebinding the list.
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

public class TextAdapter2 extends BaseQuickAdapter<SmailclassBean.ListsBean, BaseViewHolder> {

    /**
     * Lets only the first bind of position 0 mark it selected. Later binds rely on selectedPos.
     */
    boolean flag = true;
    TextView tvPre;
    int selectedPos = 0;

    public TextAdapter2(@Nullable List<SmailclassBean.ListsBean> data) {
        super(R.layout.adapter_text2, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, SmailclassBean.ListsBean item) {
        TextView view = holder.getView(R.id.textViewBigClass);

        if (holder.getAdapterPosition() == 0 && flag) {
            flag = false;
            tvPre = view;
            tvPre.setSelected(true);
        }
        // When the selected position is rebound into a recycled view, tvPre follows it, so the
        // next tap clears the view actually on screen.
        if (holder.getAdapterPosition() == selectedPos) tvPre = view;
        view.setSelected(holder.getAdapterPosition() == selectedPos);
        holder.setText(R.id.textViewBigClass, item.getTitle());
        view.setOnClickListener(v -> {
            // The position is read at click time, not at bind time, so it reflects any moves since
            // the bind.
            selectedPos = holder.getAdapterPosition();
            changeTvColor(view, v);
            if (wBack != null) wBack.func(item.getId());
        });
    }

    /**
     * Clears the previous view, selects the tapped one, then records the tapped view as current.
     */
    private void changeTvColor(TextView textView, View v) {
        tvPre.setSelected(false);
        v.setSelected(true);
        tvPre = textView;

    }

    WBack wBack;

    public void setwBack(WBack wBack) {
        this.wBack = wBack;
    }

    public interface WBack {
        void func(String id);
    }

}
