/*
 * Binds saved or liked items, one PraiseBean.ListsBean per row, and lets the user cancel each one
 * from its row. The type set through setType picks the mode: 2 means collections, with a vertical
 * cancel label, a VIP shade and a tap through to ZlDetailActivity. Any other value hands the row
 * to VipAdapter.vip and cancels a praise instead. A successful cancel removes the row and raises
 * the update flag, which the owner reads through isUpdate.
 */
package gjhl.com.myapplication.ui.main.Collection;

import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.encapsulation.CancelCollectApi;
import gjhl.com.myapplication.http.encapsulation.CancelPraiseApi;
import gjhl.com.myapplication.http.httpObject.PraiseBean;
import gjhl.com.myapplication.ui.main.VipAdapter;
import gjhl.com.myapplication.ui.main.searchFashion.search.ZlDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class CollectionAdapter extends BaseQuickAdapter<PraiseBean.ListsBean, BaseViewHolder> {

    private int type;//类型  2：收藏
    /**
     * Set once any cancel succeeds and never cleared here, so it reports whether the list changed
     * at all during the adapter's life.
     */
    private boolean update;//状态发生过改变


    public CollectionAdapter() {
        super(R.layout.item_collection);
    }

    @Override
    protected void convert(BaseViewHolder helper, PraiseBean.ListsBean item) {
        ImageLoad.load(mContext, (ImageView) helper.getView(R.id.iv), item.getArt_pic());
        helper.setText(R.id.tvcollectitle, item.getArt_title());
        helper.setText(R.id.tvcreatime, item.getInfocreatime());
        helper.setText(R.id.tvView_num, item.getViewnum());
        helper.setText(R.id.tvcolday, item.getTimeday());
        helper.setText(R.id.tvcolmon, item.getTimemon());

        // type is read at bind time, so setType must be called before rows are bound for the mode
        // to apply.
        if (type == 2) {
            helper.setText(R.id.tvDelete, "取\n消\n收\n藏");
            //权限
            VipAdapter.showVipShade(helper, item.getIs_check());
            helper.getView(R.id.vAll).setOnClickListener(v ->
                    ZlDetailActivity.start((AppCompatActivity) mContext, item.getInfo_id(), item.getArt_title()));
        } else {
            VipAdapter.vip((AppCompatActivity) mContext, helper, item.getType(), item.getDtype(), item.getIs_check(), item.getSubject_id(), item.getInfo_id());
        }
        helper.getView(R.id.flDelete).setOnClickListener(v -> {
            if (type == 2) {
                requestCancelCollection(helper, item);
            } else {
                requestCancelPraise(helper, item);
            }
        });
    }

    /**
     * Sends info_id, user_id and the item's own type to the praise cancel service; the request is
     * tied to the host activity, which therefore must be an RxAppCompatActivity.
     */
    private void requestCancelPraise(BaseViewHolder helper, PraiseBean.ListsBean item) {
        CancelPraiseApi cancelPraiseApi = new CancelPraiseApi();
        Map<String, Object> map = new HashMap<>();
        map.put("info_id", item.getInfo_id());
        map.put("user_id", UserSave.getSpUserId(mContext));
        map.put("type", item.getType());
        cancelPraiseApi.setPath(map);
        cancelPraiseApi.setwBack(result -> {
            if (result.getStatus() == 1) {
                update = true;
                // The index is looked up again when the reply arrives because earlier removals may
                // have shifted rows; -1 means the item is already gone and nothing is removed.
                int pos = getData().indexOf(item);
                if (pos >= 0) {
                    remove(pos);
                }
            } else {
                Toast.makeText(mContext, result.getInfo(), Toast.LENGTH_SHORT).show();
            }
        });
        cancelPraiseApi.request((RxAppCompatActivity) mContext);
    }

    /**
     * Same flow as requestCancelPraise, but the collection cancel sends only info_id and user_id.
     */
    private void requestCancelCollection(BaseViewHolder helper, PraiseBean.ListsBean item) {
        //取消  收藏
        CancelCollectApi cancelCollectApi = new CancelCollectApi();
        Map<String, Object> map2 = new HashMap<>();
        map2.put("info_id", item.getInfo_id());
        map2.put("user_id", UserSave.getSpUserId(mContext));
        cancelCollectApi.setPath(map2);
        cancelCollectApi.setwBack(result -> {
            if (result.getStatus() == 1) {
                update = true;
                int pos = getData().indexOf(item);
                if (pos >= 0) {
                    remove(pos);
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

    public void setType(int type) {
        this.type = type;
    }
}
