/*
 * Renders one LeftBean row in item_left, styling it by the bean's selected flag. The one-argument
 * constructor inflates through this(...) and then looks up the views, so only holders built
 * through it have their views set.
 */
package gjhl.com.myapplication.http.httpObject;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import gjhl.com.myapplication.R;

public class LeftHolder extends BaseViewHolder<LeftBean> {
    private TextView textView;
    private ImageView leftTag;
    private LinearLayout smclassBox;
    public LeftHolder(ViewGroup parent) {
        this(parent, R.layout.item_left);
        textView = $(R.id.smclassView);
        leftTag = $(R.id.leftTag);
        smclassBox =$(R.id.smclassBox);
    }

    public LeftHolder(ViewGroup parent, int layout) {
        super(parent, layout);

    }

    @Override
    public void setData(LeftBean bean) {
        super.setData(bean);
        textView.setText(bean.getTitle());
        // Both branches set the same four properties, because a recycled row must undo whatever
        // styling the other state left on it; selected gives a pale background, a visible tag and
        // 16 bold text.
        if (bean.isSelected()){
            smclassBox.setBackgroundColor(Color.parseColor("#fcffed"));
            leftTag.setVisibility(View.VISIBLE);
            textView.setTextSize(16);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else {
            // #00ffffff has zero alpha, so the row background becomes fully transparent.
            smclassBox.setBackgroundColor(Color.parseColor("#00ffffff"));
            leftTag.setVisibility(View.GONE);
            textView.setTextSize(14);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

}
