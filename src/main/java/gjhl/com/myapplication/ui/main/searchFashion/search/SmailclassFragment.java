/*
 * Shows a one-column swipe list filled from InfoSmailclassApi. A caller first stores pid, id and
 * is_today through setRequestInfoApiPara, then calls updateInfoListApi once the view exists. That
 * call binds SwipeRec to rootView with a SmailInforAdapter and hands it requestInfoList as the
 * page loader. requestInfoList builds the query map, sends the request through the hosting
 * activity and passes the bean's list to the SwipeRec.
 */
package gjhl.com.myapplication.ui.main.searchFashion.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.InfoSmailclassApi;
import gjhl.com.myapplication.http.httpObject.SmailclassBean;
import gjhl.com.myapplication.ui.common.SwipeRec;
import gjhl.com.myapplication.ui.main.searchFashion.SmailInforAdapter;

import java.util.HashMap;
import java.util.Map;

public class SmailclassFragment extends Fragment {

    private View rootView;
    private SwipeRec<SmailclassBean.ListsBean> mSwipeRec;
    private String searchContent,id,is_today,pid;
    public static SmailclassFragment newInstance() {
        return new SmailclassFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view and the SwipeRec are built only on the first call, so later view recreations
        // reuse the same rootView and mSwipeRec.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_smailclass_view, container, false);
            mSwipeRec = new SwipeRec<>();
            mSwipeRec.setmColumn(1);
        }

        return rootView;
    }

    public void requestInfoList(int page) {
        InfoSmailclassApi api = new InfoSmailclassApi();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserSave.getSpUserId(getActivity()));

        // is_today must already be set through setRequestInfoApiPara; a null value throws
        // NullPointerException here.
        if(is_today.equals("1")){
            map.put("is_today", "1");
        }else map.put("pid",pid);
        // Whichever branch ran, pid is put again here, so the map always carries pid, and is_today
        // is added only when it equals "1".
        map.put("pid",pid);
        map.put("id", id);
        api.setPath(map);
        api.setwBack(bean -> mSwipeRec.setData(bean.getLists()));
        // The hosting activity must be an RxAppCompatActivity, or this cast throws
        // ClassCastException.
        api.request((RxAppCompatActivity) getActivity());
    }


    public void setRequestInfoApiPara(String pid,String id, String is_today) {
        this.id = id;
        this.pid = pid;
        this.is_today = is_today;

    }

    /**
     * Must run after onCreateView, because rootView and mSwipeRec are only created there.
     */
    public void updateInfoListApi() {
        //关联列表
        mSwipeRec.initAdapterF(this::requestInfoList, this, rootView, new SmailInforAdapter());
    }

    public void update(int OldVerson) {

    }


}
