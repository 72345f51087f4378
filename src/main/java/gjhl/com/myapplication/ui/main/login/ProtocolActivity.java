/*
 * Shows the agreement screen. It fetches the content through ProtocolApi, sending an empty
 * parameter map, and when the reply arrives renders its content as rich text in tvContent.
 */
package gjhl.com.myapplication.ui.main.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.http.encapsulation.ProtocolApi;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.tvHtml.RichText;

import java.util.HashMap;

public class ProtocolActivity extends BaseActivity {
    public static void start(Activity target){
        Intent intent= new Intent(target,ProtocolActivity.class);
        // Started with startActivity, not for a result, since this screen sends nothing back.
        target.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        setBarColor3E3E3E();
        tvFinish();
        setTvBarTitle("协议");
        ProtocolApi api=new ProtocolApi();
        api.setPath(new HashMap<>());
        api.setwBack((bean->{
            TextView tvContent=findViewById(R.id.tvContent);
            RichText.show(this,tvContent,bean.getContent());
        }));
        api.request(this);
    }
}
