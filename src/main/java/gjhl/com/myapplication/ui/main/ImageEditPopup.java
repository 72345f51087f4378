/*
 * A title-less dialog fragment that inflates popup_edit and closes when the vAll view is tapped.
 */
package gjhl.com.myapplication.ui.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import gjhl.com.myapplication.R;

public class ImageEditPopup extends DialogFragment {
    private View rootView;
    private String id;
    private String picUrl;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The window feature is requested before the layout is inflated and returned, which is
        // before the dialog shows its content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = inflater.inflate(R.layout.popup_edit, container, false);

        rootView.findViewById(R.id.vAll).setOnClickListener(view1 -> dismiss());
        rootView.findViewById(R.id.ivDownLoad).setOnClickListener(view1 -> {
        });
        return rootView;
    }
}
