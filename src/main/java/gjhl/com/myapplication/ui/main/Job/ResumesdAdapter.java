/*
 * Binds one résumé row per item: nickname, years of experience such as "3年经验", work direction,
 * position name and face image. Tapping the row opens ResumeDecActivity with the row's id and two
 * empty strings.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.httpObject.ResumeListBean;

public class ResumesdAdapter extends BaseQuickAdapter<ResumeListBean.ListsBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, ResumeListBean.ListsBean bean) {
        RxAppCompatActivity mContext = (RxAppCompatActivity) this.mContext;
        helper.setText(R.id.tvNickName, bean.getNickname());
        helper.setText(R.id.tvgl, bean.getGlnum()+"年经验");
        helper.setText(R.id.workdirection, bean.getWorkdirection());
        helper.setText(R.id.tvzwname, bean.getZwName());
        ImageView ivface = helper.getView(R.id.ivface);
        ImageLoad.load(this.mContext, ivface, bean.getFace());
        View vAll = helper.getView(R.id.vAll);
        vAll.setOnClickListener(v -> {

            // The cast requires the list to be hosted in an AppCompatActivity.
            ResumeDecActivity.start((AppCompatActivity) this.mContext,bean.getId(),"","");

        });
    }

    public ResumesdAdapter() {
        super(R.layout.item_resumesd);
    }
}
