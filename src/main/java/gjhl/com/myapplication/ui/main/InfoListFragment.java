/*
 * One page of the message centre, showing a paged list for the type given to newInstance. The
 * first onCreateView inflates the view once and calls update, which builds a SwipeRecNoSR with the
 * adapter and page loader for that type. Later update calls only refresh it. Each loader asks for
 * one page of 10 items for the stored user and passes the returned list to setData.
 */
package gjhl.com.myapplication.ui.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.MessageListApi;
import gjhl.com.myapplication.http.encapsulation.SystemGroupApi;
import gjhl.com.myapplication.ui.common.SwipeRecNoSR;
import gjhl.com.myapplication.ui.main.HumanCenter.item.HomeMessage2Adapter;
import gjhl.com.myapplication.ui.main.HumanCenter.item.HomeMessageAdapter;
import gjhl.com.myapplication.ui.main.searchFashion.SystemMessageGroup2Adapter;

import java.util.HashMap;
import java.util.Map;

public class InfoListFragment extends Fragment {

    private int type;

    /**
     * The type is kept in the arguments bundle and read back on the first onCreateView.
     */
    public static InfoListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        InfoListFragment fragment = new InfoListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private View rootView;
    private RecyclerView rv_list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            type = getArguments().getInt("type");
            rootView = inflater.inflate(R.layout.fragment_infolist, container, false);
            rv_list = (RecyclerView) rootView.findViewById(R.id.rv_list);

            update(null);
        }
        return rootView;
    }


    SwipeRefreshLayout load;

    /**
     * The layout is only stored in load. Types 1 and 2 share HomeMessageAdapter and differ only in
     * the type sent, type 3 uses HomeMessage2Adapter, and type 4 hides wztop and loads system
     * message groups.
     */
    public void update(SwipeRefreshLayout load) {
        this.load = load;
        if (mSwipeRec != null) {
            mSwipeRec.refresh();
        } else {
            mSwipeRec = new SwipeRecNoSR();
            wztop = (TextView) rootView.findViewById(R.id.wztop);
            switch (type) {
                case 1://点赞通知
                    HomeMessageAdapter listAdapter = new HomeMessageAdapter();
                    mSwipeRec.initAdapterF(p -> requestHomeList(p), this, rootView, listAdapter);
                    break;
                case 2://评论通知
                    HomeMessageAdapter listAdapter1 = new HomeMessageAdapter();
                    mSwipeRec.initAdapterF(p -> requestHomeList(p), this, rootView, listAdapter1);
                    break;
                case 3://互动通知
                    HomeMessage2Adapter messageAdapter = new HomeMessage2Adapter();
                    mSwipeRec.initAdapterF(p -> requestHomeList(p), this, rootView, messageAdapter);
                    break;
                case 4://官方通知
                    wztop.setVisibility(View.GONE);
                    SystemMessageGroup2Adapter mAdapter = new SystemMessageGroup2Adapter();
                    mSwipeRec.initAdapterF(p -> requestSystemGroupMessage(p), this, rootView, mAdapter);
                    break;
            }
        }

    }

    private SwipeRecNoSR mSwipeRec;

    private void requestSystemGroupMessage(int page) {
        SystemGroupApi systemGroupApi = new SystemGroupApi();

        Map map = new HashMap();

        // Values go out as strings here, while requestHomeList puts the raw numbers into its map.
        map.put("user_id", "" + UserSave.getSpUserId(getActivity()));
        map.put("page", "" + page);
        map.put("num", "10");
        systemGroupApi.setPath(map);

        systemGroupApi.setwBack(bean -> {
            mSwipeRec.setData(bean.getLists());
        });
        systemGroupApi.request((RxAppCompatActivity) getActivity());
    }

    private View commentInfo;
    private View praiseInfo;


    private TextView wztop;
    private void requestHomeList(int page) {
        MessageListApi messageListApi = new MessageListApi();
        Map map = new HashMap();
        // The fragment's own type is sent, so types 1 to 3 ask the same endpoint for different
        // message categories.
        map.put("user_id", UserSave.getSpUserId(getActivity()));
        map.put("type", type);
        map.put("page", page);
        map.put("num", 10);
        messageListApi.setPath(map);
        messageListApi.setwBack(list -> {
            mSwipeRec.setData(list.getLists());
        });
        messageListApi.request((RxAppCompatActivity) getActivity());

    }
}
