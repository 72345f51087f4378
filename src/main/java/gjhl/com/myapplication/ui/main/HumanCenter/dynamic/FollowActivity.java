/*
 * Shows one of two lists ten per page, chosen by the launch type: type 1, the default, or any
 * other value, which gets its own title. start puts the type into the intent and launches the
 * screen for a result through the fragment. onCreate reads the type, puts the adapter into mode 2
 * for non-1 values, and gives requestFollow to SwipeRec. requestFollow sends that same type to the
 * server, so the title, the row behaviour and the query all follow one value. finish2 sets result
 * 1997 if the adapter removed any row.
 */
package gjhl.com.myapplication.ui.main.HumanCenter.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.FollowApi;
import gjhl.com.myapplication.http.httpObject.FollowBean;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.SwipeRec;

import java.util.HashMap;
import java.util.Map;

public class FollowActivity extends BaseActivity {

    private SwipeRec mSwipeRec;
    private FollowAdapter adapter;
    private int type;

    public static void start(Activity activity, Fragment fragment, int type) {
        Intent intent = new Intent(activity, FollowActivity.class);
        intent.putExtra("type", type);
        fragment.startActivityForResult(intent, 1997);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow);
        findViewById(R.id.imageView29).setOnClickListener(v -> finish2());
        findViewById(R.id.textView39).setOnClickListener(v -> finish());
        setTvBarTitle("关注");
        setLightMode();
        mSwipeRec = new SwipeRec<FollowBean.ListsBean>();
        adapter = new FollowAdapter();
        // The type is read before initAdapterA, so any page request made during setup already
        // carries it.
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            mSwipeRec.initAdapterA(this::requestFollow, this, adapter);
        } else {
            // Every value other than 1 lands here. For example, both 2 and 5 switch the adapter to
            // mode 2 and change the title, while the server still receives the raw value.
            adapter.setType(2);
            mSwipeRec.initAdapterA(this::requestFollow, this, adapter);
            setTvBarTitle("粉丝");
        }
    }

    private void finish2() {
        if (adapter.isUpdate()) {
            setResult(1997);
            finish();
        } else {
            finish();
        }
    }


    private void requestFollow(int page) {
        FollowApi api = new FollowApi();
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", UserSave.getSpUserId(this));
        map.put("page", page);
        // The launch type is sent exactly as received, not folded to 1 or 2.
        map.put("type", type);
        map.put("num", 10);
        api.setPath(map);
        api.setwBack(httpResult -> mSwipeRec.setData(httpResult.getLists()));
        api.request(this);
    }
}
