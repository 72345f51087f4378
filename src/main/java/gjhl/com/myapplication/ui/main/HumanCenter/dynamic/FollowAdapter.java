/*
 * Binds followed entries to rows, in one of two modes set by FollowActivity. In mode 2 the delete
 * frame is hidden and a row tap opens the profile for the row's user_id. In any other mode a tap
 * opens info_id, and the delete frame cancels the follow through requestCancelFollow. On status 1
 * the row is removed and update becomes true, which FollowActivity reads when it closes. The host
 * context is cast to both AppCompatActivity and RxAppCompatActivity.
 */
package gjhl.com.myapplication.ui.main.HumanCenter.dynamic;

import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.encapsulation.CancelFollowApi;
import gjhl.com.myapplication.http.httpObject.FollowBean;
import gjhl.com.myapplication.ui.main.HumanCenter.PersonalActivity;

import java.util.HashMap;
import java.util.Map;

public class FollowAdapter extends BaseQuickAdapter<FollowBean.ListsBean, BaseViewHolder> {
    private boolean update;
    /**
     * Defaults to 0, which behaves like 1, since only the value 2 changes behaviour.
     */
    private int type;

    public FollowAdapter() {
        super(R.layout.item_follow);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowBean.ListsBean item) {
        ImageLoad.load(mContext,(ImageView) helper.getView(R.id.iv),item.getArt_pic());
        helper.setText(R.id.tvTime,item.getCreatetime());
        helper.setText(R.id.tvTitle,item.getArt_title());
        // Mode 2 opens the profile of user_id. Other modes open info_id, the same id that is sent
        // when cancelling the follow.
        if (type==2){
            // The mode is fixed for the adapter's life, so every row gets the same visibility for
            // this frame.
            helper.getView(R.id.flDelete).setVisibility(View.GONE);
            helper.getView(R.id.vAll).setOnClickListener(view -> {
                PersonalActivity.start((AppCompatActivity) mContext,item.getUser_id());
                Log.i(TAG, "convert: "+item.getId());
            });
        }else{
            helper.getView(R.id.vAll).setOnClickListener(view ->
                    PersonalActivity.start((AppCompatActivity) mContext ,item.getInfo_id()));
        }
        // The listener is still attached in mode 2, but the type check makes it do nothing there,
        // so a hidden frame can never trigger a cancel.
        helper.getView(R.id.flDelete).setOnClickListener(view -> {
            if (type!=2){
                requestCancelFollow(helper, item);
            }
        });
    }

    /**
     * Unfollows info_id. The row is removed only on status 1, using its place in the data at reply time.
     * The host must be an RxAppCompatActivity.
     */
    private void requestCancelFollow(BaseViewHolder helper,FollowBean.ListsBean item) {
        CancelFollowApi api=new CancelFollowApi();
        Map<String, Object> map = new HashMap<>();
        map.put("info_id", item.getInfo_id());
        map.put("user_id", UserSave.getSpUserId(mContext));
        api.setPath(map);
        api.setwBack(httpResult -> {
            if (httpResult.getStatus()==1){
                update=true;
                // An index of -1 means the item is no longer in the data, for instance because the
                // list was reloaded meanwhile. In that case nothing is removed, although update is
                // already true.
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
     * Call this before the first bind. Rows bound earlier keep the behaviour of the old mode.
     */
    public void setType(int type) {
        this.type = type;
    }
}
