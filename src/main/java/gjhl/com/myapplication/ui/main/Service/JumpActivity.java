/*
 * Hosts a single fragment chosen by an int extra in the launching Intent and places it in the
 * fl_train container. Without the extra the value defaults to DISPLAY_IMAGE, which selects
 * ImageFragment.
 */
package gjhl.com.myapplication.ui.main.Service;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.ui.base.BaseActivity;

/**
 * @类描述: 起始页的跳转类
 */
public class JumpActivity extends BaseActivity {

    public static final String BUNDLE_KEY_DISPLAY_MY_SET_UP = "BUNDLE_KEY_DISPLAY_MY_SET_UP";

    public static final int DISPLAY_IMAGE = 2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_page);
        initFragment();
    }


    private void initFragment() {

        // Any value other than DISPLAY_IMAGE leaves fragment as null when it reaches replace.
        int displayMySetUp = getIntent().getIntExtra(BUNDLE_KEY_DISPLAY_MY_SET_UP, JumpActivity.DISPLAY_IMAGE);

        Fragment fragment = null;
        switch (displayMySetUp) {


            case JumpActivity.DISPLAY_IMAGE:
                fragment = new ImageFragment();
                break;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_train, fragment);
        // commitAllowingStateLoss commits even after the activity's state has been saved, where
        // commit would throw.
        transaction.commitAllowingStateLoss();
    }


}
