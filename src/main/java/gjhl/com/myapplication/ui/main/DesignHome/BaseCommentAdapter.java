/*
 * Static helpers that fill the shared header and praise controls of a feed row from a
 * DesignHomeBean.ListsBean held in a BaseQuickAdapter holder. head binds the avatar, nickname and
 * creation time. clickPraise shows the current praise state and count, then gives the view, the
 * count label, the item id and the state to a new PraiseView, and each tap calls its doClick. The
 * context given to clickPraise must be an RxAppCompatActivity, because it is cast before
 * PraiseView.initAdapter.
 */
package gjhl.com.myapplication.ui.main.DesignHome;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.httpObject.DesignHomeBean;
import gjhl.com.myapplication.ui.main.PraiseView;

public class BaseCommentAdapter {
    private static final String TAG = "BaseCommentAdapter";

    public static void head(Context context, BaseViewHolder helper, DesignHomeBean.ListsBean item) {
        //头像
        ImageLoad.load(context, (ImageView) helper.getView(R.id.ivFace), item.getFace());
        helper.setText(R.id.tvNickname, item.getNickname());
        helper.setText(R.id.tvCreateTime, item.getCreatetime());

    }

    public static void clickPraise(Context context, BaseViewHolder helper, DesignHomeBean.ListsBean item) {
        View vPraise = helper.getView(R.id.vPraise);

        // An is_praise of 1 shows the row as already praised; any other value shows it unselected.
        vPraise.setSelected(item.getIs_praise()==1);
        setPraiseNum(helper, item.getPraise_num());
        // A new PraiseView is made on every bind and captured by the click lambda, so a recycled
        // holder gets a new listener and a new PraiseView together.
        PraiseView  praiseView = new PraiseView();
        praiseView.initAdapter((RxAppCompatActivity) context, vPraise, ((TextView) helper.getView(R.id.tvPraiseNum)), item.getId(), "2", item.getPraise_num(), item.getIs_praise() + "");
       Log.i(TAG, "1clickPraise: "+praiseView);
        vPraise.setOnClickListener(view -> {
            Log.i(TAG, "clickPraise: "+praiseView);
            praiseView.doClick();
        });

    }
    private static void setPraiseNum(BaseViewHolder helper, String num) {
        helper.setText(R.id.tvPraiseNum, num);
    }

}
