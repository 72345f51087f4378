/*
 * Shows one collection tab as a paged, single-column list with a total count. onCreateView builds
 * the view, SwipeRec and a type-2 CollectionAdapter once, wires SwipeRec's page loader to
 * requestCollection, and starts requestCollectionNum. Lists from CollectApi go to SwipeRec.setData
 * unchanged. The count is written into the view only when the server status is 1.
 */
package gjhl.com.myapplication.ui.main.Collection;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.CollectApi;
import gjhl.com.myapplication.http.encapsulation.CollectNumApi;
import gjhl.com.myapplication.ui.common.SwipeRec;

import java.util.HashMap;
import java.util.Map;

public class CollectionTabFragment extends Fragment {

    private int mPosition;
    protected View mView;
    private SwipeRec mSwipeRec;
    private int mCollectType;
    private String mDesc;
    private CollectionAdapter adapter;
    private TextView collectionnum;


    public static CollectionTabFragment newInstance(int position,int collectType,String desc) {
        CollectionTabFragment fragment = new CollectionTabFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("collectType", collectType);
        bundle.putString("desc", desc);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments are read on each call, but while mView is cached nothing is rebuilt, and a
        // later call returns the same view without reloading.
        if (getArguments() != null) {
            mPosition = getArguments().getInt("position", 0);
            mCollectType = getArguments().getInt("collectType", 0);
            mDesc = getArguments().getString("desc");
        }
        if (mView == null) {

            mView = inflater.inflate(R.layout.fragment_collection, container, false);
            // The pager position is kept as the view's tag.
            mView.setTag(mPosition);
            mSwipeRec = new SwipeRec<>();
            mSwipeRec.setmColumn(1);
            adapter = new CollectionAdapter();
            adapter.setType(2);
            mSwipeRec.initAdapterF(page -> requestCollection(page), this, mView, adapter);
            requestCollectionNum();
        }
        return mView;
    }

    private void requestCollection(int page) {
        CollectApi api = new CollectApi();
        Map map = new HashMap();
        // Values go in as their own types, not as strings, and "num" asks for 10 entries per page.
        map.put("user_id", UserSave.getSpUserId(getActivity()));
        map.put("page", page);
        map.put("type", mCollectType);
        map.put("num", 10);
        api.setPath(map);
        api.setwBack(bean -> mSwipeRec.setData(bean.getLists()));
        api.request((RxAppCompatActivity) getActivity());
    }

    private void requestCollectionNum() {
        CollectNumApi api = new CollectNumApi();
        Map map = new HashMap();
        // Unlike requestCollection, this request sends type and user id as Strings.
        map.put("type", "" + mCollectType);
        map.put("user_id", "" + UserSave.getSpUserId(getActivity()));
        api.setPath(map);
        api.setwBack(bean -> {
            if (bean.getStatus() == 1) {
                // The TextView is looked up in mView inside the callback, which relies on mView
                // being set. It always is, because this request starts only after inflation.
                collectionnum = (TextView) mView.findViewById(R.id.collectionnum);
                collectionnum.setText((bean.getNumscount()));
            }
        });
        api.request((RxAppCompatActivity) getActivity());
    }

}
