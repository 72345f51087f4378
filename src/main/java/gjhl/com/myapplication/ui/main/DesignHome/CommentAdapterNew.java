/*
 * Comment list under a post: each row shows avatar, nickname, time and emoji-rendered text. The
 * text is prefixed with "回复name:" when the comment answers another one. Tapping the text branches
 * on ownership: the viewer's own comment opens a DeleteCommentDialog that sends DelCommentApi. A
 * comment by anyone else opens the keyboard in the shared CommentViewNew, and when that view calls
 * back with text, a reply is posted through AddCommentApi2. Both requests hand their result to
 * commentViewNew.updateCommentList, so the shared view owns the refresh; mContext must be an
 * RxAppCompatActivity.
 */
package gjhl.com.myapplication.ui.main.DesignHome;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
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
import gjhl.com.myapplication.ui.common.CommentViewNew;

import java.util.HashMap;
import java.util.Map;

public class CommentAdapterNew extends BaseQuickAdapter<CommentBean.ListsBean, BaseViewHolder> {

    /**
     * Input bar shared by all rows: replies are typed into it, and every delete or reply result is
     * passed back through it.
     */
    private CommentViewNew commentViewNew;

    public CommentAdapterNew(CommentViewNew commentViewNew) {
        super(R.layout.item2_comment);
        this.commentViewNew = commentViewNew;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean.ListsBean item) {
         //头像
        ImageLoad.load(mContext, (ImageView) helper.getView(R.id.ivFace), item.getFace());
        helper.setText(R.id.tvNickName,item.getNickname());
        helper.setText(R.id.tvCreateTime,item.getCreatetime());
        //内容
        String title = "";
        // A cid that is null or "0" marks a top-level comment; any other cid marks a reply. For
        // example, cid "15" with prev_name "A" and title "ok" shows "回复A:ok".
        if (item.getCid()!=null&&!item.getCid().equals("0")){
            String prev_name = item.getPrev_name();
            title+= "回复"+ prev_name +":"+ item.getTitle();
        }else{
            title += item.getTitle();
        }
        helper.setText(R.id.tvTitle, EmojiSpanBuilder.buildEmotionSpannable(mContext,title));
        helper.getView(R.id.tvTitle).setOnClickListener(view -> {
            if (isSelfComment(item)) {
                requestDelComment(item);
            } else{
                requestAnswerComment(item);
            }
        });
        if (helper.getAdapterPosition()==1){
            helper.setVisible(R.id.ivC,false);
        }else{
            helper.setVisible(R.id.ivC,false);
        }

    }

    private boolean isSelfComment(CommentBean.ListsBean item) {
        // Ownership is a string comparison between user_id and the stored user id turned into
        // text, so user_id must be non-null.
        return item.getUser_id().equals(UserSave.getSpUserId(mContext) + "");
    }

    private void requestAnswerComment(CommentBean.ListsBean item) {
        CommentViewNew.showKeyboard((Activity) mContext);
        commentViewNew.setEtSendComment("回复" + item.getNickname() + ":");
        // Each tap replaces the callback, so the next submitted text answers the most recently
        // tapped comment. The request is sent with cid set to this comment's id and with type 2.
        commentViewNew.setBack(content -> {
            AddCommentApi2 commentApi2 = new AddCommentApi2();
            Map<String, Object> path = new HashMap<>();
            path.put("art_id",item.getArt_id());
            path.put("user_id",UserSave.getSpUserId(mContext));
            path.put("cid", item.getId());
            path.put("title", content);
            path.put("type", 2);
            commentApi2.setPath(path);
            commentApi2.setwBack(o -> commentViewNew.updateCommentList(o));
            commentApi2.request((RxAppCompatActivity) mContext);
        });
    }


    private void requestDelComment(CommentBean.ListsBean item) {
        AppCompatActivity activity = (AppCompatActivity) mContext;
        DeleteCommentDialog dialog = new DeleteCommentDialog();
        dialog.setBack(() -> {
            DelCommentApi delCommentApi = new DelCommentApi();
            Map<String, Object> map = new HashMap<>();
            // The comment id is sent as an integer; an id that is not numeric throws
            // NumberFormatException before any request is made.
            map.put("id", Integer.parseInt(item.getId()));
            map.put("user_id", UserSave.getSpUserId(mContext));
            delCommentApi.setPath(map);
            delCommentApi.setwBack(o -> commentViewNew.updateCommentList(o));
            delCommentApi.request((RxAppCompatActivity) mContext);

        });
        // The delete request is built and sent only when the dialog calls its callback.
        dialog.show(activity.getSupportFragmentManager(), "dialog");
    }

}
