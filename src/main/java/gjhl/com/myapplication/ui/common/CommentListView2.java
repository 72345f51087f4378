/*
 * Builds only the paged comment list: five entries per page from CommentListApi, keyed by id and
 * type, with a header view above them. It has no avatar, input bar or send button. init must store
 * id and type before the list is built, because requestComment reads both fields each time
 * SwipeRec asks for a page.
 */
package gjhl.com.myapplication.ui.common;

import android.view.View;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.encapsulation.CommentListApi;
import gjhl.com.myapplication.ui.main.searchFashion.CommentAdapter;

import java.util.HashMap;
import java.util.Map;

//直接使用 帖子 评论列表
public class CommentListView2 {
    private SwipeRec mSwipeRec;
    private RxAppCompatActivity activity;
    private String id;
    private String type;

    public void init(RxAppCompatActivity activity, String id, String type, View headerView) {
        this.activity = activity;
        this.id = id;
        this.type = type;
        commentList(activity, headerView);
    }

    private void commentList(final RxAppCompatActivity activity, View headerView) {
        mSwipeRec = new SwipeRec();
        // The adapter starts empty, and each page's list reaches it through SwipeRec.setData.
        CommentAdapter adapter = new CommentAdapter(null);
        mSwipeRec.initAdapterA(i -> requestComment(i), activity, adapter);
        // The header goes onto the adapter after SwipeRec has attached it, so it appears above the
        // comments.
        adapter.addHeaderView(headerView);
    }
    private void requestComment(final int page) {
        CommentListApi api = new CommentListApi();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("type", type);
        // Each request sends the page number given by SwipeRec as a string, with a fixed size of
        // 5.
        map.put("page", page + "");
        map.put("num", "5");
        api.setPath(map);
        api.setwBack(result -> mSwipeRec.setData(result.getLists()));
        api.request(activity);
    }
}
