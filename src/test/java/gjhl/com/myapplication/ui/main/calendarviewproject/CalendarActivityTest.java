/*
 * Opens the calendar through its static start method from a plain host activity, then calls
 * onCalendarSelect as a tap on yesterday. It checks both the list filled for that day and the
 * marks map, which fills from the server separately.
 */
package gjhl.com.myapplication.ui.main.calendarviewproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.TestServer;
import gjhl.com.myapplication.ui.base.BaseActivity;

/** The new-arrivals calendar marks the days with entries; picking a day lists its entries. */
@RunWith(RobolectricTestRunner.class)
public class CalendarActivityTest {

    @Test
    public void newArrivalsCalendarMarksDaysAndListsThePickedOne() {
        TestServer.start();
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        CalendarActivity.start(host, "2019-7-20", 1);
        CalendarActivity a = Robolectric.buildActivity(CalendarActivity.class, shadowOf(host).getNextStartedActivity()).setup().visible().get();
        // Yesterday is built by hand as a calendar-library day, so its toString matches the keys
        // the activity puts in marks.
        LocalDate y = LocalDate.now().minusDays(1);
        com.haibin.calendarview.Calendar day = new com.haibin.calendarview.Calendar();
        day.setYear(y.getYear());
        day.setMonth(y.getMonthValue());
        day.setDay(y.getDayOfMonth());
        a.onCalendarSelect(day, true); // as a tap on yesterday
        RecyclerView rv = a.findViewById(R.id.rv_list);
        // The list and the marks fill from separate replies, so each is awaited on its own before
        // asserting.
        TestServer.waitFor(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 2);
        TestServer.waitFor(() -> !a.marks.isEmpty());
        assertTrue(a.marks.containsKey(day.toString()));
        // The mark for yesterday carries "2" as its first scheme, the same as the two entries
        // listed for that day.
        assertEquals("2", a.marks.get(day.toString()).getSchemes().get(0).getScheme());
        assertEquals(View.VISIBLE, a.findViewById(R.id.calendarView).getVisibility());
    }
}
