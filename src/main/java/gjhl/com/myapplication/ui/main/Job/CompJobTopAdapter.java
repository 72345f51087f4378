/*
 * Binds CompanyJobListBean items into item_compjobtop rows, starting from a list given to the
 * constructor. Each row shows the company name, a recruiting sentence, a tag label chosen by the
 * item's tag, the creation time and a logo. Tapping the row opens CompanyJobHomeActivity for that
 * company. The logo string is split on commas to choose which image to load.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.httpObject.CompanyJobListBean;

import java.util.Arrays;
import java.util.List;

public class CompJobTopAdapter extends BaseQuickAdapter<CompanyJobListBean.ListsBean, BaseViewHolder> {
    private List<String> imagesarr;

    public CompJobTopAdapter(@Nullable List<CompanyJobListBean.ListsBean> data) {
        super(R.layout.item_compjobtop, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CompanyJobListBean.ListsBean item) {
        TextView mtextview1 = helper.getView(R.id.compjobhottag);
        TextView mtextview2 = helper.getView(R.id.compjobhottag2);
        TextView mcompanyname = helper.getView(R.id.companyname);
        TextView mtextdec = helper.getView(R.id.compjobdec);
        LinearLayout mcompjobtopbox = helper.getView(R.id.compjobtopbox);
        mcompanyname.setText(item.getCompanyName());
        mtextdec.setText("招聘" + item.getJobTitle() + "欢迎行业高手加入我们的团队");
        // Each label is set to visible or gone on every bind, so recycled rows are reset: tag "1"
        // shows the first label, tag "2" shows the second, and any other tag hides both.
        if (item.geTag().equals("1")) {
            mtextview1.setVisibility(View.VISIBLE);
        } else {
            mtextview1.setVisibility(View.GONE);
        }
        if (item.geTag().equals("2")) {
            mtextview2.setVisibility(View.VISIBLE);
        } else {
            mtextview2.setVisibility(View.GONE);
        }
        helper.setText(R.id.compjobtime, item.getCreatetime());

        // A null getCompanyLogo gives no entries.
        imagesarr = Arrays.asList(item.getCompanyLogo() == null ? new String[0] : item.getCompanyLogo().split(","));
        // Two or more entries load the second one, for example "a.png,b.png" gives "b.png"; a
        // single entry or none loads the raw logo value unchanged.
        if (imagesarr.size() != 1 && imagesarr.size() != 0) {
            ImageLoad.load(mContext, (ImageView) helper.getView((R.id.compjobpic)), imagesarr.get(1));
        } else {
            ImageLoad.load(mContext, (ImageView) helper.getView((R.id.compjobpic)), item.getCompanyLogo());
        }

        mcompjobtopbox.setOnClickListener(v -> {
            // The context must be an AppCompatActivity because of this cast.
            CompanyJobHomeActivity.start((AppCompatActivity) mContext, item.getCompanyId());
        });
    }
}
