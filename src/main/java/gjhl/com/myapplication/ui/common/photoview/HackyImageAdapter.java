/*
 * Builds each page on demand. For a position, a new PhotoView is created and handed its URL
 * through ImageLoad with the activity. It is then added to the container and returned as the
 * page's key. destroyItem removes that view again, and isViewFromObject matches pages to keys by
 * identity.
 */
package gjhl.com.myapplication.ui.common.photoview;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import gjhl.com.myapplication.common.glide.ImageLoad;

import java.util.List;

/**
 * Picture pages for the gallery screens: one zoomable PhotoView per URL, loaded with Glide for the
 * given activity. Built like SubjectImagesDetailActivity.SamplePagerAdapter, with URLs instead of
 * drawables.
 */
public class HackyImageAdapter extends PagerAdapter {
    private final List<String> urls;
    private final Activity activity;

    public HackyImageAdapter(List<String> urls, Activity activity) {
        this.urls = urls;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as no pages.
        return urls == null ? 0 : urls.size();
    }

    @NonNull
    @Override
    public View instantiateItem(@NonNull ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(container.getContext());
        // Loading starts before the view is attached; PhotoView refits when the drawable arrives,
        // and its attacher refits when the size changes.
        ImageLoad.loadNormal(activity, photoView, urls.get(position));
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
