/*
 * Binds a list of strings to item_history rows, shortening each label, and passes the full string
 * of a tapped row to the WBack listener.
 */
package gjhl.com.myapplication.ui.main.searchFashion.search;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gjhl.com.myapplication.R;

import java.util.List;

public class SearchKeyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private WBack wBack;

    public SearchKeyAdapter(List<String> data) {
        super(R.layout.item_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView text = helper.getView(R.id.text);
        // "sneakers" shows as "sne...", while "abc" or shorter is shown unchanged.
        text.setText(item.length() > 3 ? item.substring(0, 3) + "..." : item);
        // The listener is attached only if set before a row is bound; rows bound earlier get it
        // only when rebound.
        if (wBack != null) {
            text.setOnClickListener(v -> wBack.fuc(item));
        }
    }

    public void setwBack(WBack wBack) {
        this.wBack = wBack;
    }

    public interface WBack {
        void fuc(String fuck);
    }
}
