/*
 * Shows one of two lists ten per page, in the same layout CommentActivity uses. The launch type,
 * with 1 as the default, selects both the page loader and the adapter mode. Type 1 uses
 * requestPraise with CollectPraiseApi. Any other value uses requestCollection with CollectApi and
 * puts the adapter in mode 2, which changes the row's cancel action and tap handling. The screen
 * is started for a result through a fragment, and finish2 sets 1997 only if the adapter removed a
 * row.
 */
package gjhl.com.myapplication.ui.main.HumanCenter.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.CollectApi;
import gjhl.com.myapplication.http.encapsulation.CollectPraiseApi;
import gjhl.com.myapplication.http.httpObject.PraiseBean;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.SwipeRec;

import java.util.HashMap;
import java.util.Map;

public class PraiseActivity extends BaseActivity {

    private SwipeRec mSwipeRec;
    private PraiseAdapter adapter;
    private int type;

    /**
     * The type only picks the loader and the adapter mode on this side. Unlike FollowActivity, it
     * is never sent to the server.
     */
    public static void start(Activity activity, Fragment fragment,int type) {
        Intent intent=new Intent(activity,PraiseActivity.class);
        intent.putExtra("type",type);
        fragment.startActivityForResult(intent, 1997);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_praise);
        findViewById(R.id.imageView29).setOnClickListener(v -> finish2());
        findViewById(R.id.textView39).setOnClickListener(v -> finish());
        setTvBarTitle("点赞");
        setLightMode();
        mSwipeRec = new SwipeRec<PraiseBean.ListsBean>();
        adapter=new PraiseAdapter();
        type=getIntent().getIntExtra("type",1);
        // Example: type 1 loads through CollectPraiseApi. Type 2, or any other value, loads
        // through CollectApi and switches the adapter to mode 2.
        if (type==1){
            mSwipeRec.initAdapterA(this::requestPraise,this,adapter);
        }else {
            adapter.setType(2);
            mSwipeRec.initAdapterA(this::requestCollection,this,adapter);
            setTvBarTitle("收藏");
        }
    }

    private void finish2(){
        if (adapter.isUpdate()){
            setResult(1997);
            finish();
        } else{
            finish();
        }
    }


    private void requestPraise(int page) {
        CollectPraiseApi api=new CollectPraiseApi();
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", UserSave.getSpUserId(this));
        map.put("page", page);
        map.put("num", 10);
        api.setPath(map);
        api.setwBack(httpResult -> mSwipeRec.setData(httpResult.getLists()));
        api.request(this);
    }
    /**
     * Builds the same query map as requestPraise. Only the API class differs, and that class alone
     * separates the two lists.
     */
    private void requestCollection(int page) {
        CollectApi api=new CollectApi();
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", UserSave.getSpUserId(this));
        map.put("page", page);
        map.put("num", 10);
        api.setPath(map);
        api.setwBack(httpResult -> mSwipeRec.setData(httpResult.getLists()));
        api.request(this);
    }
}
