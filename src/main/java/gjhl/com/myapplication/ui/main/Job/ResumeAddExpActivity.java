/*
 * Provides the form screen for one work-experience entry. The position field and the two time
 * fields each open a PopupmenuBoxContinu picker, and the submit row calls requestAddResume.
 * Callers start this screen for a result with request code 3, like ResumeAddActivity.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.main.PopupmenuBoxContinu;

/**
 *@describe    添加工作经历
 *@describe    ResumeAddExpActivity
 */


public class ResumeAddExpActivity extends BaseActivity implements View.OnClickListener {

    public LinearLayout tv_submit;
    public TextView tv_zw,tv_fromtime,tv_totime;


    public static void start(Activity activity){
        Intent intent=new Intent(activity,ResumeAddExpActivity.class);
        activity.startActivityForResult(intent,3);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resumaddexp);
        tvFinish();
        setLightMode();
        tv_submit=(LinearLayout)findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);
        tv_zw=(TextView)findViewById(R.id.tv_zw);
        tv_zw.setOnClickListener(this);
        tv_fromtime=(TextView)findViewById(R.id.tv_fromtime);
        tv_fromtime.setOnClickListener(this);
        tv_totime=(TextView)findViewById(R.id.tv_totime);
        tv_totime.setOnClickListener(this);


    }

    /**
     * Builds a new picker on every tap and shows it under the tag "caozuo", the same tag that
     * ResumeAddActivity uses for its menu.
     */
    private void iBoxWindow(String types){

        PopupmenuBoxContinu popupmenuBoxContinu=new PopupmenuBoxContinu();
        popupmenuBoxContinu.setType(types);
        if (!popupmenuBoxContinu.isAdded()) {
            popupmenuBoxContinu.show(getSupportFragmentManager(),"caozuo");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Tapping the submit row calls requestAddResume.
            case R.id.tv_submit:
                requestAddResume();
                break;
            case R.id.tv_zw:
                // The position field opens the picker with type "1".
                iBoxWindow("1");
                break;
            // Both the start-time and end-time fields open the type "2" picker, so they share one
            // picker type and differ only in which field was tapped.
            case R.id.tv_fromtime:
                iBoxWindow("2");
                break;
            case R.id.tv_totime:
                iBoxWindow("2");
                break;


        }

    }
    private void requestAddResume() {
    }

}
