/*
 * Checks the material library, keyword search and a news category screen under Robolectric against
 * the stub server. It asserts list sizes and the rows the store gains or changes. Each test
 * launches a screen from a bare BaseActivity host and follows started intents with next. Lists
 * inside fragments are found through list, and count gives -1 for a missing list or adapter, so a
 * size check is false until loading is done.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.TestServer;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.main.NewsActivity;
import gjhl.com.myapplication.ui.main.searchFashion.search.InformationActivity;
import gjhl.com.myapplication.ui.main.searchFashion.search.InformationFragment;
import gjhl.com.myapplication.ui.main.searchFashion.search.LoadinforActivity;
import gjhl.com.myapplication.ui.main.searchFashion.search.SearchActivity;
import gjhl.com.myapplication.ui.main.searchFashion.search.SmailclassFragment;
import gjhl.com.myapplication.ui.main.searchFashion.search.ThemeArticleListFragment;
import stubserver.StubServer;
import stubserver.Store;

/** The material library down to a picture; keyword search with history; the news category. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /**
     * Stub server handle, used to query the collects and fashion_infos tables.
     */
    private StubServer server;
    private BaseActivity host;

    @Before
    public void setUp() {
        server = TestServer.start();
        host = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    /**
     * Asserts the started class, then builds that activity from the same intent so its extras
     * arrive.
     */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().visible().get();
    }

    private static int count(RecyclerView rv) {
        return rv == null || rv.getAdapter() == null ? -1 : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /**
     * Returns rv_list from the first fragment of type cls whose view exists, or null. count turns
     * that null into -1, so a size check stays false until the fragment is attached and inflated.
     */
    private static RecyclerView list(FragmentActivity a, Class<?> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.getView() != null) return f.getView().findViewById(R.id.rv_list);
        }
        return null;
    }

    @Test
    public void materialLibraryDownToAPicture() {
        // Saves user 1 so the like below is stored with user_id 1.
        UserSave.saveUserId(1, host);
        LoadinforActivity.start(host, "鞋材", "50");
        LoadinforActivity lib = next(host, LoadinforActivity.class);
        RecyclerView labels = lib.findViewById(R.id.rvLabel);
        TestServer.waitFor(() -> labels.getAdapter() != null && labels.getAdapter().getItemCount() == 3); // 全部, 鞋底, 鞋跟
        // Before a label is picked, the subclass list shows three items.
        TestServer.waitFor(() -> count(list(lib, SmailclassFragment.class)) == 3);
        ThemesTest.row(labels, 1).findViewById(R.id.smclassView).performClick(); // 鞋底
        // After label 1 is chosen the list holds two items. The fragment's list is looked up again
        // on each check rather than kept.
        TestServer.waitFor(() -> count(list(lib, SmailclassFragment.class)) == 2);

        ThemesTest.row(list(lib, SmailclassFragment.class), 0).findViewById(R.id.smail_button).performClick(); // 橡胶底
        InformationActivity info = next(lib, InformationActivity.class);
        TestServer.waitFor(() -> count(list(info, InformationFragment.class)) == 3);
        // Clicking a picture's image shows a dialog fragment tagged dialog, found after the
        // pending transactions run.
        ThemesTest.row(list(info, InformationFragment.class), 0).findViewById(R.id.iv).performClick();
        info.getSupportFragmentManager().executePendingTransactions();
        DialogFragment picture = (DialogFragment) info.getSupportFragmentManager().findFragmentByTag("dialog");
        picture.getDialog().findViewById(R.id.ivLove).performClick();
        // Liking must add exactly one collects row for info 1 and user 1.
        TestServer.waitFor(() -> server.store().where("collects", c -> Store.str(c, "info_id").equals("1") && Store.str(c, "user_id").equals("1")).size() == 1);
        picture.getDialog().findViewById(R.id.ivDownLoad).performClick();
        // The download click must raise info 1's downnum to 1.
        TestServer.waitFor(() -> Store.str(server.store().find("fashion_infos", "id", "1"), "downnum").equals("1"));
    }

    @Test
    public void keywordSearchShowsPicturesAndThemesAndKeepsHistory() {
        SearchActivity.start(host);
        SearchActivity a = next(host, SearchActivity.class);
        // v_search1 is clicked before typing into tv_search2 and submitting with tv_search.
        a.findViewById(R.id.v_search1).performClick();
        ((EditText) a.findViewById(R.id.tv_search2)).setText("橡胶");
        a.findViewById(R.id.tv_search).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Three pictures and no themes match. Because count is -1 without an adapter, the 0 check
        // also needs the theme list to exist.
        TestServer.waitFor(() -> count(list(a, InformationFragment.class)) == 3);
        TestServer.waitFor(() -> count(list(a, ThemeArticleListFragment.class)) == 0);
        RecyclerView history = a.findViewById(R.id.rv_list);
        // One search has been made, so the history list holds one entry.
        assertEquals(1, history.getAdapter().getItemCount());

        ((EditText) a.findViewById(R.id.tv_search2)).setText(""); // an empty keyword is sent as it is: everything matches
        a.findViewById(R.id.tv_search).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // The expected size comes from the store, so the check follows however many fashion_infos
        // rows are seeded.
        int all = server.store().table("fashion_infos").size();
        TestServer.waitFor(() -> count(list(a, InformationFragment.class)) == all);
    }

    @Test
    public void newsCategoryListsItsArticles() {
        NewsActivity.start(host, "资讯", "41");
        NewsActivity a = next(host, NewsActivity.class);
        // Category 41 lists three articles; the list is looked up again on every check.
        TestServer.waitFor(() -> count(a.findViewById(R.id.rv_list)) == 3);
    }
}
