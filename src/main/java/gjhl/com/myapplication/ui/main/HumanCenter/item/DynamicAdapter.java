/*
 * Binds one post per row in the user's post list and handles deleting it. convert hides the
 * included block for type "2" posts, formats the date through leftTime and renders the content as
 * HTML. It shows the praise and comment counts and lays the pictures out either as a two-slot pair
 * through showIv2 or as a nine-image grid. Tapping the row hands the id and type to
 * BaseAdapterW.doClick. Tapping delete calls DelDynamicApi and removes the row once the server
 * reports status 1. The host must be an RxAppCompatActivity, because the delete request casts
 * mContext to it.
 */
package gjhl.com.myapplication.ui.main.HumanCenter.item;

import android.app.Activity;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.HtmlUtil;
import gjhl.com.myapplication.common.StringUtil;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.encapsulation.DelDynamicApi;
import gjhl.com.myapplication.http.httpObject.MyDynamicBean;
import gjhl.com.myapplication.ui.common.ShowNineImage;
import gjhl.com.myapplication.ui.main.BaseAdapterW;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class DynamicAdapter extends BaseQuickAdapter<MyDynamicBean.ListsBean,BaseViewHolder> {

    public DynamicAdapter() {
        super(R.layout.item_dynamic);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyDynamicBean.ListsBean item) {
        View view2 = helper.getView(R.id.include);
        // Both branches set visibility, so a recycled row never keeps the state of the post it
        // showed before; getType() must return a non-null value here.
        if(item.getType().equals("2")){
            view2.setVisibility(View.GONE);
        }else{
            view2.setVisibility(View.VISIBLE);
        }
        leftTime(helper,item);
        helper.getView(R.id.linearLayout).setOnClickListener((v)-> BaseAdapterW.doClick((Activity) mContext,item.getId(),item.getType(),null));
        TextView tvContent = helper.getView(R.id.tvContent);
        // The content passes through HtmlUtil.getHtmlP and then Html.fromHtml, so tags in the post
        // are shown as formatting rather than as literal text.
        String html = HtmlUtil.getHtmlP(item.getContent());
        tvContent.setText(Html.fromHtml((html)));
        Log.i(TAG, "convert: "+html);
        helper.setText(R.id.tvPraiseNum,"赞"+item.getPraise_num());
        helper.setText(R.id.tvCommentNum,""+item.getComment_num());
        String[] images = StringUtil.getImages(item.getImages());
        View v2 = helper.getView(R.id.v2);
        View v9 = helper.getView(R.id.v9);
        // One or two images use the v2 pair and more than two use the nine-image grid; with no
        // images, both v2 and v9 are hidden.
        if(images.length>0&&images.length<=2){
            v9.setVisibility(View.GONE);
            v2.setVisibility(View.VISIBLE);
            ImageLoad.load(mContext,(ImageView) helper.getView(R.id.iv1),images[0]);
            showIv2(helper,images);
        }else if(images.length>2){
            v9.setVisibility(View.VISIBLE);
            v2.setVisibility(View.GONE);
            ShowNineImage.showNineImg(mContext, helper, Arrays.asList(images));
        }else{
            v9.setVisibility(View.GONE);
            v2.setVisibility(View.GONE);
        }
        helper.getView(R.id.tvDelete).setOnClickListener((o)->{
            // Sends the post's id with the stored user id; the row stays on screen until the
            // server answers with status 1, and any other status toasts the server's info text.
            DelDynamicApi api = new DelDynamicApi();
            Map<String,Object> map = new HashMap<>();
            map.put("id",item.getId());
            map.put("user_id", UserSave.getSpUserId(mContext));
            api.setPath(map);
            api.setwBack(baseBean -> {
                if(baseBean.getStatus()==1){
                    // The item's place is looked up when the reply arrives, so rows removed in the
                    // meantime do not make this remove the wrong item.
                    int pos = getData().indexOf(item);
                    if(pos>=0){
                        remove(pos);
                    }
                }else{
                    Toast.makeText(mContext,baseBean.getInfo(),Toast.LENGTH_SHORT).show();
                }
            });
            api.request((RxAppCompatActivity)mContext);
        });
    }

    /**
     * Shows showtime with a line break after each 月 character, so "04月17日" is shown as "04月" over
     * "17日"; a null showtime hides the view instead.
     */
    private void leftTime(BaseViewHolder helper,MyDynamicBean.ListsBean bean){
        if(bean.getShowtime()!=null) {
            helper.setVisible(R.id.tvShowTime,true);
            String time = bean.getShowtime();
            if (time.contains("月")) {
                // put a line break after the month character
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < time.length(); i++) {
                    sb.append(time.charAt(i));
                    if (time.charAt(i) == '月') {
                        sb.append('\n');
                    }
                }
                helper.setText(R.id.tvShowTime, sb.toString());
            } else {
                helper.setText(R.id.tvShowTime, bean.getShowtime());
            }
        }else{
            // Placeholder text in the same two-line shape; the view is hidden on the next line
            // regardless.
            helper.setText(R.id.tvShowTime,"04月\n17日");
            helper.setVisible(R.id.tvShowTime,false);
        }
    }

    /**
     * Called only from the one-or-two-image branch, so images.length is 1 or 2 here. With one
     * image, iv2 is made INVISIBLE rather than GONE, so it keeps its place in the layout.
     */
    private void showIv2(BaseViewHolder helper,String[] images){
        ImageView iv2 = helper.getView(R.id.iv2);
        if(images.length>=2){
            iv2.setVisibility(View.VISIBLE);
            ImageLoad.load(mContext,(ImageView) helper.getView(R.id.iv2),images[1]);
        }else{
            iv2.setVisibility(View.INVISIBLE);
        }
    }
}
