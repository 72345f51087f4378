/*
 * Supplies one MyCollectJobListFragment per tab, pairing each title in mTitles with the type code
 * at the same index of mtypes.
 */
package gjhl.com.myapplication.ui.main.Collection;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import java.util.List;

public class MyCollectJobAdapter extends FragmentStatePagerAdapter {
    private List<String> mTitles;
    public int[] mtypes;

    public MyCollectJobAdapter(FragmentManager fm, int[] types, List<String> titles) {
        super(fm);
        mTitles = titles;
        mtypes = types;
    }

    @Override
    public Fragment getItem(int position) {
        // The tab position becomes the fragment's second argument; mtypes needs at least as many
        // entries as mTitles, or this index fails for the last tabs.
        return MyCollectJobListFragment.newInstance(mtypes[position],position);
    }
    //表示了要显示Fragment的个数
    @Override
    public int getCount() {
        if (mTitles == null) {
            return 0;
        } else {
            return mTitles.size();
        }
    }

    //重写这个方法，将设置每个Tab的标题
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        //数据变化时重新创建页面
        return POSITION_NONE;
    }
}
