/*
 * Lists the information articles of the category whose id arrives in the intent, with the title
 * extra on the bar. SwipeRec drives the paging: it calls requestNews with a page number, and each
 * reply's lists go back to it through setData. The id is read once in onCreate and sent as
 * category_id on every page.
 */
package gjhl.com.myapplication.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.InfoInformationaApi;
import gjhl.com.myapplication.http.httpObject.InformationBean;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.SwipeRec;
import gjhl.com.myapplication.ui.main.searchFashion.NewsAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * 资讯: the information articles of one home category (id), newest first, ten a page, shown with
 * NewsAdapter (picture, time, title, praise count; a tap on the picture goes through the VIP check).
 */
public class NewsActivity extends BaseActivity {
    private SwipeRec<InformationBean.ListsBean> mSwipeRec;
    private String id;

    /**
     * Both extras are read in onCreate: title for the bar, id for every request.
     */
    public static void start(Activity activity, String title, String id) {
        Intent intent = new Intent(activity, NewsActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        tvFinish();
        setBarColorBlack();
        setTvBarTitle(getIntent().getStringExtra("title"));
        // Read before the list is set up, so any page request made from initAdapterA already has
        // the category.
        id = getIntent().getStringExtra("id");
        mSwipeRec = new SwipeRec<>();
        // NewsAdapter starts without data; SwipeRec fills it page by page.
        mSwipeRec.initAdapterA(this::requestNews, this, new NewsAdapter(null));
    }

    private void requestNews(int page) {
        InfoInformationaApi api = new InfoInformationaApi();
        Map<String, String> map = new HashMap<>();
        // The user id is joined to "" because the request path map holds strings only.
        map.put("user_id", "" + UserSave.getSpUserId(this));
        map.put("category_id", id);
        map.put("page", "" + page);
        // Ten articles a page.
        map.put("num", "10");
        api.setPath(map);
        api.setwBack(bean -> mSwipeRec.setData(bean.getLists()));
        api.request(this);
    }
}
