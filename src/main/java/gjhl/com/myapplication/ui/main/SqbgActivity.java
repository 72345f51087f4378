/*
 * Shows the community rules screen with a fixed title and a back control from tvFinish. It
 * requests the rules from CommunityApi with an empty parameter map, and RichText renders the
 * returned HTML into tvContent when the callback fires.
 */
package gjhl.com.myapplication.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.http.encapsulation.CommunityApi;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.tvHtml.RichText;

import java.util.HashMap;
import java.util.Map;

public class SqbgActivity extends BaseActivity {

    /**
     * Starts this screen with a bare intent, since it needs no extras.
     */
    public static void start(Activity activity){
        Intent intent=new Intent(activity, SqbgActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sqbg);
        TextView tvTitle=findViewById(R.id.textView46);
        tvTitle.setText("“搜站网”社区版规");
        tvFinish();
        setLightMode();
        Map<String,Object> map=new HashMap<>();
        CommunityApi api=new CommunityApi();
        api.setPath(map);
        // The callback runs only after the response arrives, so tvContent stays empty until then.
        api.setwBack(bean -> RichText.show(SqbgActivity.this,(TextView)findViewById(R.id.tvContent),bean.getContent()));
        api.request(this);
    }
}
