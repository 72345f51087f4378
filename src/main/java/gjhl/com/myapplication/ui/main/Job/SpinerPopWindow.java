package gjhl.com.myapplication.ui.main.Job;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * Drop-down list under a form field (sex, education, marital status, position...): one row per
 * element's toString(). A tap reaches the caller's OnItemClickListener with the row's position;
 * the caller dismisses the window and reads its own list. Focusable, so back or a touch outside
 * dismisses it (and the caller's OnDismissListener turns its arrow back).
 */
public class SpinerPopWindow<T> extends PopupWindow {
    private final List<T> list;

    public SpinerPopWindow(Context context, List<T> list, AdapterView.OnItemClickListener clickListener) {
        super(context);
        this.list = list;
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() { return SpinerPopWindow.this.list.size(); }

            @Override
            public Object getItem(int position) { return SpinerPopWindow.this.list.get(position); }

            @Override
            public long getItemId(int position) { return position; }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
                int pad = (int) (10 * parent.getResources().getDisplayMetrics().density);
                tv.setPadding(pad, pad, pad, pad);
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setTextColor(Color.parseColor("#333333"));
                tv.setText(String.valueOf(getItem(position)));
                return tv;
            }
        });
        listView.setOnItemClickListener(clickListener);
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00));
    }
}
