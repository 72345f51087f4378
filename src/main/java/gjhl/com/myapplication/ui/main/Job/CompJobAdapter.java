/*
 * Binds CompanyJobListBean list items into item_compjobtop rows. Each row shows the company name,
 * a recruiting sentence built from the job title, at most one of two tag labels, the creation time
 * and a logo image. Tapping the row opens CompanyJobHomeActivity for that company. Data is
 * supplied after construction, since the constructor passes only the layout.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.glide.GlideApp;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.httpObject.CompanyJobListBean;

import java.util.Arrays;
import java.util.List;

public class CompJobAdapter extends BaseQuickAdapter<CompanyJobListBean.ListsBean, BaseViewHolder> {
    private List<String> imagesarr;

    public CompJobAdapter() {
        super(R.layout.item_compjobtop);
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
        // Both tag labels are set on every bind, to visible or gone, so a recycled row never keeps
        // a label from its previous item; tag "1" shows the first label, tag "2" shows the second,
        // and any other tag hides both.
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

        // A logo that is null, empty or the text "null" takes the clear branch.
        if (item.getCompanyLogo() != null && !item.getCompanyLogo().equals("") && !item.getCompanyLogo().equals("null")){
            // For a comma list such as "a.png,b.png", the second entry "b.png" is loaded; a value
            // with no comma is loaded whole.
            if (item.getCompanyLogo().indexOf(",") != -1){
                imagesarr = Arrays.asList(item.getCompanyLogo().split(","));
                if (imagesarr.size() > 1) {
                    ImageLoad.load(mContext, (ImageView) helper.getView(R.id.compjobpic), imagesarr.get(1));
                } else {
                    ImageLoad.load(mContext, (ImageView) helper.getView(R.id.compjobpic), item.getCompanyLogo());
                }
            }else {
                ImageLoad.load(mContext, (ImageView) helper.getView(R.id.compjobpic), item.getCompanyLogo());
            }
        } else {
            // Clears the image explicitly, so a recycled row does not keep showing the previous
            // company's logo.
            GlideApp.with(mContext).clear((ImageView) helper.getView(R.id.compjobpic));
        }

        mcompjobtopbox.setOnClickListener(v -> {
            // The context must be an AppCompatActivity because of this cast.
            CompanyJobHomeActivity.start((AppCompatActivity) mContext, item.getCompanyId());
        });
    }
}
