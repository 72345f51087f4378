/*
 * Checks the theme list, a theme's article list, the craft-details day list and the industry news
 * list against the stub server. It also checks that a SubjectAdapter row reused across subjects
 * does not keep another subject's styling. Screens are launched from a bare host and followed with
 * next. The static row helper, which the other test classes in this package also call, lays a list
 * out large so the wanted position is bound before its view holder is fetched. titles reads item
 * titles straight from an adapter's data.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.TestServer;
import gjhl.com.myapplication.http.httpObject.ThemeBean;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.main.searchFashion.search.SubjectAdapter;
import gjhl.com.myapplication.ui.main.searchFashion.search.SubjectDetailActivity;
import gjhl.com.myapplication.ui.main.searchFashion.search.ThemeNewsListActivity;

/** The theme list, a theme's article list, the industry news list; VIP-only rows ask for membership. */
@RunWith(RobolectricTestRunner.class)
public class ThemesTest {
    private BaseActivity host;

    @Before
    public void setUp() {
        TestServer.start();
        host = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    /**
     * Asserts the started class, then builds that activity from the intent so its extras arrive.
     */
    private <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().visible().get();
    }

    /** The row at pos, laid out in a tall list. */
    static View row(RecyclerView rv, int pos) {
        // The exact 1080 by 20000 size lays out as many rows as fit, so positions far down a
        // seeded list get view holders. A position beyond that, or beyond the data, gives a null
        // holder and itemView throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    @SuppressWarnings("unchecked")
    private static List<String> titles(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        // Casts every item to ThemeBean.ListsBean, so a list that mixes in other types, such as
        // day headers, throws here.
        for (Object o : ((BaseQuickAdapter<Object, ?>) rv.getAdapter()).getData()) out.add(((ThemeBean.ListsBean) o).getTitle());
        return out;
    }

    /** A search result row (SubjectAdapter) of the given subject with one picture. */
    private static ThemeBean.ListsBean article(String subject) {
        // Gson sets only the fields given: id 9, the chosen subject, title t, one image a.png and
        // is_check 1.
        return new Gson().fromJson("{\"id\":\"9\",\"subject_id\":\"" + subject + "\",\"title\":\"t\",\"hotop\":\"0\","
                + "\"images\":\"a.png\",\"is_check\":1}", ThemeBean.ListsBean.class);
    }

    @Test
    public void aRowReusedAfterSubject18HasTheLayoutsStyle() {
        // A lone list that is never attached to a window; row drives its measure and layout.
        RecyclerView rv = new RecyclerView(host);
        rv.setLayoutManager(new LinearLayoutManager(host));
        SubjectAdapter adapter = new SubjectAdapter();
        rv.setAdapter(adapter);
        adapter.setNewData(new ArrayList<>(Collections.singletonList(article("17"))));
        View first = row(rv, 0);
        TextView title = first.findViewById(R.id.tvTitle);
        // Title size as first bound for subject 17, to compare after the same view has shown
        // subject 18.
        float size = title.getTextSize();
        adapter.setNewData(new ArrayList<>(Collections.singletonList(article("18"))));
        // For subject 18 the image gets a left padding of 25.
        assertEquals(25, row(rv, 0).findViewById(R.id.iImageOne).getPaddingLeft());
        adapter.setNewData(new ArrayList<>(Collections.singletonList(article("17"))));
        View again = row(rv, 0);
        // The same item view comes back for subject 17, so the holder was reused. The checks below
        // require that none of subject 18's styling stays on it.
        assertTrue(again == first);
        assertEquals(size, title.getTextSize(), 0.01f);
        assertEquals(0, again.findViewById(R.id.iImageOne).getPaddingLeft());
    }

    /** The theme list, as the home's 更多专题 opens it, once its themes have loaded. */
    private ThemeListActivity openThemeList() {
        ThemeListActivity.start(host);
        ThemeListActivity list = next(host, ThemeListActivity.class);
        // Only the adapter's presence is awaited; callers then read its five themes.
        TestServer.waitFor(() -> ((RecyclerView) list.findViewById(R.id.rv)).getAdapter() != null);
        return list;
    }

    @Test
    public void themeListOpensATheme() {
        ThemeListActivity list = openThemeList();
        RecyclerView rv = list.findViewById(R.id.rv);
        assertEquals(5, rv.getAdapter().getItemCount());
        row(rv, 2).findViewById(R.id.vAll).performClick(); // 图片库 (21)
        ThemeArticleListActivity theme = next(list, ThemeArticleListActivity.class);
        RecyclerView articles = theme.findViewById(R.id.rv_list);
        // Theme 21 is expected to list four articles.
        TestServer.waitFor(() -> ((BaseQuickAdapter<?, ?>) articles.getAdapter()).getData().size() == 4);
        assertEquals("运动鞋新款图集", titles(articles).get(0)); // newest first
        View first = row(articles, 0); // counts show with their labels only
        // Each count must be digits followed only by its label.
        assertTrue(((TextView) first.findViewById(R.id.ivPraise)).getText().toString().matches("\\d+点赞"));
        assertTrue(((TextView) first.findViewById(R.id.ivView)).getText().toString().matches("\\d+阅读"));
    }

    @Test
    public void craftDetailsOpenFromTheThemeListWithTheirDays() {
        ThemeListActivity list = openThemeList();
        RecyclerView rv = list.findViewById(R.id.rv);
        row(rv, 4).findViewById(R.id.vAll).performClick(); // 工艺细节 (24)
        ThemeArticleListActivity craft = next(list, ThemeArticleListActivity.class);
        RecyclerView days = craft.findViewById(R.id.rv_list);
        // Six items mix day headers as String with articles as SubjectBean, so the data is read as
        // List<?> instead of through titles.
        TestServer.waitFor(() -> days.getAdapter() != null && ((BaseQuickAdapter<?, ?>) days.getAdapter()).getData().size() == 6);
        List<?> data = ((BaseQuickAdapter<?, ?>) days.getAdapter()).getData(); // each day's header, then its articles
        assertTrue(data.get(0) instanceof String);
        assertEquals("鞋头车线工艺", ((ThemeBean.ListsBean.SubjectBean) data.get(1)).getTitle());
        RecyclerView top = craft.findViewById(R.id.rv_xjTop);
        // The top list beside the days must hold one item.
        TestServer.waitFor(() -> top.getAdapter() != null && top.getAdapter().getItemCount() == 1);
    }

    @Test
    public void industryNewsKeepsPinnedAndTodaysApartAndGatesVipRows() {
        ThemeNewsListActivity.start(host, "16");
        ThemeNewsListActivity news = next(host, ThemeNewsListActivity.class);
        RecyclerView rv = news.findViewById(R.id.rv_list);
        // Three ordinary rows are in the main list, while the pinned article appears only in
        // rv_listTop.
        TestServer.waitFor(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 3);
        assertEquals("[秀场直击：米兰时装周, 面料价格周报, 展会预告：广州鞋展]", titles(rv).toString());
        RecyclerView top = news.findViewById(R.id.rv_listTop);
        TestServer.waitFor(() -> top.getAdapter() != null && top.getAdapter().getItemCount() == 1);
        assertEquals("[2027春夏鞋履趋势]", titles(top).toString());

        View vipRow = row(rv, 1); // 面料价格周报 is for members only: its row shows the mark
        assertEquals(View.VISIBLE, vipRow.findViewById(R.id.vShade).getVisibility());
        // The shade must be visible and also have a background, so an empty shade view does not
        // pass.
        assertNotNull(vipRow.findViewById(R.id.vShade).getBackground());
        TextView vip = vipRow.findViewById(R.id.tvVIP);
        assertEquals(View.VISIBLE, vip.getVisibility());
        assertEquals("VIP", vip.getText().toString());
        View freeRow = row(rv, 2);
        // assertNotEquals accepts either INVISIBLE or GONE for the free row's shade and mark.
        assertNotEquals(View.VISIBLE, freeRow.findViewById(R.id.vShade).getVisibility());
        assertNotEquals(View.VISIBLE, freeRow.findViewById(R.id.tvVIP).getVisibility());
        vipRow.findViewById(R.id.vAll).performClick();
        // Runs the pending transaction so the fragment tagged pop can be found right away.
        news.getSupportFragmentManager().executePendingTransactions();
        assertTrue(news.getSupportFragmentManager().findFragmentByTag("pop") != null); // the VIP prompt
        // row lays the list out again before the free row is clicked; the started screen's class
        // is read from the intent's component.
        row(rv, 2).findViewById(R.id.vAll).performClick();
        assertEquals(SubjectDetailActivity.class.getName(), shadowOf(news).getNextStartedActivity().getComponent().getClassName());
    }
}
