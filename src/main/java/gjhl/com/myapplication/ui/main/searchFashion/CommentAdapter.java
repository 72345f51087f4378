/*
 * RecyclerView adapter for comments: each row inflates item_comment, loads the commenter's face
 * image and sets the nickname, creation time and title text.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.httpObject.CommentBean;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<CommentBean.ListsBean, BaseViewHolder> {
    public CommentAdapter(@Nullable List<CommentBean.ListsBean> data) {
        super(R.layout.item_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean.ListsBean item) {
        ImageView ivFace = helper.getView(R.id.ivFace);
        // The face URL is loaded through ImageLoad with the adapter's mContext, while the three
        // text fields are set directly on the holder.
        ImageLoad.load(mContext, ivFace, item.getFace());
        helper.setText(R.id.tvNickName, item.getNickname());
        helper.setText(R.id.tvCreateTime, item.getCreatetime());
        helper.setText(R.id.tvTitle, item.getTitle());
    }
}
