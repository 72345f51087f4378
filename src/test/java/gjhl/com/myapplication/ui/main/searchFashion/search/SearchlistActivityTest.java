/*
 * Checks, under Robolectric, that SearchlistActivity shows a category list and a section list of
 * equal length, and that tapping a category updates the selection. The activity is reached the way
 * the app reaches it: a BaseActivity host calls the static start, the shadow captures the intent
 * that results, and that intent builds the activity under test.
 */
package gjhl.com.myapplication.ui.main.searchFashion.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.http.httpObject.LeftBean;
import gjhl.com.myapplication.ui.base.BaseActivity;

/** The style categories on the left, their sections on the right, linked by a tap. */
@RunWith(RobolectricTestRunner.class)
public class SearchlistActivityTest {

    @Test
    public void tappingACategorySelectsItAndShowsItsSection() {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        SearchlistActivity.start(host, "", "");
        // start only fires an intent from the host; capturing it keeps its extras, here two empty
        // strings, for the build below.
        Intent intent = shadowOf(host).getNextStartedActivity();
        SearchlistActivity a = Robolectric.buildActivity(SearchlistActivity.class, intent).setup().visible().get();

        RecyclerView left = a.findViewById(R.id.recycler_left);
        RecyclerView right = a.findViewById(R.id.recycler_right);
        assertEquals(7, left.getAdapter().getItemCount());
        assertEquals(7, right.getAdapter().getItemCount());
        assertEquals("全部款式", ((TextView) left.getChildAt(0).findViewById(R.id.smclassView)).getText().toString());
        assertEquals("全部款式", ((TextView) right.getChildAt(0).findViewById(R.id.text_title)).getText().toString());

        left.getChildAt(2).performClick(); // 篮球鞋
        // Runs the work that the click posted to the main looper, so the selection is set before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        LeftAdapter adapter = (LeftAdapter) left.getAdapter();
        assertTrue(adapter.getItem(2).isSelected());
        assertFalse(adapter.getItem(0).isSelected());
        LeftBean picked = adapter.getItem(2);
        assertEquals("篮球鞋", picked.getTitle());
    }
}
