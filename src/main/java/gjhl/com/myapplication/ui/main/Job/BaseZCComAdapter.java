/*
 * Static helpers that bind the shared parts of an InformationBean list row inside a
 * BaseViewHolder. head fills the avatar, nickname and creation time. clickPraise shows the current
 * like state and count, and wires the like view to a PraiseView that handles the click.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.httpObject.InformationBean;
import gjhl.com.myapplication.ui.main.PraiseView;

public class BaseZCComAdapter {
    private static final String TAG = "BaseCommentAdapter";

    //评论公共部分
    public static void head(Context context, BaseViewHolder helper, final InformationBean.ListsBean item) {
        ImageLoad.load(context, (ImageView) helper.getView(R.id.ivFace), item.getFace());
        helper.setText(R.id.tvNickname, item.getNickname());
        helper.setText(R.id.tvCreateTime, item.getCreatetime());
    }

    //点赞的文字
    public static void clickPraise(Context context, BaseViewHolder helper, InformationBean.ListsBean item) {
        View vPraise = helper.getView(R.id.vPraise);
        // The like view is selected only when is_praise equals 1.
        vPraise.setSelected(item.getIs_praise() == 1);
        setPraiseNum(helper, item.getPraiseNum());
        PraiseView praiseView = new PraiseView();
        praiseView.initAdapter((RxAppCompatActivity) context, vPraise,
                (TextView) helper.getView(R.id.tvPraiseNum), item.getId(), "4",item.getPraiseNum(), item.getIs_praise()+"");
        Log.i(TAG, "1clickPraise: " + praiseView);
        vPraise.setOnClickListener(view -> {
            Log.i(TAG, "clickPraise: " + praiseView);
            praiseView.doClick();
        });
    }

    private static void setPraiseNum(BaseViewHolder helper, String praiseNum) {
        helper.setText(R.id.tvPraiseNum, praiseNum);
    }
}
