/*
 * Full-screen list of the picture collections for one type, opened through start with that type as
 * a String extra. initData fills the title bar and stamps the current time. It then gives SwipeRec
 * a page loader and a type-2 CollectionPicListAdapter, so the adapter's delete button cancels
 * collections. Each page comes from CollectNewsApi and is flattened by sortData into header
 * strings and items, while requestCollectionNum fills in the total once.
 */
package gjhl.com.myapplication.ui.main.Collection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.CollectNewsApi;
import gjhl.com.myapplication.http.encapsulation.CollectNumApi;
import gjhl.com.myapplication.http.httpObject.PraiseBean;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.SwipeRec;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionPicListActivity extends BaseActivity {

    private SwipeRec mSwipeRec;
    private String mCollectType = "";
    private CollectionPicListAdapter adapter;
    private TextView collectionnum;
    private ImageView daymore;
    private TextView tvBarTitle;
    private TextView currentDate;

    /**
     * The type travels as a String, and the list request sends it back to the server as given.
     */
    public static void start(Activity activity, String collectType) {
        Intent intent = new Intent(activity, CollectionPicListActivity.class);
        intent.putExtra("collectType", collectType);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collectlist);
        setLightMode();
        tvFinish();
        initData();

    }

    private void initData() {
        // Without the extra this yields null, which requestCollection sends as "null" and
        // requestCollectionNum sends as null.
        mCollectType = getIntent().getStringExtra("collectType");
        daymore = (ImageView) findViewById(R.id.daymore);
        daymore.setVisibility(View.VISIBLE);
        tvBarTitle = (TextView) findViewById(R.id.tvBarTitle);
        tvBarTitle.setText("图片收藏");
        currentDate = (TextView) findViewById(R.id.currentDate);
        // The stamp records when the screen was created, in yyyy-MM-dd HH:mm:ss form, and later
        // page loads do not refresh it.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        currentDate.setText("截至" + formatter.format(date));
        // collectionnum must be found before requestCollectionNum runs, because its callback
        // writes to it directly.
        collectionnum = (TextView) findViewById(R.id.collectionnum);

        mSwipeRec = new SwipeRec<>();
        mSwipeRec.setmColumn(6);
        adapter = new CollectionPicListAdapter();
        adapter.setType(2);
        mSwipeRec.initAdapterA(page -> requestCollection(page), this, adapter);

        // Runs once per onCreate, and page loads do not refresh the total.
        requestCollectionNum();

    }


    private void requestCollection(int page) {
        CollectNewsApi api = new CollectNewsApi();
        Map map = new HashMap();
        map.put("user_id", "" + UserSave.getSpUserId(this));
        map.put("page", "" + page);
        map.put("type", "" + mCollectType);
        map.put("num", "10");
        api.setPath(map);
        api.setwBack(bean -> mSwipeRec.setData(sortData(bean)));
        api.request(CollectionPicListActivity.this);
    }

    // Each group becomes a "timetag,createtime,timeweek" header string followed by its collected items
    private List<Object> sortData(PraiseBean bean) {

        // Worked example: a group with timetag null, createtime A and timeweek B yields the header
        // "null,A,B", since null concatenates as "null", and the adapter shows it without a tag.
        // The group's items follow the header, and a group without items still yields the header.
        List<PraiseBean.ListsBean> lists = bean.getLists();
        List<Object> list = new ArrayList<>();
        for (PraiseBean.ListsBean listsBean : lists) {
            List<PraiseBean.ListsBean.CollectBean> collectLists = listsBean.getCollectLists();
            list.add(listsBean.getTimetag() + "," + listsBean.getCreatetime() + "," + listsBean.getTimeweek());
            if (collectLists != null && collectLists.size() > 0) {
                for (PraiseBean.ListsBean.CollectBean collectBean : collectLists) {
                    list.add(collectBean);
                }
            }
        }

        return list;
    }

    private void requestCollectionNum() {
        CollectNumApi api = new CollectNumApi();
        Map map = new HashMap();
        map.put("type", mCollectType);
        map.put("user_id", "" + UserSave.getSpUserId(CollectionPicListActivity.this));
        api.setPath(map);
        api.setwBack(bean -> {
            if (bean.getStatus() == 1) {
                // Only status 1 updates the count; any other response leaves it unchanged.
                collectionnum.setText((bean.getNumscount()));
            }
        });
        api.request(CollectionPicListActivity.this);
    }
}
