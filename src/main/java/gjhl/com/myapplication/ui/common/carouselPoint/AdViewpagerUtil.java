/*
 * Builds a looping image carousel on a ViewPager, with dot indicators, a title and a play icon.
 * For n items it creates n + 2 ImageViews, and the two end pages hold copies of the last and the
 * first item. When the pager settles on one of those copies, the page listener jumps without
 * animation to the matching real page. Callers construct it, call setIvPlay and setFragment, then
 * init, and may then call startCircle and later cancel mTimer.
 */
package gjhl.com.myapplication.ui.common.carouselPoint;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.http.httpObject.IndexBean;
import gjhl.com.myapplication.ui.common.Content;
import gjhl.com.myapplication.ui.main.searchFashion.CarouselDetailActivity;
import gjhl.com.myapplication.ui.main.searchFashion.VideoActivity;

import java.util.List;

public class AdViewpagerUtil<T extends Content> {
    private static final String TAG = "AdViewpagerUtil";
    private Context context;
    private Fragment fragment;
    private ImageViewPagerAdapter mimageViewPagerAdapter;
    private ViewPager viewPager;
    private List<T> urls;
    private String[] mImageTitles;
    private ImageView[] mImageViews;
    private TextView[] pointTextViews;
    private TextView preTextView;

    /**
     * Index of the last selected page; onPageScrolled checks it for 0 to tell that the pager has
     * landed on the leading copy.
     */
    private int lastPosition = 1;
    /**
     * Total page count, n + 2. It is set only when there is at least one item, so with an empty
     * list it stays 0.
     */
    private int imgsize = 0;
    private TextView tv_pager_title;
    private ImageView ivPlay;

    /**
     * pointTextViews needs one dot per item and at least one entry, since its first dot starts out
     * as the highlighted one.
     */
    public AdViewpagerUtil(Context context, ViewPager viewPager, List<T> urls, TextView[] pointTextViews, TextView tv_pager_title) {
        this.context = context;
        this.viewPager = viewPager;
        this.urls = urls;
        this.pointTextViews = pointTextViews;
        this.preTextView = pointTextViews[0];
        this.mImageTitles = mImageTitles;
        this.tv_pager_title = tv_pager_title;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void init() {
        initAdimgs(urls);
        initViewPager();
    }

    private void initAdimgs(List<T> urls) {
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // One extra page at each end makes the wrap-around possible; an empty list still yields
        // two blank pages.
        int imgCount = urls.size() + 2;
        mImageViews = new ImageView[imgCount];
        for (int i = 0; i < imgCount; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(mParams);
            imageView.setAdjustViewBounds(true);
            imageView.setMaxHeight(300);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            mImageViews[i] = imageView;
        }

        // 加载轮播图片，首尾各多一张用于循环
        setImg(imgCount, urls);
    }


    /**
     * Page i + 1 shows item i, page 0 shows the last item and the final page shows the first item,
     * so items A, B, C give the five pages C, A, B, C, A.
     */
    private void setImg(int imgCount, List<T> urls) {
        if (urls.size() > 0) {
            this.imgsize = imgCount;
            for (int i = 0; i < imgCount; i++) {
                if (i < imgCount - 2) {
                    ImageView imageView = mImageViews[i + 1];
                    // Each item is cast to IndexBean.LampsBean, so the list must hold that type at
                    // runtime whatever T is.
                    IndexBean.LampsBean lampsBean = (IndexBean.LampsBean) urls.get(i);
                    Glide.with(context)
                            .load(lampsBean.getwShow())
                            .into(imageView);
                    imageView.setOnClickListener(v -> clickIv(lampsBean));
                }
            }
            String first = urls.get(urls.size() - 1).getwShow();
            String last = urls.get(0).getwShow();
            Glide.with(context)
                    .load(first)
                    .into(mImageViews[0]);
            Glide.with(context)
                    .load(last)
                    .into(mImageViews[imgCount - 1]);
        }
    }

    /**
     * A url_type other than "1" opens the video and needs context to be an Activity; "1" opens the
     * detail screen through the fragment, so setFragment must have been called first.
     */
    private void clickIv(IndexBean.LampsBean lampsBean) {
        if (!lampsBean.getUrl_type().equals("1")) {
            VideoActivity.start((Activity) context, lampsBean.getVideo_url());
        } else {
            CarouselDetailActivity.start(fragment.getActivity(), lampsBean.getArticle_id());
        }
    }

    final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // This is recorded before the empty check, so onPageScrolled sees every selection.
            lastPosition = position;
            if (urls.isEmpty()) {
                return;
            }
            // Each padding page maps to the item it copies, so position - 1 stays within 0..n-1.
            if (position == imgsize - 1) {
                position = 1;
            } else if (position - 1 < 0) {
                position = imgsize - 2;
            }
            // The previous dot goes back to 24 by 24 in gray, and the new one becomes 12 high by
            // 32 wide in black.
            preTextView = changeTextView(preTextView, 24, 24, R.drawable.round_gray_deep);
            TextView pointTextView = pointTextViews[position - 1];
            pointTextView = changeTextView(pointTextView, 12, 32, R.drawable.round_black);
            preTextView = pointTextView;
            IndexBean.LampsBean lampsBean = (IndexBean.LampsBean) urls.get(position - 1);
            Log.i(TAG, "onPageSelected: " + lampsBean.getUrl_type());
            if (lampsBean.getTitle().isEmpty()) {
                //没有标题
                tv_pager_title.setVisibility(View.GONE);
            } else {
                //有标题
                tv_pager_title.setText(lampsBean.getTitle());
                tv_pager_title.setVisibility(View.VISIBLE);
            }
            // ivPlay must be set through setIvPlay before the first page is selected.
            if (!lampsBean.getUrl_type().equals("1")) {
                ivPlay.setVisibility(View.VISIBLE);
            } else {
                ivPlay.setVisibility(View.INVISIBLE);
            }
        }

        private TextView changeTextView(TextView pointTextView, int height, int width, int round_gray_deep) {
            pointTextView.setBackgroundResource(round_gray_deep);
            // Each dot must sit in a FrameLayout, because its layout params are cast to
            // FrameLayout.LayoutParams.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) pointTextView.getLayoutParams();
            lp.height = height;
            lp.width = width;
            pointTextView.setLayoutParams(lp);
            return pointTextView;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {

            // Once a scroll comes to rest on a copy page (offset under 0.01), the trailing copy is
            // swapped for page 1. The leading copy, found through lastPosition, is swapped for
            // page imgsize - 2.
            if (position == imgsize - 1) {
                jumpPageSecond(positionOffset);
            }
            if (lastPosition == 0) {
                jumpPageSecondToLast(positionOffset);
            }

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        private void jumpPageSecondToLast(float positionOffset) {
            jumpPage(positionOffset, imgsize - 2);
        }

        private void jumpPageSecond(float positionOffset) {
            jumpPage(positionOffset, 1);
        }

        // The second argument is the target page index, and it hides the field of the same name.
        private void jumpPage(float positionOffset, int imgsize) {
            if (positionOffset < 0.01)
                viewPager.setCurrentItem(imgsize, false);
        }
    };

    private void initViewPager() {
        mimageViewPagerAdapter = new ImageViewPagerAdapter(mImageViews);
        viewPager.setAdapter(mimageViewPagerAdapter);
        // Keeping every page alive offscreen means the adapter's fixed ImageView instances stay
        // attached instead of being removed and re-added.
        viewPager.setOffscreenPageLimit(mImageViews.length);
        viewPager.setOnPageChangeListener(pageChangeListener);
        // Starts on the first real item rather than on the leading copy.
        viewPager.setCurrentItem(1);
    }

    public CountDownTimer mTimer;
    private boolean flag = false;

    /**
     * Runs for one hour and ticks every ten seconds; after the hour nothing restarts it. Each tick
     * after the first moves one page forward with animation, and onPageScrolled turns a move onto
     * the trailing copy into page 1.
     */
    public void startCircle() {
        mTimer = new CountDownTimer(60 * 60 * 1000L, 10000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The first tick only sets flag, so it never moves the page.
                if (flag) {
                    if (viewPager != null) {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    }
                }
                flag = true;
            }

            @Override
            public void onFinish() {
            }
        };
        mTimer.start();
    }

    public void setIvPlay(ImageView ivPlay) {
        this.ivPlay = ivPlay;
    }
}
