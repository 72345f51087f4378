/*
 * Shows a single image fetched from the server, with the caller's type choosing which one. start
 * puts type in the intent, onCreate reads it back (3 when absent), and ivBackPic sends it to
 * BackPicApi. The reply's about_us image is shown for type 3, and the contact image for any other
 * type.
 */
package gjhl.com.myapplication.ui.main.HumanCenter.item;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.encapsulation.BackPicApi;
import gjhl.com.myapplication.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 后台图片
 */

public class PictureActivity extends BaseActivity {

    private int type;
    public static void start(Activity activity,int type){
        Intent intent = new Intent(activity,PictureActivity.class);
        intent.putExtra("type",type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture);
        type = getIntent().getIntExtra("type",3);
        ivBackPic();
        clickFinish();
        setLightMode();
        // Type 4 also relabels the tvAboutUs heading, so start(activity, 4) shows the contact
        // image under 合作联系.
        if(type==4){
            setText(R.id.tvAboutUs,"合作联系");
        }
    }

    private void ivBackPic(){
        BackPicApi api = new BackPicApi();
        Map map = new HashMap();
        // Sent as a string, so type 3 goes out as "3".
        map.put("type",""+type);
        api.setPath(map);
        api.setwBack(backPicBean -> {
            if(backPicBean.getStatus()==1){
                ImageLoad.load(this,(ImageView)findViewById(R.id.ivBackPic),(type==3)?backPicBean.getAbout_us():backPicBean.getContact());
            }else{
                Toast.makeText(this,backPicBean.getInfo(),Toast.LENGTH_SHORT).show();
            }
        });
        api.request(this);
    }

}
