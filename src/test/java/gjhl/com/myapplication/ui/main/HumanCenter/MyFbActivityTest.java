/*
 * Opens MyFbActivity as user 2 and checks that each of its four ViewPager tabs shows as many rows
 * as the StubServer holds for that user: design posts of type 1 in dynamics, job_postings,
 * job_resumes, and the one rental of type 5 that the test inserts. Expected counts are taken from
 * the store before any comparison, so the test follows whatever seed data the server starts with.
 */
package gjhl.com.myapplication.ui.main.HumanCenter;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.RecyclerRows;
import gjhl.com.myapplication.TestServer;
import gjhl.com.myapplication.common.UserSave;
import stubserver.Store;
import stubserver.StubServer;

/** My posts (MyFbActivity): design posts, job offers, resumes, rentals, one tab each. */
@RunWith(RobolectricTestRunner.class)
public class MyFbActivityTest {

    private static RecyclerView tab(MyFbActivity a, int position) {
        ViewPager pager = a.findViewById(R.id.view_pager);
        pager.setCurrentItem(position);
        // Idling the main looper applies the page change before the page's fragment and its
        // rv_list are read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
        return f.getView().findViewById(R.id.rv_list);
    }

    private static int rows(StubServer server, String table, String type) {
        // Counts user 2's rows in the table; a null type counts every row whatever its type column
        // holds.
        return server.store().where(table, r -> Store.str(r, "user_id").equals("2") && (type == null || Store.str(r, "type").equals(type))).size();
    }

    @Test
    public void myPostsJobsResumesAndRentals() {
        StubServer server = TestServer.start();
        JsonObject rental = new JsonObject();
        rental.addProperty("user_id", "2");
        rental.addProperty("type", "5");
        rental.addProperty("title", "厂房出租");
        rental.addProperty("content", "一楼五百平");
        rental.addProperty("images", "");
        rental.addProperty("createtime", Store.now());
        server.store().insert("dynamics", rental);
        UserSave.saveUserId(2L, RuntimeEnvironment.getApplication());
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MyFbActivity.class)
                .putExtra("companyjobnum", "3").putExtra("resumenum", "1");
        MyFbActivity a = Robolectric.buildActivity(MyFbActivity.class, i).setup().get();
        // The rentals tab expects exactly the one row inserted above; the other three counts come
        // from the store.
        int[] expected = {rows(server, "dynamics", "1"), rows(server, "job_postings", null), rows(server, "job_resumes", null), 1};
        for (int t = 0; t < 4; t++) {
            // Each expected count must be above 0, so a tab that shows nothing cannot pass by
            // matching an empty table.
            assertTrue(expected[t] > 0);
            RecyclerView list = tab(a, t);
            int want = expected[t];
            // want is copied into a local so the lambda captures a value that does not change; the
            // loop variable t could not be captured.
            TestServer.waitFor(() -> RecyclerRows.count(list) == want);
        }
    }
}
