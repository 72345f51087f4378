/*
 * Binds category titles as text rows and sends a tap to a screen chosen by the category id. One
 * title is drawn in red at 14sp. Every other row gets back the text color and size the view had
 * when it was first bound. These are cached on the view itself, so recycled rows don't keep the
 * highlight.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.http.httpObject.IndexBean;
import gjhl.com.myapplication.ui.main.NewsActivity;
import gjhl.com.myapplication.ui.main.calendarviewproject.CalendarActivity;
import gjhl.com.myapplication.ui.main.searchFashion.search.LoadinforActivity;

import java.util.List;

public class TextAdapter extends BaseQuickAdapter<IndexBean.CatesBean, BaseViewHolder> {
    public TextAdapter(@Nullable List<IndexBean.CatesBean> data) {
        super(R.layout.adapter_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexBean.CatesBean item) {
        TextView view = helper.getView(R.id.textView);
        // The tag is keyed by the view's own id and is stored only once, from the layout's values,
        // before any highlight touches the view. getTextSize returns pixels.
        if (view.getTag(R.id.textView) == null) {
            view.setTag(R.id.textView, new Object[]{view.getTextColors(), view.getTextSize()});
        }
        if (item.getTitle().equals("今日新款")) {
            view.setTextColor(mContext.getResources().getColor(R.color.colorRed));
            view.setTextSize(14);
        } else {
            Object[] defaults = (Object[]) view.getTag(R.id.textView);
            view.setTextColor((ColorStateList) defaults[0]);
            // The cached size is in pixels, so it is restored with COMPLEX_UNIT_PX, not the sp
            // unit used by the one-argument setTextSize above.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) defaults[1]);
        }
        helper.setText(R.id.textView, item.getTitle());

        view.setOnClickListener(v -> {
            // Ids "41", "47" and "1" each open their own screen. Every other id opens
            // LoadinforActivity with the title and id.
            if (item.getId().equals("41")) {
                NewsActivity.start(((Activity) mContext), item.getTitle(), item.getId());
            } else if (item.getId().equals("47")) {
                ThemeArticleListActivity.start(((Activity) mContext), "行业新闻", "16", "2", null);
            } else if (item.getId().equals("1")) {
                CalendarActivity.start(((Activity) mContext), "2019-7-20", 1);
            } else
                LoadinforActivity.start(((Activity) mContext), item.getTitle(), item.getId());
        });

    }


}
