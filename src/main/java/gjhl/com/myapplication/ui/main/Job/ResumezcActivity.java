/*
 * Lists workplace news items page by page. SwipeRec calls requestzcTop with each page number, and
 * requestzcTop asks InfoInformationaApi for 10 items of a fixed category and label for the stored
 * user. It hands the returned list back to SwipeRec for ResumezcItemAdapter to show.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.InfoInformationaApi;
import gjhl.com.myapplication.http.httpObject.InformationBean;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.SwipeRec;

import java.util.HashMap;
import java.util.Map;

/**
 * 职场资讯
 */
public class ResumezcActivity extends BaseActivity {
    private SwipeRec mSwipeRec;
    private int zwid;


    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ResumezcActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resumezc);
        tvFinish();
        setBarColorededed2();
        init();


    }

    private void init() {
        // The adapter is created here and given to SwipeRec, which then starts each load through
        // func.
        mSwipeRec = new SwipeRec<InformationBean.ListsBean>();
        mSwipeRec.initAdapterA(new SwipeRec.FuncS() {
            @Override
            public void func(int page) {
                requestzcTop(page);
            }
        } , this, new ResumezcItemAdapter());
    }

    private void requestzcTop(int page) {
        InfoInformationaApi informationaApi = new InfoInformationaApi();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserSave.getSpUserId(this) + "");
        // Category and label ids are fixed for this screen, and only the page changes between
        // requests.
        map.put("category_id", "47");
        map.put("label_id", "19");
        map.put("page", page + "");
        map.put("num", "10");
        informationaApi.setPath(map);
        informationaApi.setwBack(new InfoInformationaApi.WBack() {
            @Override
            public void fun(InformationBean listBean) {
                // The rows for the requested page go back to SwipeRec, which owns adding them to
                // the list.
                mSwipeRec.setData(listBean.getLists());
            }
        });
        informationaApi.request(this);
    }

}
