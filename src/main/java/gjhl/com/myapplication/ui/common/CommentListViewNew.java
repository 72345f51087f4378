/*
 * Builds a CommentAdapterNew comment list together with a CommentViewNew input bar, and both share
 * one SwipeRec. Pages of five comments come from CommentListApi, keyed by id and type. init stores
 * id and type, creates the SwipeRec, and then builds the input, which receives that SwipeRec, id
 * and type. The adapter is built last and receives the input. When page is "1" the given view
 * becomes a header, and any other value, null included, makes it a footer.
 */
package gjhl.com.myapplication.ui.common;

import android.view.View;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.encapsulation.CommentListApi;
import gjhl.com.myapplication.ui.main.DesignHome.CommentAdapterNew;

import java.util.HashMap;
import java.util.Map;

//直接使用 帖子 评论列表
public class CommentListViewNew {
    private SwipeRec mSwipeRec;
    private RxAppCompatActivity activity;
    private CommentViewNew commentViewNew;
    private String id;
    private String type;

    public void init(RxAppCompatActivity activity, String id, String type, View headerView, String page) {
        this.activity = activity;
        this.id = id;
        this.type = type;
        // Must come before commentView, which passes this instance to CommentViewNew.
        mSwipeRec = new SwipeRec();
        commentView(activity);
        if ("1".equals(page)) {
            commentList(activity, headerView);
        } else {
            commentList2(activity, headerView);
        }

    }

    private void commentList(final RxAppCompatActivity activity, View headerView) {
        // Cleared before initAdapterA, so the flag is already false when SwipeRec sets up the
        // list.
        mSwipeRec.needLoadMore = false;
        CommentAdapterNew adapter = new CommentAdapterNew(commentViewNew);
        mSwipeRec.initAdapterA(i -> requestComment(i), activity, adapter);
        // Added after initAdapterA, so the view sits above the comment rows.
        adapter.addHeaderView(headerView);
    }

    private void commentList2(final RxAppCompatActivity activity, View headerView) {
        mSwipeRec.needLoadMore = false;
        CommentAdapterNew adapter = new CommentAdapterNew(commentViewNew);
        mSwipeRec.initAdapterA(i -> requestComment(i), activity, adapter);
        // The extra view goes below the comments in this variant.
        adapter.addFooterView(headerView);
    }

    private void commentView(RxAppCompatActivity activity) {
        commentViewNew = new CommentViewNew();
        commentViewNew.init(activity, id, mSwipeRec, type);
    }

    private void requestComment(final int page) {
        CommentListApi api = new CommentListApi();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("type", type);
        map.put("page", page + "");
        // Each request asks for five comments on the page that SwipeRec passes in.
        map.put("num", "5");
        api.setPath(map);
        api.setwBack(result -> mSwipeRec.setData(result.getLists()));
        api.request(activity);
    }
}
