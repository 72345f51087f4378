/*
 * Binds one chat message per row: the sender's face, nickname and time, and the title passed
 * through HtmlUtil.getHtmlP. Tapping the row opens JgChatMsgActivity for the other user. Tapping
 * delete calls DelMessageApi and drops the row once the server reports status 1.
 */
package gjhl.com.myapplication.ui.main.HumanCenter.item;

import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.HtmlUtil;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.encapsulation.DelMessageApi;
import gjhl.com.myapplication.http.httpObject.MessageList;
import gjhl.com.myapplication.ui.main.Service.JgChatMsgActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class HomeMessage2Adapter extends BaseQuickAdapter<MessageList.ListsBean,BaseViewHolder> {
    public HomeMessage2Adapter() {
        super(R.layout.item_message2);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageList.ListsBean item) {
        ImageLoad.load(mContext,(ImageView) helper.getView(R.id.ivFace),item.getFace());
        helper.setText(R.id.tvName,item.getNickname());
        if(item.getTitle()!=null){
            String show = item.getTitle();
            // The title is URL-decoded as UTF-8. If decoding throws, show keeps the raw title, so
            // a malformed escape such as a lone % still displays instead of breaking the row.
            try {
                show = URLDecoder.decode(show,"utf-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
            }
            helper.setText(R.id.tvTitle, HtmlUtil.getHtmlP(show));
        }
        // other_id must be a decimal integer string, since Integer.parseInt throws on anything
        // else. The host context must also be an AppCompatActivity for the cast.
        helper.getView(R.id.vAll).setOnClickListener((v)->
                JgChatMsgActivity.start((AppCompatActivity) mContext,Integer.parseInt(item.getOther_id()),0,item.getMyface(),item.getFace())
        );
        helper.setText(R.id.tvTime,item.getCreatetime());
        helper.getView(R.id.tvDelete).setOnClickListener((v)->{
            // On a refused delete the server's info text is toasted and the row stays.
            DelMessageApi api = new DelMessageApi();
            Map<String,Object> map = new HashMap<>();
            map.put("id",item.getId());
            map.put("user_id", UserSave.getSpUserId(mContext));
            api.setPath(map);
            api.setwBack(baseBean -> {
                if(baseBean.getStatus()==1){
                    // The item's index is looked up when the reply arrives, not when the row was bound.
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
}
