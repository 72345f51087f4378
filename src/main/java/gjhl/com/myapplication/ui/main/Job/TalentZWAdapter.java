/*
 * Adapter for the left list of position groups, which keeps one selected row and drives the right
 * list. The selection lives in prePosition. Changing it through setSelectedPosition rebinds the
 * old and new rows, and convert then marks the row whose position matches. A tap scrolls the right
 * list to the group's title, selects the row and reports through wBack. The activity's scroll
 * listener calls setSelectedPosition with the group under the right list's top row.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.http.httpObject.ZWListBean;

public class TalentZWAdapter extends BaseQuickAdapter<ZWListBean.ListsBean, BaseViewHolder> {

    public OnItemClickListener mOnItemClickListener;

    private int type;

    private int mPosition = 0;
    /**
     * Index of the selected group; it starts at 0, so the first group is drawn selected before any
     * tap or scroll.
     */
    private int prePosition = 0;
    private RecyclerView rv_listright;
    private RecyclerView recyclerLeft;

    public TalentZWAdapter(RecyclerView rv_listright, RecyclerView recyclerLeft) {
        super(R.layout.item_zwtp);
        this.rv_listright = rv_listright;
        this.recyclerLeft = recyclerLeft;
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZWListBean.ListsBean item) {
        this.zwnameView = helper.getView(R.id.zwname);
        helper.setText(R.id.zwname, item.getZwName());
        // The row at prePosition is marked selected and remembered in tvPre when it is bound.
        zwnameView.setSelected(helper.getAdapterPosition() == prePosition);
        if (helper.getAdapterPosition() == prePosition) {
            tvPre = zwnameView;
        }

        // Scrolls the right list to the tapped group's title row (once the right list has loaded
        // it), updates the selection, then reports "true" so the activity's scroll listener pauses.
        helper.getView(R.id.zwname).setOnClickListener(v -> {
            // 对recyclerView的scrollToPosition进行移动
            int title = ((BaseQuickAdapter<?, ?>) rv_listright.getAdapter()).getData().indexOf(item.getZwName());
            // indexOf finds the first equal title string, so if two groups share a name the tap
            // scrolls to the earlier one.
            if (title >= 0) rv_listright.smoothScrollToPosition(title);
            this.setSelectedPosition(helper.getAdapterPosition(), recyclerLeft, v);
            if (wBack != null) {
                wBack.func("true");
            }
        });
    }

    TextView tvPre;
    private TextView zwnameView;

    public void setSelectedPosition(int position, RecyclerView recycle, View v) {
        // 仅在选中项变化时更新
        if (prePosition != position) {
            recycle.smoothScrollToPosition(position);
            notifyItemChanged(prePosition);// 刷新之前选中的item
            prePosition = position;// 把上一个的index更新为当前点击Item的index
            notifyItemChanged(position);// 更新currentPosition
        }

    }


    private ZWListBean.ListsBean mObjects;

    public void setPosition(int position) {
        this.mPosition = position;
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setType(int type) {
        this.type = type;
    }

    private void changeTvBgColor(TextView tv, View v) {//切换选中的文字视图
        v.setSelected(true);
        tvPre.setSelected(false);
        tvPre = tv;
    }


    /**
     * Called with "true" after each tap; the click handler checks for null, so leaving it unset is
     * allowed.
     */
    WBack wBack;

    public void setwBack(WBack wBack) {
        this.wBack = wBack;
    }

    public interface WBack {
        void func(String s0);
    }
}
