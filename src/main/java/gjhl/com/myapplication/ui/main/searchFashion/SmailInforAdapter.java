/*
 * Binds each channel item to three views: its picture, a welcome line built around its title, and
 * a button labelled with its enTitle. Tapping the button opens InformationActivity with the item's
 * title and id.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import android.app.Activity;
import android.widget.Button;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.httpObject.SmailclassBean;
import gjhl.com.myapplication.ui.main.searchFashion.search.InformationActivity;

public class SmailInforAdapter extends BaseQuickAdapter<SmailclassBean.ListsBean, BaseViewHolder> {

    public SmailInforAdapter() {
        super(R.layout.item_smailinfor);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmailclassBean.ListsBean item) {

        ImageView smclasspic = (ImageView) helper.getView(R.id.smclasspic);
        ImageLoad.load(mContext, (ImageView) helper.getView(R.id.smclasspic), item.getPic());

        helper.setText(R.id.smailtitle_text, "欢迎来到" + item.getTitle() + "频道");

        Button button = (Button) helper.getView(R.id.smail_button);
        helper.setText(R.id.smail_button, "进入" + item.getenTitle());

        button.setOnClickListener(v -> {
            // mContext is cast to Activity, so the RecyclerView must live in an Activity context
            // or this throws ClassCastException.
            InformationActivity.start((Activity) mContext, item.getTitle(), item.getId());
        });

    }

}
