package gjhl.com.myapplication.ui.main;

import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

/**
 * Base of the tab and page fragments: the cached root view and its pull-to-refresh layout.
 */
public class BaseFragment extends Fragment {
    protected View rootView;
    protected SwipeRefreshLayout swipeLayout;

    /** Sets the text of the TextView id in rootView (HumanCenterFragment). */
    public void setText(int id, String text) {
        ((TextView) rootView.findViewById(id)).setText(text);
    }
}
