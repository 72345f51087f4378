/*
 * Shows a collapsing header above a pager of per-day lists for one subject. onCreate reads title,
 * id, mtype and ctime from the intent. requestNewToday then fetches comma-separated strings for
 * the time tags, date labels, counts and per-page times. Its callback fills the header from index
 * 0, builds one page for each entry of the time string through NewTodayInfo and NewTodayAdapter,
 * and refills the header from the matching index whenever the page changes. mViewPager and
 * newTodayAdapter exist only after that callback has run. The app bar's offset sets the toolbar's
 * visibility and the alpha of its white background.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.youngkaaa.yviewpager.YViewPager;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.KeyboardUtil;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.NewTodayApi;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.main.calendarviewproject.CalendarActivity;
import gjhl.com.myapplication.ui.main.searchFashion.search.ThemeArticleListFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class NewTodayActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener {
    private AppBarLayout appBar;
    private Toolbar toolbar;
    private View newtodaysmall;
    YViewPager mViewPager;
    private NewTodayAdapter newTodayAdapter;
    TextView timeTag;
    TextView newtodaywz;
    TextView newtodaytag;
    TextView fbnum;
    int currentPosition;
    private ThemeArticleListFragment themeFragment;

    TextView seapastdec;


    private String title = "";
    private String id = "";
    private String mtype = "1";
    private String ctime = "0";
    private TextView totalfbnum;
    private TextView monthfbnum;
    private Timer timer;
    private String mdaystr;
    private String mdaystr2;
    public String mtimestr;

    /**
     * The four values travel as extras under the same keys that onCreate reads back.
     */
    public static void start(Activity mContext, String title, String id, String mtype, String ctime) {
        Intent intent = new Intent(mContext,NewTodayActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("id",id);
        intent.putExtra("mtype",mtype);
        intent.putExtra("ctime",ctime);
        mContext.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newtoday);
        setLightMode();
        // The click handler reads the timer field only when it is tapped, which is after onCreate
        // has created the timer further down.
        tvtimerFinish();

        title = getIntent().getStringExtra("title");
        id = getIntent().getStringExtra("id");
        mtype = getIntent().getStringExtra("mtype");
        ctime = getIntent().getStringExtra("ctime");

        ImageView daymore = findViewById(R.id.daymore);
        timeTag = (TextView) findViewById(R.id.timeTag);
        newtodaywz = (TextView) findViewById(R.id.newtodaywz);
        newtodaytag = (TextView) findViewById(R.id.newtodaytag);
        fbnum = (TextView) findViewById(R.id.fbnum);
        totalfbnum = (TextView) findViewById(R.id.totalfbnum);
        monthfbnum = (TextView) findViewById(R.id.monthfbnum);
        seapastdec = (TextView) findViewById(R.id.seapastdec);

        // Calls equals on the "id" extra, so that extra must be present. Only id "21" reveals the
        // daymore button, which opens CalendarActivity.
        if (id.equals("21")) {
            daymore.setVisibility(View.VISIBLE);
            daymore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CalendarActivity.start(NewTodayActivity.this, "2019-7-20", 2);
                }
            });
        }

        // The request is asynchronous. The views its callback writes to are looked up above this
        // call, and the pager is looked up inside the callback itself.
        requestNewToday();


        appBar = (AppBarLayout)findViewById(R.id.appbar);
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        newtodaysmall = (View)findViewById(R.id.newtodaysmall);
        // onDestroy removes this listener again.
        appBar.addOnOffsetChangedListener(this);

        // The finish button and onDestroy cancel this timer.
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
            }
        };
        // A one-shot run after 5000 ms, executed on the timer's own background thread.
        timer.schedule(timerTask, 5000);

    }

    /**
     * Besides finishing, a tap cancels the timer and dismisses the soft keyboard.
     */
    public void tvtimerFinish(){
        findViewById(R.id.tvFinish).setOnClickListener(v->{
            finish();
            timer.cancel();
            KeyboardUtil.dismiss(this);
        });
    }

    /**
     * With three pages, js 2 gives (2 + 1) % 3 = 0. This method depends on requestNewToday's
     * callback having set newTodayAdapter and mViewPager.
     */
    public void onNextFragment(int js) {
        // Wraps to 0 after the last page, using the adapter's page count.
        int nextItem = (js + 1) % newTodayAdapter.getCount();
        mViewPager.setCurrentItem(nextItem);
    }

    /**
     * 获取头部日期数据
     */
    public void onloadcs(String datestr,String datestr2){
        // Only stores the two strings and does not update any view.
        this.mdaystr2 = datestr2;
        this.mdaystr = datestr;
    }

    /**
     * The only condition sent is the current user's id.
     */
    private void requestNewToday() {
        NewTodayApi api = new NewTodayApi();
        Map<String,String> conditionMap = new HashMap<>();
        conditionMap.put("user_id",""+ UserSave.getSpUserId(this));
        api.setPath(conditionMap);
        api.setwBack(data -> {
            // Each field is a comma-separated list indexed by pager position, and index 0 fills
            // the header for the first page.
            String[] timeTags = data.getLists().getTimeTag().split(",");
            timeTag.setText(timeTags[0]);
            String[] datastrs = data.getLists().getDatastr().split(",");
            String[] fbnums = data.getLists().getFbnum().split(",");
            newtodaywz.setText(datastrs[0] + "新款");
            setTvBarTitle(datastrs[0]);
            newtodaytag.setText(datastrs[0] + "发布");
            // Before any page change, the link names entry 1 and jumps the pager to page 1.
            seapastdec.setText("查看" + datastrs[1]);
            seapastdec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(1);
                }
            });
            fbnum.setText(fbnums[0]);
            totalfbnum.setText(data.getLists().getTotalfbnum());
            monthfbnum.setText(data.getLists().getMonthfbnum());
            // The number of comma-separated parts in this string sets the number of pages.
            mtimestr = data.getLists().getTimestr();
            String[] timeArrays = mtimestr.split(",");
            // Builds one NewTodayInfo per time entry, each carrying the same mtype, id and ctime.
            ArrayList<NewTodayInfo> list  = NewTodayInfo.getDefaultList(mtype, id, ctime, timeArrays);
            newTodayAdapter = new NewTodayAdapter(getSupportFragmentManager(), list);
            mViewPager = (YViewPager) findViewById(R.id.viewpager);
            mViewPager.setAdapter(newTodayAdapter);
            mViewPager.addOnPageChangeListener(new YViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }
                @Override
                public void onPageSelected(int position) {
                    // Refills the header views from the same index in the split arrays, so every
                    // array needs an entry for every page.
                    currentPosition = position;
                    mViewPager.setCurrentItem(currentPosition);
                    timeTag.setText(timeTags[currentPosition]);
                    newtodaywz.setText(datastrs[currentPosition] + "新款");
                    setTvBarTitle(datastrs[currentPosition]);
                    newtodaytag.setText(datastrs[currentPosition] + "发布");
                    // For positions 0 and 1 the link shows the next entry and moves one page
                    // ahead. From position 2 on, it shows entry 0 and returns to the first page;
                    // for example, position 2 shows "查看" + datastrs[0].
                    if (position < 2) {
                        seapastdec.setText("查看" + datastrs[position + 1]);
                        seapastdec.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mViewPager.setCurrentItem(currentPosition + 1);
                            }
                        });
                    } else {
                        seapastdec.setText("查看" + datastrs[0]);
                        seapastdec.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mViewPager.setCurrentItem(0);
                            }
                        });
                    }
                    fbnum.setText(fbnums[currentPosition]);

                }
                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        });
        api.request(this);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        appBar.removeOnOffsetChangedListener(this);
        timer.cancel();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset){
        // verticalOffset is zero or negative while the bar collapses, so its absolute value is the
        // distance scrolled. With scrollRange 200 and a half of 100: offset 50 hides the toolbar
        // with alpha 127, offset 100 gives alpha 255, offset 150 shows it with alpha (200 - 150) /
        // 100 * 255 = 127, and offset 200 gives alpha 0. When scrollRange is 0, the float division
        // is 0/0, which is NaN, and the int cast makes the alpha 0.
        int offset = Math.abs(verticalOffset);
        int scrollRange = appBarLayout.getTotalScrollRange();
        int scrollRangehalf = scrollRange / 2;

        if(offset <= scrollRangehalf){
            toolbar.setVisibility(View.GONE);
            toolbar.setBackgroundColor(Color.argb((int)(255 * ((float)offset / scrollRangehalf)), 255, 255, 255));
        } else {
            toolbar.setVisibility(View.VISIBLE);
            toolbar.setBackgroundColor(Color.argb((int)(255 * ((float)(scrollRange - offset) / scrollRangehalf)), 255, 255, 255));
        }
    }
}
