package gjhl.com.myapplication.ui.main.searchFashion;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.http.httpObject.SystemBean;

/**
 * One row per message category. Tapping a row opens SystemMessageActivity for that category.
 */
public class SystemMessageGroup2Adapter extends BaseQuickAdapter<SystemBean.ListsBean
        , BaseViewHolder> {
    public SystemMessageGroup2Adapter() {
        super(R.layout.item_system_detail);
    }


    @Override
    protected void convert(BaseViewHolder holder, SystemBean.ListsBean listsBean) {
        TextView tvblue = holder.getView(R.id.tvblue);
        TextView tvred = holder.getView(R.id.tvred);
        holder.setText(R.id.tvcreatime, listsBean.getTimetag());
        String title = "";
        String abb = "";
        // getType must be non-null. Unknown values share the labels of "1", because default falls
        // into case "1".
        switch (listsBean.getType()) {
            case "1":
            default:
                title = "搜站网节假日通知";
                abb = "【节假日通知】";
                break;
            case "2":
                title = "会员续费提醒";
                abb = "【续费通知】";
                break;
            case "3":
                title = "设计师群聊吧";
                abb = "【群聊】";
                break;
            case "4":
                title = "人才招聘 | 客服";
                abb = "【人才招聘】";
                break;
            case "5":
                title = "人才求职 | 客服";
                abb = "【人才求职】";
                break;
            case "6":
                title = "厂房租赁 | 客服";
                abb = "【厂房租赁】";
                break;
            case "7":
                title = "活动通知 | 客服";
                abb = "【活动通知】";
                break;
        }
        holder.setText(R.id.tvtype, title);
        holder.setText(R.id.tvtypename, abb);
        if (listsBean.getViewed().equals("0")) {
            tvblue.setVisibility(View.INVISIBLE);
        } else {
            tvblue.setVisibility(View.INVISIBLE);
        }
        // A count of "0" hides the red badge. Any other value is shown as it is, so "12" shows 12.
        if (listsBean.getCountnum().equals("0")) {
            tvred.setVisibility(View.GONE);
        } else {
            tvred.setVisibility(View.VISIBLE);
            tvred.setText(listsBean.getCountnum());
        }
        holder.setText(R.id.tvTitled, listsBean.getTitle());
        // The badges are hidden only on the view. The item data is unchanged, so a rebind shows
        // them again from the item values.
        holder.getView(R.id.vAll).setOnClickListener(v -> {
            tvblue.setVisibility(View.INVISIBLE);
            tvred.setVisibility(View.GONE);
            // mContext must be an RxAppCompatActivity, or this cast throws ClassCastException.
            SystemMessageActivity.start((RxAppCompatActivity) mContext, listsBean.getType());
        });
    }
}
