/*
 * Shows the VIP entries handed over by the caller in a four-column grid. The list travels through
 * the fragment arguments under the key "bean". It is read back only when the view is first built
 * and is then given to VipAdapter.
 */
package gjhl.com.myapplication.ui.main.HumanCenter.vip;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.http.httpObject.VipBean;

import java.util.ArrayList;
import java.util.List;

public class MyVipListFragment extends Fragment {

    private View rootView;
    private List<VipBean.ListsBean> beans;
    private RecyclerView rv;

    /**
     * The list goes into the arguments Bundle rather than a field, so it is still there when the
     * system re-creates the fragment. The element type must therefore be Parcelable.
     */
    public static MyVipListFragment newInstance(ArrayList<VipBean.ListsBean> beans) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("bean", beans);
        MyVipListFragment fragment = new MyVipListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept for the life of this instance. Later calls return the same view, so the
        // arguments are not re-read and a new adapter is not built.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_vip, container, false);
            beans = getArguments().getParcelableArrayList("bean");
            rv = rootView.findViewById(R.id.rv);
            // The 4 is the column count; each VipBean.ListsBean takes one cell.
            rv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            VipAdapter adapter = new VipAdapter(beans);
            rv.setAdapter(adapter);
        }
        return rootView;
    }
}
