package gjhl.com.myapplication.ui.main;

import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

/**
 * Base of the tab and page fragments: the cached root view and its pull-to-refresh layout.
 */
public class BaseFragment extends Fragment {
    protected View rootView;
    protected SwipeRefreshLayout swipeLayout;
}
