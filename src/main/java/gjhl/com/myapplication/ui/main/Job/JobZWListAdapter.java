/*
 * Shows a single-choice list of position names. selectedPos marks the chosen row, and tvPre points
 * at the text view last bound or tapped as selected. Each tap toggles the highlight and reports
 * the entry's id through WBack.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.http.httpObject.ZWListBean;

public class JobZWListAdapter extends BaseQuickAdapter<ZWListBean.ListsBean, BaseViewHolder> {

    private int type;

    public void setType(int type) {
        this.type = type;
    }

    TextView tvPre;

    /**
     * Starts at 0, so the first row shows as selected before any tap; -1 means nothing is
     * selected.
     */
    private int selectedPos = 0;

    public JobZWListAdapter() {
        super(R.layout.item_zwsmall);
    }


    @Override
    protected void convert(BaseViewHolder holder, final ZWListBean.ListsBean item) {


        TextView tv = (TextView) holder.getView(R.id.zwname);

        holder.setText(R.id.zwname, item.getZwName());
        tv.setSelected(holder.getAdapterPosition() == selectedPos);
        // When the selected position is bound, it shows as selected and tvPre moves to it.
        if (holder.getAdapterPosition() == selectedPos) {

            tvPre = tv;
            tvPre.setSelected(true);
        }

        holder.getView(R.id.zwname).setOnClickListener(v -> {
            changeTvBgColor(tv, v);
            // Reads the state changeTvBgColor has just set. Tapping the selected row again clears
            // it and stores -1; tapping another row stores that row's position.
            selectedPos = tv.isSelected() ? holder.getAdapterPosition() : -1;
            if (wBack != null) {
                wBack.func(item.getId());
            }
        });

    }

    private void changeTvBgColor(TextView tv, View v) {
        // Tapping the view tvPre already holds flips its selection. Tapping a different view
        // selects it and clears the old one. Either way, tvPre then moves to the tapped view.
        if (v == tvPre) {

            if (tvPre.isSelected()) {
                v.setSelected(false);
                tvPre.setSelected(false);

            } else {
                v.setSelected(true);
                tvPre.setSelected(true);
            }

        } else {
            v.setSelected(true);
            tvPre.setSelected(false);
        }
        tvPre = tv;

    }

    public interface WBack {
        void func(String id);

    }

    WBack wBack;

    public void setwBack(WBack wBack) {
        this.wBack = wBack;
    }
}
