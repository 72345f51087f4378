/*
 * Lists the signed-in user's own comments ten per page and tells the launching fragment, on close,
 * whether any were deleted. start launches the screen for a result through the fragment. onCreate
 * builds a SwipeRec and a CommentAdapter and hands requestComment to SwipeRec as the page loader,
 * whose replies go straight into SwipeRec.setData. When the adapter reports a successful delete,
 * finish2 sets result 1997 before closing.
 */
package gjhl.com.myapplication.ui.main.HumanCenter.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.MyCommentApi;
import gjhl.com.myapplication.http.httpObject.MyCommentBean;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.SwipeRec;

import java.util.HashMap;
import java.util.Map;

public class CommentActivity extends BaseActivity {

    private SwipeRec mSwipeRec;
    private CommentAdapter adapter;

    public static void start(Activity activity, Fragment fragment) {
        Intent intent=new Intent(activity,CommentActivity.class);
        // Because the fragment starts it, the result arrives in the fragment's onActivityResult.
        // The same number serves as the request code here and as the result finish2 may set.
        fragment.startActivityForResult(intent, 1997);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_praise);
        setTvBarTitle("评论");
        setLightMode();
        // Only this button passes deletions back. The other one closes without setting a result,
        // so the caller then receives the default cancelled result.
        findViewById(R.id.imageView29).setOnClickListener(v -> finish2());
        findViewById(R.id.textView39).setOnClickListener(v -> finish());
        mSwipeRec = new SwipeRec<MyCommentBean.ListsBean>();
        adapter=new CommentAdapter();
        mSwipeRec.initAdapterA(this::requestComment,this,adapter);
    }

    private void finish2(){
        if (adapter.isUpdate()){
            setResult(1997);
            finish();
        } else{
            finish();
        }
    }


    /**
     * Each call asks for one page of the current user's comments with a fixed size of 10. The
     * reply's list is passed unchanged to mSwipeRec.setData.
     */
    private void requestComment(int page) {
        MyCommentApi api=new MyCommentApi();
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", UserSave.getSpUserId(this));
        map.put("page", page);
        map.put("num", 10);
        api.setPath(map);
        api.setwBack(httpResult -> mSwipeRec.setData(httpResult.getLists()));
        api.request(this);
    }
}
