package gjhl.com.myapplication.ui.main.DesignHome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.TestServer;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.httpObject.DesignHomeBean;
import gjhl.com.myapplication.ui.base.BaseActivity;

/** Job 1: the design home (hosted alone until MainActivity hosts it as a tab). */
@RunWith(RobolectricTestRunner.class)
public class DesignHomeFragmentTest {

    @Test
    public void browseSectionsTabsAndPages() {
        TestServer.start();
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        UserSave.saveUserId(1, host);
        DesignHomeFragment home = DesignHomeFragment.newInstance(1);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        View root = home.getView();

        // 动态吧, newest first: a page of 10, then the 11th on scrolling to the end
        ViewPager posts = root.findViewById(R.id.view_pager);
        TestServer.waitFor(() -> DesignTests.pageList(posts, 0) != null);
        RecyclerView newest = DesignTests.pageList(posts, 0);
        DesignTests.waitRows(newest, 10);
        assertEquals("11", ((DesignHomeBean.ListsBean) DesignTests.adapter(newest).getData().get(0)).getId());
        newest.scrollToPosition(newest.getAdapter().getItemCount() - 1);
        DesignTests.waitRows(newest, 11);

        // 关注: the posts of the people user 1 follows (user 2 wrote 9 of them)
        posts.setCurrentItem(1);
        TestServer.waitFor(() -> DesignTests.pageList(posts, 1) != null);
        DesignTests.waitRows(DesignTests.pageList(posts, 1), 9);

        // 作品欣赏: works, the most viewed first
        root.findViewById(R.id.iv1).performClick();
        assertEquals(View.GONE, posts.getVisibility());
        ViewPager works = root.findViewById(R.id.view_pager2);
        TestServer.waitFor(() -> DesignTests.pageList(works, 0) != null);
        RecyclerView workList = DesignTests.pageList(works, 0);
        DesignTests.waitRows(workList, 2);
        assertEquals("12", ((DesignHomeBean.ListsBean) DesignTests.adapter(workList).getData().get(0)).getId());

        // 设计师 and 圈子 (皮料圈 tab: smalltype 1), with the circle publish bar shown
        root.findViewById(R.id.iv2).performClick();
        ViewPager designers = root.findViewById(R.id.view_pager3);
        TestServer.waitFor(() -> DesignTests.pageList(designers, 0) != null);
        DesignTests.waitRows(DesignTests.pageList(designers, 0), 2);
        root.findViewById(R.id.ivCircle).performClick();
        assertTrue(root.findViewById(R.id.fbBox).getVisibility() == View.VISIBLE);
        ViewPager circles = root.findViewById(R.id.view_pager4);
        TestServer.waitFor(() -> DesignTests.pageList(circles, 0) != null);
        DesignTests.waitRows(DesignTests.pageList(circles, 0), 1);
    }
}
