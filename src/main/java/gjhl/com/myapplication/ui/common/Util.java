/*
 * Holds a WebSocket address constant and a helper that shows a long toast.
 */
package gjhl.com.myapplication.ui.common;

import android.content.Context;
import android.widget.Toast;

public class Util {
    public static final String ws="ws://echo.websocket.org";
    public static void showToast(Context c, String msg){
        Toast.makeText(c, msg, Toast.LENGTH_LONG).show();
    }
}
