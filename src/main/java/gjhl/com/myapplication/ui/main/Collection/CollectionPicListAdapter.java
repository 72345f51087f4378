/*
 * Mixed-type adapter for the flat list built by CollectionPicListActivity, in which String items
 * become date headers and CollectBean items become picture cells. The multi-type delegate picks
 * each item's layout, onAttachedToRecyclerView makes headers span a full grid row, and convert
 * binds either kind. A cell's delete control sends a cancel request chosen by type, and on success
 * it removes the cell and sets update.
 */
package gjhl.com.myapplication.ui.main.Collection;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.encapsulation.CancelCollectApi;
import gjhl.com.myapplication.http.encapsulation.CancelPraiseApi;
import gjhl.com.myapplication.http.httpObject.PraiseBean;
import gjhl.com.myapplication.ui.main.VipAdapter;
import gjhl.com.myapplication.ui.main.searchFashion.search.SubjectDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class CollectionPicListAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public static final int TYPE_SLIDER = 1;
    public static final int TYPE_TYPE2_HEAD = 2;
    public static final int TYPE_TYPE2 = 3;
    public static final int TYPE_TYPE3_HEAD = 4;
    public static final int TYPE_TYPE3 = 5;
    public static final int TYPE_TYPE4 = 6;
    /**
     * View types returned by the delegate below; headers and cells are told apart only by Java
     * type.
     */
    public static final int ITEM_TITLE = 0x0001;
    public static final int ITEM_CONTENT = 0x0002;
    /**
     * Becomes true after any successful cancel and is never reset here, so isUpdate tells a caller
     * whether rows were removed.
     */
    private boolean update;

    private int type;

    public boolean isUpdate() {
        return update;
    }
    public CollectionPicListAdapter() {
        super(R.layout.item_collectlistpic);

        // Strings map to ITEM_TITLE and CollectBean to ITEM_CONTENT. Anything else gets 0, which
        // has no registered layout.
        setMultiTypeDelegate(new MultiTypeDelegate<Object>() {
            @Override
            protected int getItemType(Object item) {
                if (item instanceof String) {
                    return ITEM_TITLE;
                } else if (item instanceof PraiseBean.ListsBean.CollectBean) {
                    return ITEM_CONTENT;
                }

                return 0;
            }
        });

        getMultiTypeDelegate()
                .registerItemType(ITEM_TITLE, R.layout.item_subject_recycler2)
                .registerItemType(ITEM_CONTENT, R.layout.item_collectlistpic);

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager is adjusted, so under any other manager items keep its default
        // sizing. The manager is read when the adapter attaches, so the grid must already be set
        // on the RecyclerView by then.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Worked example with a span count of 6: a cell takes 2 spans, so three cells
                    // share a row, while a header takes all 6 and sits alone.
                    switch (getItemViewType(position)) {
                        case ITEM_CONTENT:
                            return 2;
                        case ITEM_TITLE:
                            return gridManager.getSpanCount();
                        default:
                            return 6;
                    }
                }
            });
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        switch (holder.getItemViewType()) {
            case ITEM_TITLE:
                // Header string is "timetag,createtime,timeweek"; a "null" tag hides the tag view
                String[] str = item.toString().split(",");
                // The first time this recycled view is bound, its layout typeface, pixel text size
                // and colors are saved in a tag, so a later bind can undo the "null" styling.
                TextView dateView = holder.getView(R.id.tv_createTime);
                if (dateView.getTag(R.id.tv_createTime) == null) {
                    dateView.setTag(R.id.tv_createTime, new Object[]{dateView.getTypeface(), dateView.getTextSize(), dateView.getTextColors()});
                }
                // The header "null,A,B" hides the tag view and shows A in bold, 18sp, black. The
                // header "T,A,B" shows tag T and restores the saved style.
                if (str[0].equals("null")) {
                    TextView tvCreatetime = holder.getView(R.id.tv_createTime);
                    TextView timeTag =(TextView) holder.getView(R.id.tv_timeTag);
                    timeTag.setVisibility(View.GONE);
                    holder.setTypeface(R.id.tv_createTime, Typeface.defaultFromStyle(Typeface.BOLD));
                    tvCreatetime.setTextSize(18.0f);
                    tvCreatetime.setTextColor(Color.parseColor("#000000"));
                } else {
                    holder.setText(R.id.tv_timeTag, str[0]);
                    Object[] style = (Object[]) dateView.getTag(R.id.tv_createTime);
                    dateView.setTypeface((Typeface) style[0]);
                    // getTextSize returned pixels, so the size is restored with COMPLEX_UNIT_PX
                    // rather than being read as sp.
                    dateView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) style[1]);
                    dateView.setTextColor((ColorStateList) style[2]);
                    holder.setVisible(R.id.tv_timeTag,true);
                }
                // Needs at least three comma-separated parts, which the headers from sortData
                // provide.
                holder.setText(R.id.tv_createTime, str[1]);
                holder.setText(R.id.tv_weekTime, str[2]);
                break;
            case ITEM_CONTENT:
                Context mContext = this.mContext;
                ImageView view = holder.getView(R.id.iv);
                PraiseBean.ListsBean.CollectBean mItem = (PraiseBean.ListsBean.CollectBean) item;
                ImageLoad.load(mContext, view, mItem.getArt_pic());
                // Newlines between the characters make the label read vertically.
                holder.setText(R.id.tvDelete, "取\n消\n收\n藏");
                VipAdapter.showVipShade(holder, mItem.getIs_check());
                // mContext must be an AppCompatActivity here, and an RxAppCompatActivity for the
                // cancel requests.
                holder.getView(R.id.vAll).setOnClickListener(v -> {
                        SubjectDetailActivity.start((AppCompatActivity) mContext, mItem.getInfo_id(), mItem.getArt_title());
                });
                holder.getView(R.id.flDelete).setOnClickListener(v -> {
                    // The activity sets type 2, so its cells cancel a collection; any other type
                    // cancels a praise instead.
                    if (type == 2) {
                        requestCancelCollection(holder, (PraiseBean.ListsBean.CollectBean) item);
                    } else {
                        requestCancelPraise(holder, (PraiseBean.ListsBean.CollectBean) item);
                    }
                });
                break;
            default:
                break;
        }
    }


    /**
     * Sends info_id, user_id and the item type. On status 1 it sets update and removes the row;
     * otherwise it shows the server's info message as a toast.
     */
    private void requestCancelPraise(BaseViewHolder holder, PraiseBean.ListsBean.CollectBean item) {
        CancelPraiseApi api = new CancelPraiseApi();
        Map map = new HashMap();
        map.put("info_id", item.getInfo_id());
        map.put("user_id", UserSave.getSpUserId(mContext));
        map.put("type", item.getType());
        api.setPath(map);
        api.setwBack(bean -> {
            if (bean.getStatus() == 1) {
                update = true;
                // The item's position is looked up when the response arrives, so it accounts for
                // rows removed after the click.
                int pos = getData().indexOf(item);
                // indexOf returns -1 when the item is no longer in the list, for example when two
                // taps each sent a request and the first response already removed it. In that case
                // nothing is removed.
                if (pos >= 0) {
                    remove(pos);
                }
            } else {
                Toast.makeText(mContext, bean.getInfo(), Toast.LENGTH_SHORT).show();
            }
        });
        api.request((RxAppCompatActivity) mContext);
    }

    /**
     * Same flow as requestCancelPraise, but only info_id and user_id are sent.
     */
    private void requestCancelCollection(BaseViewHolder holder, PraiseBean.ListsBean.CollectBean item) {
        CancelCollectApi api = new CancelCollectApi();
        Map map = new HashMap();
        map.put("info_id", item.getInfo_id());
        map.put("user_id", UserSave.getSpUserId(mContext));
        api.setPath(map);
        api.setwBack(bean -> {
            if (bean.getStatus() == 1) {
                update = true;
                int pos = getData().indexOf(item);
                if (pos >= 0) {
                    // Only the cell is removed; its date header stays even when it held the
                    // group's last cell.
                    remove(pos);
                }
            } else {
                Toast.makeText(mContext, bean.getInfo(), Toast.LENGTH_SHORT).show();
            }
        });
        api.request((RxAppCompatActivity) mContext);
    }
    public void setType(int type) {
        this.type = type;
    }
}
