/*
 * Shows a row of category labels where one label is selected at a time. tvPre holds the selected
 * TextView. The first bind of position 0 selects it, and flag stops later binds from doing so
 * again. A tap moves the selection to the tapped view and reports the item's id through WBack when
 * a callback is set. The selection belongs to the TextView object, not to a position.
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

public class Smailclass2Adapter extends BaseQuickAdapter<SmailclassBean.ListsBean, BaseViewHolder> {

    private List<SmailclassBean.ListsBean> mDatas;
    boolean flag = true;
    private int mSelectedPosition;
    TextView tvPre;

    public interface WBack {
        void func(String str);
    }

    WBack wBack;

    public Smailclass2Adapter(@Nullable List<SmailclassBean.ListsBean> mDatas) {
        super(R.layout.adapter_smailclass2, mDatas);
        this.mDatas = mDatas;

    }


    @Override
    protected void convert(BaseViewHolder helper, SmailclassBean.ListsBean item) {
        TextView textView = helper.getView(R.id.smclassView);

        // flag turns false after the first bind of position 0, so rebinding that position later
        // leaves the selection where it is.
        if(helper.getAdapterPosition()==0 && flag){
            flag =false;
            tvPre = textView;
            tvPre.setSelected(true);
        }

        textView.setOnClickListener(v -> {
            changeTvBgColor(textView, v);
            if (this.wBack != null) {
                this.wBack.func(item.getId());
            }
        });

        helper.setText(R.id.smclassView, item.getTitle());

    }

    private void changeTvBgColor(TextView textView, View v) {
        v.setSelected(true);
        tvPre.setSelected(false);
        tvPre = textView;

    }

    public void setwBack(WBack wBack) {
        this.wBack = wBack;
    }

}
