/*
 * Builds one pager page in code, with no layout file: a centred vertical column of a picture over
 * its text, both read from the arguments that newInstance stores.
 */
package gjhl.com.myapplication.ui.main.Collection;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One page of CollectionViewPagerAdapter: the GoodsInfo's picture (a drawable id) above its
 * description. position is the page's index.
 */
public class CollectionFragment extends Fragment {

    /**
     * The values go in the arguments Bundle, which the framework keeps when it recreates the
     * fragment.
     */
    public static CollectionFragment newInstance(int position, int pic, String desc) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putInt("pic", pic);
        args.putString("desc", desc);
        CollectionFragment fragment = new CollectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView iv = new ImageView(getContext());
        // A pic of 0 means no picture: the ImageView is still added but stays empty.
        if (getArguments().getInt("pic") != 0) iv.setImageResource(getArguments().getInt("pic"));
        TextView tv = new TextView(getContext());
        // A missing desc gives null, which the TextView shows as empty text.
        tv.setText(getArguments().getString("desc"));
        box.addView(iv);
        box.addView(tv);
        return box;
    }
}
