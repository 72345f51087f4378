/*
 * Shows every theme in a vertical list: onCreate sets up the screen and requests the theme list,
 * and the response callback attaches a ThemeAdapter built from the returned entries.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.http.encapsulation.ThemeListApi;
import gjhl.com.myapplication.http.httpObject.ThemeListBean;
import gjhl.com.myapplication.ui.base.BaseActivity;

import java.util.List;

public class ThemeListActivity extends BaseActivity {
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ThemeListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_list);


        tvFinish();
        setBarColor3E3E3E();
        requestThemeListApi();
    }

    private void requestThemeListApi() {
        // The RecyclerView gets its layout manager before the request, so the adapter set later in
        // the callback can lay out rows right away.
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        ThemeListApi api = new ThemeListApi();
        // The theme list request sends no path parameters.
        api.setPath(null);
        api.setwBack(bean -> {
            List<ThemeListBean.ListsBean> themeList = bean.getLists();
            // A new adapter is set each time a response arrives, replacing whatever list was shown
            // before.
            rv.setAdapter(new ThemeAdapter(themeList));
        });
        api.request(this);

    }
}
