package gjhl.com.myapplication.ui.main.Dynamic;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * Asks whether to delete one's own post; "删除" runs the callback given to setBack, "取消" only
 * closes the dialog.
 */
public class DeleteDynamicDialog extends DialogFragment {
    private Back back;

    public void setBack(Back back) {
        this.back = back;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage("确定删除这条内容吗？")
                .setPositiveButton("删除", (d, w) -> {
                    if (back != null) back.ok();
                })
                .setNegativeButton("取消", null)
                .create();
    }

    public interface Back {
        void ok();
    }
}
