package gjhl.com.myapplication.ui.main.HumanCenter;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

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

/** Job 6: my posts: design posts, job offers, resumes, rentals, one tab each. */
@RunWith(RobolectricTestRunner.class)
public class MyFbActivityTest {

    private static RecyclerView tab(MyFbActivity a, int position) {
        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(position);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment f = a.getSupportFragmentManager().getFragments().get(position);
        return f.getView().findViewById(R.id.rv_list);
    }

    @Test
    public void myPostsAndMyJobs() {
        StubServer server = TestServer.start();
        UserSave.saveUserId(1L, RuntimeEnvironment.getApplication());
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MyFbActivity.class)
                .putExtra("companyjobnum", "0").putExtra("resumenum", "0");
        MyFbActivity a = Robolectric.buildActivity(MyFbActivity.class, i).setup().get();
        int posts = server.store().where("dynamics", d -> Store.str(d, "user_id").equals("1") && Store.str(d, "type").equals("1")).size();
        RecyclerView mine = tab(a, 0);
        TestServer.waitFor(() -> RecyclerRows.count(mine) == posts);
        int jobs = server.store().findAll("job_postings", "user_id", "1").size();
        RecyclerView offers = tab(a, 1);
        TestServer.waitFor(() -> RecyclerRows.count(offers) == jobs);
        assertEquals(posts > 0, true);
    }
}
