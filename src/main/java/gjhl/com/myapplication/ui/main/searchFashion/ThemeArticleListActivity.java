/*
 * Hosts a subject list whose fragment and extra controls depend on the id string from the intent.
 * Id "24" uses ThemeArticleList4Fragment and every other id uses ThemeArticleListFragment; id "21"
 * also shows a calendar button and id "16" shows the linenew view. On every resume the id, type
 * and ctime are sent to the chosen fragment and its list is reloaded.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.main.calendarviewproject.CalendarActivity;
import gjhl.com.myapplication.ui.main.searchFashion.search.ThemeArticleList4Fragment;
import gjhl.com.myapplication.ui.main.searchFashion.search.ThemeArticleListFragment;

public class ThemeArticleListActivity extends BaseActivity {

    private String title = "";
    private String id = "";
    /**
     * The defaults here are overwritten in onCreate; a missing extra leaves the field null.
     */
    private String mtype = "1";
    private String ctime = "0";
    private ThemeArticleListFragment themeFragment;
    private ThemeArticleList4Fragment themeFragment4;

    public static void start(Activity activity, String title, String id, String type, String ctimes) {
        Intent intent = new Intent(activity, ThemeArticleListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        intent.putExtra("mtype", type);
        intent.putExtra("ctime", ctimes);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_artical_list);
        setLightMode();
        tvFinish();
        title = getIntent().getStringExtra("title");
        id = getIntent().getStringExtra("id");
        mtype = getIntent().getStringExtra("mtype");
        ctime = getIntent().getStringExtra("ctime");
        ImageView daymore = findViewById(R.id.daymore);
        // The id extra is required, because these equals calls are made on it directly.
        if (id.equals("21")) {
            daymore.setVisibility(View.VISIBLE);
            daymore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens CalendarActivity with a fixed date string and mode 2.
                    CalendarActivity.start(ThemeArticleListActivity.this, "2019-7-20", 2);
                }
            });
        }
        if (id.equals("16")) {
            findViewById(R.id.linenew).setVisibility(View.VISIBLE);
        }
        setTvBarTitle(title);
        // Only one of the two fragment fields is set; updateUI must test the same id so that it
        // never calls the null one.
        if (id.equals("24")) {
            themeFragment4 = ThemeArticleList4Fragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.fl, themeFragment4).commit();
        } else {
            themeFragment = ThemeArticleListFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.fl, themeFragment).commit();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        updateUI();
    }

    private void updateUI() {
        if (id.equals("24")) {
            // The type argument of setRequetSubjectInfoApiPara is left empty, and the real mtype
            // is passed only to updateSubjectListApi.
            themeFragment4.setRequetSubjectInfoApiPara(id, "", ctime);
            themeFragment4.updateSubjectListApi(mtype, id, ctime);
        } else {
            themeFragment.setRequetSubjectInfoApiPara(id, "", ctime);
            themeFragment.updateSubjectListApi(mtype, id, ctime);
        }

    }

}
