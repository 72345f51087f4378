/*
 * Shows the latest information for the parent category passed in as pid. A horizontal label bar is
 * loaded from SmailclassApi, and SmailclassFragment shows the matching records. Each onResume and
 * each label tap call updateUI, which passes pid, the selected label id and isToday to the
 * fragment and reloads it.
 */
package gjhl.com.myapplication.ui.main.searchFashion.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.http.encapsulation.SmailclassApi;
import gjhl.com.myapplication.http.httpObject.SmailclassBean;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.main.searchFashion.SmailclassAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 最新资料
 */
public class LoadinforActivity extends BaseActivity {

    private SmailclassFragment smailclassFragment;

    /**
     * Set to "1" only when the screen was opened with the title 今日新款; otherwise it stays empty.
     */
    private String isToday = "";//是否今日新款，1 是

    /**
     * Starts at "0", the same id given to the 全部 entry that topLabel inserts. The first load is
     * therefore unfiltered by label.
     */
    private String id = "0";
    private String pid = "";

    private String title = "";

    public static void start(Activity activity, String title, String id) {
        Intent intent = new Intent(activity, LoadinforActivity.class);
        intent.putExtra("title", title);
        // The id argument is stored under the key "pid", and onCreate reads it back as pid.
        intent.putExtra("pid", id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loadinfor);

        setBarColorBlack();
        tvFinish();

        title = getIntent().getStringExtra("title");
        // The title extra must be present, or equals throws here. Launching through start always
        // supplies it.
        if (title.equals("今日新款")) {
            isToday = "1";
        }
        setTvBarTitle(title);
        pid = getIntent().getStringExtra("pid");

        requestSmLabel();

        smailclassFragment = SmailclassFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.flInfo, smailclassFragment).commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUI();
    }

    private void updateUI() {
        // Arguments go in as pid, id, isToday. A label tap changes only id, so pid and isToday
        // stay fixed for the screen's life.
        smailclassFragment.setRequestInfoApiPara(pid, id, isToday);
        smailclassFragment.updateInfoListApi();

        setTvBarTitle(title);
    }

    //顶部标签栏
    private void requestSmLabel() {
        SmailclassApi api = new SmailclassApi();
        Map<String, String> map = new HashMap<>();
        map.put("pid", pid);
        map.put("id", id);
        api.setPath(map);
        api.setwBack(bean -> topLabel(bean.getLists()));
        api.request(this);
    }

    private void topLabel(List<SmailclassBean.ListsBean> lists) {
        RecyclerView rvLabel = findViewById(R.id.rvLabel);

        SmailclassBean.ListsBean all = new SmailclassBean.ListsBean();
        all.setTitle("全部");
        all.setId("0");
        // Adding 全部 at index 0 with id "0" gives the user a way back to the starting, unfiltered
        // state. This changes the list returned by the API.
        lists.add(0, all);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvLabel.setLayoutManager(layoutManager);
        SmailclassAdapter smailclassAdapter = new SmailclassAdapter(lists);
        // The label id from the tap replaces the field, and the fragment then reloads with it.
        smailclassAdapter.setwBack(id -> {
            LoadinforActivity.this.id = id;
            updateUI();
        });
        rvLabel.setAdapter(smailclassAdapter);
    }

}
