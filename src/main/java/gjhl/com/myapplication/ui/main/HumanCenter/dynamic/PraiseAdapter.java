/*
 * Binds the rows of PraiseActivity's two lists, with behaviour chosen by the mode PraiseActivity
 * sets. In mode 2 the delete label is replaced, VipAdapter shades the row according to is_check,
 * and a tap goes to VipAdapter.collectVip. In other modes VipAdapter.vip handles the row. The
 * delete frame calls requestCancelComment in mode 2 and requestCancelPraise otherwise. Both send a
 * CancelPraiseApi request, and they differ only in whether the item's type is included. On status
 * 1 the row is removed and update becomes true, which PraiseActivity reads when it closes. The
 * host context is cast to both AppCompatActivity and RxAppCompatActivity.
 */
package gjhl.com.myapplication.ui.main.HumanCenter.dynamic;

import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.encapsulation.CancelPraiseApi;
import gjhl.com.myapplication.http.httpObject.PraiseBean;
import gjhl.com.myapplication.ui.main.VipAdapter;

import java.util.HashMap;
import java.util.Map;

public class PraiseAdapter extends BaseQuickAdapter<PraiseBean.ListsBean, BaseViewHolder> {
    private boolean  update;
    /**
     * Defaults to 0, which takes the same paths as 1. Only the value 2 is tested.
     */
    private int type;

    public PraiseAdapter() {
        super(R.layout.item_praise);
    }

    @Override
    protected void convert(BaseViewHolder helper, PraiseBean.ListsBean item) {
        ImageLoad.load(mContext,(ImageView) helper.getView(R.id.iv),item.getArt_pic());
        helper.setText(R.id.tvTime,item.getCreatetime());
        helper.setText(R.id.tvTitle,item.getArt_title());
        if (type==2) {
            // The newlines stack the label one character per line.
            helper.setText(R.id.tvDelete, "取\n消\n收\n藏");
            VipAdapter.showVipShade(helper,item.getIs_check());
            helper.getView(R.id.vAll).setOnClickListener(view -> {
                // Passes the row id, info_id, picture and is_check along with the fixed value 1.
                // The Log call that follows only records the id.
                VipAdapter.collectVip(mContext,item.getIs_check(),item.getId(),item.getInfo_id(),item.getArt_pic(),1);
                Log.i(TAG, "convert: "+item.getId());
            });
        }else{
            // Here the info_id takes the argument slot that CommentAdapter fills with the art id.
            VipAdapter.vip((AppCompatActivity) mContext,helper,item.getType(),item.getDtype(),item.getIs_check(),item.getSubject_id(),item.getInfo_id());
        }
        // Only the mode is checked at click time. Example: in mode 2 the click goes to
        // requestCancelComment, and in modes 0 and 1 it goes to requestCancelPraise.
        helper.getView(R.id.flDelete).setOnClickListener(view -> {
            if (type==2){
                requestCancelComment(helper,item);
            }else{
                requestCancelPraise(helper,item);
            }
        });
    }

    /**
     * Sends the item's own type along with info_id and user. The row is removed only on status 1,
     * using its place in the data at reply time.
     */
    private void requestCancelPraise(BaseViewHolder helper,PraiseBean.ListsBean item) {
        CancelPraiseApi api=new CancelPraiseApi();
        Map<String, Object> map = new HashMap<>();
        map.put("info_id", item.getInfo_id());
        map.put("user_id", UserSave.getSpUserId(mContext));
        // This is the item's own type field from the server, not the adapter mode.
        map.put("type", item.getType());
        api.setPath(map);
        api.setwBack(httpResult -> {
            if (httpResult.getStatus()==1){
                update=true;
                // An index of -1 means the item has left the data since the click, and then
                // nothing is removed.
                int position = getData().indexOf(item);
                if (position >= 0) {
                    remove(position);
                }
            } else {
                Toast.makeText(mContext, httpResult.getInfo(), Toast.LENGTH_SHORT).show();
            }
        });
        api.request((RxAppCompatActivity) mContext);
    }
    /**
     * Matches requestCancelPraise except that the map has no type key. The removal and toast
     * handling are the same.
     */
    private void requestCancelComment(BaseViewHolder helper,PraiseBean.ListsBean item) {
        CancelPraiseApi api=new CancelPraiseApi();
        Map<String, Object> map = new HashMap<>();
        map.put("info_id", item.getInfo_id());
        map.put("user_id", UserSave.getSpUserId(mContext));
        api.setPath(map);
        api.setwBack(httpResult -> {
            if (httpResult.getStatus()==1){
                update=true;
                // If the item is gone from the data, indexOf returns -1 and the remove is skipped.
                int position = getData().indexOf(item);
                if (position >= 0) {
                    remove(position);
                }
            } else {
                Toast.makeText(mContext, httpResult.getInfo(), Toast.LENGTH_SHORT).show();
            }
        });
        api.request((RxAppCompatActivity) mContext);
    }

    public boolean isUpdate() {
        return update;
    }

    public void setType(int type) {
        this.type = type;
    }
}
