/*
 * Hosts ThemeArticleList3Fragment under a dark bar, using the title and an integer id taken from
 * the intent. A publish button opens ZlPublishActivity for users who are logged in. Each resume
 * passes the id to the fragment and reloads it, so the list picks up changes made on the publish
 * screen once the user returns.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.main.DesignHome.sendDynamic.ZlPublishActivity;
import gjhl.com.myapplication.ui.main.searchFashion.search.ThemeArticleList3Fragment;

public class ThemeArticleList3Activity extends BaseActivity {

    private String title = "";
    private int id;
    private ThemeArticleList3Fragment themeFragment;

    public static void start(Activity activity, String title, int id) {
        Intent intent = new Intent(activity, ThemeArticleList3Activity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_artical_list3);
        setBarColor3E3E3E();
        tvFinish();
        title = getIntent().getStringExtra("title");
        // Falls back to 5 when the intent carries no "id" extra.
        id = getIntent().getIntExtra("id", 5);

        setTvBarTitle(title);
        themeFragment = ThemeArticleList3Fragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl, themeFragment).commit();
        myFbZl();
    }

    private void myFbZl() {
        // Taps from users who are not logged in stop here; UserSave.isNotLogin decides that, and
        // no publish screen is opened.
        findViewById(R.id.myFbZl).setOnClickListener(v -> {
            if (UserSave.isNotLogin(this)) {
                return;
            }
            ZlPublishActivity.start(this);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUI();
    }

    private void updateUI() {
        String mtype = "";
        if (title.equals("今日新款")) {
            mtype = "1";
        }
        // Only the id reaches the fragment; the type computed above is not passed on.
        themeFragment.setRequetZlInfoApiPara(id);
        themeFragment.updateInfoListApi();
    }

}
