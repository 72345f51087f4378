/*
 * Checks whether a list holds any items; when it is null or empty it shows the tvNone view inside
 * the given view and returns false.
 */
package gjhl.com.myapplication.ui.main.searchFashion.search;

import android.view.View;

import gjhl.com.myapplication.R;

import java.util.List;

public class C {
    public static boolean isHaveData(View view, List list) {
        if (list == null || list.size() == 0) {
            view.findViewById(R.id.tvNone).setVisibility(View.VISIBLE);
            return false;
        } else {
            return true;
        }
    }
}
