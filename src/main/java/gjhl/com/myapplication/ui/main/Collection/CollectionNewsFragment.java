/*
 * Shows one collection tab as a paged list of news-type collections, with a total count.
 * onCreateView reads the position, type and description from the arguments, then builds the view
 * and SwipeRec once. SwipeRec's page loader is wired to requestCollection, whose response sortData
 * flattens into header strings and items before SwipeRec.setData. requestCollectionNum runs once,
 * beside the first page load, and writes the count into the inflated view when the server status
 * is 1. The host activity must be an RxAppCompatActivity, because both requests cast getActivity()
 * to it.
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
import gjhl.com.myapplication.http.encapsulation.CollectNewsApi;
import gjhl.com.myapplication.http.encapsulation.CollectNumApi;
import gjhl.com.myapplication.http.httpObject.PraiseBean;
import gjhl.com.myapplication.ui.common.SwipeRec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionNewsFragment extends Fragment {

    private int mPosition;
    protected View mView;
    private SwipeRec mSwipeRec;
    private int mCollectType;
    private String mDesc;
    private CollectionNewsAdapter adapter;
    private TextView collectionnum;


    /**
     * Arguments travel in a Bundle, so onCreateView reads them back from getArguments() rather
     * than from constructor fields.
     */
    public static CollectionNewsFragment newInstance(int position,int collectType,String desc) {
        CollectionNewsFragment fragment = new CollectionNewsFragment();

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
        // Arguments are re-read on every call, but only the first call (mView null) uses them to
        // build the list; later calls return the cached view.
        if (getArguments() != null) {
            mPosition = getArguments().getInt("position", 0);
            mCollectType = getArguments().getInt("collectType", 0);
            mDesc = getArguments().getString("desc");
        }
        if (mView == null){
            mView = inflater.inflate(R.layout.fragment_collectnews, container, false);
            // The pager position is stored as the view's tag.
            mView.setTag(mPosition);
            mSwipeRec = new SwipeRec<>();
            mSwipeRec.setmColumn(6);
            adapter = new CollectionNewsAdapter();
           adapter.setType(2);
            // SwipeRec calls the lambda with a page number whenever it needs data, and each call
            // issues one request whose callback feeds SwipeRec.setData.
            mSwipeRec.initAdapterF(page -> requestCollection(page), this, mView, adapter);
            requestCollectionNum();
        }
        return mView;
    }

    private void requestCollection(int page) {
        CollectNewsApi api = new CollectNewsApi();
        Map map = new HashMap();
        // Every value is sent as a String, and "num" asks for 10 entries per page.
        map.put("user_id", "" + UserSave.getSpUserId(getActivity()));
        map.put("page", "" + page);
        map.put("type", "" + mCollectType);
        map.put("num", "10");
        api.setPath(map);
        api.setwBack(bean -> mSwipeRec.setData(sortData(bean)));
        api.request((RxAppCompatActivity) getActivity());
    }

    // Each day group becomes a "day,month" header string followed by its collected items
    private List<Object> sortData(PraiseBean bean) {

        // Worked example: groups (timeday 3, timemon 7, two items) and (timeday 4, timemon 7, no
        // items) give ["3,7", item, item, "4,7"]. A group without items still adds its header.
        List<PraiseBean.ListsBean> lists = bean.getLists();
        List<Object> list = new ArrayList<>();
        for (PraiseBean.ListsBean listsBean : lists) {
            List<PraiseBean.ListsBean.CollectBean> collectLists = listsBean.getCollectLists();
            list.add(listsBean.getTimeday() + "," + listsBean.getTimemon());
            if (collectLists != null && collectLists.size() > 0) {
                for (PraiseBean.ListsBean.CollectBean collectBean : collectLists) {
                    list.add(collectBean);
                }
            }
        }
        return list;
    }

    private void requestCollectionNum() {
        CollectNumApi api = new CollectNumApi();
        Map map = new HashMap();
        map.put("type", "" + mCollectType);
        map.put("user_id", "" + UserSave.getSpUserId(getActivity()));
        api.setPath(map);
        api.setwBack(bean -> {
            // Any other status is ignored, and the count text stays as laid out.
            if (bean.getStatus() == 1) {
                collectionnum = (TextView) mView.findViewById(R.id.collectionnum);
                collectionnum.setText((bean.getNumscount()));
            }
        });
        api.request((RxAppCompatActivity) getActivity());
    }

}
