/*
 * Groups three callback interfaces for clicks, long clicks and delete clicks on a list item, each
 * receiving the view and its position.
 */
package gjhl.com.myapplication.ui.main.Service;

import android.view.View;

public class RecyclerExtras {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    public interface OnItemDeleteClickListener {
        void onItemDeleteClick(View view, int position);
    }
}
