package gjhl.com.myapplication.ui.main.searchFashion;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import gjhl.com.myapplication.TestServer;
import gjhl.com.myapplication.http.encapsulation.DelSystemApi;
import gjhl.com.myapplication.http.encapsulation.SubjectInfosApi;
import gjhl.com.myapplication.http.encapsulation.SystemApi;
import gjhl.com.myapplication.http.httpObject.BaseBean;
import gjhl.com.myapplication.http.httpObject.SystemBean;
import gjhl.com.myapplication.http.httpObject.ThemeBean;
import gjhl.com.myapplication.ui.base.BaseActivity;

/** Rules the fashion screens rest on: a theme's list pages and ends; a deleted message goes for its user only. */
@RunWith(RobolectricTestRunner.class)
public class FashionServerRulesTest {
    private BaseActivity activity;

    @Before
    public void setUp() {
        TestServer.start();
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    @Test
    public void themeArticlesPageUntilTheEnd() {
        assertEquals(2, articles(1).size()); // industry news (16) without the top one: 3 rows
        assertEquals(1, articles(2).size());
        assertEquals(0, articles(3).size());
    }

    @Test
    public void deletingAMessageNeedsLoginAndHidesItForThatUserOnly() {
        assertEquals(0, delete("0", "1").getStatus());
        assertEquals(1, delete("1", "1").getStatus());
        assertEquals(0, delete("1", "1").getStatus()); // already gone
        assertEquals("[2, 3, 4]", ids(messages("1"))); // its own notice and the other broadcasts
        assertEquals("[1, 3, 4]", ids(messages("2"))); // the broadcast stays for everyone else
    }

    private static String ids(List<SystemBean.ListsBean> rows) {
        List<String> ids = new ArrayList<>();
        for (SystemBean.ListsBean r : rows) ids.add(r.getId());
        java.util.Collections.sort(ids);
        return ids.toString();
    }

    private List<ThemeBean.ListsBean> articles(int page) {
        AtomicReference<ThemeBean> got = new AtomicReference<>();
        SubjectInfosApi api = new SubjectInfosApi();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "0");
        map.put("subject_id", "16");
        map.put("totop", "nototop");
        map.put("todaystr", "");
        map.put("page", "" + page);
        map.put("num", "2");
        api.setPath(map);
        api.setwBack(got::set);
        api.request(activity);
        TestServer.waitFor(() -> got.get() != null);
        return got.get().getLists() == null ? new ArrayList<>() : got.get().getLists();
    }

    private BaseBean delete(String user, String id) {
        AtomicReference<BaseBean> got = new AtomicReference<>();
        DelSystemApi api = new DelSystemApi();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("user_id", user);
        api.setPath(map);
        api.setwBack(got::set);
        api.request(activity);
        TestServer.waitFor(() -> got.get() != null);
        return got.get();
    }

    private List<SystemBean.ListsBean> messages(String user) {
        AtomicReference<SystemBean> got = new AtomicReference<>();
        SystemApi api = new SystemApi();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", user);
        map.put("page", "1");
        map.put("num", "10");
        map.put("type", "");
        api.setPath(map);
        api.setwBack(got::set);
        api.request(activity);
        TestServer.waitFor(() -> got.get() != null);
        return got.get().getLists();
    }
}
