/*
 * Hosts ThemeArticleList2Fragment beneath a title bar, with the title and id taken from the
 * intent. Each time the screen resumes it hands the id and a type to the fragment and asks it to
 * reload. The list therefore refreshes on first display and again whenever the user comes back to
 * it.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.main.searchFashion.search.ThemeArticleList2Fragment;

public class ThemeArticleList2Activity extends BaseActivity {

    private String title = "";
    private String id = "";
    private ThemeArticleList2Fragment themeFragment;

    public static void start(Activity activity, String title, String id) {
        Intent intent = new Intent(activity, ThemeArticleList2Activity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_artical_list2);
        setLightMode();
        tvFinish();
        title = getIntent().getStringExtra("title");
        id = getIntent().getStringExtra("id");

        setTvBarTitle(title);
        themeFragment = ThemeArticleList2Fragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl, themeFragment).commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs after onCreate, so the first load happens here rather than in
        // onCreate.
        updateUI();
    }

    private void updateUI() {
        String mtype = "";
        // The type is "1" only for the title 今日新款; any other title sends an empty type.
        if (title.equals("今日新款")) {
            mtype = "1";
        }
        // The third request argument is always empty from this screen.
        themeFragment.setRequetSubjectInfoApiPara(id, mtype, "");
        themeFragment.updateInfoListApi();
    }

}
