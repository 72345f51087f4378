/*
 * Builds a two-pane talent pool screen. The left list shows position groups, and the right list
 * shows the same groups flattened into rows: each title row is followed by its resume rows. Each
 * list pages through the same list endpoint on its own, through its own swipe helper, which is
 * handed a request method and gets the parsed page back through setData. Scrolling the right list
 * moves the left selection to the group under its top row. A tap on the left list sets clicked,
 * which keeps this sync off until the scroll it starts comes to rest.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.http.encapsulation.ZWListApi;
import gjhl.com.myapplication.http.httpObject.ZWListBean;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.SwipeRec;
import gjhl.com.myapplication.ui.common.SwipeRecRight;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TalentPoolActivity extends BaseActivity {
    private static final String TAG = "TalentPoolActivity";
    private RecyclerView rv_listright;
    private RecyclerView recyclerLeft;
    private RecyclerView recyclerRight;
    private SwipeRec mSwipeRec;
    private SwipeRecRight mSwipeRecRight;
    private TalentZWAdapter zwlistadapter;
    private String zw_id;
    /**
     * Set through the left adapter's tap callback and cleared in onScrollStateChanged once
     * scrolling goes idle; while true, scrolling the right list does not change the left
     * selection.
     */
    private boolean clicked = false;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, TalentPoolActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talentpool);
        setLightMode();
        tvFinish();
        initData();
        initRecylerView();
    }

    private void initData() {
        rv_listright = (RecyclerView) findViewById(R.id.rv_listright);
        recyclerLeft = (RecyclerView) findViewById(R.id.rv_list);
        mSwipeRec = new SwipeRec();
        // Both lists are passed in because a tap on a group scrolls the right list to its title
        // and scrolls the left list to the new selection.
        zwlistadapter = new TalentZWAdapter(rv_listright, recyclerLeft);
        zwlistadapter.setwBack(s -> {
            if (s == "true") {
                clicked = true;
            }
        });


        // requestZWlist is handed over as the page loader for the left pane, and its response goes
        // back through mSwipeRec.setData as raw group beans.
        mSwipeRec.initAdapterA(this::requestZWlist, this, zwlistadapter);

        mSwipeRecRight = new SwipeRecRight();
        TalentRLAdapter adapterRl = new TalentRLAdapter();
        // The right pane loads the same endpoint but flattens each page with sortData before
        // handing it back.
        mSwipeRecRight.initAdapterA(page -> requestRLlist(page), this, adapterRl);
    }

    private void initRecylerView() {
        // 滚动右侧时，同步左侧的选中项
        rv_listright.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (!clicked) {
                    int firsPos = 0;//定义一个变量记录第一个可见的Item的下标值
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    firsPos = layoutManager.findFirstVisibleItemPosition();
                    // A negative index means no row is laid out, for example while the list is
                    // empty, so there is nothing to sync.
                    if (firsPos < 0) {
                        return;
                    }
                    View firsetVisibleItemView = layoutManager.getChildAt(firsPos);
                    View view = layoutManager.findViewByPosition(firsPos);
                    int height = view.getHeight();

                    // When more than half of the top row has scrolled off, the next row decides
                    // the group; with height 100, a bottom of 40 selects groupOf(firsPos + 1) and
                    // a bottom of 60 keeps groupOf(firsPos).
                    if ((view.getBottom() < height / 2) && !(firsPos < 0)) {
                        // The bound keeps firsPos + 1 inside the list, so when the top row is the
                        // last one the selection stays unchanged.
                        if (firsPos < layoutManager.getItemCount() - 1) {
                            zwlistadapter.setSelectedPosition(groupOf(firsPos + 1), recyclerLeft, view);
                        }
                    } else {
                        zwlistadapter.setSelectedPosition(groupOf(firsPos), recyclerLeft, view);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Only the scroll that follows a tap is waited on; reaching SCROLL_STATE_IDLE
                // turns syncing back on.
                if (clicked) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        clicked = false;
                    }
                }
            }

        });
    }

    /**
     * The left list's group of a right list row: the titles up to and including it, less one.
     */
    private int groupOf(int row) {
        // Reads the right adapter's current rows, so only pages already loaded are counted.
        List<?> rows = ((BaseQuickAdapter<?, ?>) rv_listright.getAdapter()).getData();
        int group = -1;
        // String rows are the group titles; rows [A, r1, r2, B, r3] give groupOf(1) = 0 and
        // groupOf(4) = 1, and an empty list gives -1.
        for (int i = 0; i <= row && i < rows.size(); i++) if (rows.get(i) instanceof String) group++;
        return group;
    }

    private void requestRLlist(int page) {
        ZWListApi zwListApi = new ZWListApi();
        Map<String, String> params = new HashMap<>();
        // Page size is fixed at 12 here and in requestZWlist, so both panes ask for pages of the
        // same size.
        params.put("page", page + "");
        params.put("num", "12");
        zwListApi.setPath(params);
        zwListApi.setwBack(bean -> {
            mSwipeRecRight.setData(sortData(bean));
        });
        zwListApi.request(this);
    }

    /**
     * Emits each group's name followed by its resumes, in server order; a group whose resume list
     * is null or empty still adds its title row, so A with two resumes and B with none become [A,
     * r1, r2, B].
     */
    private List<Object> sortData(ZWListBean bean) {
        List<ZWListBean.ListsBean> lists = bean.getLists();
        List<Object> newData = new ArrayList<>();
        for (ZWListBean.ListsBean data : lists) {
            List<ZWListBean.ListsBean.ResumeBean> responses = data.getResumeLists();
            newData.add(data.getZwName());
            if (responses != null && responses.size() > 0) {
                for (ZWListBean.ListsBean.ResumeBean reply : responses) {
                    newData.add(reply);
                }
            }
        }
        return newData;
    }

    private void requestZWlist(int page) {
        ZWListApi zwListApi = new ZWListApi();
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("num", "12");
        zwListApi.setPath(params);
        zwListApi.setwBack(bean -> {
            mSwipeRec.setData(bean.getLists());
        });
        zwListApi.request(this);
    }


}
