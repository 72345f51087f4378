/*
 * Links a ViewPager to a row of tab views given by resource id, so tapping a tab view turns the
 * pager and swiping marks the matching tab view as selected. Both create methods share two pieces
 * of state: currentView, the tab view now marked selected, and map, which turns a tab view id into
 * its page index. The fragments and ids arrays are matched by position, and ids[0] is marked
 * selected first because the pager opens on page 0. The activity version uses the activity's
 * support fragment manager and also restyles two fixed header texts on each page change through
 * selectTab1. The view version is for a pager nested in a fragment and uses that fragment's child
 * fragment manager.
 */
package gjhl.com.myapplication.ui.common;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import gjhl.com.myapplication.R;

public class VP {

    /**
     * Serves pages straight from the given array, so page i is fragments[i] and the page count is
     * the array length.
     */
    public static class DemoCollectionPagerAdapter extends FragmentPagerAdapter {
        private Fragment[] fragments;
        public DemoCollectionPagerAdapter(FragmentManager fm,Fragment[] fragments) {
            super(fm);
            this.fragments=fragments;
        }

        @Override
        public Fragment getItem(int i) {
           return fragments[i];
        }

        @Override
        public int getCount() {

            return fragments.length;
        }

    }

    private String TAG = "VP";
    /**
     * Replaced both on tab clicks and on page changes, so exactly one tab view is deselected
     * before the next is selected.
     */
    private View currentView;
    /**
     * Initial capacity 5 is only a size hint; the array grows if there are more tabs.
     */
    private SparseIntArray map = new SparseIntArray(5);
    /**
     * Assigned only by the activity version of create, and selectTab1 reads it.
     */
    private Activity activity;
    public VP() {

    }

    public void create(final AppCompatActivity activity, Fragment[] fragments, final int[] ids) {
        this.activity = activity;
        final ViewPager pager =  activity.findViewById(R.id.view_pager);
        currentView = activity.findViewById(ids[0]);
        currentView.setSelected(true);
        pager.setAdapter(new DemoCollectionPagerAdapter(activity.getSupportFragmentManager(), fragments));
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The page position indexes ids, so ids needs an entry for every page.
                View view = activity.findViewById(ids[position]);
                currentView.setSelected(false);
                view.setSelected(true);
                currentView = view;
                // Page 0 highlights the first header text and underline, and any other page
                // highlights the second; for example, position 2 gives checked false and turns
                // tv2Theme red.
                selectTab1(position == 0);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        for (int i = 0; i < ids.length; i++) {
            // With duplicate ids, the later index replaces the earlier one, so both views lead to
            // the later page.
            map.put(ids[i], i);

            // The lambda parameter shadows the field: this.currentView is the old selection and
            // currentView is the clicked view.
            activity.findViewById(ids[i]).setOnClickListener(currentView -> {
                this.currentView.setSelected(false);
                currentView.setSelected(true);
                this.currentView = currentView;
                // A view id missing from map gives 0, the first page; when the page really
                // changes, onPageSelected runs next and reselects the same view.
                pager.setCurrentItem(map.get(currentView.getId()));

            });
        }
    }

    /**
     * 该方法，针对fragment里边嵌套ViewPager
     * @param v
     * @param fragment
     * @param fragments
     * @param ids
     */
    public void create(final View v, Fragment fragment, Fragment[] fragments, final int[] ids) {
        // Pages belong to the enclosing fragment's child fragment manager, and this version
        // neither sets activity nor calls selectTab1, so the header texts are left unchanged.
        final ViewPager pager = v.findViewById(R.id.view_pager);
        currentView = v.findViewById(ids[0]);
        currentView.setSelected(true);
        pager.setAdapter(new DemoCollectionPagerAdapter(fragment.getChildFragmentManager(), fragments));
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                View view = v.findViewById(ids[position]);
                currentView.setSelected(false);
                view.setSelected(true);
                currentView = view;

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        for (int i = 0; i < ids.length; i++) {
            map.put(ids[i], i);

            // The click handler works the same as in the activity version: it swaps the selection
            // and then turns the pager to the page looked up in map.
            v.findViewById(ids[i]).setOnClickListener(currentView -> {
                this.currentView.setSelected(false);
                currentView.setSelected(true);
                this.currentView = currentView;
                pager.setCurrentItem(map.get(currentView.getId()));

            });
        }
    }

    /**
     * When checked is true, the first text is red at size 16 and the second is black at 15, with
     * only the first underline red; when false, these are swapped. setTextSize(float) takes sp
     * units, and all four views are looked up in the activity's layout.
     */
    private void selectTab1(boolean checked){
        TextView tv1Information=activity.findViewById(R.id.tv1Information);
        tv1Information.setTextColor(checked ?activity.getResources().getColor(R.color.colorRed):activity.getResources().getColor(R.color.colorBlackText) );
        tv1Information.setTextSize(checked?16:15);
        TextView tv2Theme=activity.findViewById(R.id.tv2Theme);
        tv2Theme.setTextColor(!checked ?activity.getResources().getColor(R.color.colorRed):activity.getResources().getColor(R.color.colorBlackText) );
        tv2Theme.setTextSize(checked?15:16);
        TextView tv1Underline=activity.findViewById(R.id.tv1Underline);
        tv1Underline.setBackgroundColor(checked?activity.getResources().getColor(R.color.colorRed):activity.getResources().getColor(R.color.white));
        TextView tv2Underline=activity.findViewById(R.id.tv2Underline);
        tv2Underline.setBackgroundColor(!checked?activity.getResources().getColor(R.color.colorRed):activity.getResources().getColor(R.color.white));
    }
}
