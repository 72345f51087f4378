/*
 * Binds each comment row of a list. Rows whose user_id matches the saved user id show the "own
 * comment" box, and tapping their text opens a delete confirmation. Every other row shows the
 * reply box, and tapping it starts a reply through the CommentViewservice given to the
 * constructor. Both paths send a request and hand the result to
 * CommentViewservice.updateCommentList to refresh the list. The adapter context must be an
 * AppCompatActivity that is also an RxAppCompatActivity.
 */
package gjhl.com.myapplication.ui.main.Service.adapter;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.common.emotion.EmojiSpanBuilder;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.encapsulation.AddCommentApi2;
import gjhl.com.myapplication.http.encapsulation.DelCommentApi;
import gjhl.com.myapplication.http.httpObject.CommentBean;
import gjhl.com.myapplication.ui.main.DesignHome.DeleteCommentDialog;
import gjhl.com.myapplication.ui.main.Service.CommentViewservice;

import java.util.HashMap;
import java.util.Map;

/**
 * * 文章评论
 */

public class CommentAdapterservice extends BaseQuickAdapter<CommentBean.ListsBean, BaseViewHolder> {

    /**
     * Receives the reply text input and the list refresh; it is shared by every row.
     */
    private CommentViewservice commentViewservice;
    /**
     * These two fields are overwritten on every bind, so they only ever point at the views of the
     * last row bound.
     */
    private View fromInfoBox;
    private View toInfoBox;

    public CommentAdapterservice(CommentViewservice commentViewservice) {
        super(R.layout.listser);
        this.commentViewservice = commentViewservice;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean.ListsBean item) {
        fromInfoBox = helper.getView(R.id.fromInfoBox);
        toInfoBox = helper.getView(R.id.toInfoBox);
        // Only one of the two boxes is visible per row; the other is set to GONE so recycled rows
        // don't keep a stale layout.
        if (isSelfComment(item)) {
            fromInfoBox.setVisibility(View.VISIBLE);
            toInfoBox.setVisibility(View.GONE);
            ImageLoad.load(mContext, ((ImageView) helper.getView(R.id.ivFace)), item.getFace());
            helper.setText(R.id.tvCreateTime, item.getCreatetime());
            helper.setText(R.id.tvTitle, EmojiSpanBuilder.buildEmotionSpannable(mContext, item.getTitle()));
            //点击删除
            helper.getView(R.id.tvTitle).setOnClickListener(view -> {
                requestDelComment(item);
            });
        } else {
            fromInfoBox.setVisibility(View.GONE);
            toInfoBox.setVisibility(View.VISIBLE);
            //点击回复
            ImageLoad.load(mContext, ((ImageView) helper.getView(R.id.ivToFace)), item.getFace());
            helper.setText(R.id.tvToCreateTime, item.getCreatetime());
            helper.setText(R.id.tvToTitle, EmojiSpanBuilder.buildEmotionSpannable(mContext, item.getTitle()));
            // Tapping a reply row does not send anything yet; it only prepares the input box.
            helper.getView(R.id.tvToTitle).setOnClickListener(view -> {
                requestAnswerComment(item);
            });
        }

    }

    /**
     * 判断是否是自己的评论
     */
    private boolean isSelfComment(CommentBean.ListsBean item) {
        // The saved id is turned into a string by appending "", so a saved id of 42 matches a
        // user_id of "42".
        return item.getUser_id().equals(UserSave.getSpUserId(mContext) + "");
    }

    /**
     * Raises the keyboard, prefills the input with "回复" plus the nickname, and registers a
     * callback. The request is built only when CommentViewservice calls back with the typed title,
     * using the tapped comment's article id and its id as "cid".
     */
    private void requestAnswerComment(CommentBean.ListsBean item) {
        //唤起软键盘
        CommentViewservice.showKeyboard(((Activity) mContext));
        commentViewservice.setEtSendComment("回复" + item.getNickname() + ":");
        commentViewservice.setBack(title -> {
            AddCommentApi2 api = new AddCommentApi2();
            HashMap<String, Object> map = new HashMap<>();
            map.put("art_id", item.getArt_id());
            map.put("user_id", UserSave.getSpUserId(mContext));
            map.put("cid", item.getId());
            map.put("title", title);
            map.put("type", 3);
            api.setPath(map);
            api.setwBack(result -> {
                // The server result replaces the comment list, so the new reply appears without a
                // separate reload.
                commentViewservice.updateCommentList(result);
            });
            // The cast throws ClassCastException if the adapter's context is not an
            // RxAppCompatActivity.
            api.request(((RxAppCompatActivity) mContext));
        });
    }

    /**
     * Shows a confirmation dialog, and the delete request is built only inside the dialog's
     * confirm callback, so dismissing the dialog sends nothing.
     */
    private void requestDelComment(CommentBean.ListsBean item) {
        // This local variable shadows the inherited field with a narrower type, which is needed
        // for getSupportFragmentManager.
        AppCompatActivity mContext = (AppCompatActivity) this.mContext;
        DeleteCommentDialog dialog = new DeleteCommentDialog();
        dialog.setBack(() -> {
            DelCommentApi api = new DelCommentApi();
            Map<String, Object> map = new HashMap<>();
            // The id is sent as an int, and parseInt throws NumberFormatException if the comment
            // id is not numeric.
            map.put("id", Integer.parseInt(item.getId()));
            map.put("user_id", UserSave.getSpUserId(mContext));
            api.setPath(map);
            //更新界面表示
            api.setwBack((result) -> {
                commentViewservice.updateCommentList(result);
            });
            api.request(((RxAppCompatActivity) mContext));
        });
        dialog.show(mContext.getSupportFragmentManager(), "dialog");
    }

}
