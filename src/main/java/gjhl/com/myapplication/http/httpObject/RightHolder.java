/*
 * Renders a RightBean as a title above a nested two-column list of InnerBean cells. Each holder
 * creates its inner adapter once in its constructor and reuses it on every setData, refilling it
 * from the bean.
 */
package gjhl.com.myapplication.http.httpObject;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import gjhl.com.myapplication.R;

public class RightHolder extends BaseViewHolder<RightBean> {

    private RecyclerView recyclerInner;
    private RecyclerArrayAdapter<InnerBean> arrayAdapter;
    private TextView textView;
    public RightHolder(ViewGroup parent) {
        this(parent, R.layout.item_right);
    }

    public RightHolder(ViewGroup parent, int layout) {
        super(parent, layout);
        textView = $(R.id.text_title);
        recyclerInner = $(R.id.recycler_inner);


        arrayAdapter = new RecyclerArrayAdapter<InnerBean>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Inner cells use InnerHolder's single-argument constructor, so they inflate
                // item_inner.
                return new InnerHolder(parent);
            }
        };
    }



    @Override
    public void setData(RightBean bean) {
        super.setData(bean);
        textView.setText(bean.getTitle());
        // A new vertical staggered grid with 2 spans is installed on each bind, replacing the
        // previous layout manager.
        recyclerInner.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));
        // a recycled holder still holds the previous bean's items
        arrayAdapter.clear();
        arrayAdapter.addAll(bean.getInnerBeans());
        // The adapter is attached only after it has been refilled.
        recyclerInner.setAdapter(arrayAdapter);
    }

}
