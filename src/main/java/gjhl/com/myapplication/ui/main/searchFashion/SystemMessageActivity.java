/*
 * Shows a paged list of system messages for one message type code passed in the launch intent. The
 * type code picks the bar title, is handed to the list adapter, and is sent with every page
 * request. SwipeRec drives paging by calling requestSystemMessage with a page number, and each
 * page's rows come back to it through setData.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.SystemApi;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.SwipeRec;

import java.util.HashMap;
import java.util.Map;

public class SystemMessageActivity extends BaseActivity {

    private SwipeRec mSwipeRec;
    private String type;

    /**
     * Starts the screen with request code 2020, so the caller's onActivityResult can match it
     * against the result code this screen sets while loading.
     */
    public static void start(Activity activity, String type) {
        Intent intent = new Intent(activity, SystemMessageActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 2020);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        type = getIntent().getStringExtra("type");
        tvFinish();
        setBarColorf8f8f8();
        // Codes "1" to "7" each get their own title, and any other value falls back to the generic
        // system-message title.
        switch (type) {
            case "1":
                setTvBarTitle("假日通知");
                break;
            case "2":
                setTvBarTitle("续费通知");
                break;
            case "3":
                setTvBarTitle("设计师群聊吧");
                break;
            case "4":
                setTvBarTitle("人才招聘");
                break;
            case "5":
                setTvBarTitle("人才求职 | 客服");
                break;
            case "6":
                setTvBarTitle("厂房租赁 | 客服");
                break;
            case "7":
                setTvBarTitle("活动通知 | 客服");
                break;
            default:
                setTvBarTitle("系统消息");
        }

        SystemMessageAdapter adapter = new SystemMessageAdapter();
        // The adapter gets the same type code, since its row label and indent depend on it.
        adapter.setType(type);
        mSwipeRec = new SwipeRec();
        // SwipeRec calls this lambda with the page number it wants loaded.
        mSwipeRec.initAdapterA(page -> requestSystemMessage(page)
                , this, adapter);
    }

    /**
     * Each call asks for 10 rows of the given page, for the stored user id and this screen's type.
     */
    private void requestSystemMessage(int page) {
        SystemApi systemApi = new SystemApi();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserSave.getSpUserId(this) + "");
        map.put("page", page + "");
        map.put("num", "10");
        map.put("type", type);
        systemApi.setPath(map);
        systemApi.setwBack(systemBean -> mSwipeRec.setData(systemBean.getLists()));

        // Result code 2020 is set before the request goes out, so it is already in place whenever
        // the screen closes after any load.
        setResult(2020);
        systemApi.request(this);
    }
}
