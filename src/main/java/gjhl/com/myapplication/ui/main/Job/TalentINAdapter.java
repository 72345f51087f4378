/*
 * Binds each ResumeListBean.ListsBean into the item_resumetp layout, showing the face image and
 * the nickname. setType and setwBack store an int type and a WBack callback that takes an id
 * string.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.httpObject.ResumeListBean;

public class TalentINAdapter extends BaseQuickAdapter<ResumeListBean.ListsBean, BaseViewHolder> {

    private int type;
    WBack wBack;

    public TalentINAdapter() {
        super(R.layout.item_resumetp);
    }


    @Override
    protected void convert(BaseViewHolder helper, final ResumeListBean.ListsBean item) {


        ImageLoad.load(mContext, (ImageView) helper.getView(R.id.ivFace), item.getFace());
        helper.setText(R.id.tvNickName,item.getNickname());

    }

    public void setType(int type) {
        this.type = type;
    }

   public void setwBack(WBack wBack) {
        this.wBack = wBack;
    }

    /**
     * Callback interface; func receives a single id string.
     */
    public interface WBack{
        void func(String id);
    }
}
