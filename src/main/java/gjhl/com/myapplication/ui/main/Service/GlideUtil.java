/*
 * Turns a path into a Glide model: null, a drawable resource id, or the path itself. It then loads
 * that model with a circle crop, using a light grey drawable while loading, on failure and for a
 * null model.
 */
package gjhl.com.myapplication.ui.main.Service;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import android.graphics.drawable.ColorDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/** Loads chat avatars, round. The chat screens pass URLs, files, or "R.drawable.name" for a bundled picture. */
public class GlideUtil {
    public static void loadUserHeadImg(Context context, String path, ImageView imageView) {
        if (context == null || imageView == null) return;
        // Glide rejects loads for a destroyed activity with an exception, so finishing or
        // destroyed activities are skipped.
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) return;
        ColorDrawable grey = new ColorDrawable(0xFFDDDDDD);
        Object model = path;
        if (StringUtils.isNull(path)) {
            model = null;
        } else if (path.startsWith("R.drawable.")) {
            int id = context.getResources().getIdentifier(path.substring("R.drawable.".length()), "drawable", context.getPackageName());
            // getIdentifier returns 0 for an unknown name; the null model then shows the grey
            // fallback.
            model = id != 0 ? id : null;
        }
        Glide.with(context).load(model)
                .apply(RequestOptions.circleCropTransform().placeholder(grey).error(grey).fallback(grey))
                .into(imageView);
    }
}
