/*
 * A drop-down PopupWindow that lists any List<T> by each element's toString and highlights one
 * position. The constructor stores the list and the index to highlight. init then inflates
 * spiner_window_layoutbig, sizes the window to its content, makes it focusable with a transparent
 * background, and attaches the inner adapter and the caller's item click listener to the ListView.
 * Each row keeps its layout's own background in a ViewHolder so a recycled row can drop the
 * highlight.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import gjhl.com.myapplication.R;

import java.util.List;

public class SpinerPopWindowbig<T>  extends PopupWindow {
    private LayoutInflater inflater;
    private ListView mListView;
    private List<T> list;
    private MyAdapter mAdapter;
    /**
     * Despite its name this is a row index: the row at this position gets the highlight, and a
     * value outside 0..size-1 highlights none.
     */
    private int textstr;

    public SpinerPopWindowbig(Context context, List<T> list, AdapterView.OnItemClickListener clickListener,int textstr) {
        super(context);
        inflater = LayoutInflater.from(context);
        this.list = list;
        this.textstr = textstr;
        init(clickListener);
    }

    private void init(AdapterView.OnItemClickListener clickListener) {
        View view = inflater.inflate(R.layout.spiner_window_layoutbig, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // A fully transparent ColorDrawable, so only the inflated layout is visible around the
        // list.
        ColorDrawable dw = new ColorDrawable(0x00);
        setBackgroundDrawable(dw);
        mListView = (ListView) view.findViewById(R.id.listview);
        mAdapter = new MyAdapter();
        mListView.setAdapter(mAdapter);
        // The caller's listener gets ListView positions, which match indices into the list because
        // getItemId returns the position.
        mListView.setOnItemClickListener(clickListener);
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Reads the list passed to the constructor directly rather than a copy taken here.
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = inflater.inflate(R.layout.spiner_item_layoutbig, null);
                viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
                viewHolder.roundnomail = convertView.findViewById(R.id.roundnomail);
                // Captured once at inflation, before any highlight is applied, so it is always the
                // layout's own background for this row view.
                viewHolder.defaultBg = viewHolder.roundnomail.getBackground();
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.tvName.setText(getItem(position).toString());
            // Both branches are needed because views are recycled. Example with textstr 2: row 2
            // gets an_heighlight, and if its view is reused for row 5 the else branch restores
            // defaultBg.
            if (position ==textstr){
                viewHolder.roundnomail.setBackgroundResource(R.drawable.an_heighlight);
            } else {
                viewHolder.roundnomail.setBackgroundDrawable(viewHolder.defaultBg);
            }
            return convertView;
        }
    }

    private class ViewHolder {
        private TextView tvName;
        private TextView roundnomail;
        private Drawable defaultBg;
    }
}
