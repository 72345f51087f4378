/*
 * Shows one clickable image that starts an XUpdate update check. The caller passes the update
 * address and a version string through start, which packs them into intent extras. onCreate reads
 * the extras back into fields, loads the image from a fixed remote address, and installs a click
 * handler. The handler gives the stored update address to XUpdate along with a theme colour and a
 * top image.
 */
package gjhl.com.myapplication.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.xuexiang.xupdate.XUpdate;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.ui.base.BaseActivity;

public class UpdateVerActivity extends BaseActivity {
    private static final String URL = "url";
    private String appurl;
    private static final String VER = "VER";
    private String appver;
    private ImageView varupdate;
    //调用该方法启动界面
    public static void start(Activity activity, String url, String ver) {
        // The extra keys URL and VER must match the keys that onCreate reads back through
        // getIntentStringExtra.
        Intent intent = new Intent(activity, UpdateVerActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(VER, ver);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updatever);
        // Each field is set only when its extra is present, so a missing extra leaves the field at
        // null.
        if (getIntentStringExtra(URL) != null) {
            appurl = getIntentStringExtra(URL);
        }
        if (getIntentStringExtra(VER) != null) {
            appver = getIntentStringExtra(VER);
        }
        varupdate = findViewById(R.id.varupdate);
        String url = "http://www.vendor.example/Uploads/upvartag3.gif";
        // ImageLoad fetches the remote image into varupdate, and nothing else is shown on the
        // screen.
        ImageLoad.load(this, varupdate, url);

        varupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check runs only on tap, and uses whatever appurl held after onCreate. The
                // colour string is parsed into an int by Color.parseColor.
                XUpdate.newBuild(UpdateVerActivity.this)
                        .updateUrl(appurl)
                        .themeColor(Color.parseColor("#2e89ff"))
                        .topResId(R.mipmap.updatetop)
                        .update();


            }
        });

    }



    /**
     * Returns null when the launching intent has no string extra under this name.
     */
    private String getIntentStringExtra(String name) {
        return getIntent().getStringExtra(name);
    }
}
