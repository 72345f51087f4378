/*
 * Each initDialog call builds a fresh Dialog and ListView and shows them at once, so dialogSize
 * must come afterwards; before any initDialog it does nothing. The fields dialog and listView are
 * shared by both calls and by dismiss and getDialog.
 */
package gjhl.com.myapplication.ui.main.Service;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

/**
 * A small menu dialog: one row per item (MyAlertDialogAdapter, with an icon when icons are given).
 * initDialog(gravity) shows it at that place on the screen; dialogSize(width, x, y, rowHeight), all in dp,
 * sizes and moves it. A tap on a row closes it and hands the row's position to the listener.
 */
public class MyAlertDialog {
    private final Context context;
    private final String[] items;
    private final int[] icons;
    private final DialogInterface.OnClickListener listener;
    private Dialog dialog;
    private ListView listView;

    public MyAlertDialog(Context context, String[] items, int[] icons, DialogInterface.OnClickListener listener) {
        this.context = context;
        this.items = items;
        this.icons = icons;
        this.listener = listener;
    }

    public void initDialog(int gravity) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new MyAlertDialogAdapter(context, items, icons));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The menu closes before the listener runs; with no listener a tap only closes it.
            dialog.dismiss();
            if (listener != null) listener.onClick(dialog, position);
        });
        dialog.setContentView(listView);
        dialog.setCanceledOnTouchOutside(true);
        Window w = dialog.getWindow();
        if (w != null) {
            // A transparent window background leaves only the white list visible, without the
            // window's own background around it.
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            w.setGravity(gravity);
        }
        dialog.show();
    }

    public void dialogSize(int widthDp, int xDp, int yDp, int rowHeightDp) {
        if (dialog == null) return;
        // Converts dp to pixels: at density 3, a width of 200 gives 600 px and a row height of 55
        // gives 165 px; the int casts cut off fractions.
        float d = context.getResources().getDisplayMetrics().density;
        Window w = dialog.getWindow();
        if (w != null) {
            WindowManager.LayoutParams lp = w.getAttributes();
            lp.width = (int) (widthDp * d);
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // x and y shift the window away from the place its gravity chose; 0 and 0 leave it
            // there.
            lp.x = (int) (xDp * d);
            lp.y = (int) (yDp * d);
            w.setAttributes(lp);
        }
        final int rowHeight = (int) (rowHeightDp * d);
        // The minimum height is set on each row the list adds after this call; this listener
        // replaces any hierarchy listener set on the list before.
        listView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                child.setMinimumHeight(rowHeight);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
