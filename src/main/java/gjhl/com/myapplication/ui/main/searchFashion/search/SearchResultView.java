/*
 * Builds a two-page pager, information and theme article lists, the first time a search runs, and
 * passes every query to both pages. Later calls reuse the same pager and only refresh the pages'
 * search content.
 */
package gjhl.com.myapplication.ui.main.searchFashion.search;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.ui.common.VP;

public class SearchResultView {

    /**
     * Null until the first startSearch, which makes it the flag for one-time setup.
     */
    private VP vp;
    //资讯
    private InformationFragment informationFragment;
    private ThemeArticleListFragment themeFragment;

    /**
     * The activity's layout must contain R.id.view_pager, since the post call uses that view
     * directly.
     */
    public void startSearch(String s, AppCompatActivity context) {
        //初始化
        if (vp == null) {
            vp = new VP();
            vp.create(context, getVpFragments(), getTabResId());
        }
        //刷新内容: the pages get their views at the pager's first layout, so search after it
        context.findViewById(R.id.view_pager).post(() -> {
            informationFragment.setSearchContent(s);
            themeFragment.setSearchContent(s);
        });
    }


    /**
     * 查询tab
     */
    private int[] getTabResId() {
        // Two tab ids, one per fragment from getVpFragments, in the same order.
        return new int[]{
                R.id.all_linear,
                R.id.wait_pay_linear};
    }


    @NonNull
    private Fragment[] getVpFragments() {
        // Also sets the two fragment fields that startSearch later feeds the query to.
        Fragment[] fragments = new Fragment[2];
        informationFragment = InformationFragment.newInstance();
        themeFragment = ThemeArticleListFragment.newInstance();
        fragments[0] = informationFragment;
        fragments[1] = themeFragment;
        return fragments;
    }
}
