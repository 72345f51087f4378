/*
 * Wires the interaction bar on a dynamic's detail header. The point button reveals and animates
 * flInteractive, and the comment button opens the keyboard. Share builds a SharePopup whose link
 * contains the dynamic id, and praise fills the avatar grid of praisers and routes like and unlike
 * through a PraiseView. The constructor must run first, because it stores topView and creates the
 * animator used by ivShare and praise. Those two are called once a DynamicDetailBean response is
 * at hand.
 */
package gjhl.com.myapplication.ui.main.DesignHome;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.StringUtil;
import gjhl.com.myapplication.http.HttpAddress;
import gjhl.com.myapplication.http.httpObject.DynamicDetailBean;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.CommentViewNew;
import gjhl.com.myapplication.ui.common.WXAnimatorUtil;
import gjhl.com.myapplication.ui.main.PraiseView;
import gjhl.com.myapplication.ui.main.SharePopup;

import java.util.Arrays;

public class CommonView {
    private BaseActivity activity;
    private View topView;
    private WXAnimatorUtil animator;
    /**
     * The header type is passed unchanged to PraiseView.initActivity as the praise type.
     */
    private String type;

    public CommonView(BaseActivity activity, View topView, String aid, String header_type) {
        this.activity = activity;
        this.type = header_type;
        interactiveView(topView, aid);
    }

    private void interactiveView(View topView, String aid) {
        this.topView = topView;
        View flInteractive = topView.findViewById(R.id.flInteractive);
        animator = new WXAnimatorUtil(flInteractive);
        topView.findViewById(R.id.ivPoint).setOnClickListener(view -> {
            flInteractive.setVisibility(View.VISIBLE);
            animator.startAnimator();
        });
        topView.findViewById(R.id.vComment).setOnClickListener(view -> CommentViewNew.showKeyboard(activity));
    }

    public void ivShare(DynamicDetailBean response, String aid) {
        topView.findViewById(R.id.ivShare).setOnClickListener(view -> {
            SharePopup popup = new SharePopup();
            // The share link is the base image address, a fixed path and the dynamic id; the popup
            // is given no image.
            popup.setUrl(HttpAddress.baseImageUrl + "/index.php?s=/webchat/help/cmtShare/id/" + aid);
            popup.setTitle(response.getLists().getTitle());
            popup.setContent(response.getLists().getContent());
            popup.setImageUrl(null);
            if (!popup.isAdded())
                popup.show(activity.getSupportFragmentManager(), "dialog");
        });
    }

    public void praise(DynamicDetailBean response, String aid, PraiseView.AddBack addBack, PraiseView.CancleBack cancleBack) {
        // When praise_num is present it must parse as an integer, or parseInt throws.
        if (response.getLists().getPraise_num() != null && Integer.parseInt(response.getLists().getPraise_num()) > 0) {
            topView.findViewById(R.id.llPrise).setVisibility(View.GONE);
        } else {
            topView.findViewById(R.id.llPrise).setVisibility(View.GONE);
        }
        RecyclerView rvPraise = (RecyclerView) topView.findViewById(R.id.rvPraise);
        TextView tvPraise = (TextView) topView.findViewById(R.id.tvPraise);
        //点赞头像
        String[] images = StringUtil.getImages(response.getLists().getFaces());
        if (images != null) {
            rvPraise.setLayoutManager(new GridLayoutManager(activity, 8));
            rvPraise.setAdapter(new ImageAdapter(Arrays.asList(images)));
        }
        //点赞
        PraiseView praiseView = new PraiseView();
        // Both callbacks switch the label ("取消" after a like, "赞" after an unlike), replay the
        // interaction animation, and then notify the caller.
        praiseView.setAddBack(() -> {
            tvPraise.setText("取消");
            animator.startAnimator();
            addBack.back();
        });
        praiseView.setCancleBack(() -> {
            tvPraise.setText("赞");
            animator.startAnimator();
            cancleBack.back();
        });
        // is_praise is turned into text before it is handed over.
        praiseView.initActivity(activity, aid, type, response.getLists().getPraise_num(), response.getLists().getIs_praise() + "");
    }

}
