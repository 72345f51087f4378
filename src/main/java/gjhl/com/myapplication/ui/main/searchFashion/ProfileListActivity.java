/*
 * Shows a swipeable pager of five profile pages under a tab strip, with a caption block
 * (description, tag image, tag text and a "next" label) that follows the selected page. initData
 * builds the pages from ProfileListInfo.getDefaultList, binds the pager to the tab strip and fills
 * the captions from the static arrays at index 0. A page-change listener keeps currentPosition in
 * step with the pager and refreshes the captions. Tapping the "next" label calls onNextFragment,
 * which moves the pager and so triggers that listener again.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import gjhl.com.flycotablayout_lib.SlidingScaleTabLayout;
import gjhl.com.myapplication.R;
import gjhl.com.myapplication.ui.base.BaseActivity;

import java.util.ArrayList;

public class ProfileListActivity extends BaseActivity {

    private TextView profileTxt;
    private TextView profilenext;
    private TextView profiletagTxt;
    private ImageView profiletag;
    private int currentPosition;
    private SlidingScaleTabLayout v_proTablay;
    private ViewPager v_proViewPage;

    /**
     * The caption arrays are indexed by pager position, so each one needs an entry for every page
     * the adapter shows (five here). A shorter array throws ArrayIndexOutOfBoundsException when
     * the missing page is selected.
     */
    private static String[] mDescArray = {
            "每天不断的发布世界潮流前沿的图片资讯，随着各大品牌的脉搏跳动而跳动"
                    + "，我们不要求多、而要求新，这是我们本栏目的宗旨",
            "每天不断的发布世界潮流前沿的图片资讯，随着各大"
                    + "旨",
            "每天不断的发布世界潮流前沿的图片资讯，随着各大品牌的脉搏跳动而跳动"
                    + "，目的宗旨",
            "每天不断的发布世界潮流前沿的图片资讯，随着各大这是我们本栏目的宗旨"
            ,"每天不断的发布世界潮流前要求多、而要求新，这是我们本栏目的宗旨"};

    private static int[] mImagetagArray = {
            R.drawable.profiletag1
            , R.drawable.profiletag1
            , R.drawable.profiletag1
            , R.drawable.profiletag1, R.drawable.profiletag1};

    private static String[] mTagTxtArray = {"每日上新专栏00", "每日上新专栏11", "每日上新专栏22", "每日上新专栏33", "每日上新专栏44"};
    private static String[] mNextTxtArray = {"下一篇章 时尚街拍NEXT >", "下一篇章 时尚街拍NEXT >", "下一篇章 时尚街拍NEXT >", "下一篇章 时尚街拍NEXT >", "下一篇章 时尚街拍NEXT >"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profilelist);
        setBarColorBlack();
        tvFinish();
        initData();
    }

    private void initData() {
        currentPosition = 0;

        v_proTablay = findViewById(R.id.v_proTablay);
        v_proViewPage = findViewById(R.id.v_proViewPage);
        profilenext = findViewById(R.id.profilenext);
        profileTxt = findViewById(R.id.profileTxt);
        profiletag = findViewById(R.id.profiletag);
        profiletagTxt = findViewById(R.id.profiletagTxt);
        ArrayList<ProfileListInfo> profileList = ProfileListInfo.getDefaultList();
        ProfileListTabAdapter adapter = new ProfileListTabAdapter(
                getSupportFragmentManager(), profileList);

        v_proViewPage.setAdapter(adapter);
        // The tab strip is bound after the adapter is set, so it can build one tab per adapter
        // page and use getPageTitle for the labels.
        v_proTablay.setViewPager(v_proViewPage);

        v_proViewPage.setCurrentItem(currentPosition);

        profileTxt.setText(mDescArray[currentPosition]);
        profiletag.setImageResource(mImagetagArray[currentPosition]);
        profiletagTxt.setText(mTagTxtArray[currentPosition]);
        profilenext.setText(mNextTxtArray[currentPosition]);
        // The listener reads the currentPosition field at the moment of the click, not a value
        // captured now, so it always advances from the page on screen at that time.
        profilenext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onNextFragment(currentPosition);


            }
        });

        // The code assumes the tab strip's first child is the LinearLayout that holds the tabs; if
        // it is not, the cast throws ClassCastException. Dividers are drawn only between tabs,
        // inset by 6 dp converted to pixels.
        LinearLayout linearLayout = (LinearLayout) v_proTablay.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.v_white));
        linearLayout.setDividerPadding(dip2px(6));

        v_proViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Updating currentPosition here is what makes the next tap on profilenext start
                // from the page the user swiped to.
                currentPosition = i;
                v_proViewPage.setCurrentItem(currentPosition);


                profileTxt.setText(mDescArray[currentPosition]);
                profiletag.setImageResource(mImagetagArray[currentPosition]);
                profiletagTxt.setText(mTagTxtArray[currentPosition]);
                profilenext.setText(mNextTxtArray[currentPosition]);
                profilenext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onNextFragment(currentPosition);
                    }

                });
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }


        });
    }

    /**
     * Converts dp to pixels and rounds to the nearest whole pixel by adding 0.5 before truncating.
     * With density 2.0, 6 dp gives 12.5 and becomes 12; with density 1.5 it gives 9.5 and becomes
     * 9.
     */
    public int dip2px(int dip) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5);
    }

    // Moves to the next page, wrapping around after the fifth one.
    public void onNextFragment(int currentPosition) {
        // Example: from position 4, (4 + 1) % 5 = 0, so the pager returns to the first page.
        // setCurrentItem then fires onPageSelected, which updates currentPosition and the
        // captions.
        int i = (currentPosition + 1) % 5;
        v_proViewPage.setCurrentItem(i);

    }
}
