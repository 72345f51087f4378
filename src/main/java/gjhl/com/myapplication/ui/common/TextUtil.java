/*
 * Static helpers that fill text views and a ViewFlipper. underscore wraps a string in an HTML
 * underline tag. The two flipper helpers inflate one layout_custom row per list item and add it to
 * the flipper. They cast each item to IndexBean.NewsBean and the context to RxAppCompatActivity,
 * AppCompatActivity and Activity, so callers must pass news items and such an activity. A tap
 * requests the subject detail, and the next screen opens only if VipAdapter.isVip returns true.
 */
package gjhl.com.myapplication.ui.common;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.encapsulation.SubjectDetailApi;
import gjhl.com.myapplication.http.httpObject.IndexBean;
import gjhl.com.myapplication.http.httpObject.LampBean;
import gjhl.com.myapplication.ui.main.VipAdapter;
import gjhl.com.myapplication.ui.main.searchFashion.ThemeArticleList3Activity;
import gjhl.com.myapplication.ui.main.searchFashion.search.SubjectDetailActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TextUtil {
    public static void underscore(TextView textView, String string) {
        // Html.fromHtml turns the u tag into an underline span on the text.
        textView.setText(Html.fromHtml("<u>" + string + "</u>"));
    }

    /**
     * 平常显示文字
     *
     * @param flipper
     */
    public static <T extends gjhl.com.myapplication.ui.common.Content> void underscoreFlipper(ViewFlipper flipper, List<T> List, Context context) {
        for (int i = 0; i < List.size(); i++) {
            // The element is cast to NewsBean despite the generic bound, so any other Content type
            // throws ClassCastException.
            IndexBean.NewsBean newsBean = (IndexBean.NewsBean) List.get(i);
            View toba = LayoutInflater.from(context).inflate(R.layout.layout_custom, null);
            TextView text = (TextView) toba.findViewById(R.id.textView);
            TextView timegd = (TextView) toba.findViewById(R.id.timegd);
            // Both timegd and the main text show getwShow. The main text adds a leading #.
            timegd.setText(newsBean.getwShow());
            RoundImageView face = (RoundImageView) toba.findViewById(R.id.ivFace);
            ImageLoad.load((RxAppCompatActivity) context, face, newsBean.getFace());
            text.setText("#" + newsBean.getwShow());
            text.setTextSize(13);
            // Only the text view is clickable in this variant.
            text.setOnClickListener(v -> {
                SubjectDetailApi subjectDetailApi = new SubjectDetailApi();
                Map map = new HashMap<>();
                map.put("id", newsBean.getId());
                map.put("user_id", "" + UserSave.getSpUserId(context));
                subjectDetailApi.setPath(map);
                subjectDetailApi.setwBack(callback -> {
                    LampBean.ListsBean lists = callback.getLists();
                    // subject_id is parsed with Integer.parseInt inside the callback, so a
                    // non-numeric value throws there.
                    boolean vip = VipAdapter.isVip((AppCompatActivity) context, lists.getIs_check(), Integer.parseInt(lists.getSubject_id()));
                    if (vip) {
                        SubjectDetailActivity.start((Activity) context, newsBean.getId(), newsBean.getTitle());
                    }
                });
                subjectDetailApi.request((RxAppCompatActivity) context);
            });

            // Rows are appended to the flipper, so calling this twice on the same flipper
            // duplicates every row.
            flipper.addView(toba);
        }

    }
    /**
     * Differs from underscoreFlipper in three ways: timegd shows getTimetag, the click target is
     * the whole boxgd row, and when isVip passes it opens ThemeArticleList3Activity with a fixed
     * title and type 5, whatever the item.
     */
    public static <T extends gjhl.com.myapplication.ui.common.Content> void underscoreFlippertow(ViewFlipper flipper, List<T> List, Context context) {
        for (int i = 0; i < List.size(); i++) {
            IndexBean.NewsBean newsBean = (IndexBean.NewsBean) List.get(i);
            View toba = LayoutInflater.from(context).inflate(R.layout.layout_custom, null);
            TextView text = (TextView) toba.findViewById(R.id.textView);
            TextView timegd = (TextView) toba.findViewById(R.id.timegd);
            text.setText("#" + newsBean.getwShow());
            text.setTextSize(13);
            timegd.setText(newsBean.getTimetag());
            RoundImageView face = (RoundImageView) toba.findViewById(R.id.ivFace);
            ImageLoad.load((RxAppCompatActivity) context, face, newsBean.getFace());
            LinearLayout linearLayout = (LinearLayout) toba.findViewById(R.id.boxgd);
            linearLayout.setOnClickListener(v -> {
                SubjectDetailApi subjectDetailApi = new SubjectDetailApi();
                Map map = new HashMap<>();
                map.put("id", newsBean.getId());
                // The user id is turned into a string by concatenating it with an empty string.
                map.put("user_id", "" + UserSave.getSpUserId(context));
                subjectDetailApi.setPath(map);
                subjectDetailApi.setwBack(callback -> {
                    LampBean.ListsBean lists = callback.getLists();
                    boolean vip = VipAdapter.isVip((AppCompatActivity) context, lists.getIs_check(), Integer.parseInt(lists.getSubject_id()));
                    if (vip) {
                        ThemeArticleList3Activity.start((Activity) context, "租赁转售", 5);
                    }
                });
                subjectDetailApi.request((RxAppCompatActivity) context);
            });

            flipper.addView(toba);
        }

    }
}
