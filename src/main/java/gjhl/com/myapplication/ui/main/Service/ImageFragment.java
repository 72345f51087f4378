/*
 * Builds its single view in code rather than from a layout: an ImageView that fills the page with
 * the bundled start picture.
 */
package gjhl.com.myapplication.ui.main.Service;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import gjhl.com.myapplication.R;

/** JumpActivity's page: the start picture, full screen. */
public class ImageFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImageView iv = new ImageView(inflater.getContext());
        // CENTER_CROP scales the picture to cover the whole page, cropping the edges that don't
        // fit the screen's shape.
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setImageResource(R.drawable.ic_start_page);
        iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return iv;
    }
}
