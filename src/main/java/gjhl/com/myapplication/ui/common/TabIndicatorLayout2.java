/*
 * Moves a single indicator child under a TabLayout's tabs in step with a ViewPager, using a fixed
 * 10dp indicator width. setupWithViewPager subscribes to page changes and takes the TabLayout's
 * first child as the tab strip. Each scroll callback centres the indicator under the current tab
 * and shifts it toward the next tab by the scroll offset. Selections are passed to the Wback
 * callback.
 */
package gjhl.com.myapplication.ui.common;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import gjhl.com.myapplication.common.ScreenUtil;

public class TabIndicatorLayout2 extends FrameLayout implements ViewPager.OnPageChangeListener {
    private static final String TAG = "TabIndicatorLayout";
    /**
     * tab indicator（状态指示器）
     * <p>
     * {@link TabIndicatorLayout2#indicatorView}
     * 就是自定义布局中的唯一的一个子布局
     * <indicator
     * android:layout_width="match_parent" widthMatch
     * android:layout_height="2dp" />
     * <p>
     * <indicator
     * android:layout_width="10dp" widthMatch
     * android:layout_height="2dp" />
     */
    private View indicatorView;
    /**
     * Holds the tab views, indexed by ViewPager position. It is set in setupWithViewPager.
     */
    private ViewGroup tabParentLayout;
    private boolean isMatchParent;

    /**
     * Remembers the position from the previous scroll callback.
     */
    private int lastPosition;

    public TabIndicatorLayout2(@NonNull Context context) {
        super(context);
    }

    public TabIndicatorLayout2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TabIndicatorLayout2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Throws if a second child exists when the size changes. The single indicator must be
        // declared in XML because onFinishInflate reads child 0.
        if (getChildCount() > 1) {
            throw new IllegalArgumentException("只能有一个indicator布局");
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        indicatorView = getChildAt(0);

        if (indicatorView.getLayoutParams().width != ViewGroup.LayoutParams.MATCH_PARENT) {
            isMatchParent = false;
        } else {
            isMatchParent = true;
        }
    }

    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * 模仿{@link TabLayout#setupWithViewPager(ViewPager)}
     *
     * @param tabLayout
     * @param viewPager
     */
    public void setupWithViewPager(TabLayout tabLayout, ViewPager viewPager) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.viewPager.addOnPageChangeListener(this);
        tabParentLayout = (ViewGroup) tabLayout.getChildAt(0);
    }

    /**
     * @param position             当前页的位置
     * @param positionOffset       注意，这里取值[0,1]  我们规定Indicator初始状态（或者说静态状态）在某个Tab的正下方
     * @param positionOffsetPixels positionOffsetPixels不再我们的考虑范围之内
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Shows the toast whenever consecutive scroll callbacks both report page 4.
        if (position == 4 && lastPosition == 4) {
            Toast.makeText(getContext(), "功能研发中，请小主敬请期待~", Toast.LENGTH_SHORT).show();
        }
        lastPosition = position;
        Log.i(TAG, "onPageScrolled: " + position + " " + positionOffset);
        // The final tab has no next tab to move toward, so nothing is changed.
        if (position == tabParentLayout.getChildCount() - 1) {
            // +1 就到头了，不用在计算了
            return;
        }
        ViewGroup.LayoutParams layoutParams = indicatorView.getLayoutParams();
        // Both branches give 10dp.
        if (position == 0 && positionOffset < 0.5) {
            layoutParams.width = ScreenUtil.dp2px(getContext(), 10);
        } else {
            layoutParams.width = ScreenUtil.dp2px(getContext(), 10);
        }
        indicatorView.setLayoutParams(layoutParams);

        // 获取tab
        View currentTab = tabParentLayout.getChildAt(position);
        // 获取当前tab对应的x坐标
        int indicatorCurrentX = (int) currentTab.getX();

        int currentTabWidth = currentTab.getMeasuredWidth();
        // Example: tab x = 200 and width 100 px, indicator measured width 30 px, gives 200 + 50 -
        // 15 = 235. The width measured in the previous layout is the one used.
        indicatorCurrentX += (currentTabWidth / 2 - indicatorView.getMeasuredWidth() / 2);

        View rightTab = tabParentLayout.getChildAt(position + 1);
        // 取position+1的View时，这个view是相邻的下一个view
        indicatorCurrentX += (int) (positionOffset * ((rightTab.getMeasuredWidth() + currentTabWidth) / 2 + ScreenUtil.dp2px(getContext(), 7)));

        //设置自定义的偏移量,手动计算
        if (position == 1) {
            indicatorCurrentX += ScreenUtil.dp2px(getContext(), 7);
        }
        if (position == 2) {
            indicatorCurrentX += ScreenUtil.dp2px(getContext(), 14);
        }
        indicatorView.setX(indicatorCurrentX);
    }

    public void setWback(Wback wback) {
        this.wback = wback;
    }

    private Wback wback;

    public interface Wback {
        public void back(int position);
    }

    @Override
    public void onPageSelected(int position) {
        // Runs for every selected page, so setWback must be called beforehand.
        wback.back(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
