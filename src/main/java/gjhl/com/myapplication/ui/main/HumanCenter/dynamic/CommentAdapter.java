/*
 * Binds each of the user's comments to a row and deletes it on request. convert fills in the time,
 * the emoji-rendered comment text, the article title and the picture. It then wires the delete
 * button to a DelCommentApi call keyed by comment id and user id. On status 1 the row is removed
 * and update becomes true, which CommentActivity reads when it closes. Any other status shows the
 * server's info text as a toast. The host context is cast both to RxAppCompatActivity, for the
 * request, and to AppCompatActivity, for VipAdapter.
 */
package gjhl.com.myapplication.ui.main.HumanCenter.dynamic;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.common.emotion.EmojiSpanBuilder;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.encapsulation.DelCommentApi;
import gjhl.com.myapplication.http.httpObject.MyCommentBean;
import gjhl.com.myapplication.ui.main.VipAdapter;

import java.util.HashMap;
import java.util.Map;

public class CommentAdapter extends BaseQuickAdapter<MyCommentBean.ListsBean, BaseViewHolder> {
    /**
     * Set once a delete succeeds and never reset, so it stays true for the rest of the adapter's
     * life.
     */
    private boolean update;

    public boolean isUpdate() {
        return update;
    }

    public CommentAdapter() {
        super(R.layout.item_my_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCommentBean.ListsBean item) {
        helper.setText(R.id.tvTime, item.getCreatetime());
        helper.setText(R.id.tvTimeComment,EmojiSpanBuilder.buildEmotionSpannable(mContext,item.getTitle()));
        if (item.getArt_title()!=null){
            helper.setText(R.id.tvTitle,item.getArt_title());
        }
        ImageView imageView=helper.getView(R.id.iv);
        // A row without a picture hides the image view. The else branch has to make it visible
        // again, because a recycled holder may still carry GONE from an earlier row.
        if (item.getArt_pic()==null){
            imageView.setVisibility(View.GONE);
        }else {
            imageView.setVisibility(View.VISIBLE);
            ImageLoad.load(mContext,imageView,item.getArt_pic());
        }
        // A new listener is attached on every bind and replaces the one from the holder's previous
        // item, so a click always acts on the item currently shown.
        helper.getView(R.id.tvDelete).setOnClickListener(view -> {
            DelCommentApi api=new DelCommentApi();
            Map<String, Object> map = new HashMap<>();
            map.put("id", item.getId());
            map.put("user_id", UserSave.getSpUserId(mContext));
            api.setPath(map);
            api.setwBack(httpResult -> {
                // Only status 1 counts as success. For any other status the row stays and the
                // server's message is shown instead.
                if (httpResult.getStatus()==1){
                    update=true;
                    // The position is looked up from the item when the reply arrives, not at bind
                    // time, because earlier removals may have shifted this row.
                    int position = getData().indexOf(item);
                    if (position >= 0) {
                        remove(position);
                    }
                } else {
                    Toast.makeText(mContext, httpResult.getInfo(), Toast.LENGTH_SHORT).show();
                }
            });
            api.request((RxAppCompatActivity) mContext);
        });
        // Passes the item's type, dtype, is_check, subject id and art id to VipAdapter.vip, with
        // the host cast to AppCompatActivity.
        VipAdapter.vip((AppCompatActivity) mContext,helper,item.getType(),item.getDtype(),item.getIs_check(),item.getSubject_id(),item.getArt_id());
    }

}
