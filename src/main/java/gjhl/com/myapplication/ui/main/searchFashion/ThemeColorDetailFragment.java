/*
 * Shows one article's image as a pager page: newInstance stores the id, index and count, and
 * onCreateView reads them, inflates the layout once and requests the article details. When the
 * response arrives, the callback loads the article's image into themimg only when the response
 * status is 1.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.encapsulation.SubjectDetailApi;

import java.util.HashMap;

public class ThemeColorDetailFragment extends Fragment {
    private static final String ARG_CALENDER_ID = "artid";
    private static final String ARG_POSITION = "position";
    private static final String ARG_CO_POSITION = "positionNum";

    private int mPosition;
    private int mPositionNum;
    private String artid;
    protected View mView;
    private ImageView themimg;

    public ThemeColorDetailFragment() {

    }

    /**
     * Uses the same argument keys as ThemeCalenderFragment, so the two fragments take the same
     * inputs.
     */
    public static ThemeColorDetailFragment newInstance(String articleid, int mPosition,int positionNum) {
        ThemeColorDetailFragment fraFinished = new ThemeColorDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CALENDER_ID, articleid);
        args.putInt(ARG_POSITION, mPosition);
        args.putInt(ARG_CO_POSITION, positionNum);
        fraFinished.setArguments(args);
        return fraFinished;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Missing arguments fall back to id "0" and positions 0.
        if (getArguments() != null) {
            artid = getArguments().getString(ARG_CALENDER_ID, "0");
            mPosition = getArguments().getInt(ARG_POSITION, 0);
            mPositionNum = getArguments().getInt(ARG_CO_POSITION, 0);
        }

        // mView is cached, so the request runs only once per fragment instance even when the view
        // is created again.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_themecolor, container, false);
            mView.setTag(mPosition);
            requestSubjectDetail();
        }
        return mView;
    }
    private void requestSubjectDetail(){
        SubjectDetailApi api = new SubjectDetailApi();
        HashMap<String,String> path=new HashMap<>();
        path.put("id",artid);
        path.put("user_id",""+ UserSave.getSpUserId(getActivity()));
        api.setPath(path);
        api.setwBack(bean -> {
            // Only a status of 1 loads the image; any other status leaves the image view
            // unchanged.
            if(bean.getStatus()==1){
                // The view is looked up inside the callback, which is safe because mView was
                // inflated before the request started.
                themimg=(ImageView)mView.findViewById(R.id.themimg);
                String images=bean.getLists().getImages();
                ImageLoad.load(getActivity(),themimg,images);
            }


        });
        api.request((RxAppCompatActivity) getActivity());
    }
}
