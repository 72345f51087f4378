/*
 * Binds a collected resume, or a praised entry, to a list row showing its picture, title, times,
 * view count and day and month fields. In type 2 mode a row click opens the resume and the delete
 * area cancels the collection. In any other mode VipAdapter.vip handles the row and the delete
 * area cancels a praise. A successful cancel removes the row and sets the flag read by isUpdate.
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
import gjhl.com.myapplication.ui.main.Job.ResumeDecActivity;

import java.util.HashMap;
import java.util.Map;

public class MyCollectResumeContAdapter extends BaseQuickAdapter<PraiseBean.ListsBean, BaseViewHolder> {
    private int type;
    private boolean update;

    public MyCollectResumeContAdapter() {
        super(R.layout.item_collectionresume);
    }

    @Override
    protected void convert(BaseViewHolder helper, PraiseBean.ListsBean cont) {
        ImageLoad.load(mContext, (ImageView) helper.getView(R.id.iv), cont.getFace());
        helper.setText(R.id.tvcollectitle, cont.getArt_title());
        helper.setText(R.id.tvcreatime, cont.getInfocreatime());
        helper.setText(R.id.tvView_num, cont.getViewnum());
        helper.setText(R.id.tvcolday, cont.getTimeday());
        helper.setText(R.id.tvcolmon, cont.getTimemon());
        // type is read only while binding and on taps, so setType must be called before rows are
        // shown for the mode to apply.
        if (type == 2) {
            // Puts each character on its own line so the label reads vertically.
            helper.setText(R.id.tvDelete, "取\n消\n收\n藏");
            VipAdapter.showVipShade(helper,cont.getIs_check());
            // Opens the collected resume (info_id is its id). mContext must be an AppCompatActivity.
            helper.getView(R.id.vAll).setOnClickListener(v -> ResumeDecActivity.start((AppCompatActivity) mContext,cont.getInfo_id(),"",""));
        }else {
            VipAdapter.vip((AppCompatActivity) mContext,helper,cont.getType(),cont.getDtype(),cont.getIs_check(),cont.getSubject_id(),cont.getInfo_id());
        }
        // The mode is checked on tap, not when the listener is bound.
        helper.getView(R.id.flDelete).setOnClickListener(v -> {
            if (type == 2) {
                requestCancelCollection(helper, cont);
            } else {
                requestCancelPraise(helper, cont);
            }
        });
    }

    /**
     * Sends the entry's type code with the ids; the collection variant below leaves it out.
     */
    private void requestCancelPraise(BaseViewHolder helper, PraiseBean.ListsBean cont) {
        CancelPraiseApi api = new CancelPraiseApi();
        Map<String, Object> params = new HashMap<>();
        params.put("info_id", cont.getInfo_id());
        params.put("user_id", UserSave.getSpUserId(mContext));
        params.put("type", cont.getType());
        api.setPath(params);
        api.setwBack(mBaseBean -> {
            if (mBaseBean.getStatus() == 1) {
                update = true;
                // Finds the row by the entry itself, since the holder's position may be stale
                // after other removals; -1 skips a row that was already removed.
                int index = getData().indexOf(cont);
                if (index >= 0) {
                    remove(index);
                }
            } else {
                // Any status other than 1 leaves the row in place and shows the server's message.
                Toast.makeText(mContext, mBaseBean.getInfo(), Toast.LENGTH_SHORT).show();
            }
        });
        api.request((RxAppCompatActivity) mContext);
    }

    /**
     * Cancels a collection using only info_id and the saved user id.
     */
    private void requestCancelCollection(BaseViewHolder helper, PraiseBean.ListsBean cont) {
        CancelCollectApi api = new CancelCollectApi();
        Map<String, Object> params = new HashMap<>();
        params.put("info_id", cont.getInfo_id());
        params.put("user_id", UserSave.getSpUserId(mContext));
        api.setPath(params);
        api.setwBack(mBaseBean -> {
            if (mBaseBean.getStatus() == 1) {
                update = true;
                int index = getData().indexOf(cont);
                if (index >= 0) {
                    remove(index);
                }
            } else {
                Toast.makeText(mContext, mBaseBean.getInfo(), Toast.LENGTH_SHORT).show();
            }
        });
        // The cast means the host must be an RxAppCompatActivity.
        api.request((RxAppCompatActivity) mContext);
    }

    /**
     * Once true it stays true, which lets the owning screen learn that at least one row was
     * cancelled.
     */
    public boolean isUpdate() {
        return update;
    }

    public void setType(int type) {
        this.type = type;
    }
}
