package gjhl.com.myapplication.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/** TEMPORARY (chat branch): stands in for issue 5's KeyboardUtil until it lands on main. */
public class KeyboardUtil {
    public static void show(Activity activity, EditText et) {
        et.requestFocus();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(et, 0);
    }

    public static void dismiss(Activity activity) {
        View v = activity.getCurrentFocus();
        if (v != null) ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
