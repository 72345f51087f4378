/*
 * Lists one of three kinds of message for the signed-in user, ten per page, chosen by the launch
 * type. Type 1 is the default, type 2 is its own kind, and any other value is the third. Every
 * kind loads through requestPraise with PraiseInfoApi and sends the raw type to the server. The
 * type also sets the adapter mode and the bar title. start opens the screen with plain
 * startActivity, not for a result. finish2 still sets 1997 when the adapter removed a row.
 */
package gjhl.com.myapplication.ui.main.HumanCenter.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.PraiseInfoApi;
import gjhl.com.myapplication.http.httpObject.PraiseBean;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.SwipeRec;

import java.util.HashMap;
import java.util.Map;

public class PraiseInfoActivity extends BaseActivity {

    private SwipeRec mSwipeRec;
    private PraiseInfoAdapter adapter;
    private int type;

    public static void start(Activity activity,int type) {
        Intent intent=new Intent(activity,PraiseInfoActivity.class);
        intent.putExtra("type",type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_praiseinfo);
        // Only this back button is wired here. Unlike the other screens, there is no second close
        // button.
        findViewById(R.id.imageView29).setOnClickListener(v -> finish2());
        setTvBarTitle("点赞消息");
        setLightMode();
        mSwipeRec = new SwipeRec<PraiseBean.ListsBean>();
        adapter=new PraiseInfoAdapter();
        type=getIntent().getIntExtra("type",1);
        // All three branches use the same loader and differ only in adapter mode and title.
        // Example: type 7 falls to the last branch, the adapter gets mode 3, the title matches
        // type 1's, and the server receives 7.
        if (type==1){
            mSwipeRec.initAdapterA(this::requestPraise,this,adapter);
        }else if (type==2){
            adapter.setType(2);
            mSwipeRec.initAdapterA(this::requestPraise,this,adapter);
            setTvBarTitle("评论消息");
        }else {
            adapter.setType(3);
            mSwipeRec.initAdapterA(this::requestPraise,this,adapter);
            setTvBarTitle("点赞消息");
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
        PraiseInfoApi api=new PraiseInfoApi();
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", UserSave.getSpUserId(this));
        map.put("page", page);
        map.put("num", 10);
        // The type is sent as launched, so values of 3 and above reach the server unchanged.
        map.put("type", type);
        api.setPath(map);
        api.setwBack(httpResult -> mSwipeRec.setData(httpResult.getLists()));
        api.request(this);
    }
}
