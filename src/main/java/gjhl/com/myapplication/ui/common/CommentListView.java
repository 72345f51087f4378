/*
 * Adds a paged comment list and a comment input bar to an activity whose layout already holds the
 * avatar, input and send views. init looks these views up by id, so it must run after the
 * activity's content view is set. init loads the user's avatar and builds a SwipeRec list whose
 * pages come from CommentListApi. It then creates a CommentView whose submit callback posts
 * through AddCommentApi, and binds the send button. A successful post clears the input, refreshes
 * the list and dismisses the keyboard. A failed post shows the server's message.
 */
package gjhl.com.myapplication.ui.common;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.KeyboardUtil;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.encapsulation.AddCommentApi;
import gjhl.com.myapplication.http.encapsulation.CommentListApi;
import gjhl.com.myapplication.ui.main.searchFashion.CommentAdapter;

import java.util.HashMap;
import java.util.Map;

//直接使用 帖子 评论列表
public class CommentListView {
    /**
     * Set once in init and then read by the request callbacks and click handlers below.
     */
    private SwipeRec mSwipeRec;
    private RxAppCompatActivity activity;
    private CommentView commentView;
    private String id;
    private String type;

    public void init(RxAppCompatActivity activity, String id, String type, View headerView) {
        this.activity = activity;
        this.id = id;
        this.type = type;
        ImageLoad.load(activity, (ImageView) activity.findViewById(R.id.ivCommentFace2), UserSave.getFace(activity));
        commentList(activity, headerView);
        commentView(activity);
        tvSendComment();
    }

    private void commentList(final RxAppCompatActivity activity, View headerView) {
        mSwipeRec = new SwipeRec();
        // The adapter starts with no data. SwipeRec is given requestComment as its page loader,
        // and each page's results come back through setData.
        CommentAdapter adapter = new CommentAdapter(null);
        mSwipeRec.initAdapterA(i -> requestComment(i), activity, adapter);
        // The header is added after the adapter is attached, so it appears above the comments.
        adapter.addHeaderView(headerView);
    }

    private void commentView(RxAppCompatActivity activity) {
        commentView = new CommentView();
        // The callback runs requestAddComment, which reads the text from this same commentView.
        commentView.init(activity, () -> requestAddComment());
    }

    private void requestComment(final int page) {
        CommentListApi api = new CommentListApi();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("type", type);
        // The page number is sent as a string, with five comments asked for per page.
        map.put("page", page + "");
        map.put("num", "5");
        api.setPath(map);
        api.setwBack(result -> mSwipeRec.setData(result.getLists()));
        api.request(activity);
    }

    private void requestAddComment() {
        AddCommentApi api = new AddCommentApi();
        Map<String, String> map = new HashMap<>();
        map.put("art_id", id);
        // Concatenating with "" turns the stored user id into a string for the request map.
        map.put("user_id", UserSave.getSpUserId(activity) + "");
        // The comment text is read when the request is built, not when the bar was created.
        map.put("title", commentView.getInput());
        map.put("type", type);
        api.setPath(map);
        api.setwBack(result -> {
            // Status 1 counts as success. Any other status shows the returned info text in a short
            // toast and keeps the input.
            if (result.getStatus() == 1) {
                commentView.clearInput();
                mSwipeRec.refresh();
                KeyboardUtil.dismiss(activity);
            } else {
                Toast.makeText(activity, result.getInfo(), Toast.LENGTH_SHORT).show();
            }
        });
        api.request(activity);
    }

    /**
     * 点击底部发送评论按钮
     */
    private void tvSendComment() {
        activity.findViewById(R.id.tvSendComment).
                setOnClickListener(v -> {
                    // A user who is not logged in stops here, so the input gets no focus.
                    if (UserSave.isNotLogin(activity)) {
                        return;
                    }
                    EditText etSendComment = activity.findViewById(R.id.etSendComment);
                    etSendComment.requestFocus();
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // toggleSoftInput flips the keyboard's visibility. A second tap while the
                    // keyboard is open therefore hides it again.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                });
    }


}
