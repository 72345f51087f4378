package gjhl.com.myapplication.ui.main;

import android.app.Activity;
import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.ui.main.DesignHome.DesignerDetailActivity;
import gjhl.com.myapplication.ui.main.DesignHome.DynamicDetailActivity;
import gjhl.com.myapplication.ui.main.searchFashion.search.SubjectDetailActivity;

/**
 * Opens the detail screen of a list row, routed as VipAdapter routes its rows.
 */
public class BaseAdapterW {

    /**
     * An artype of "1" is a theme article (SubjectDetailActivity); otherwise the id is a post: a
     * dtype of "3" (recommended designer) opens DesignerDetailActivity, anything else, null
     * included, DynamicDetailActivity.
     */
    public static void doClick(Activity activity, String id, String dtype, String artype) {
        if ("1".equals(artype)) {
            SubjectDetailActivity.start(activity, id, "");
        } else if ("3".equals(dtype)) {
            DesignerDetailActivity.start(activity, id);
        } else {
            DynamicDetailActivity.start(activity, id);
        }
    }

    /** A tap on the row's vAll opens what info_id names (see doClick). context must be an Activity. */
    public static void clickVAll(Context context, BaseViewHolder helper, String infoId, String dtype, String artype) {
        helper.getView(R.id.vAll).setOnClickListener(v -> doClick((Activity) context, infoId, dtype, artype));
    }
}
