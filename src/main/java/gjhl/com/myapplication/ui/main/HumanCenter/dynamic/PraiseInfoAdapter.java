/*
 * Binds message rows for PraiseInfoActivity, showing the article picture, the sender's face,
 * nickname and time. A tap on the row opens DynamicDetailActivity for the item's info_id. The
 * delete frame calls requestCancelComment in mode 2 and requestCancelPraise in every other mode.
 * Both send a CancelPraiseApi request with info_id and user id, and only requestCancelPraise adds
 * the item's type. On status 1 the row is removed and update becomes true, which the activity
 * reads in finish2. The host context is cast to RxAppCompatActivity for both navigation and
 * requests.
 */
package gjhl.com.myapplication.ui.main.HumanCenter.dynamic;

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
import gjhl.com.myapplication.ui.main.DesignHome.DynamicDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class PraiseInfoAdapter extends BaseQuickAdapter<PraiseBean.ListsBean, BaseViewHolder> {
    private boolean update;
    /**
     * Only the value 2 is tested. Modes 0, 1 and 3 all take the requestCancelPraise path.
     */
    private int type;

    public PraiseInfoAdapter() {
        super(R.layout.item_praiseinfo);
    }

    @Override
    protected void convert(BaseViewHolder helper, PraiseBean.ListsBean item) {
        // Two separate images per row: the article picture in iv and the sender's face in ivFace.
        ImageLoad.load(mContext,(ImageView) helper.getView(R.id.iv),item.getArt_pic());
        ImageLoad.load(mContext,(ImageView) helper.getView(R.id.ivFace),item.getFace());
        helper.setText(R.id.tvNickname,item.getNickname());
        helper.setText(R.id.tvTime,item.getCreatetime());
        // The tap opens the detail by info_id, the same id sent when cancelling.
        helper.getView(R.id.vAll).setOnClickListener(view ->
                DynamicDetailActivity.start((RxAppCompatActivity)mContext ,item.getInfo_id()));
        // Example: PraiseInfoActivity launched with type 3 sets mode 3, so the click goes to
        // requestCancelPraise, just as with type 1.
        helper.getView(R.id.flDelete).setOnClickListener(view -> {
            if (type==2){
                requestCancelComment(helper,item);
            }else{
                requestCancelPraise(helper,item);
            }
        });
    }



    /**
     * Sends the item's own type with info_id. The row is removed only on status 1, using its
     * place in the data when the reply arrives.
     */
    private void requestCancelPraise(BaseViewHolder helper,PraiseBean.ListsBean item) {
        CancelPraiseApi api=new CancelPraiseApi();
        Map<String, Object> map = new HashMap<>();
        map.put("info_id", item.getInfo_id());
        map.put("user_id", UserSave.getSpUserId(mContext));
        // This is the row item's own type, not the adapter mode.
        map.put("type", item.getType());
        api.setPath(map);
        api.setwBack(httpResult -> {
            if (httpResult.getStatus()==1){
                update=true;
                // Looked up when the reply arrives. A result of -1, meaning the item has already
                // left the data, skips the remove.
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
     * Identical to requestCancelPraise except that no type key is sent.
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
                // The position is taken at reply time. If the item is gone, the -1 result skips
                // the remove.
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

    /**
     * Set by PraiseInfoActivity to 2 or 3 before loading. The default 0 behaves like 1.
     */
    public void setType(int type) {
        this.type = type;
    }
}
