/*
 * Displays one pager page that shows a single image. newInstance stores the position and image
 * resource in the arguments bundle. onCreateView reads them back, inflates the layout once, sets
 * the image and tags the root view with the position.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.ui.main.Collection.CollectionAdapter;

public class ProfileListTabFragment extends Fragment {
    private int mPosition;
    private int mThumbimage;
    private String mName;
    private String mDescstr;
    private int mtagimage;
    private String mtagtxt;
    private String mnexttxt;
    private String companyid;
    private ImageView profilepic;
    private TextView profileTxt;

    private TextView companyTxt;
    private TextView profiletagTxt;
    private TextView profilenext;
    private CollectionAdapter adapter;
    private float mPosX;
    private float mPosY;
    private float mCurPosX;
    private float mCurPosY;
    private ProfileListActivity mActivity;
    private ImageView profiletag;
    protected View mView;

    /**
     * Passing the values through setArguments instead of fields lets them survive when the system
     * recreates the fragment, as FragmentStatePagerAdapter may do after restoring state.
     */
    public static ProfileListTabFragment newInstance(int position, int thumbImage) {
        ProfileListTabFragment fragment = new ProfileListTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("thumbimage", thumbImage);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (getArguments() != null) {
            // A missing key falls back to 0. The arguments are read on every call, before the
            // cached-view check.
            mPosition = getArguments().getInt("position", 0);
            mThumbimage = getArguments().getInt("thumbimage", 0);
        }
        // The inflated view is cached in mView and returned on later calls, so the layout is
        // inflated and the image set only on the first onCreateView of this instance.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_profilelist, container, false);
            mView.setTag(mPosition);
            profilepic = mView.findViewById(R.id.profilepic);
            profilepic.setImageResource(mThumbimage);

        }
        return mView;
    }
}
