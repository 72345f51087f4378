/*
 * Shows the user's recharge history as a paged list. SwipeRec is given a page loader and a
 * RechargeRecordAdapter. For each page it asks for, the fragment requests that page from the
 * server, and the result is handed back through mSwipeRec.setData.
 */
package gjhl.com.myapplication.ui.main.HumanCenter.vip;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.RechargeRecordApi;
import gjhl.com.myapplication.ui.common.SwipeRec;

import java.util.HashMap;
import java.util.Map;

public class RechargeRecordFragment extends Fragment {

    private View rootView;
    private SwipeRec mSwipeRec;

    public static RechargeRecordFragment newInstance() {
        return new RechargeRecordFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view and list setup happen only on the first call. Later calls return the same view
        // without a new request.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_vip_record, container, false);
            update();
        }
        return rootView;
    }

    /**
     * mSwipeRec is created once and reused, but the adapter and loader are re-attached on every
     * call. Callers can use update to restart the list.
     */
    public void update() {
        if (mSwipeRec == null) {
            mSwipeRec = new SwipeRec<>();
        }
        // SwipeRec calls this lambda with the page number it needs; the fragment itself never
        // chooses a page.
        mSwipeRec.initAdapterF(page -> requestRechargeRecord(page), this, rootView, new RechargeRecordAdapter());
    }

    private void requestRechargeRecord(int page) {
        RechargeRecordApi api = new RechargeRecordApi();
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", UserSave.getSpUserId(getActivity()));
        map.put("page", page);
        // Ten records per page, so a reply with fewer than ten is a short final page.
        map.put("num", 10);
        api.setPath(map);
        api.setwBack(rechargeRecordBean -> {
            mSwipeRec.setData(rechargeRecordBean.getLists());
        });
        api.request((RxAppCompatActivity) getActivity());
    }
}
