/*
 * Shows one system message. start passes the message type and id in the intent. onCreate picks the
 * bar title from the type and sends the detail request, whose callback fills the body and three
 * time fields. The id and type fields carry the intent values into that callback.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.HtmlUtil;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.SystemDetailApi;
import gjhl.com.myapplication.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class SysMessDetailActivity extends BaseActivity {

    /** 消息内容ID */
    private String id;
    /**  消息类型 */
    private String type;


    /**
     * Started for a result with request code 2, so the calling activity gets a callback when this
     * screen closes.
     */
    public static void start(Activity activity, String type,String id) {
        Intent intent = new Intent(activity, SysMessDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        activity.startActivityForResult(intent, 2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detailmessage);

        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        id = intent.getStringExtra("id");
        tvFinish();
        setBarColorf8f8f8();
        String titerstr = "系统消息";

        // The type extra must not be null, because a switch on a null String throws
        // NullPointerException. Codes "1" to "7" choose a title; any other value keeps "系统消息".
        switch (type){
            case "1":
                titerstr = "假日通知";
                break;
            case "2":
                titerstr = "续费通知";
                break;
            case "3":
                titerstr = "设计师群聊通知";
                break;
            case "4":
                titerstr = "人才招聘通知";
                break;
            case "5":
                titerstr = "人才求职通知";
                break;
            case "6":
                titerstr = "厂房租赁通知";
                break;
            case "7":
                titerstr = "活动通知";
                break;
        }

        setTvBarTitle(titerstr);
        requestDetailMess();
    }

    private void requestDetailMess() {
        SystemDetailApi api = new SystemDetailApi();

        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserSave.getSpUserId(this) + "");
        map.put("id", id);
        api.setPath(map);
        // The bracketed prefix label is chosen again from type and defaults to "假日通知" for codes
        // outside "1" to "7".
        api.setwBack(indexObj -> {
            TextView pushcont = (TextView)findViewById(R.id.pushcont);
            // The content goes through HtmlUtil.getHtmlP before it is joined into the HTML string.
            String content = HtmlUtil.getHtmlP(indexObj.getLists().getContent());

            String type1 = "假日通知";

            if(type.equals("1")){type1="假日通知";}
            else if(type.equals("2")){type1="续费通知";}
            else if(type.equals("3")){type1="设计师群聊通知";}
            else if(type.equals("4")){type1="人才招聘通告";}
            else if(type.equals("5")){type1="人才求职通知";}
            else if(type.equals("6")){type1="厂房租赁通知";}
            else if(type.equals("7")){type1="活动通知";}

            // Html.fromHtml renders the prefix, greeting, content and fixed contact text as one
            // styled string.
            pushcont.setText(Html.fromHtml("【"+type1+"】亲爱的会员您好:"+content+"活动详情请致电：13800000000,联系人：陈小姐"));


            ((TextView)findViewById(R.id.tvCreateTime)).setText(indexObj.getLists().getCreatetime());
            ((TextView)findViewById(R.id.tvWTime)).setText(indexObj.getLists().getTimeweek());
            ((TextView)findViewById(R.id.tvMTime)).setText(indexObj.getLists().getTimemin());

        });
        api.request(this);
    }
}
