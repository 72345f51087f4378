/*
 * Acts as the hub screen for building a resume: it shows the user's avatar and nickname from
 * UserInfoApi and routes five entries to their editors. Two entries open a PopupmenuBox with type
 * "1" or "2", and the other three start ResumeUserInfoActivity, ResumeExpActivity and
 * ResumeGyActivity. Callers start this screen for a result with request code 3.
 */
package gjhl.com.myapplication.ui.main.Job;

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

/**
 *@describe    添加简历
 *@describe    ResumeAddActivity
 */


public class ResumeAddActivity extends BaseActivity implements View.OnClickListener{
    private View resume_zw,resume_mb,resume_zl,resume_jl,resume_gy;

    /**
     * Request code 3 is the value the caller's onActivityResult receives for this screen.
     */
    public static void start(Activity activity){
        Intent intent=new Intent(activity,ResumeAddActivity.class);
        activity.startActivityForResult(intent,3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resumeadd);
        tvFinish();
        setBarColorBlack();
        resume_zw=findViewById(R.id.resume_zw);
        resume_zw.setOnClickListener(this);
        resume_mb=findViewById(R.id.resume_mb);
        resume_mb.setOnClickListener(this);
        resume_zl=findViewById(R.id.resume_zl);
        resume_zl.setOnClickListener(this);
        resume_jl=findViewById(R.id.resume_jl);
        resume_jl.setOnClickListener(this);
        resume_gy=findViewById(R.id.resume_gy);
        resume_gy.setOnClickListener(this);
      // The user info request starts only after all five listeners are attached.
      requestUserInfo();
    }
    private void requestUserInfo(){
        // The nickname view is looked up before the request, so the callback uses this captured
        // reference.
        TextView tvNickname=(TextView) findViewById(R.id.tvNickname);
        UserInfoApi api=new UserInfoApi();
        Map<String, Object> map = new HashMap<>();
        // This map holds Object values, so the user id goes into it as getSpUserId returns it,
        // without being converted to text.
        map.put("user_id",UserSave.getSpUserId(this));
        api.setPath(map);
        api.setwBack(user -> {
            int status = user.getStatus();
            // Only status 1 updates the avatar and nickname; the avatar view is looked up inside
            // the callback.
            if (status == 1) {
                User.ListsBean userinfo = user.getLists();
                //用户图像
                ImageView faceUser = (ImageView) findViewById(R.id.ivFace);
                ImageLoad.load(this, faceUser, userinfo.getFace());
                tvNickname.setText(userinfo.getNickname());
            }
        });
        api.request(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.resume_zw:
                iBoxWindow("1");
                break;
            case R.id.resume_mb:
                iBoxWindow("2");
                break;
            case R.id.resume_zl:

                // Passes an empty argument, the same call MidJobListFragment makes when the user
                // has no resume.
                ResumeUserInfoActivity.start(this,"");
                break;
            case R.id.resume_jl:

                ResumeExpActivity.start(this);
                break;
            case R.id.resume_gy:

                ResumeGyActivity.start(this);
                break;
        }

    }
    /**
     * Builds a new PopupmenuBox on every call and shows it under the tag "caozuo", with the type
     * string deciding which menu it presents.
     */
    private void iBoxWindow(String types){
        PopupmenuBox popupmenuBox=new PopupmenuBox();
        popupmenuBox.setType(types);
        if (!popupmenuBox.isAdded()) {
            popupmenuBox.show(getSupportFragmentManager(),"caozuo");
        }
    }


}
