/*
 * Opens the new-arrivals and release-calendar screens from a host activity and checks what the
 * server data fills in: counters, day tabs, the page fragment for the shown day, and the month
 * list behind the release calendar. Pages are found by scanning the fragment manager for one of a
 * given class whose rv_list holds n rows. The last test draws a month view into a bitmap, sends
 * synthetic touch pairs to swipe to the previous month and tap a day, then checks every header row
 * belongs to that month.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.time.LocalDate;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.TestServer;
import gjhl.com.myapplication.http.httpObject.ThemeBean;
import gjhl.com.myapplication.ui.base.BaseActivity;

/** Today's new arrivals with their day pages; the release calendar and its month list. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {
    private BaseActivity host;

    @Before
    public void setUp() {
        TestServer.start();
        host = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    private <T extends Activity> T next(Class<T> cls) {
        return next(host, cls);
    }

    /**
     * Reads from the given activity, not always the host, because the month list is started by the
     * calendar screen.
     */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(cls, intent).setup().visible().get();
    }

    private static void frames() {
        // 50 ms of looper time lets posted work such as pager page creation run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Whether a page fragment of the given class lists n entries. */
    private static boolean pageWith(FragmentActivity a, Class<?> cls, int n) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // A fragment with no view yet, or whose rv_list or adapter is missing, never matches,
            // because size gives -1 then.
            if (cls.isInstance(f) && f.getView() != null && size(f.getView().findViewById(R.id.rv_list)) == n) return true;
        }
        return false;
    }

    /**
     * A down and an up at the same y, with the up 50 ms later: different x values make a
     * horizontal swipe, equal x values a tap.
     */
    private static void touch(View v, float fromX, float toX, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, toX, y, 0));
    }

    @SuppressWarnings("unchecked")
    private static java.util.List<String> titles(RecyclerView rv) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (Object row : ((BaseQuickAdapter<Object, ?>) rv.getAdapter()).getData()) {
            if (row instanceof ThemeBean.ListsBean.SubjectBean) out.add(((ThemeBean.ListsBean.SubjectBean) row).getTitle());
        }
        return out;
    }

    private static int size(RecyclerView rv) {
        // -1 stands for no list or no adapter yet, so a wait for a count of 0 cannot pass too
        // early.
        return rv == null || rv.getAdapter() == null ? -1 : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    @Test
    public void newArrivalsShowTheLastDaysAndTheirPages() {
        NewTodayActivity.start(host, "今日新款", "21", "1", null);
        NewTodayActivity a = next(NewTodayActivity.class);
        TextView fbnum = a.findViewById(R.id.fbnum);
        TestServer.waitFor(() -> fbnum.getText().length() > 0);
        assertEquals("2", fbnum.getText().toString()); // yesterday's two galleries
        assertEquals("4", ((TextView) a.findViewById(R.id.totalfbnum)).getText().toString());
        // The date tag shows yesterday, the latest day with arrivals, in yyyy-MM-dd form.
        assertEquals(LocalDate.now().minusDays(1).toString(), ((TextView) a.findViewById(R.id.timeTag)).getText().toString());
        // Lets the pager create its pages before they are searched.
        frames();
        TestServer.waitFor(() -> pageWith(a, gjhl.com.myapplication.ui.main.searchFashion.search.NewTodayListFragment.class, 2)); // yesterday's page
    }

    @Test
    public void releaseCalendarShowsItsDaysAndListsTheMonth() {
        ThemeArticleCalender3Activity.start(host, "22");
        ThemeArticleCalender3Activity a = next(ThemeArticleCalender3Activity.class);
        ViewGroup days = a.findViewById(R.id.titleLayout);
        TestServer.waitFor(() -> days.getChildCount() > 0);
        assertEquals(3, days.getChildCount()); // three release days; the last (today) is shown first
        frames();
        TestServer.waitFor(() -> pageWith(a, ThemeCalenderFragment2.class, 2)); // today's page

        // daymore opens the month list from the calendar screen, so next reads the intent from a
        // rather than from host.
        a.findViewById(R.id.daymore).performClick();
        ListCalenderActivity list = next(a, ListCalenderActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_list);
        TestServer.waitFor(() -> size(rv) > 0);
        @SuppressWarnings("unchecked")
        java.util.List<Object> rows = ((BaseQuickAdapter<Object, ?>) rv.getAdapter()).getData();
        LocalDate today = LocalDate.now();
        // The header is month and day without zero padding joined by a comma, e.g. "7,20" for 20
        // July.
        assertEquals(today.getMonthValue() + "," + today.getDayOfMonth(), rows.get(0)); // today's header, then its two releases
        assertEquals("品牌B 新品上市", ((ThemeBean.ListsBean.SubjectBean) rows.get(1)).getTitle());
        assertEquals("品牌C 联名发布", ((ThemeBean.ListsBean.SubjectBean) rows.get(2)).getTitle());

        // swiping to the month before and tapping a day there lists that month alone
        View month = ((ViewGroup) ((ViewGroup) list.findViewById(R.id.calendarView)).getChildAt(1)).getChildAt(0);
        // Drawing into a bitmap of the view's own size puts it through a draw pass as on screen
        // before it is touched.
        month.draw(new Canvas(Bitmap.createBitmap(month.getWidth(), month.getHeight(), Bitmap.Config.ARGB_8888))); // as the screen shows it
        // A left-to-right drag from 10% to 90% of the width, which swipes to the previous month.
        touch(month, month.getWidth() * 0.1f, month.getWidth() * 0.9f, month.getHeight() / 2f);
        // A tap at mid-width and 2.5/6 of the height; with six rows of days that is the middle of
        // the third row.
        touch(month, month.getWidth() / 2f, month.getWidth() / 2f, month.getHeight() * 2.5f / 6);
        // Today's release missing from the titles shows the list was replaced by the tapped month.
        TestServer.waitFor(() -> !titles(rv).contains("品牌B 新品上市"));
        LocalDate d = today.minusMonths(1);
        for (Object row : ((BaseQuickAdapter<Object, ?>) rv.getAdapter()).getData()) {
            // Every header must start with the previous month's number and a comma, e.g. "6," when
            // today is in July, or "12," in January.
            if (row instanceof String) assertTrue(row + "", ((String) row).startsWith(d.getMonthValue() + ","));
        }
    }
}
