/*
 * Binds one system message per row, and deletes that message on the server when its delete control
 * is tapped. The type string, set through setType before any row is bound, picks the bracketed
 * label and the width of the leading indent for every row. When the server confirms a delete with
 * status 1, the row is removed locally. Any other status shows the server's info text in a toast.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import android.text.Html;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.HtmlUtil;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.DelSystemApi;
import gjhl.com.myapplication.http.httpObject.SystemBean;

import java.util.HashMap;
import java.util.Map;

public class SystemMessageAdapter extends BaseQuickAdapter<SystemBean.ListsBean, BaseViewHolder> {
    /**
     * Must be set before the first bind, because convert calls type.equals on it.
     */
    private String type;

    public SystemMessageAdapter() {
        super(R.layout.item_system_message);
    }

    @Override
    protected void convert(BaseViewHolder holder, SystemBean.ListsBean item) {
        holder.setText(R.id.tvCreateTime, item.getCreatetime());
        holder.setText(R.id.tvWTime, item.getTimeweek());
        holder.setText(R.id.tvMTime, item.getTimemin());
        TextView pushcont = holder.getView(R.id.pushcont);
        // The content goes through HtmlUtil.getHtmlP first. The greeting is then prefixed and the
        // whole string is parsed by Html.fromHtml.
        String content = HtmlUtil.getHtmlP(item.getContent());
        String title = "";
        String trim = "";
        // The indent is a run of U+3000 ideographic spaces whose length depends on the type, for
        // example 7 for type "1", 6 for type "2" and 9 for type "3".
        if (type.equals("1")) {
            title = "节假日通知";
            trim = "\u3000\u3000\u3000\u3000\u3000\u3000\u3000";
        } else if (type.equals("2")) {
            title = "续费通知";
            trim = "\u3000\u3000\u3000\u3000\u3000\u3000";
        } else if (type.equals("3")) {
            title = "设计师群聊通知";
            trim = "\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000";
        } else if (type.equals("4")) {
            title = "人才招聘通告";
            trim = "\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000";
        } else if (type.equals("5")) {
            title = "人才求职通知";
            trim = "\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000";
        } else if (type.equals("6")) {
            title = "厂房租赁通告";
            trim = "\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000";
        } else if (type.equals("7")) {
            title = "活动通知";
            trim = "\u3000\u3000\u3000\u3000\u3000\u3000";
        } else {
            trim = "\u3000\u3000\u3000\u3000\u3000\u3000\u3000";
            title = "节假日通知";
        }
        holder.setText(R.id.pushtype, "【" + title + "】");
        // Concatenating with a String turns the Spanned from Html.fromHtml into plain text, so
        // tags are stripped and the row shows the indent plus unstyled text.
        pushcont.setText(trim + Html.fromHtml("亲爱的会员您好:" + content));
        // A new listener replaces the old one on every bind, so a recycled row always deletes the
        // item it currently shows.
        holder.getView(R.id.tvDelete).setOnClickListener(v -> {
            DelSystemApi delSystemApi = new DelSystemApi();
            Map<String, Object> map = new HashMap<>();
            // The delete request carries the message id and the stored user id.
            map.put("id", item.getId());
            map.put("user_id", UserSave.getSpUserId(mContext));
            delSystemApi.setPath(map);
            delSystemApi.setwBack(baseBean -> {
                if (baseBean.getStatus() == 1) {
                    // The item's position is looked up when the response arrives, so it reflects
                    // rows removed since the bind. An item that is already gone is skipped.
                    int position = getData().indexOf(item);
                    if (position >= 0) {
                        remove(position);
                    }
                } else {
                    Toast.makeText(mContext, baseBean.getInfo(), Toast.LENGTH_SHORT).show();
                }
            });
            // The adapter's context must be an RxAppCompatActivity, since the request is tied to
            // it.
            delSystemApi.request((RxAppCompatActivity) mContext);
        });
    }

    public void setType(String type) {
        this.type = type;
    }

}
