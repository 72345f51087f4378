/*
 * Shows a subject's publishing calendar as a horizontal strip of dated thumbnail titles above a
 * ViewPager. The titles and pages come from one server request. For each returned item,
 * requestSubjectInfos calls addTitleLayout, which adds a title view and records its x offset.
 * textViewList and moveToList stay index-aligned with the pager positions. The pager adapter is
 * then built from the item count and the joined creation times, and it opens on the last item.
 * Tapping a title or swiping the pager moves currentPos, turns the old title white and the new one
 * yellow, and keeps the strip and the pager in step.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.ScreenUtil;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.encapsulation.SubjectInfostowApi;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.tvHtml.DeviceBaseInfo;
import gjhl.com.myapplication.ui.common.tvHtml.RichText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ThemeArticleCalender3Activity extends BaseActivity implements View.OnClickListener {
    private String subjectid = "";
    private String title = "";
    private String calenderidstr = "";
    private String calendertimestr = "";
    private String datestr2 = "";

    private boolean isLeapyear = false; //是否为闰年
    private int daysOfMonth = 0;      //某月的总天数
    private String sysDate = "";  //当前日期
    private String sys_year = ""; //当前年份
    private String sys_month = "";  //当前月份
    private String sys_day = "";    //当前日

    private TextView datastr, bgstr;
    private TextView datastr3;
    TextView datastr2, datastrpage, datastr4;
    private ImageView headview;
    private PagerTabStrip pts_schedule;
    /**
     * Index of the highlighted title, which is also the pager page in view.
     */
    int currentPos;
    private ViewPager mViewPager;
    ThemeCalenderAdapter2 newTodayAdapter;
    private int totalpagenum;
    /**
     * Title views in the same order as the pager pages; the highlight code reads their datastr
     * text by position.
     */
    ArrayList<View> textViewList;

    private LinearLayout titleLayout;

    private int mTitleMargin;
    //标题滚动布局
    HorizontalScrollView scrollView;
    /**
     * Left x offset of each title in the strip, used to scroll the strip to it; entry 0 is always
     * 0.
     */
    ArrayList<Integer> moveToList;

    public static void start(Activity activity, String subjectid) {
        Intent intent = new Intent(activity, ThemeArticleCalender3Activity.class);
        intent.putExtra("subjectid", subjectid);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_articlecalender3);
        setBarColorBlack();
        tvFinish();
        subjectid = getIntent().getStringExtra("subjectid");
        title = "发布日历";
        setTvBarTitle(title);

        mTitleMargin = ScreenUtil.dip2px(this, 2);
        textViewList = new ArrayList<>();
        moveToList = new ArrayList<>();
        initView();
        initData();

    }

    private void initView() {
        pts_schedule = findViewById(R.id.pagerTabStrip);
        mViewPager = findViewById(R.id.viewPager);
        scrollView = findViewById(R.id.scrollView);
        titleLayout = findViewById(R.id.titleLayout);

    }

    private void initData() {
        pts_schedule.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0F);
        pts_schedule.setTextColor(Color.BLACK);
        requestSubjectInfos();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.daymore:
                ListCalenderActivity.start(this, subjectid);
                break;
        }
    }

    private void requestSubjectInfos() {
        SubjectInfostowApi api = new SubjectInfostowApi();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + UserSave.getSpUserId(this));
        map.put("subject_id", subjectid);
        api.setPath(map);
        api.setwBack(mThemeBean ->
                {
                    // The id and creation time of each item are appended with a trailing comma,
                    // and one title view is added per item in order.
                    for (int i = 0; i < mThemeBean.getLists().size(); i++) {
                        calenderidstr += mThemeBean.getLists().get(i).getId() + ",";
                        calendertimestr += mThemeBean.getLists().get(i).getCreatetime() + ",";
                        addTitleLayout(mThemeBean.getLists().get(i).getCreatetime_time(), mThemeBean.getLists().get(i).getImages(), i);
                    }
                    // With an empty list, the method returns before trimming, because substring
                    // with an end of length minus one would throw on an empty string. No adapter
                    // or page listener is set up in that case.
                    totalpagenum = mThemeBean.getLists().size();
                    currentPos = totalpagenum - 1;
                    if (totalpagenum == 0) {
                        return;
                    }
                    //把最后一个逗号去除掉
                    calenderidstr = calenderidstr.substring(0, calenderidstr.length() - 1);
                    calendertimestr = calendertimestr.substring(0, calendertimestr.length() - 1);
                    // The pages come from the item count, subjectid and the trimmed time list; for
                    // example, times a,b, become a,b.
                    ArrayList<ThemeCalenderInfo2> mBanners = ThemeCalenderInfo2.getDefaultList(totalpagenum, subjectid, calendertimestr);
                    newTodayAdapter = new ThemeCalenderAdapter2(getSupportFragmentManager(), mBanners);
                    mViewPager.setAdapter(newTodayAdapter);
                    // Keeps up to six pages on each side of the current one alive.
                    mViewPager.setOffscreenPageLimit(6);
                    // Opens on the newest position, the last item, which matches currentPos set
                    // above.
                    mViewPager.setCurrentItem(currentPos);
                    // View触发layout时被执行
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            // Scrolls straight to the last title's offset without the centring
                            // used in onPageSelected, then paints that title yellow.
                            scrollView.scrollTo((moveToList.get(currentPos)), 0);
                            datastr4 = textViewList.get(currentPos).findViewById(R.id.datastr);
                            datastr4.setTextColor(Color.rgb(243, 252, 0));
                        }
                    });

//-    onCreate()里，时间比GUI线程的时间更早，没法在oncreate()中执行
//-        解决办法是使用handler的post()将runnable的实现代码投递到消息队列的尾部
//Handler.post(Runnable r)用法，可以使Runnable对象发送到消息队列中
                    notifyDataSetChanged();
                    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrollStateChanged(int i) {
                        }

                        @Override
                        public void onPageScrolled(int i, float v, int i1) {
                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Turns the previous title white before highlighting the new one and
                            // updating currentPos.
                            datastrpage = textViewList.get(currentPos).findViewById(R.id.datastr);
                            datastrpage.setTextColor(Color.rgb(255, 255, 255));
                            datastr2 = textViewList.get(position).findViewById(R.id.datastr);
                            datastr2.setTextColor(Color.rgb(243, 252, 0));
                            currentPos = position;
                            RichText.getActivityWidthAndHeight(getWindowManager());
                            int windowWidth = DeviceBaseInfo.DEVICE_WIDTH;
                            // Centres the title roughly: with offset 500 and a window width of
                            // 1080, the scroll is 500 - 540 + 76 = 36.
                            scrollView.scrollTo((moveToList.get(position) - windowWidth / 2 + 76), 0);
                        }
                    });
                }
        );
        api.request(this);
    }

    private void notifyDataSetChanged() {
        notifyAdapterDataSetChanged();

    }

    private void notifyAdapterDataSetChanged() {
        if (newTodayAdapter == null) {
            return;
        }
        newTodayAdapter.notifyDataSetChanged();
    }

    /**
     * Builds one strip title with a thumbnail, a date and a fixed status label. The title is
     * tagged with its position so the click listener can map it back to a pager page.
     */
    private void addTitleLayout(String dateval, String imagestr, int position) {
        // It is inflated without a parent; its layout params are supplied when it is added to
        // titleLayout.
        View view = getLayoutInflater().inflate(R.layout.calendertop, null);
        headview = (ImageView) view.findViewById(R.id.ivFace);
        ImageLoad.load(this, headview, imagestr);
        datastr = (TextView) view.findViewById(R.id.datastr);
        datastr.setText(dateval);
        bgstr = (TextView) view.findViewById(R.id.bgstr);
        bgstr.setText("未曝光");
        view.setTag(position);
        view.setOnClickListener(new posOnClickListener());

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = ScreenUtil.dip2px(this, mTitleMargin);
        lp.rightMargin = ScreenUtil.dip2px(this, mTitleMargin);

        titleLayout.addView(view, lp);
        textViewList.add(view);

        int moveToX = 0;
        if (position == 0) {
            moveToList.add(0);
        } else {
            // The previous title has not been laid out yet, so it is measured with unspecified
            // specs to get a usable measured width.
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            //计算控件的宽高
            textViewList.get(position - 1).measure(w, h);
            // Each offset is the previous offset plus the previous title's width plus its left and
            // right margins; with 0, 100 and margins of 8, the result is 116.
            moveToX = moveToList.get(moveToList.size() - 1) + textViewList.get(position - 1).getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            // Keeps the offset from going negative.
            if (moveToX < 0) {
                moveToX = 0;
            }
            moveToList.add(moveToX);
        }
    }

    /**
     * Syncs the pager to a tapped title. Tapping the title already highlighted does nothing.
     * Otherwise it recolours the titles and sets the pager item, which then fires onPageSelected.
     * That also scrolls the strip toward the tapped title.
     */
    class posOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if ((int) view.getTag() == currentPos) {
                return;
            }
            datastr = textViewList.get(currentPos).findViewById(R.id.datastr);
            datastr.setTextColor(Color.rgb(255, 255, 255));
            currentPos = (int) view.getTag();
            datastr3 = textViewList.get(currentPos).findViewById(R.id.datastr);
            datastr3.setTextColor(Color.rgb(243, 252, 0));
            mViewPager.setCurrentItem(currentPos);
        }
    }

}
