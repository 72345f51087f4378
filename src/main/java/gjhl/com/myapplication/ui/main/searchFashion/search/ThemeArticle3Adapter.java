/*
 * Binds DesignHomeBean items into item_theme3: avatar, nickname, a title decoded from URL and HTML
 * form with an area-city prefix, the time and a smalltype badge. Adapter position 0 gets the big
 * round marker and fixed accent colours. Every other row gets the small marker and the layout's
 * original colours, which defaultTextColor caches in each view's tag on first bind. A tap opens
 * ZlDetailActivity. A long press on a row owned by the stored user opens DeleteDynamicDialog,
 * whose confirm callback sends DelDynamicApi and hands the result to the DynamicViewNew given to
 * the constructor.
 */
package gjhl.com.myapplication.ui.main.searchFashion.search;

import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.HtmlUtil;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.encapsulation.DelDynamicApi;
import gjhl.com.myapplication.http.httpObject.DesignHomeBean;
import gjhl.com.myapplication.ui.common.DynamicViewNew;
import gjhl.com.myapplication.ui.main.Dynamic.DeleteDynamicDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class ThemeArticle3Adapter extends BaseQuickAdapter<DesignHomeBean.ListsBean, BaseViewHolder> {
    boolean istop=false;
    /**
     * Gets the result of a delete request through updateDynamicList, from the callback set in
     * requestDelDynamic.
     */
    private DynamicViewNew dynamicViewNew;

    public ThemeArticle3Adapter(DynamicViewNew dynamicViewNew) {
        super(R.layout.item_theme3);
        this.dynamicViewNew = dynamicViewNew;
    }


    @Override
    protected void convert(BaseViewHolder holder, DesignHomeBean.ListsBean item) {
        TextView smallRound=holder.getView(R.id.smallRound);
        FrameLayout bigRound=holder.getView(R.id.bigRound);
        // The defaults are read before any recolour. On first bind they capture the layout
        // colours; afterwards they come from the cached tag, so position 0's accent colours never
        // become the default.
        int zrwzColor = defaultTextColor(holder.getView(R.id.tvzrwz));
        int zrColor = defaultTextColor(holder.getView(R.id.tvzr));
        int timewzColor = defaultTextColor(holder.getView(R.id.tvTimewz));
        int wzsColor = defaultTextColor(holder.getView(R.id.tvwzs));
        // Only position 0 is highlighted. Every other position resets all three colours, so a row
        // that moves away from position 0 loses its accent.
        if (holder.getAdapterPosition() == 0){
            bigRound.setVisibility(View.VISIBLE);
            smallRound.setVisibility(View.GONE);
            holder.setTextColor(R.id.tvzrwz,Color.parseColor("#f95507"));
            holder.setTextColor(R.id.tvzr,Color.parseColor("#f95507"));
            holder.setTextColor(R.id.tvTimewz,Color.parseColor("#25bcb3"));
        }else{
            smallRound.setVisibility(View.VISIBLE);
            bigRound.setVisibility(View.GONE);
            holder.setTextColor(R.id.tvzrwz,zrwzColor);
            holder.setTextColor(R.id.tvzr,zrColor);
            holder.setTextColor(R.id.tvTimewz,timewzColor);
        }
        ImageLoad.load(mContext, (ImageView) holder.getView(R.id.ivFace), item.getFace());

        holder.setText(R.id.tvNickname, item.getNickname());
        holder.setText(R.id.timeTag, item.getTimetag());
        TextView mtvTitle = (TextView) holder.getView(R.id.tvTitle);
        String content = item.getTitle();
        // A non-empty title is URL-decoded, e.g. "a%20b" becomes "a b". A null or empty title
        // falls back to the item's content.
        if (content != null && !content.equals("")) {
            try {
                // URL decoding turns "+" into a space. A malformed "%" escape throws
                // IllegalArgumentException, which this catch handles.
                content = URLDecoder.decode(content, "UTF-8");

            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                // UTF-8 is always supported by Java, but a malformed escape can reach this
                // branch. In that case the undecoded title is used.
                e.printStackTrace();
            }

            content=HtmlUtil.getHtmlP(content);
            // Concatenation calls toString on the Spanned from Html.fromHtml, so only plain text
            // reaches the view. For example, areacity "X" gives "『X』" followed by that text.
            mtvTitle.setText("『" + item.getAreacity() + "』" + Html.fromHtml(content));

        }else {
            content=HtmlUtil.getHtmlP(item.getContent());
            mtvTitle.setText("『" + item.getAreacity() + "』" + Html.fromHtml(content));
        }

        holder.setText(R.id.tvTimewz, item.getCreatetime());
        // smalltype "1" is rent, "2" sale and "3" transfer. Rent uses the layout badge colour, sale
        // and transfer recolour the badge, and other values leave the layout text.
        if(item.getSmalltype().equals("1")){
            holder.setText(R.id.tvwzs,"租");
            holder.setText(R.id.tvzr,"出租");
            // Rent puts back the cached badge colour, which undoes a sale or transfer colour left
            // on a recycled row.
            holder.setTextColor(R.id.tvwzs,wzsColor);
        }else if(item.getSmalltype().equals("2")){
            holder.setText(R.id.tvwzs,"售");
            holder.setText(R.id.tvzr,"出售");
            holder.setTextColor(R.id.tvwzs, Color.parseColor("#fd5962"));
        }else if(item.getSmalltype().equals("3")){
            holder.setText(R.id.tvwzs,"转");
            holder.setText(R.id.tvzr,"转让");
            holder.setTextColor(R.id.tvwzs,Color.parseColor("#ffffff"));
        }
        holder.getView(R.id.vAll).setOnClickListener(view -> {
            ZlDetailActivity.start((AppCompatActivity) mContext, item.getId(),item.getTitle());
        });

        holder.getView(R.id.vAll).setOnLongClickListener(view -> {
            // The stored user id is turned into a string by concatenation, e.g. 42 becomes "42",
            // so it can be compared with the item's user_id string.
            String lnguserid = "" + UserSave.getSpUserId(mContext);
            if(lnguserid.equals(item.getUser_id())){
                requestDelDynamic(item);
            }
            return true;//使onLongClick()可能有效，同时onClick()无效
        });

    }

    /**
     * Caches the view's current text colour in its untagged tag slot on first call and returns
     * that cached value after. The slot must hold only this Integer, because it is cast back.
     */
    private static int defaultTextColor(TextView view) {
        if (view.getTag() == null) {
            view.setTag(view.getCurrentTextColor());
        }
        return (Integer) view.getTag();
    }

    private void requestDelDynamic(DesignHomeBean.ListsBean item) {
        AppCompatActivity mContext1 = (AppCompatActivity) mContext;
        DeleteDynamicDialog deleteDynamicDialog = new DeleteDynamicDialog();
        // The request is built only when the dialog confirms. The item id is parsed as an int at
        // that moment, so a non-numeric id throws during confirmation.
        deleteDynamicDialog.setBack(() -> {
            DelDynamicApi delDynamicApi = new DelDynamicApi();
            Map<String, Object> map = new HashMap<>();
            map.put("id", Integer.parseInt(item.getId()));
            map.put("user_id",UserSave.getSpUserId(mContext));
            delDynamicApi.setPath(map);
            // Whatever the API hands back is passed straight to the list owner to refresh.
            delDynamicApi.setwBack(c->{
                dynamicViewNew.updateDynamicList(c);
            });
            // The Context is cast to RxAppCompatActivity, so the hosting screen must be one for a
            // delete to be sent.
            delDynamicApi.request((RxAppCompatActivity) mContext);

        });
        // Shown through the activity's support fragment manager under the tag "dialog".
        deleteDynamicDialog.show(mContext1.getSupportFragmentManager(),"dialog");
    }
}
