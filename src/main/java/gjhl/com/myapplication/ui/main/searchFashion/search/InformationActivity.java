/*
 * Hosts an InformationFragment under a horizontal row of labels and keeps the fragment's list in
 * step with the chosen category, label and today flag. The label row comes from LabelApi with an
 * extra leading entry. Choosing a label stores its id and reloads the fragment, as does every
 * return to the screen through onResume.
 */
package gjhl.com.myapplication.ui.main.searchFashion.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.http.encapsulation.LabelApi;
import gjhl.com.myapplication.http.httpObject.LabelBean;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.main.searchFashion.LabelAdapter;

import java.util.List;

public class InformationActivity extends BaseActivity {


    private String isToday = "";
    private String category_id = "";
    private String label_id = "0";

    private InformationFragment informationFragment;

    public static void start(Activity mActivity, String title, String category_id) {
        Intent intent = new Intent(mActivity, InformationActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("category_id", category_id);
        mActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        setBarColor3E3E3E();
        tvFinish();
        String title = getIntent().getStringExtra("title");
        // Only the exact title "今日新款" turns on the today flag; any other title leaves isToday
        // empty. The title extra must be present, since a null title throws here.
        if (title.equals("今日新款")) {
            isToday = "1";
        }
        setTvBarTitle(title);
        category_id = getIntent().getStringExtra("category_id");
        requestLabel();
        informationFragment = InformationFragment.newInstance();
        // The fragment is created and committed here, and updateUI in onResume relies on it
        // already existing.
        getSupportFragmentManager().beginTransaction().replace(R.id.flInformation,
                informationFragment).commit();
    }

    /**
     * The list reloads on every resume, including the first one right after onCreate, so returning
     * from another screen refreshes it with the current label.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateUI();
    }


    private void updateUI() {
        // The stored category, label and today flag are handed over first, then the fragment is
        // asked to reload.
        informationFragment.setRequestInfoApiPara(category_id, label_id, isToday);
        informationFragment.updateInfoListApi();
    }


    private void requestLabel() {
        LabelApi labelApi = new LabelApi();
        labelApi.setPath(null);
        labelApi.setwBack(bean -> topLabel(bean.getLists()));
        labelApi.request(this);
    }

    private void topLabel(List<LabelBean.ListsBean> lists) {
        RecyclerView rvLabel = findViewById(R.id.rvLabel);
        LabelBean.ListsBean all = new LabelBean.ListsBean();
        all.setTitle("全部");
        all.setId("0");
        // The added entry has id "0", matching the initial label_id, so picking it returns to the
        // list the screen starts with. It goes into the reply's own list, which must allow adding.
        lists.add(0, all);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvLabel.setLayoutManager(linearLayoutManager);
        LabelAdapter labelAdapter = new LabelAdapter(lists);
        labelAdapter.setwBack(bean -> {
            // The chosen label's id is kept in the field, so later resumes reload with the same
            // filter.
            label_id = bean;
            updateUI();
        });
        rvLabel.setAdapter(labelAdapter);
    }
}
