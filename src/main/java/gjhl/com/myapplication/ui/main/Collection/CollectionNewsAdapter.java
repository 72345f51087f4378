/*
 * Binds a grouped list of collected or liked news, where plain String entries are date headers and
 * CollectBean entries are the items under them. The multi-type delegate maps each object to a
 * header or content layout, onAttachedToRecyclerView sizes the rows in a grid, and convert fills
 * either kind. setType chooses between cancelling a collection (type 2) and cancelling a praise,
 * and a successful cancel removes the item and sets the flag read by isUpdate.
 */
package gjhl.com.myapplication.ui.main.Collection;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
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

public class CollectionNewsAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public static final int TYPE_SLIDER = 1;
    public static final int TYPE_TYPE2 = 3;
    public static final int TYPE_TYPE2_HEAD = 2;

    public static final int TYPE_TYPE3 = 5;
    public static final int TYPE_TYPE3_HEAD = 4;

    public static final int TYPE_TYPE4 = 6;

    public static final int ITEM_TITLE = 1;
    public static final int ITEM_CONTENT = 2;

    private int type;//类型  2：收藏
    private boolean update;//状态发生过改变

    public CollectionNewsAdapter() {
        super(R.layout.item_collectnews);
        setMultiTypeDelegate(new MultiTypeDelegate<Object>() {
            @Override
            protected int getItemType(Object o) {
                // Dispatch is by runtime class: a String is a header and a CollectBean is content;
                // any other object gets 0, for which no layout is registered.
                if (o instanceof String) {
                    return ITEM_TITLE;
                } else if (o instanceof PraiseBean.ListsBean.CollectBean) {
                    return ITEM_CONTENT;
                }
                return 0;
            }
        });
        getMultiTypeDelegate()
                .registerItemType(ITEM_TITLE, R.layout.item_collectitle)
                .registerItemType(ITEM_CONTENT, R.layout.item_collectnews);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only grid layouts get a span lookup; under a linear layout every row is already full
        // width.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Headers always take the whole row, while every other row asks for 6 spans,
                    // so with a span count of 6 both kinds fill the row.
                    return getItemViewType(position) != ITEM_TITLE ? 6 : gridManager.getSpanCount();
                }
            });
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        switch (helper.getItemViewType()) {
            case ITEM_TITLE:
                // A header string is expected to hold day and month separated by a comma, e.g.
                // "12,05" shows 12 as the day and 05 as the month.
                String[] dates = item.toString().split(",");
                helper.setText(R.id.tvcolday, dates[0]);
                helper.setText(R.id.tvcolmon, dates[1]);
                break;
            case ITEM_CONTENT:
                PraiseBean.ListsBean.CollectBean collectBean = (PraiseBean.ListsBean.CollectBean) item;
                helper.setText(R.id.tvcollectitle, collectBean.getArt_title());
                ImageLoad.load(mContext, (ImageView) helper.getView(R.id.iv), collectBean.getArt_pic());
                helper.setText(R.id.tvcreatime, collectBean.getInfocreatime());
                helper.setText(R.id.tvView_num, collectBean.getViewnum());

                // In collection mode the row shows the VIP shade and opens SubjectDetailActivity
                // with the item's id and title; otherwise VipAdapter.vip sets up the row from the
                // item's type, dtype, check flag, subject id and id.
                if (type == 2) {
                    helper.setText(R.id.tvDelete, "取\n消\n收\n藏");
                    // 权限
                    VipAdapter.showVipShade(helper, collectBean.getIs_check());
                    helper.getView(R.id.vAll).setOnClickListener(v ->
                            SubjectDetailActivity.start((AppCompatActivity) mContext,
                                    ((PraiseBean.ListsBean.CollectBean) item).getInfo_id(),
                                    ((PraiseBean.ListsBean.CollectBean) item).getArt_title()));
                } else {
                    VipAdapter.vip((AppCompatActivity) mContext, helper, collectBean.getType(), collectBean.getDtype(), collectBean.getIs_check(), collectBean.getSubject_id(), collectBean.getInfo_id());
                }

                // The listener is set on each bind, replacing the one from the view's previous
                // item, and type is read when the row is tapped, not when it is bound.
                helper.getView(R.id.flDelete).setOnClickListener(v -> {
                    if (type == 2) {
                        requestCancelCollection(helper, (PraiseBean.ListsBean.CollectBean) item);
                    } else {
                        requestCancelPraise(helper, (PraiseBean.ListsBean.CollectBean) item);
                    }
                });
                break;
        }
    }

    /**
     * Posts info_id, user_id and the item's type to the praise cancel service through the host
     * activity, which must be an RxAppCompatActivity.
     */
    private void requestCancelPraise(BaseViewHolder helper, PraiseBean.ListsBean.CollectBean item) {
        CancelPraiseApi cancelPraiseApi = new CancelPraiseApi();
        Map<String, Object> map = new HashMap<>();
        map.put("info_id", item.getInfo_id());
        map.put("user_id", UserSave.getSpUserId(mContext));
        map.put("type", item.getType());
        cancelPraiseApi.setPath(map);
        cancelPraiseApi.setwBack(result -> {
            if (result.getStatus() == 1) {
                update = true;
                // The index is found when the reply arrives, since other removals may have shifted
                // rows; only the content entry is removed, and its date header stays in the list.
                int index = getData().indexOf(item);
                if (index >= 0) {
                    remove(index);
                }
            } else {
                Toast.makeText(mContext, result.getInfo(), Toast.LENGTH_SHORT).show();
            }
        });
        cancelPraiseApi.request((RxAppCompatActivity) mContext);
    }

    /**
     * Same flow as requestCancelPraise, but only info_id and user_id are sent to the collection
     * cancel service.
     */
    private void requestCancelCollection(BaseViewHolder helper, PraiseBean.ListsBean.CollectBean item) {
        //取消  收藏
        CancelCollectApi cancelCollectApi = new CancelCollectApi();
        Map<String, Object> map2 = new HashMap<>();
        map2.put("info_id", item.getInfo_id());
        map2.put("user_id", UserSave.getSpUserId(mContext));
        cancelCollectApi.setPath(map2);
        cancelCollectApi.setwBack(result -> {
            if (result.getStatus() == 1) {
                update = true;
                int index = getData().indexOf(item);
                if (index >= 0) {
                    remove(index);
                }
            } else {
                Toast.makeText(mContext, result.getInfo(), Toast.LENGTH_SHORT).show();
            }
        });
        cancelCollectApi.request((RxAppCompatActivity) mContext);
    }

    public boolean isUpdate() {
        return update;
    }

    /**
     * Must be set before rows bind and before a delete is tapped; any value other than 2 means
     * praise mode.
     */
    public void setType(int type) {
        this.type = type;
    }
}
