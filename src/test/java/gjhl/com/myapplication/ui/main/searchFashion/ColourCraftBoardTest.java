/*
 * Drives the colour-scheme, craft-detail and rent/sell board screens under Robolectric against the
 * stub server that TestServer.start returns. Each test checks what each screen shows and what it
 * changes in the server's store. Each test starts from a bare BaseActivity host and launches a
 * screen through its static start method. It then follows the intent that screen started with
 * next, which asserts the target class before building the activity. List sizes are read through
 * count, and some tests edit store rows mid-flow, before the screen that reads them loads.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import gjhl.com.myapplication.GeocoderWithAddress;
import gjhl.com.myapplication.R;
import gjhl.com.myapplication.TestServer;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.main.DesignHome.sendDynamic.ZlPublishActivity;
import gjhl.com.myapplication.ui.main.searchFashion.search.SubjectColorDetailActivity;
import gjhl.com.myapplication.ui.main.searchFashion.search.ThemeArticleList4Activity;
import gjhl.com.myapplication.ui.main.searchFashion.search.ZlDetailActivity;
import stubserver.StubServer;

/** Colour schemes (latest, detail, past ones); craft details; the rent/sell board. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GeocoderWithAddress.class)
public class ColourCraftBoardTest {
    /**
     * Stub server handle, used to edit and query its store; a new one is taken in every setUp.
     */
    private StubServer server;
    /**
     * Bare activity that starts the first screen of each test; next reads the intents it started.
     */
    private BaseActivity host;

    @Before
    public void setUp() {
        server = TestServer.start();
        host = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    /**
     * Takes one intent that from started and fails if it targets a class other than cls. It then
     * creates, starts, resumes and shows that activity with the same intent, so its extras reach
     * the screen. If nothing was started the intent is null and getComponent throws instead of the
     * assertion failing.
     */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().visible().get();
    }

    /**
     * Gives -1 while the view or its adapter is missing, so a check for an exact size, even 0, is
     * false until a BaseQuickAdapter with data exists.
     */
    private static int count(RecyclerView rv) {
        return rv == null || rv.getAdapter() == null ? -1 : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /**
     * The id must name a TextView in a, otherwise the cast throws.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void colourSchemesLatestDetailAndPast() {
        // Theme id 17 opens the latest scheme; the wait on a non-empty description covers its
        // asynchronous load.
        ThemeArticleColorActivity.start(host, "17");
        ThemeArticleColorActivity latest = next(host, ThemeArticleColorActivity.class);
        TestServer.waitFor(() -> text(latest, R.id.tvcondec).length() > 0);
        assertEquals("2027春夏流行色：珊瑚橙", text(latest, R.id.tvcondec));
        latest.findViewById(R.id.colorlogin).performClick();
        SubjectColorDetailActivity detail = next(latest, SubjectColorDetailActivity.class);
        TestServer.waitFor(() -> text(detail, R.id.colornumstr).length() > 0);
        assertEquals("#FF7F50,#FFD700,#2E8B57", text(detail, R.id.colornumstr));
        // The store is edited before the past-schemes list is opened, so that list's request
        // already sees article 6 with one paragraph and one image.
        server.store().find("fashion_articles", "id", "6").addProperty("content", "<p>深海蓝</p><img src=\"c6a.png\"/>");
        detail.findViewById(R.id.logincolor).performClick();
        ThemeColorListActivity past = next(detail, ThemeColorListActivity.class);
        RecyclerView rv = past.findViewById(R.id.rv_list);
        // Two past schemes are expected before the looper idle lets pending main-thread row work
        // finish.
        TestServer.waitFor(() -> count(rv) == 2);
        shadowOf(Looper.getMainLooper()).idle(); // a scheme with one image shows in its row
        // ThemesTest.row lays the list out tall so row 1 has a view holder to read.
        assertEquals("2026秋冬流行色：深海蓝", ((TextView) ThemesTest.row(rv, 1).findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void craftDetailsShowTheTopAndDetailRows() {
        ThemeArticleList4Activity.start(host, "24");
        ThemeArticleList4Activity a = next(host, ThemeArticleList4Activity.class);
        // Runs main-looper tasks due within the next 50 ms before the lists are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Each check looks both lists up again, and each must hold exactly one item.
        TestServer.waitFor(() -> a.findViewById(R.id.rv_xjTop) != null && count(a.findViewById(R.id.rv_xjTop)) == 1
                && count(a.findViewById(R.id.rv_xjdep)) == 1);
    }

    @Test
    public void rentBoardListsOpensPublishesAndDeletesOnesOwnPost() {
        // User 1 is saved before the board starts, so its requests and the delete below run as
        // that user.
        UserSave.saveUserId(1, host);
        ThemeArticleList3Activity.start(host, "租赁转售", 5);
        ThemeArticleList3Activity board = next(host, ThemeArticleList3Activity.class);
        RecyclerView rv = board.findViewById(R.id.rv_list);
        // Two seeded posts: row 0 is the user's own post with id 20, row 1 another post with id
        // 19.
        TestServer.waitFor(() -> count(rv) == 2);
        ThemesTest.row(rv, 1).findViewById(R.id.vAll).performClick(); // 厂房出租
        ZlDetailActivity detail = next(board, ZlDetailActivity.class);
        // The detail screen receives the post id as the string extra id.
        assertEquals("19", detail.getIntent().getStringExtra("id"));

        // Only the started intent's class is checked; the publish screen is not built here.
        board.findViewById(R.id.myFbZl).performClick();
        assertEquals(ZlPublishActivity.class.getName(), shadowOf(board).getNextStartedActivity().getComponent().getClassName());

        ThemesTest.row(rv, 0).findViewById(R.id.vAll).performLongClick(); // the user's own 设备转让
        // Runs the pending transaction so the confirmation dialog tagged dialog can be found right
        // away.
        board.getSupportFragmentManager().executePendingTransactions();
        DialogFragment ask = (DialogFragment) board.getSupportFragmentManager().findFragmentByTag("dialog");
        ask.getDialog().findViewById(R.id.tv_confirm).performClick();
        // Post 20 must leave dynamics while post 19 stays, so the delete hits only the
        // long-pressed row.
        TestServer.waitFor(() -> server.store().find("dynamics", "id", "20") == null);
        assertTrue(server.store().find("dynamics", "id", "19") != null);
    }

    @Test
    public void aRentPostShowsOnTheBoardAsTyped() {
        UserSave.saveUserId(1, host);
        // Sets the place the GeocoderWithAddress shadow from @Config reports; the spinner check
        // below expects its city.
        GeocoderWithAddress.placeDevice("广东省", "深圳市");
        ThemeArticleList3Activity.start(host, "租赁转售", 5);
        // The controller is kept rather than using next, so the board can be paused and resumed
        // after publishing.
        ActivityController<ThemeArticleList3Activity> boardController = Robolectric.buildActivity(ThemeArticleList3Activity.class,
                shadowOf(host).getNextStartedActivity()).setup().visible();
        ThemeArticleList3Activity board = boardController.get();
        board.findViewById(R.id.myFbZl).performClick();
        ZlPublishActivity publish = next(board, ZlPublishActivity.class);
        Spinner city = publish.findViewById(R.id.spinner);
        TestServer.waitFor(() -> city.getAdapter() != null); // the province's cities, the located one chosen
        assertEquals("深圳市", city.getSelectedItem().toString());
        ((EditText) publish.findViewById(R.id.editText)).setText("二手缝纫机出售 九成新");
        publish.findViewById(R.id.tvPublish).performClick();
        // Publishing ends with the publish screen finishing.
        TestServer.waitFor(publish::isFinishing);

        boardController.pause().resume(); // back on the board, which reloads
        RecyclerView rv = board.findViewById(R.id.rv_list);
        // The new post comes first, with the spinner's city in 『』 before the typed text.
        TestServer.waitFor(() -> count(rv) == 3);
        assertEquals("『深圳市』二手缝纫机出售 九成新", ((TextView) ThemesTest.row(rv, 0).findViewById(R.id.tvTitle)).getText().toString());
    }
}
