/*
 * Shows the paged dynamic-feed tab for another user's page. onCreateView builds the view once,
 * then wires a one-column SwipeRec to a DynamicOtherAdapter and a loader callback. SwipeRec calls
 * that callback with a page number; requestdynamicother then asks SubjectDaysApi for that page of
 * ten entries and passes the returned list to mSwipeRec.setData.
 */
package gjhl.com.myapplication.ui.main.DesignHome;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.SubjectDaysApi;
import gjhl.com.myapplication.ui.common.SwipeRec;

import java.util.HashMap;
import java.util.Map;

public class DynamicOtherTabFragment2 extends Fragment {

    private int mPosition;
    private int mDynamicType;
    private String mUserid;
    private DynamicOtherAdapter adapter;
    private SwipeRec mSwipeRec;
    protected View mView;
    private String sys_times;


    public static DynamicOtherTabFragment2 newInstance(int position, int mDynamicType, String mUserid) {
        DynamicOtherTabFragment2 fragment = new DynamicOtherTabFragment2();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("dynamicType", mDynamicType);
        bundle.putString("userid", mUserid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            mPosition = getArguments().getInt("position", 0);
            mDynamicType = getArguments().getInt("dynamicType", 0);
            mUserid = getArguments().getString("userid");
        }
        // Building the view only once keeps a single SwipeRec and adapter per fragment instance,
        // so revisiting the tab does not start a fresh list.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_otherdynamic, container, false);
            mView.setTag(mPosition);
            mSwipeRec = new SwipeRec();
            mSwipeRec.setmColumn(1);
            adapter = new DynamicOtherAdapter();
            adapter.setType(2);

            // The lambda's argument is forwarded as the page parameter of the request.
            mSwipeRec.initAdapterF((mm) -> {
                requestdynamicother(mm);
            }, this, mView, adapter);

        }
        return mView;
    }

    private void requestdynamicother(int mm) {
        SubjectDaysApi subjectDaysApi = new SubjectDaysApi();
        Map path = new HashMap<>();
        // The user_id value comes from UserSave.getSpUserId for the host activity.
        path.put("user_id",""+UserSave.getSpUserId(getActivity()));
        path.put("is_today","1");
        path.put("sys_times",sys_times);
        path.put("page",""+mm);
        // Each request asks for ten entries per page, starting from the page number given by
        // SwipeRec.
        path.put("num","10");
        subjectDaysApi.setPath(path);
        subjectDaysApi.setwBack(bean -> {
            mSwipeRec.setData(bean.getLists());
        });
        // The host activity must be an RxAppCompatActivity, or this cast throws
        // ClassCastException.
        subjectDaysApi.request((RxAppCompatActivity) getActivity());
    }

}
