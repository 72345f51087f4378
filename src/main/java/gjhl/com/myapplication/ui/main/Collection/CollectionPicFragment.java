/*
 * Shows one collection tab as a paged, three-column list of picture groups. onCreateView builds
 * the view, SwipeRec and a type-2 CollectionPicAdapter once. SwipeRec's page loader calls
 * requestCollection, whose lists go to SwipeRec.setData unchanged. Tapping a group in that adapter
 * opens CollectionPicListActivity for its type.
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
import gjhl.com.myapplication.http.encapsulation.CollectPicApi;
import gjhl.com.myapplication.ui.common.SwipeRec;

import java.util.HashMap;
import java.util.Map;

public class CollectionPicFragment extends Fragment {

    private int mPosition;
    protected View mView;
    private SwipeRec mSwipeRec;
    private int mCollectType;
    private String mDesc;
    private CollectionPicAdapter adapter;
    private TextView collectionnum;


    public static CollectionPicFragment newInstance(int position, int collectType, String desc) {
        CollectionPicFragment fragment = new CollectionPicFragment();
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
        // Arguments are read on each call, but only the first call, while mView is null, inflates
        // the view and starts loading.
        if (getArguments() != null) {
            mPosition = getArguments().getInt("position", 0);
            mCollectType = getArguments().getInt("collectType", 0);
            mDesc = getArguments().getString("desc");
        }
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_collectpic, container, false);
            mView.setTag(mPosition);
            mSwipeRec = new SwipeRec<>();
            mSwipeRec.setmColumn(3);
            adapter = new CollectionPicAdapter();
            adapter.setType(2);
            // Each page that SwipeRec asks for becomes one CollectPicApi request.
            mSwipeRec.initAdapterF(page -> requestCollection(page), this, mView, adapter);

        }
        return mView;
    }

    private void requestCollection(int page) {
        CollectPicApi api = new CollectPicApi();
        Map map = new HashMap();
        // Unlike the string-only maps in the news fragment, values go in as their own types: the
        // user id as returned, and ints for page, type and num. "num" asks for 10 per page.
        map.put("user_id", UserSave.getSpUserId(getActivity()));
        map.put("page", page);
        map.put("type", mCollectType);
        map.put("num", 10);
        api.setPath(map);
        api.setwBack(bean -> mSwipeRec.setData(bean.getLists()));
        // getActivity() must be an RxAppCompatActivity, or the cast throws.
        api.request((RxAppCompatActivity) getActivity());
    }
}
