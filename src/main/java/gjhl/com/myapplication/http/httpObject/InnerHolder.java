/*
 * Binds an InnerBean to one cell of the item_inner layout. The two-argument constructor looks up
 * the title and image views once, and setData rewrites both on every bind, so a recycled cell
 * shows no stale content.
 */
package gjhl.com.myapplication.http.httpObject;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import gjhl.com.myapplication.R;

public class InnerHolder extends BaseViewHolder<InnerBean> {

    private TextView textView;
    private ImageView ivnews;
    public InnerHolder(ViewGroup parent) {
        this(parent, R.layout.item_inner);
    }

    public InnerHolder(ViewGroup parent, int layout) {
        super(parent, layout);
        textView = $(R.id.tvTitle);
        ivnews = $(R.id.ivnews);

    }

    @Override
    public void setData(InnerBean bean) {
        super.setData(bean);
        textView.setText(bean.getTitle());
        ivnews.setImageResource(bean.getImgsid());
    }

}
