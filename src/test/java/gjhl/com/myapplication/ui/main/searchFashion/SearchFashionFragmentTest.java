/*
 * Hosts the home dashboard fragment alone in a visible BaseActivity and checks that its lists show
 * what the stub server sends. It also checks that each tap starts the expected screen. showHome
 * adds a new fragment instance to the host's content view, waits for the category list's adapter
 * and idles the main looper before returning the fragment's view. next reads one started intent
 * from the host and returns its target class, or null when nothing was started, so it can also
 * show that a tap opened nothing.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.TestServer;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.main.NewsActivity;
import gjhl.com.myapplication.ui.main.calendarviewproject.CalendarActivity;
import gjhl.com.myapplication.ui.main.login.LoginActivity;
import gjhl.com.myapplication.ui.main.searchFashion.search.LoadinforActivity;
import gjhl.com.myapplication.ui.main.searchFashion.search.SearchActivity;
import gjhl.com.myapplication.ui.main.searchFashion.search.SearchlistActivity;
import gjhl.com.myapplication.ui.main.searchFashion.search.SubjectDetailActivity;
import gjhl.com.myapplication.ui.main.searchFashion.search.ThemeArticleList4Activity;
import gjhl.com.myapplication.ui.main.searchFashion.search.ThemeNewsListActivity;

/** The home dashboard (hosted alone) shows what the server sent; its exits open their screens. */
@RunWith(RobolectricTestRunner.class)
public class SearchFashionFragmentTest {
    /**
     * Kept so tearDown can pause, stop and destroy the host.
     */
    private ActivityController<BaseActivity> hostController;
    private BaseActivity host;

    @Before
    public void setUp() {
        // The server handle is not kept, since these tests check only screens and intents.
        TestServer.start();
        // The host is made visible so the fragment's views sit in a shown window.
        hostController = Robolectric.buildActivity(BaseActivity.class).setup().visible();
        host = hostController.get();
        // the first-start service prompt has been answered
        host.getSharedPreferences("firstlogo", 0).edit().putBoolean("firstlogotag", false).commit();
    }

    @After
    public void tearDown() {
        hostController.pause().stop().destroy(); // the home's views go, and with them the carousel's timer
    }

    private View showHome() {
        SearchFashionFragment f = SearchFashionFragment.newInstance();
        // commitNow attaches the fragment synchronously, so getView is non-null below. Each call
        // adds another fragment, so a second call in one test builds a fresh home.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        RecyclerView cates = f.getView().findViewById(R.id.textRv);
        // The wait ends once the categories have an adapter; the idle then runs posted main-thread
        // work before the view is handed back.
        TestServer.waitFor(() -> cates.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        return f.getView();
    }

    private Class<?> next() {
        Intent i = shadowOf(host).getNextStartedActivity();
        // Each call consumes one started intent, so a check never sees a start that an earlier
        // call already read.
        return i == null ? null : shadowOf(i).getIntentClass();
    }

    @Test
    public void showsTheDashboardAndItsExits() {
        View home = showHome();
        RecyclerView cates = home.findViewById(R.id.textRv);
        assertEquals(5, cates.getAdapter().getItemCount()); // 今日新款 + the four categories
        assertEquals("今日新款", ((TextView) cates.getChildAt(0).findViewById(R.id.textView)).getText().toString());
        assertEquals(5, ((RecyclerView) home.findViewById(R.id.rvTheme)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.newsrec)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.dayprorec)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.resumerec)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.jobrec)).getAdapter().getItemCount());
        assertEquals(2, ((ViewFlipper) home.findViewById(R.id.tvHorn)).getChildCount());

        // Each exit is tapped and its intent read at once, so an extra start from any tap would
        // shift the later checks.
        cates.getChildAt(0).findViewById(R.id.textView).performClick();
        assertEquals(CalendarActivity.class, next());
        cates.getChildAt(1).findViewById(R.id.textView).performClick(); // 41 资讯
        assertEquals(NewsActivity.class, next());
        cates.getChildAt(2).findViewById(R.id.textView).performClick(); // 47 行业新闻
        assertEquals(ThemeArticleListActivity.class, next());
        cates.getChildAt(3).findViewById(R.id.textView).performClick(); // 50 鞋材
        assertEquals(LoadinforActivity.class, next());
        home.findViewById(R.id.llSearch).performClick();
        assertEquals(SearchlistActivity.class, next());
        home.findViewById(R.id.tvThemMore).performClick();
        assertEquals(ThemeListActivity.class, next());
        home.findViewById(R.id.newsmore).performClick();
        assertEquals(ThemeNewsListActivity.class, next());
        home.findViewById(R.id.vMessage).performClick();
        assertEquals(SystemMessageActivity.class, next());
        home.findViewById(R.id.ivHome).performClick(); // logged out: login first
        assertEquals(LoginActivity.class, next());
    }

    @Test
    public void themeGridOpensEachThemesOwnScreen() {
        RecyclerView grid = showHome().findViewById(R.id.rvTheme);
        // The classes follow the grid's order, so opens[i] must stay aligned with the seeded theme
        // order.
        Class<?>[] opens = {ThemeArticleListActivity.class, ThemeArticleColorActivity.class, // 16 行业新闻, 17 流行色
                NewTodayActivity.class, ThemeArticleCalender3Activity.class, ThemeArticleList4Activity.class}; // 21, 22, 24
        for (int i = 0; i < opens.length; i++) {
            // ThemesTest.row lays the grid out tall so every position has a view holder.
            ThemesTest.row(grid, i).findViewById(R.id.vAll).performClick();
            assertEquals(opens[i], next());
        }
    }

    @Test
    public void theCategoriesScreenOpensKeywordSearch() {
        showHome().findViewById(R.id.llSearch).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        // The started intent is built into a real SearchlistActivity so its own search button can
        // be tapped.
        SearchlistActivity categories = Robolectric.buildActivity(SearchlistActivity.class, intent).setup().visible().get();
        categories.findViewById(R.id.tvSearch).performClick();
        assertEquals(SearchActivity.class, shadowOf(shadowOf(categories).getNextStartedActivity()).getIntentClass());
    }

    @Test
    public void membersOnlyNewsAsksANonMemberForMembership() {
        RecyclerView news = showHome().findViewById(R.id.newsrec);
        View vipRow = ThemesTest.row(news, 2);
        // Row 2 is confirmed by its title before it is tapped.
        assertEquals("面料价格周报", ((TextView) vipRow.findViewById(R.id.tvTitle)).getText().toString());
        vipRow.findViewById(R.id.vAll).performClick();
        // Makes the fragment tagged pop findable. assertNull(next()) then shows that the tap
        // started no screen.
        host.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(host.getSupportFragmentManager().findFragmentByTag("pop")); // the VIP prompt
        assertNull(next());
        ThemesTest.row(news, 0).findViewById(R.id.vAll).performClick(); // a free one opens
        assertEquals(SubjectDetailActivity.class, next());
    }

    @Test
    public void unreadMessagesShowTheDotOnlyWhenLoggedIn() {
        // The first home is built before any user is saved, so the dot is INVISIBLE. The second
        // showHome after saving user 1 adds a new fragment that sees the login.
        assertEquals(View.INVISIBLE, showHome().findViewById(R.id.tvMessageRedPoint).getVisibility());
        UserSave.saveUserId(1, host);
        View home = showHome();
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvMessageRedPoint).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.vMessage).getVisibility()); // the way to the messages
    }
}
