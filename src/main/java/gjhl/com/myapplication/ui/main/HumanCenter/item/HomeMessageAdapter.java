/*
 * Binds one notification row per message: face, nickname and time, a text-or-icon area, and an
 * article area that shows either a picture or a title. Row taps are wired by
 * BaseAdapterW.clickVAll with the info id, dtype and artype. The delete link calls DelMessageApi
 * and removes the row once the server replies with status 1. Each branch sets visibility on both
 * of its views, so a recycled row never carries over the previous message's layout.
 */
package gjhl.com.myapplication.ui.main.HumanCenter.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.HtmlUtil;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.HttpAddress;
import gjhl.com.myapplication.http.encapsulation.DelMessageApi;
import gjhl.com.myapplication.http.httpObject.MessageList;
import gjhl.com.myapplication.ui.common.RoundImageView;
import gjhl.com.myapplication.ui.main.BaseAdapterW;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class HomeMessageAdapter extends BaseQuickAdapter<MessageList.ListsBean,BaseViewHolder> {
    public HomeMessageAdapter() {
        super(R.layout.item_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageList.ListsBean item) {
        ImageLoad.load(mContext,(ImageView) helper.getView(R.id.ivFace),item.getFace());
        helper.setText(R.id.tvName,item.getNickname());
        TextView tvContent = ((TextView) helper.getView(R.id.tvContent));
        TextView tvic = helper.getView(R.id.ivLove);
        // With a title, the decoded text is shown and the ivLove view is hidden; without one,
        // ivLove shows and the text is hidden. INVISIBLE keeps the hidden view's space in the
        // layout.
        if(item.getTitle()!=null){
            tvContent.setVisibility(View.VISIBLE);
            tvic.setVisibility(View.INVISIBLE);
            String show = item.getTitle();
            // If decoding throws, show keeps the raw title, and that is what is displayed.
            try {
                show = URLDecoder.decode(show,"utf-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
            }
            helper.setText(R.id.tvContent, HtmlUtil.getHtmlP(show));
        }else{
            tvContent.setVisibility(View.INVISIBLE);
            tvic.setVisibility(View.VISIBLE);
        }
        TextView tvTitle = helper.getView(R.id.tvTitle);
        RoundImageView ivArtPic = (RoundImageView)helper.getView(R.id.ivArtPic);
        // art_pic is a path joined to HttpAddress.baseImageUrl before loading. With no picture the
        // title text is shown instead, set to an empty string when art_title is null so that a
        // recycled row's old title is cleared.
        if(item.getArt_pic()!=null){
            tvTitle.setVisibility(View.INVISIBLE);
            ivArtPic.setVisibility(View.VISIBLE);
            ImageLoad.load(mContext,ivArtPic, HttpAddress.baseImageUrl+item.getArt_pic());
        }else{
            tvTitle.setVisibility(View.VISIBLE);
            ivArtPic.setVisibility(View.INVISIBLE);
            if(item.getArt_title()!=null) {
                tvTitle.setText(item.getArt_title());
            }else{
                tvTitle.setText("");
            }
        }
        BaseAdapterW.clickVAll(mContext,helper,item.getInfo_id(),item.getDtype(),item.getArtype());
        helper.setText(R.id.tvTime,item.getCreatetime());
        helper.getView(R.id.tvDelete).setOnClickListener((v)->{
            DelMessageApi api = new DelMessageApi();
            Map<String,Object> map = new HashMap<>();
            map.put("id",item.getId());
            map.put("user_id", UserSave.getSpUserId(mContext));
            api.setPath(map);
            api.setwBack(baseBean -> {
                if(baseBean.getStatus()==1){
                    // The item's position is looked up when the reply arrives, so earlier removals
                    // or a recycled row do not shift this onto another row.
                    int pos = getData().indexOf(item);
                    if(pos>=0){
                        remove(pos);
                    }
                }else{
                    Toast.makeText(mContext,baseBean.getInfo(),Toast.LENGTH_SHORT).show();
                }
            });
            // mContext is cast to RxAppCompatActivity here, so this adapter must be hosted by one.
            api.request((RxAppCompatActivity)mContext);
        });
    }
}
