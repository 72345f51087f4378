/*
 * Serves a fixed array of ImageViews as ViewPager pages, one per index. Each view is its own page
 * key, so isViewFromObject is just an identity check.
 */
package gjhl.com.myapplication.ui.common.carouselPoint;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ImageViewPagerAdapter extends PagerAdapter {
    private ImageView[] imageViews = null;

    public ImageViewPagerAdapter(ImageView[] imageViews) {
        this.imageViews = imageViews;
    }

    @Override
    public int getCount() {
        return imageViews.length;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(imageViews[position]);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Because the same instance always backs a position, the pager can add and remove it
        // repeatedly.
        container.addView(imageViews[position], 0);
        return imageViews[position];
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
