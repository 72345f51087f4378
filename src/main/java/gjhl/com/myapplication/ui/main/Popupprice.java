/*
 * Shows a dialog with a remote image and a close view; closing dismisses the dialog and then runs
 * the callback from setBack, if one was set. The width comes from R.dimen.dialog3, rounded to the
 * nearest pixel, and the window background is cleared so only the layout is drawn.
 */
package gjhl.com.myapplication.ui.main;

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
import android.widget.ImageView;
import android.widget.TextView;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.glide.ImageLoad;

public class Popupprice extends DialogFragment {

    private int type;
    private int id;
    private String types = "login";
    private TextView tvCache;
    private ImageView adpriceimag;

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        float width = getResources().getDimension(R.dimen.dialog3);
        layoutParams.width = (int)(width+0.5);
        dialogWindow.setAttributes(layoutParams);
        getDialog().getWindow().getDecorView().setBackground(new ColorDrawable(Color.TRANSPARENT));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.activity_popupprice, container, false);

        adpriceimag = rootView.findViewById(R.id.adpriceimag);

        // The picture comes from a fixed web address through ImageLoad, with the activity as
        // context.
        ImageLoad.load(getActivity(),adpriceimag,"http://www.images.example/Uploads/Picture/adrice.gif");
        View tv = rootView.findViewById(R.id.adclose);
        // The close view is the only control wired here, so there is no other way to close the
        // dialog from its own content.
        tv.setOnClickListener(v -> {
            dismiss();
            // The callback is optional here, unlike Popupnew's recallinfor case, and dismiss runs
            // first either way.
            if(back!=null){
                back.func();
            }
        });
        return rootView;
    }
    public interface CancleBack{
        void func();
    }
    private CancleBack back;
    public void setBack(CancleBack back){
        this.back = back;
    }

    public void setTypes(String string){
        types = string;
    }
    public void setType(int type){
        this.type = type;
    }

    public void setId(int id){
        this.id = id;
    }

    public void setTvCache(TextView tvCache) {
        this.tvCache = tvCache;
    }

}
