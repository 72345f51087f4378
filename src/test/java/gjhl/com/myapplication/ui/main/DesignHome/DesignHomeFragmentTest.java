/*
 * Drives the design home, the DesignHomeFragment on tab 1 of MainActivity, against a freshly reset
 * StubServer with user 1 logged in. designTab builds MainActivity from the intent
 * MainActivity.start fires and returns the fragment's root view, keeping the activity in host so
 * that started can read what it launches. The tests switch among the sections 动态吧, 作品欣赏, 设计师 and
 * 圈子 by clicking their header images, and check the tab strip and pager each shows and the publish
 * screen each opens. They also publish a work and follow the circle section into a circle's
 * article.
 */
package gjhl.com.myapplication.ui.main.DesignHome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import gjhl.com.myapplication.MainActivity;
import gjhl.com.myapplication.R;
import gjhl.com.myapplication.TestServer;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.httpObject.DesignHomeBean;
import gjhl.com.myapplication.ui.main.DesignHome.sendDynamic.DesignPublishActivity;
import gjhl.com.myapplication.ui.main.DesignHome.sendDynamic.DynamicPublishActivity;
import gjhl.com.myapplication.ui.main.DesignHome.sendDynamic.QzPublishActivity;
import gjhl.com.myapplication.ui.main.DesignHome.sendDynamic.WorkPublishActivity;
import gjhl.com.myapplication.ui.main.searchFashion.search.SubjectDetailActivity;
import stubserver.StubServer;

/** The design home, tab 1 of MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class DesignHomeFragmentTest {

    /**
     * Set by designTab. started reads the activities this host launched, so every test calls
     * designTab first.
     */
    private MainActivity host;

    /** Logged in as user 1, the design tab (tab 1) of MainActivity: its root view. */
    private View designTab() {
        TestServer.start();
        UserSave.saveUserId(1, RuntimeEnvironment.getApplication());
        // In Robolectric the start is only recorded. The intent is taken back and used to build
        // the activity, which is how tab index 1 reaches the pager.
        MainActivity.start(RuntimeEnvironment.getApplication(), 1);
        Intent start = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        host = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        assertEquals(1, host.wViewPage.viewPager.getCurrentItem());
        DesignHomeFragment home = null;
        // If several DesignHomeFragments were attached, the last one found is used. If none is
        // attached, home stays null and getView throws.
        for (Fragment f : host.getSupportFragmentManager().getFragments()) if (f instanceof DesignHomeFragment) home = (DesignHomeFragment) f;
        return home.getView();
    }

    private String started() {
        // getNextStartedActivity removes the intent it returns, so two calls in a row report two
        // different starts.
        return Shadows.shadowOf(host).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void browseSectionsTabsAndPages() {
        View root = designTab();
        // the four header pictures come from the server
        TestServer.waitFor(() -> ((ImageView) root.findViewById(R.id.iv3)).getDrawable() != null
                && ((ImageView) root.findViewById(R.id.ivCircle)).getDrawable() != null);

        // 动态吧, newest first: a page of 10, then the 11th on scrolling to the end
        ViewPager posts = root.findViewById(R.id.view_pager);
        TestServer.waitFor(() -> DesignTests.pageList(posts, 0) != null);
        RecyclerView newest = DesignTests.pageList(posts, 0);
        DesignTests.waitRows(newest, 10);
        assertEquals("11", ((DesignHomeBean.ListsBean) DesignTests.adapter(newest).getData().get(0)).getId());
        // the 11th post's title holds a bare "%", which does not URL-decode: it shows as typed
        StubServer.start().store().find("dynamics", "id", "1").addProperty("title", "面料省50%");
        // Scrolling to the last adapter position is what makes the list request its next page.
        newest.scrollToPosition(newest.getAdapter().getItemCount() - 1);
        DesignTests.waitRows(newest, 11);

        // 关注: the posts of the people user 1 follows (user 2 wrote 9 of them)
        posts.setCurrentItem(1);
        TestServer.waitFor(() -> DesignTests.pageList(posts, 1) != null);
        DesignTests.waitRows(DesignTests.pageList(posts, 1), 9);

        // 作品欣赏: works, the most viewed first
        root.findViewById(R.id.iv1).performClick();
        // Showing 作品欣赏 hides the 动态吧 pager.
        assertEquals(View.GONE, posts.getVisibility());
        ViewPager works = root.findViewById(R.id.view_pager2);
        TestServer.waitFor(() -> DesignTests.pageList(works, 0) != null);
        RecyclerView workList = DesignTests.pageList(works, 0);
        DesignTests.waitRows(workList, 2);
        assertEquals("12", ((DesignHomeBean.ListsBean) DesignTests.adapter(workList).getData().get(0)).getId());

        // a work published from here is then in the list
        root.findViewById(R.id.zpfb).performClick();
        // zpfb starts WorkPublishActivity for a result. The recorded request is kept so that the
        // result can be handed back to host by hand.
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(host).getNextStartedActivityForResult();
        WorkPublishActivity work = Robolectric.buildActivity(WorkPublishActivity.class, asked.intent).setup().get();
        // openAlbum and pick feed one picture back to the screen, and the wait for 2 entries in
        // postArticleImgAdapter shows that the picture was taken in.
        work.openAlbum();
        DesignTests.pick(work, DesignTests.picture());
        TestServer.waitFor(() -> work.postArticleImgAdapter.getmDatas().size() == 2);
        work.findViewById(R.id.tvPublish).performClick();
        TestServer.waitFor(work::isFinishing);
        // Robolectric does not pass results back on its own, so host is given the work screen's
        // result code with no data, and the works list is then expected to grow to 3 rows.
        Shadows.shadowOf(host).receiveResult(asked.intent, Shadows.shadowOf(work).getResultCode(), null);
        DesignTests.waitRows(workList, 3);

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

        // back: to the home tab
        root.findViewById(R.id.tvFinish).performClick();
        // tvFinish leaves the design section by moving MainActivity's pager back to tab 0.
        assertEquals(0, host.wViewPage.viewPager.getCurrentItem());
    }

    @Test
    public void eachSectionShowsItsOwnTabStripOnly() {
        View root = designTab();
        // The two arrays run in parallel: clicking sections[s] must leave only strips[s] visible
        // and the other three GONE.
        int[] sections = {R.id.iv3, R.id.iv1, R.id.iv2, R.id.ivCircle}; // 动态吧, 作品欣赏, 设计师, 圈子
        int[] strips = {R.id.scaletablayout, R.id.scaletablayout2, R.id.scaletablayout3, R.id.scaletablayout4};
        for (int s = 0; s < 4; s++) {
            root.findViewById(sections[s]).performClick();
            for (int i = 0; i < 4; i++) assertEquals(i == s ? View.VISIBLE : View.GONE, root.findViewById(strips[i]).getVisibility());
        }
    }

    @Test
    public void publishOpensTheShownSectionsScreen() {
        View root = designTab();
        // A section is chosen before each iPublish click, so the publish screen that starts
        // depends on the section shown.
        root.findViewById(R.id.iv1).performClick();
        root.findViewById(R.id.iPublish).performClick();
        assertEquals(WorkPublishActivity.class.getName(), started());
        root.findViewById(R.id.iv2).performClick();
        root.findViewById(R.id.iPublish).performClick();
        assertEquals(DesignPublishActivity.class.getName(), started());
        root.findViewById(R.id.ivCircle).performClick();
        root.findViewById(R.id.iPublish).performClick();
        assertEquals(QzPublishActivity.class.getName(), started());
    }

    @Test
    public void postEntryOpensDynamicPublish() {
        View root = designTab();
        root.findViewById(R.id.dtfb).performClick();
        assertEquals(DynamicPublishActivity.class.getName(), started());
    }

    @Test
    public void circleSectionOpensCircleHomeAndACircleItsArticle() {
        View root = designTab();
        root.findViewById(R.id.ivCircle).performClick();
        // dtqz is clicked after 圈子 is chosen, and the QZHome2Activity intent it records is built
        // into that activity to follow the flow further.
        root.findViewById(R.id.dtqz).performClick();
        Intent next = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(QZHome2Activity.class.getName(), next.getComponent().getClassName());
        QZHome2Activity circles = Robolectric.buildActivity(QZHome2Activity.class, next).setup().get();
        RecyclerView top = circles.findViewById(R.id.rv_listTop);
        DesignTests.waitRows(top, 1);
        DesignTests.clickInRow(top, "2027春夏鞋履趋势", R.id.vAll);
        Intent article = Shadows.shadowOf(circles).getNextStartedActivity();
        assertEquals(SubjectDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("1", article.getStringExtra("id"));
    }
}
