/*
 * Shows the user service agreement with a fixed title and a back control from tvFinish.
 * ProtocolApi fetches the text with an empty parameter map, and RichText renders the returned HTML
 * into tvContent.
 */
package gjhl.com.myapplication.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.http.encapsulation.ProtocolApi;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.tvHtml.RichText;

import java.util.HashMap;
import java.util.Map;

public class YhxyActivity extends BaseActivity {
    /**
     * Starts this screen with a bare intent, since it needs no extras.
     */
    public static void start(Activity activity){
        Intent intent=new Intent(activity,YhxyActivity.class);
        activity.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yhxy);
        TextView tvTitle=findViewById(R.id.textView46);
        tvTitle.setText("“搜站网”用户服务协议");
        tvFinish();
        setLightMode();
        Map<String,Object> map=new HashMap<>();

        ProtocolApi api=new ProtocolApi();
        api.setPath(map);
        // tvContent stays empty until the response arrives and this callback renders it.
        api.setwBack(bean -> RichText.show(YhxyActivity.this,(TextView)findViewById(R.id.tvContent),bean.getContent()));
        api.request(this);
    }
}
