/*
 * Static helpers that load an image URL or the default drawable into an ImageView through
 * GlideApp. Every helper builds a fresh request from the given context and finishes with into(iv).
 * The helpers differ in scaling (centerCrop or fitCenter), in whether the caches are bypassed and
 * in whether a click opens a zoom page.
 */
package gjhl.com.myapplication.common.glide;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.ui.common.tvHtml.ImageZoomPageActivity;

import java.util.ArrayList;

public class ImageLoad {

    /**
     * With no URL, ic_default serves as both the image and the placeholder, fitted without
     * cropping.
     */
    public static void load(Context context, ImageView iv) {
        GlideApp.with(context)
                .load(R.drawable.ic_default)
                .placeholder(R.drawable.ic_default)
                .fitCenter()
                .into(iv);
    }

    /**
     * centerCrop fills the view and cuts off any overflow; ic_default shows until the URL finishes
     * loading.
     */
    public static void load(Context context, ImageView iv, String url) {
        GlideApp.with(context)
                .load(url)
                .placeholder(R.drawable.ic_default)
                .centerCrop()
                .into(iv);
    }

    /**
     * fitCenter keeps the whole image visible, leaving empty bands when the aspect ratios differ.
     */
    public static void loadNormal(Context context, ImageView iv, String url) {
        GlideApp.with(context)
                .load(url)
                .placeholder(R.drawable.ic_default)
                .fitCenter()
                .into(iv);
    }

    public static void loadAndShowBigImg(Context context, ImageView iv, String url, ArrayList<String> urls,int clickIndex) {

        GlideApp.with(context)
                .load(url)
                .placeholder(R.drawable.ic_default)
                .fitCenter()
                .into(iv);

        // The click handler casts context to Activity, so a non-Activity context fails only when
        // the view is tapped; urls and clickIndex pass straight through to the zoom page.
        iv.setOnClickListener(v -> {
            ImageZoomPageActivity.start((Activity) context, url, "2865", urls,clickIndex);
        });
    }

    /**
     * Disabling both the disk and memory caches makes every call fetch the URL again; no
     * placeholder is set.
     */
    public static void noDiskCache(Context context, ImageView iv, String url) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);//不做硬盘缓存
        requestOptions.skipMemoryCache(true);//跳过内存缓存
        GlideApp.with(context)
                .load(url)
                .apply(requestOptions)
                .centerCrop()
                .into(iv);
    }

    /**
     * Applies the same no-cache options but no crop or fit, so Glide's default handling for the
     * view applies.
     */
    public static void noDiskCacheNormal(Context context, ImageView iv, String url) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);//不做硬盘缓存
        requestOptions.skipMemoryCache(true);//跳过内存缓存
        GlideApp.with(context)
                .load(url)
                .apply(requestOptions)
                .into(iv);
    }

}
