package gjhl.com.myapplication.ui.common.tvHtml;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/** TEMPORARY (chat branch): stands in for issue 5's ImageZoomPageActivity until it lands on main. */
public class ImageZoomPageActivity extends Activity {
    public static void start(Activity activity, String url, String tag, ArrayList<String> urls, int index) {
        activity.startActivity(new Intent(activity, ImageZoomPageActivity.class).putExtra("url", url));
    }
}
