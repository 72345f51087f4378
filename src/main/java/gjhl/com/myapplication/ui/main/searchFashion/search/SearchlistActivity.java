/*
 * Two linked lists on one screen: the left list names seven shoe categories, and the right list
 * shows one section per category, each with five sample items, all built in memory. Tapping a left
 * item scrolls the right list to the section at the same position and selects that item. Scrolling
 * the right list by hand moves the left selection to match the top section. The clicked flag
 * separates the two paths, so a tap-driven scroll does not overwrite the left selection while it
 * runs.
 */
package gjhl.com.myapplication.ui.main.searchFashion.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.http.httpObject.InnerBean;
import gjhl.com.myapplication.http.httpObject.LeftBean;
import gjhl.com.myapplication.http.httpObject.RightBean;
import gjhl.com.myapplication.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchlistActivity extends BaseActivity {
    private static final String TAG = "SearchlistActivity";
    private String id = "0";

    /**
     * Launches this screen with title and pid put into the intent as extras.
     */
    public static void start(Activity context, String title, String pid) {
        Intent starter = new Intent(context, SearchlistActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("pid", pid);
        context.startActivity(starter);
    }

    private String pid = "34";

    private LeftAdapter leftAdapter;
    private RightAdapter rightAdapter;

    private RecyclerView recyclerLeft;
    private RecyclerView recyclerRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchlist);
        setLightMode();
        tvFinish();
        setTvBarTitle("搜索");
        // Tapping tvSearch opens SearchActivity.
        findViewById(R.id.tvSearch).setOnClickListener(v -> SearchActivity.start(this));

        recyclerLeft = findViewById(R.id.recycler_left);
        recyclerRight = findViewById(R.id.recycler_right);

        // initData must come first, because initRecylerView sets the adapters and registers a
        // listener on leftAdapter.
        initData();
        initRecylerView();
    }

    private void initData() {

        // The null checks build each list only once per activity instance.
        if (leftAdapter == null) {
            List<LeftBean> leftDatas = new ArrayList<>();
            leftDatas.add(new LeftBean("全部款式"));
            leftDatas.add(new LeftBean("帆布鞋"));
            leftDatas.add(new LeftBean("篮球鞋"));
            leftDatas.add(new LeftBean("飞织鞋"));
            leftDatas.add(new LeftBean("跑步鞋"));
            leftDatas.add(new LeftBean("板鞋"));
            leftDatas.add(new LeftBean("马丁鞋"));

            // The first category starts selected, matching the right list starting at its top.
            leftDatas.get(0).setSelected(true);

            leftAdapter = new LeftAdapter(SearchlistActivity.this, leftDatas);
        }
        if (rightAdapter == null) {
            List<RightBean> rightDatas = new ArrayList<>();
            List<InnerBean> innerBeanList = new ArrayList<>();
            int[] imgs = {R.drawable.shoes01, R.drawable.shoes02, R.drawable.shoes03, R.drawable.shoes04, R.drawable.shoes02};
            String[] names = {"帆布鞋1", "帆布鞋2", "帆布鞋3", "帆布鞋4", "帆布鞋5"};
            // The bound 5 matches the length of imgs and names; a longer loop would index past
            // them.
            for (int i = 0; i < 5; i++) {
                innerBeanList.add(new InnerBean(names[i], imgs[i]));
            }

            List<InnerBean> innerBeanList1 = new ArrayList<>();
            int[] imgs1 = {R.drawable.shoes04, R.drawable.shoes02, R.drawable.shoes01, R.drawable.shoes04, R.drawable.shoes02};
            String[] names1 = {"篮球鞋1", "篮球鞋2", "篮球鞋3", "篮球鞋4", "篮球鞋5"};
            for (int i = 0; i < 5; i++) {
                innerBeanList1.add(new InnerBean(names1[i], imgs1[i]));
            }
            List<InnerBean> innerBeanList2 = new ArrayList<>();
            int[] imgs2 = {R.drawable.shoes03, R.drawable.shoes01, R.drawable.shoes04, R.drawable.shoes02, R.drawable.shoes02};
            String[] names2 = {"飞织鞋1", "飞织鞋2", "飞织鞋3", "飞织鞋4", "飞织鞋5"};
            for (int i = 0; i < 5; i++) {
                innerBeanList2.add(new InnerBean(names2[i], imgs2[i]));
            }
            List<InnerBean> innerBeanList3 = new ArrayList<>();
            int[] imgs3 = {R.drawable.shoes04, R.drawable.shoes01, R.drawable.shoes02, R.drawable.shoes01, R.drawable.shoes02};
            String[] names3 = {"跑步鞋1", "跑步鞋2", "跑步鞋3", "跑步鞋4", "跑步鞋5"};
            for (int i = 0; i < 5; i++) {
                innerBeanList3.add(new InnerBean(names3[i], imgs3[i]));
            }

            // Seven sections in the same order as the seven left names, so left position i maps to
            // right section i. The first section reuses innerBeanList3, and the last two reuse
            // innerBeanList1 and innerBeanList2.
            rightDatas.add(new RightBean("全部款式", innerBeanList3));
            rightDatas.add(new RightBean("帆布鞋", innerBeanList));
            rightDatas.add(new RightBean("篮球鞋", innerBeanList1));
            rightDatas.add(new RightBean("飞织鞋", innerBeanList2));
            rightDatas.add(new RightBean("跑步鞋", innerBeanList3));
            rightDatas.add(new RightBean("板鞋", innerBeanList1));
            rightDatas.add(new RightBean("马丁鞋", innerBeanList2));
            rightAdapter = new RightAdapter(SearchlistActivity.this, rightDatas);
        }

    }

    /**
     * True from a left tap until the right list's scroll goes idle; while true, onScrolled leaves
     * the left selection alone.
     */
    private boolean clicked = false;

    private void initRecylerView() {
        recyclerLeft.setLayoutManager(new LinearLayoutManager(this));
        recyclerLeft.setAdapter(leftAdapter);
        leftAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Both lists have seven entries in the same order, so the tapped position is also
                // the section's position.
                recyclerRight.smoothScrollToPosition(position);
                leftAdapter.setSelectedPosition(position);
                clicked = true;
            }
        });

        // onScrolled casts this manager to LinearLayoutManager.
        recyclerRight.setLayoutManager(new ScrollTopLayoutManager(SearchlistActivity.this));
        recyclerRight.setAdapter(rightAdapter);
        recyclerRight.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!clicked) {
                    int fistPosition;
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    fistPosition = manager.findFirstVisibleItemPosition();
                    View childAt = manager.getChildAt(fistPosition);
                    // If less than half of the first visible section is still on screen, meaning
                    // its bottom is above half its height, the next section counts as current.
                    // With height 400, bottom 150 selects fistPosition + 1, while bottom 250 keeps
                    // fistPosition; on the last section the selection is left unchanged.
                    View view = manager.findViewByPosition(fistPosition);
                    //若滑动的距离小于当前view的高度的一半
                    if (view.getBottom() < (view.getHeight() / 2) && fistPosition >= 0) {
                        //若左边的列表滑到最后一个则不再往下滑
                        if (fistPosition < manager.getItemCount() - 1) {
                            //设置左边的联动位置
                            leftAdapter.setSelectedPosition(fistPosition + 1);
                        }
                    } else {
                        // Most of the first visible section is still showing, so it stays
                        // selected.
                        leftAdapter.setSelectedPosition(fistPosition);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Resetting only when idle lets the whole smooth scroll from a tap finish before
                // manual scrolling syncs the left list again.
                if (clicked && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    clicked = false;
                }
            }
        });
    }

}
