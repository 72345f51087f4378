/*
 * Binds one work per cell from a DesignHomeBean list item: first picture, author face, nickname,
 * praise count and a display text from text(), with a tap on the cell opening the post's detail by
 * id. text() is static and QzAdapter uses it too, so changing its fallback or decoding changes
 * both grids.
 */
package gjhl.com.myapplication.ui.main.DesignHome;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.StringUtil;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.httpObject.DesignHomeBean;

/**
 * 作品欣赏: one work per cell of the two-column grid (first picture, title, author, praise count);
 * a tap opens the work's detail.
 */
public class WorksAdapter extends BaseQuickAdapter<DesignHomeBean.ListsBean, BaseViewHolder> {

    public WorksAdapter(@Nullable List<DesignHomeBean.ListsBean> data) {
        super(R.layout.design_item_work, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DesignHomeBean.ListsBean item) {
        String[] images = StringUtil.getImages(item.getImages());
        // The length check keeps a post without pictures from indexing past an empty array.
        ImageLoad.load(mContext, (ImageView) helper.getView(R.id.ivImage), images.length > 0 ? images[0] : "");
        ImageLoad.load(mContext, (ImageView) helper.getView(R.id.ivFace), item.getFace());
        helper.setText(R.id.tvTitle, text(item));
        helper.setText(R.id.tvNickname, item.getNickname());
        helper.setText(R.id.tvPraiseNum, "赞 " + item.getPraise_num());
        helper.getView(R.id.vAll).setOnClickListener(v -> DynamicDetailActivity.start((Activity) mContext, item.getId()));
    }

    /** The title, or the (URL-encoded, as the publish screens send it) text when there is none. */
    static String text(DesignHomeBean.ListsBean item) {
        // A null or empty title falls back to the content; a title of even one character wins over
        // the content.
        String s = item.getTitle() == null || item.getTitle().isEmpty() ? item.getContent() : item.getTitle();
        try {
            // URLDecoder turns "%20" and "+" into spaces, so "a%20b" shows as "a b"; a null choice
            // shows as an empty string.
            return s == null ? "" : URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // A malformed escape, such as a lone "%", throws IllegalArgumentException, and the
            // undecoded text is shown as it is.
            return s;
        }
    }
}
