/*
 * Shows a screen of five tappable boxes and sends taps on them to other screens. onCreate finds
 * each box in the layout and registers the activity itself as its click listener, so every tap
 * arrives in onClick, which switches on the id of the tapped view. Only the sjzxbox case starts
 * another activity, ProfileList2Activity; taps on the other boxes pass through the switch with no
 * effect.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.encapsulation.UserInfoApi;
import gjhl.com.myapplication.http.httpObject.User;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.main.PopupmenuBox;

import java.util.HashMap;
import java.util.Map;

public class ProfileList3Activity extends BaseActivity implements View.OnClickListener {

    private View sjzxbox;
    private View sjsjybox;
    private View rczpbox;
    private View newsbox;
    private View zlbox;

    /**
     * The screen is launched for a result with request code 3, so anything it returns reaches the
     * caller's onActivityResult tagged with 3.
     */
    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, ProfileList3Activity.class), 3);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any of the findViewById calls below; otherwise those
        // lookups return null and setOnClickListener throws.
        setContentView(R.layout.activity_profilelist3);

        tvFinish();
        setBarColorBlack();
        sjzxbox = findViewById(R.id.sjzxbox);
        sjzxbox.setOnClickListener(this);
        sjsjybox = findViewById(R.id.sjsjybox);
        sjsjybox.setOnClickListener(this);
        rczpbox = findViewById(R.id.rczpbox);
        rczpbox.setOnClickListener(this);
        newsbox = findViewById(R.id.newsbox);
        newsbox.setOnClickListener(this);
        zlbox = findViewById(R.id.zlbox);
        zlbox.setOnClickListener(this);
    }

    private void requestUserInfo(){

        final TextView feedNickname = findViewById(R.id.tvNickname);

        UserInfoApi userInfoApi = new UserInfoApi();
        Map<String, Object> map = new HashMap<>();

        map.put("user_id", UserSave.getSpUserId(this));
        userInfoApi.setPath(map);
        userInfoApi.setwBack(user -> {
            if (user.getStatus() == 1) {

                User.ListsBean listsBean = user.getLists();
                ImageLoad.load(this, (ImageView) findViewById(R.id.ivFace), listsBean.getFace());
                feedNickname.setText(listsBean.getNickname());


            }
        });
        userInfoApi.request(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            // Starts ProfileList2Activity without expecting a result, and this screen stays on the
            // back stack underneath it.
            case R.id.sjzxbox:
                {
                    Intent i = new Intent(this, ProfileList2Activity.class);
                    startActivity(i);
                    break;
                 }
        }
    }
    private void iBoxWindow(String caozuo) {
        PopupmenuBox fragment = new PopupmenuBox();
        fragment.setType(caozuo);
        if (!fragment.isAdded()) {
            //然后判断，如果不存在，就添加
            fragment.show(getSupportFragmentManager(), "caozuo");
        }
    }
}
