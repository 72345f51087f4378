/*
 * Column-introduction screen that loads three animated images into fixed views and sends taps on
 * five entries to the matching list screens. Each destination gets a fixed subject id:
 * ThemeArticleListActivity gets "18", NewTodayActivity "21", ThemeArticleList4Activity "24",
 * ThemeArticleCalender3Activity "22" and ThemeArticleColorActivity "17".
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.main.searchFashion.search.ThemeArticleList4Activity;

public class ProfileList2Activity extends BaseActivity implements View.OnClickListener {
    private ImageView daynewspic;
    private TextView inssjp;
    private TextView indaynews;
    private TextView incalend;
    private TextView inxj;
    private ImageView colorimg;
    private ImageView colorlogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profilelist2);
        setBarColorBlack();
        TextView textView46 = findViewById(R.id.textView46);
        textView46.setText("栏目介绍");
        tvFinish();
        // Runs after setContentView, because the lookups in initData need the inflated layout.
        initData();
    }

    private void initData() {
        daynewspic = (ImageView) findViewById(R.id.daynewspic);
        // The image comes from a fixed remote address, not from a request response.
        ImageLoad.load(ProfileList2Activity.this, daynewspic, "http://www.fashion-site.example/Uploads/Picture/2020-04-04/5e8833feb194d.gif");

        inssjp = (TextView) findViewById(R.id.inssjp);
        indaynews = (TextView) findViewById(R.id.indaynews);
        inxj = (TextView) findViewById(R.id.inxj);

        inssjp.setOnClickListener(this);
        indaynews.setOnClickListener(this);
        inxj.setOnClickListener(this);

        colorimg = (ImageView) findViewById(R.id.colorimg);
        colorlogin = (ImageView) findViewById(R.id.colorlogin);
        // colorlogin both shows an image and acts as an entry, while colorimg only displays one.
        colorlogin.setOnClickListener(this);

        ImageLoad.load(ProfileList2Activity.this, colorimg, "http://www.fashion-site.example/Uploads/Picture/startcolor8.gif");

        ImageLoad.load(ProfileList2Activity.this, colorlogin, "http://www.fashion-site.example/Uploads/Picture/startcolor15.gif");

        incalend = (TextView) findViewById(R.id.incalend);
        incalend.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.inssjp:
                // ctime is passed as null, so the receiving screen gets no creation-time value.
                ThemeArticleListActivity.start(ProfileList2Activity.this, "时尚街拍", "18", "1", null);
                break;
            case R.id.indaynews:
                // Id "21" is the value NewTodayActivity checks before it shows its calendar
                // button, and ctime is again null.
                NewTodayActivity.start(ProfileList2Activity.this, "今日新款", "21", "1", null);
                break;
            case R.id.inxj:
                ThemeArticleList4Activity.start(ProfileList2Activity.this, "24");
                break;
            case R.id.incalend:
                // Only a subject id is passed, which the calendar screen reads from its own
                // intent.
                ThemeArticleCalender3Activity.start(ProfileList2Activity.this, "22");
                break;
            case R.id.colorlogin:
                ThemeArticleColorActivity.start(ProfileList2Activity.this, "17");
                break;
        }
    }
}
