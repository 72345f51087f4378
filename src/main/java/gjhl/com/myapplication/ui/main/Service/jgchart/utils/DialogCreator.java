/*
 * Builds the chat screens' dialogs in code, with no layout file. The one dialog here routes both
 * of its buttons through a single wrapper, which closes the dialog and then passes the clicked
 * view on, so the caller tells the buttons apart by id.
 */
package gjhl.com.myapplication.ui.main.Service.jgchart.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import gjhl.com.myapplication.R;

/** Dialogs of the chat screens. */
public class DialogCreator {
    /**
     * "Signed out" dialog: the message, then a re-login button (id jmui_commit_btn) and a cancel button
     * (id jmui_cancel_btn); both go to the listener and close the dialog.
     */
    public static Dialog createLogoutStatusDialog(Context context, String msg, final View.OnClickListener listener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16dp in pixels, used for all four sides of the padding; e.g. 32 at density 2.
        int p = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(p, p, p, p);
        TextView text = new TextView(context);
        text.setText(msg);
        text.setGravity(Gravity.CENTER);
        root.addView(text);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setId(R.id.jmui_cancel_btn);
        cancel.setText("退出");
        Button commit = new Button(context);
        commit.setId(R.id.jmui_commit_btn);
        commit.setText("重新登录");
        // Dismisses before calling the listener, so the dialog closes even if the listener starts
        // another screen. The listener must not be null, since every click calls it.
        View.OnClickListener l = v -> {
            dialog.dismiss();
            listener.onClick(v);
        };
        cancel.setOnClickListener(l);
        commit.setOnClickListener(l);
        // Weight 1 with width 0 gives each button half the row, with cancel on the left.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(commit, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        dialog.setContentView(root);
        return dialog;
    }
}
