package gjhl.com.myapplication.ui.main.searchFashion.search;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import gjhl.com.myapplication.http.httpObject.RightBean;
import gjhl.com.myapplication.http.httpObject.RightHolder;

import java.util.List;

/**
 * 右边分类区块: one section (title and its grid of styles) per RightBean, in the left list's order.
 */
public class RightAdapter extends RecyclerArrayAdapter<RightBean> {

    public RightAdapter(Context context, List<RightBean> objects) {
        super(context, objects);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new RightHolder(parent);
    }
}
