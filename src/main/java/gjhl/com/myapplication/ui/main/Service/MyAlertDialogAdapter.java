/*
 * Supplies rows for an Android list. Each row pairs the text at its position in the string array
 * with an optional icon from a parallel resource array. The row count comes from the string array
 * alone, so any icon array that is given must be at least as long.
 */
package gjhl.com.myapplication.ui.main.Service;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import gjhl.com.myapplication.R;

public class MyAlertDialogAdapter extends BaseAdapter {
    private Context mContext;
    private String[] mArr;
    private int[] mimgArr;

    public MyAlertDialogAdapter(Context context, String[] arr, int[] imgArr) {
        this.mContext = context;
        this.mArr = arr;
        this.mimgArr = imgArr;
    }

    @Override
    public int getCount() {
        return mArr.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(mContext).inflate(R.layout.myalert_listitem, null);
        ImageView img = (ImageView) convertView.findViewById(R.id.list_item_icon);
        TextView title = (TextView) convertView.findViewById(R.id.list_item_info);
        // With a null icon array every row hides its icon and shows text only; otherwise the icon
        // at the same position is shown.
        if(mimgArr!=null){
            img.setImageResource(mimgArr[position]);
            img.setVisibility(View.VISIBLE);
        }else{
            img.setVisibility(View.GONE);
        }
        title.setText(mArr[position]);
        return convertView;
    }

}
