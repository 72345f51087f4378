/*
 * Drives a grouped message list whose items are either header strings or push entries, choosing
 * the layout from each item's Java class. A String item becomes a header row with an unread count
 * and a type title. A PushsBean becomes a detail row with its time, title and type label. Tapping
 * a header opens SystemMessageActivity for that type code, and tapping a detail row opens
 * SysMessDetailActivity for that push's type and id. Both click paths cast the adapter's context
 * to AppCompatActivity, so the adapter must be hosted by one.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.http.httpObject.SystemBean;

public class SystemMessageGroupAdapter extends BaseQuickAdapter<Object
        , BaseViewHolder> {
    /**
     * View type for header rows, shown with item_system_group.
     */
    public static final int ITEM_TITLE = 1;
    /**
     * View type for push rows, shown with item_system_detail.
     */
    public static final int ITEM_CONTENT = 2;

    public SystemMessageGroupAdapter() {
        super(R.layout.item_system_group);
        // Only String and PushsBean items map to a registered layout.
        setMultiTypeDelegate(new MultiTypeDelegate<Object>() {
            @Override
            protected int getItemType(Object o) {
                if (o instanceof String) {
                    return ITEM_TITLE;
                } else if (o instanceof SystemBean.ListsBean.PushsBean) {
                    return ITEM_CONTENT;
                }
                return 0;
            }
        });
        // Each view type is mapped to its own layout here, on top of the default layout passed to
        // super.
        getMultiTypeDelegate()
                .registerItemType(ITEM_TITLE, R.layout.item_system_group)
                .registerItemType(ITEM_CONTENT, R.layout.item_system_detail);

    }

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        switch (holder.getItemViewType()) {
            case ITEM_TITLE:
                // Title items are "count,type" strings
                String[] split = o.toString().split(",");
                TextView tvblue = holder.getView(R.id.tvblue);
                TextView tvred = holder.getView(R.id.tvred);
                TextView tvTitle = holder.getView(R.id.tvTitle);
                ImageView tvShare = holder.getView(R.id.tvshare);
                View vAll = holder.getView(R.id.vAll);
                View linegroup = holder.getView(R.id.linegroup);
                // The count is written before visibility is decided, so a hidden badge still holds
                // the current value.
                tvred.setText(split[0]);
                // "0" hides both badges but keeps the row. "1" collapses the whole header: row,
                // badges, title, share icon and divider. Any other count shows both badges. Only
                // the "1" branch hides tvTitle, tvShare and linegroup.
                tvTitle.setVisibility(View.VISIBLE);
                // These views and tvTitle above are set back to VISIBLE on every bind, because a
                // recycled holder may still carry the GONE state from a "1" header.
                tvShare.setVisibility(View.VISIBLE);
                linegroup.setVisibility(View.VISIBLE);
                if (split[0].equals("0")) {
                    tvblue.setVisibility(View.INVISIBLE);
                    tvred.setVisibility(View.INVISIBLE);
                    vAll.setVisibility(View.VISIBLE);
                } else if (split[0].equals("1")) {
                    vAll.setVisibility(View.GONE);
                    tvblue.setVisibility(View.GONE);
                    tvred.setVisibility(View.GONE);
                    tvTitle.setVisibility(View.GONE);
                    tvShare.setVisibility(View.GONE);
                    linegroup.setVisibility(View.GONE);
                } else {
                    tvblue.setVisibility(View.VISIBLE);
                    tvred.setVisibility(View.VISIBLE);
                    vAll.setVisibility(View.VISIBLE);
                }
                String title = "";
                // The string must contain a comma for split[1] to exist. A type code outside "1"
                // to "7" leaves the title empty.
                switch (split[1]) {
                    case "1":
                        title = "假日通知";
                        break;
                    case "2":
                        title = "续费通知";
                        break;
                    case "3":
                        title = "设计师群聊吧";
                        break;
                    case "4":
                        title = "人才招聘通知";
                        break;
                    case "5":
                        title = "人才求职通知";
                        break;
                    case "6":
                        title = "厂房租赁通知";
                        break;
                    case "7":
                        title = "活动通知";
                        break;
                }
                holder.setText(R.id.tvTitle, title);
                // The click hides the badges on this view only. The item string is unchanged, so
                // the count comes back when the row is rebound. The type code goes to
                // SystemMessageActivity, which is started for a result.
                vAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvblue.setVisibility(View.INVISIBLE);
                        tvred.setVisibility(View.INVISIBLE);
                        SystemMessageActivity.start((AppCompatActivity) mContext, split[1]);
                    }
                });
                break;
            case ITEM_CONTENT:
                // The view type was chosen from the item's class, so this cast matches the item.
                SystemBean.ListsBean.PushsBean pushsBean = (SystemBean.ListsBean.PushsBean) o;
                holder.setText(R.id.tvcreatime, pushsBean.getCreatetime());
                holder.setText(R.id.tvTitled, pushsBean.getTitle());
                String tvtypename = "";
                // Uses the same type-to-label mapping as the header, with an empty label for codes
                // outside "1" to "7".
                switch (pushsBean.getType()) {
                    case "1":
                        tvtypename = "假日通知";
                        break;
                    case "2":
                        tvtypename = "续费通知";
                        break;
                    case "3":
                        tvtypename = "设计师群聊吧";
                        break;
                    case "4":
                        tvtypename = "人才招聘通知";
                        break;
                    case "5":
                        tvtypename = "人才求职通知";
                        break;
                    case "6":
                        tvtypename = "厂房租赁通知";
                        break;
                    case "7":
                        tvtypename = "活动通知";
                        break;
                }
                holder.setText(R.id.tvtype, "搜站网消息 |" + tvtypename);
                // Opens the detail screen with the push's type code and id.
                holder.getView(R.id.vAll).setOnClickListener(v -> {
                    SysMessDetailActivity.start((AppCompatActivity) mContext, pushsBean.getType(), pushsBean.getId());
                });
                break;
        }
    }
}
