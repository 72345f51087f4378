/*
 * Builds a two-tab pager once per fragment instance: tab 0 lists my job offers (MyJobListFragment
 * type 1), tab 1 my resumes (type 2), each titled with the count passed to newInstance.
 * onCreateView keeps the inflated root, so coming back to the fragment reuses the same pager, tabs
 * and child pages.
 */
package gjhl.com.myapplication.ui.main.HumanCenter;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.List;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.ui.common.MyFragmentAdapter;

/**
 * The jobs page of the older "my posts" screen (MyFb2Activity): my job offers and my resumes,
 * each tab titled with its count.
 */
public class MyJobFragment extends Fragment {
    private View rootView;

    /**
     * Counts arrive as text and are shown as given: "3" makes the tab "企业招聘(3)"; a null count
     * would show as the text null.
     */
    public static MyJobFragment newInstance(int type, String companyjobnum, String resumenum) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("companyjobnum", companyjobnum);
        args.putString("resumenum", resumenum);
        MyJobFragment fragment = new MyJobFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Later calls return the cached root without reading the arguments again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_myjob, container, false);
            Bundle a = getArguments();
            List<Fragment> fragments = Arrays.asList(MyJobListFragment.newInstance(1, 0), MyJobListFragment.newInstance(2, 1));
            List<String> titles = Arrays.asList("企业招聘(" + a.getString("companyjobnum") + ")", "人才求职(" + a.getString("resumenum") + ")");
            ViewPager pager = rootView.findViewById(R.id.view_pager);
            // The child fragment manager makes the two pages belong to this fragment rather than
            // to the activity.
            pager.setAdapter(new MyFragmentAdapter(getChildFragmentManager(), fragments, titles));
            ((TabLayout) rootView.findViewById(R.id.tabLayout)).setupWithViewPager(pager);
        }
        return rootView;
    }
}
