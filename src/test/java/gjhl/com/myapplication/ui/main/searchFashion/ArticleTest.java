/*
 * Opens article and gallery screens through their static start methods from a host activity and
 * builds each from the intent the host started. It waits for text views to fill from the server.
 * Two tests build the screen and tap share while holding the server store's monitor, which the
 * comments there rely on to keep the reply back until the block ends. The reading test toggles
 * praise and collect twice each and posts a comment, checking store rows after every step. The
 * gallery test pages through pictures by the counter text.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.TestServer;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.main.searchFashion.search.DayImagesActivity;
import gjhl.com.myapplication.ui.main.searchFashion.search.SubjectDetailActivity;
import gjhl.com.myapplication.ui.main.searchFashion.search.SubjectImagesDetailActivity;
import stubserver.StubServer;
import stubserver.Store;

/** A carousel item; reading an article (praise, collect, comment, share); the picture galleries. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest {
    private StubServer server;
    private BaseActivity host;

    @Before
    public void setUp() {
        server = TestServer.start();
        host = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    /**
     * Builds the most recent activity the host started and takes it to visible, so it is laid out
     * before the tests touch it.
     */
    private <T extends Activity> T next(Class<T> cls) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(cls, intent).setup().visible().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void carouselItemShowsItsArticle() {
        CarouselDetailActivity.start(host, "1");
        CarouselDetailActivity a;
        synchronized (server.store()) { // share is tapped before the reply: nothing to share yet
            a = next(CarouselDetailActivity.class);
            a.findViewById(R.id.ivShare).performClick();
        }
        // The title filling is the sign that the reply arrived once the lock was released.
        TestServer.waitFor(() -> text(a, R.id.tvTitle).length() > 0);
        assertEquals("2027春夏鞋履趋势", text(a, R.id.tvTitle));
        assertEquals("编辑部", text(a, R.id.tvAuthorAndTime));
        // The time shows the seeded date in yyyy-MM-dd form followed by the stored clock time.
        assertEquals(java.time.LocalDate.now().minusDays(1) + " 09:00:00", text(a, R.id.tvTime)); // seeded as yesterday
    }

    @Test
    public void readingAnArticlePraisesCollectsCommentsAndShares() {
        // A saved user id, so praise, collect and comment below run as user 1.
        UserSave.saveUserId(1, host);
        SubjectDetailActivity.start(host, "4", "展会预告");
        SubjectDetailActivity a;
        synchronized (server.store()) { // the server answers once the screen is laid out, as over a real network
            a = next(SubjectDetailActivity.class);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // a few frames: the list shows its header
            a.findViewById(R.id.ivShare).performClick(); // before the reply: nothing to share yet
            // No share dialog fragment exists while the article is still unloaded.
            assertNull(a.getSupportFragmentManager().findFragmentByTag("dialog"));
        }
        TestServer.waitFor(() -> text(a, R.id.tvTitle).length() > 0);
        assertEquals("展会预告：广州鞋展", text(a, R.id.tvTitle));
        assertEquals("0", text(a, R.id.tvPraiseNum));

        a.findViewById(R.id.vPraise).performClick();
        // Also waits for vPraise to be clickable again, so the second tap comes only after the
        // first request has settled.
        TestServer.waitFor(() -> text(a, R.id.tvPraiseNum).equals("1") && a.findViewById(R.id.vPraise).isClickable());
        assertEquals(1, server.store().findAll("praises", "info_id", "4").size());
        a.findViewById(R.id.vPraise).performClick();
        // The second tap undoes the praise: the count returns to 0 and the store row for article 4
        // is removed.
        TestServer.waitFor(() -> text(a, R.id.tvPraiseNum).equals("0") && server.store().findAll("praises", "info_id", "4").isEmpty());

        a.findViewById(R.id.ivLove).performClick(); // collect: news articles are collected as type 3
        TestServer.waitFor(() -> server.store().where("collects", c -> Store.str(c, "info_id").equals("4") && Store.str(c, "type").equals("3")).size() == 1);
        a.findViewById(R.id.ivLove).performClick();
        // Tapping again removes the collect row.
        TestServer.waitFor(() -> server.store().findAll("collects", "info_id", "4").isEmpty());

        ((EditText) a.findViewById(R.id.etSendComment)).setText("很有用");
        a.findViewById(R.id.tvSend).performClick();
        // The comment is stored against art_id 4 with type 1.
        TestServer.waitFor(() -> server.store().where("comments", c -> Store.str(c, "art_id").equals("4") && Store.str(c, "type").equals("1")).size() == 1);

        a.findViewById(R.id.ivShare).performClick();
        // Runs the pending fragment transaction that shows the share sheet, so findFragmentByTag
        // can see it.
        a.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("dialog")); // the share sheet (its services are stand-ins)
    }

    @Test
    public void galleriesPageThroughPictures() {
        SubjectImagesDetailActivity.start(host, "7", "女靴新款图集");
        SubjectImagesDetailActivity g = next(SubjectImagesDetailActivity.class);
        TestServer.waitFor(() -> text(g, R.id.textpicnum).length() > 0);
        // The counter reads position/total, starting at 1 of the gallery's 3 pictures.
        assertEquals("1/3", text(g, R.id.textpicnum));
        ((ViewPager) g.findViewById(R.id.ViewPagerqh)).setCurrentItem(2);
        // Item 2 is zero-based, so the counter reads 3/3, updated by setCurrentItem with no looper
        // idle in between.
        assertEquals("3/3", text(g, R.id.textpicnum));

        // Yesterday in yyyy-MM-dd form picks the day whose galleries are shown.
        DayImagesActivity.start(host, "新款", "21", java.time.LocalDate.now().minusDays(1).toString());
        DayImagesActivity d = next(DayImagesActivity.class);
        TestServer.waitFor(() -> text(d, R.id.textpicnum).length() > 0);
        assertEquals("1/5", text(d, R.id.textpicnum)); // the day's two galleries: 2 + 3 pictures
        assertEquals("运动鞋新款图集", text(d, R.id.wztitle));
    }
}
