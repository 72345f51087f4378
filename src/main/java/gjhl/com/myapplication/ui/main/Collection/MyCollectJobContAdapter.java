/*
 * Binds a collected or praised entry to a list row and handles its two actions: opening the entry
 * and cancelling it on the server. setType picks the mode: type 2 is the collection mode, with its
 * own click routing and a cancel-collection request, while any other value hands row clicks to
 * VipAdapter.vip and cancels a praise instead. A successful cancel removes the row and raises the
 * flag the owner reads through isUpdate.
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
import gjhl.com.myapplication.ui.main.Job.CompanyJobHomeActivity;
import gjhl.com.myapplication.ui.main.Job.CompanyMidJobActivity;
import gjhl.com.myapplication.ui.main.Job.JobDetail3Activity;
import gjhl.com.myapplication.ui.main.VipAdapter;

import java.util.HashMap;
import java.util.Map;

public class MyCollectJobContAdapter extends BaseQuickAdapter<PraiseBean.ListsBean, BaseViewHolder> {
    private int type;
    private boolean update;

    public MyCollectJobContAdapter() {
        super(R.layout.item_collectionjob);
    }

    @Override
    protected void convert(BaseViewHolder helper, PraiseBean.ListsBean cont) {
        ImageLoad.load(mContext, (ImageView) helper.getView(R.id.ivface), cont.getFace());
        helper.setText(R.id.tvNickName, cont.getNickname());
        helper.setText(R.id.tvcreatime, cont.getInfocreatime());
        helper.setText(R.id.tvJobTitle, cont.getJobtitle());
        helper.setText(R.id.tvNum, cont.getNums());
        helper.setText(R.id.tvCont, "　　　　　"+cont.getArt_title());
        if(type==2){
            // Each character sits on its own line, so the delete label reads vertically.
            helper.setText(R.id.tvDelete, "取\n消\n收\n藏");
            VipAdapter.showVipShade(helper,cont.getIs_check());
            helper.getView(R.id.vAll).setOnClickListener(v -> {
                // Routes by the entry's type code: "3" opens CompanyJobHomeActivity, "2" and "5"
                // open CompanyMidJobActivity, "4" opens nothing, and any other code opens
                // JobDetail3Activity with the fixed argument 1.
                if(cont.getType().equals("3")){
                    CompanyJobHomeActivity.start((AppCompatActivity) mContext,cont.getCompanyId());
                }else if(cont.getType().equals("2")){
                    CompanyMidJobActivity.start((AppCompatActivity) mContext,cont.getCompanyId(),cont.getCreatetime(),cont.getTruetype());
                }else {
                    if(!cont.getType().equals("4")){
                        if(cont.getType().equals("5")){
                            CompanyMidJobActivity.start((AppCompatActivity) mContext,cont.getCompanyId(),cont.getCreatetime(),cont.getTruetype());
                        }else {
                            JobDetail3Activity.start((AppCompatActivity) mContext, cont.getCompanyId(),cont.getInfo_id(),1,cont.getCreatimejob());
                        }
                    }
                }
            });
        }else {
            VipAdapter.vip((AppCompatActivity) mContext,helper,cont.getType(),cont.getDtype(),cont.getIs_check(),cont.getSubject_id(),cont.getInfo_id());
        }
        // type is read when the area is tapped, so the request follows the mode set at that
        // moment.
        helper.getView(R.id.flDelete).setOnClickListener(v -> {
            if (type == 2) {
                requestCancelCollection(helper, cont);
            } else {
                requestCancelPraise(helper, cont);
            }
        });
    }

    /**
     * Cancels a praise and, unlike requestCancelCollection, also sends the entry's type code. The
     * mContext casts require the adapter to be shown in an RxAppCompatActivity.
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
                // The row is looked up again rather than taken from the holder, because earlier
                // removals shift positions; -1 means it is already gone, for example when a second
                // tap's response arrives later.
                int position = getData().indexOf(cont);
                if (position >= 0) {
                    remove(position);
                }
            } else {
                // On any status other than 1 the row stays and the server's info message is shown.
                Toast.makeText(mContext, mBaseBean.getInfo(), Toast.LENGTH_SHORT).show();
            }
        });
        api.request((RxAppCompatActivity) mContext);
    }

    private void requestCancelCollection(BaseViewHolder helper, PraiseBean.ListsBean cont) {
        CancelCollectApi api = new CancelCollectApi();
        Map<String, Object> params = new HashMap<>();
        params.put("info_id", cont.getInfo_id());
        params.put("user_id", UserSave.getSpUserId(mContext));
        api.setPath(params);
        api.setwBack(mBaseBean -> {
            if (mBaseBean.getStatus() == 1) {
                update = true;
                int position = getData().indexOf(cont);
                if (position >= 0) {
                    remove(position);
                }
            } else {
                Toast.makeText(mContext, mBaseBean.getInfo(), Toast.LENGTH_SHORT).show();
            }
        });
        api.request((RxAppCompatActivity) mContext);
    }

    /**
     * Stays true once any cancel succeeds; nothing in this class resets it.
     */
    public boolean isUpdate() {
        return update;
    }

    public void setType(int type) {
        this.type = type;
    }
}
