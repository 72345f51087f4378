package gjhl.com.myapplication.ui.main.DesignHome;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import gjhl.com.myapplication.R;

/**
 * Asks before a comment is deleted. Confirm closes the dialog and then runs the callback given to
 * setBack, which sends the delete; cancel only closes it.
 */
public class DeleteCommentDialog extends DialogFragment {
    private DeleteBack back;

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Four fifths of the screen width, centred.
        params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
        window.setAttributes(params);
        window.getDecorView().setBackground(new ColorDrawable(Color.TRANSPARENT));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.dialog_delete, container, false);
        ((TextView) rootView.findViewById(R.id.tv_title)).setText(getTitle());
        rootView.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        rootView.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            if (back != null) back.func();
        });
        return rootView;
    }

    /** The question shown; subclasses ask about other things. */
    protected String getTitle() {
        return "确定删除这条评论吗？";
    }

    public void setBack(DeleteBack back) {
        this.back = back;
    }

    public interface DeleteBack {
        void func();
    }
}
