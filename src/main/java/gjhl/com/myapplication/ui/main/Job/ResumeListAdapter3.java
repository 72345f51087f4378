/*
 * Binds each entry into an adapter_resumelist4 row as a job-seeker card: avatar, nickname,
 * content, a "求职," title followed by the position name, birthplace, years of experience, age with
 * a sex label, and publish time. Tapping the row opens ResumeDecActivity with the entry id and
 * "addtype" as the type argument.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.httpObject.ResumeListBean;

import java.util.List;

public class ResumeListAdapter3 extends BaseQuickAdapter<ResumeListBean.ListsBean, BaseViewHolder> {
    private static final String TAG = "CommentAdapterNew";
    private boolean isExeShare = false;

    public ResumeListAdapter3(@Nullable List<ResumeListBean.ListsBean> data) {
        super(R.layout.adapter_resumelist4, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeListBean.ListsBean item) {
        RxAppCompatActivity mActivity = (RxAppCompatActivity) mContext;

        ImageLoad.load(mContext, (ImageView) helper.getView(R.id.ivFace), item.getFace());
        helper.setText(R.id.tvNickName, item.getNickname());
        helper.setText(R.id.tvCont, item.getContent());
        helper.setText(R.id.tvTitle, "求职," + item.getZwName());
        helper.setText(R.id.tvdectagone, item.getBirthplace());
        // The experience count gets the 年经验 suffix, e.g. 3 shows as "3年经验".
        helper.setText(R.id.tvdectagtow, item.getGlnum() + "年经验");
        String sextag;
        // Code "1" maps to 女, "2" to 男 and any other value to 不限; getSex() must not be null, since
        // equals is called on it.
        if (item.getSex().equals("1")) {
            sextag = "女";
        } else if (item.getSex().equals("2")) {
            sextag = "男";
        } else {
            sextag = "不限";
        }
        // E.g. age 25 with sex "2" shows as "25岁男".
        helper.setText(R.id.tvdectagthr, item.getAge() + "岁" + sextag);
        helper.setText(R.id.timeTag, item.getTimetag() + "发布");
        //        去详情
        View vAll = helper.getView(R.id.vAll);
        if (isExeShare) {
            vAll.setOnClickListener(v -> {
                // The "addtype" argument differs from the empty string that ResumeListAdapter and
                // ResumeListAdapter2 pass in the same position.
                ResumeDecActivity.start(mActivity, item.getId(), "addtype", "");
            });
        } else {
            vAll.setOnClickListener(v -> {
                ResumeDecActivity.start(mActivity, item.getId(), "addtype", "");
            });
        }
    }

    public void setExeShare(boolean exeShare) {
        isExeShare = exeShare;
    }
}
