/*
 * Converts strings to and from Base64 over their UTF-8 bytes, using NO_WRAP so no line breaks are
 * added or expected; a null input yields an empty string.
 */
package gjhl.com.myapplication.ui.main.Service;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class Base64Utils {
    public static String getBase64(String str) {
        String result = "";
        if (str != null) {
            try {
                result = new String(Base64.encode(str.getBytes("utf-8"), Base64.NO_WRAP), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static String getFromBase64(String str) {
        String result = "";
        if (str != null) {
            try {
                // Malformed Base64 is not caught here, so the decoder's IllegalArgumentException
                // reaches the caller.
                result = new String(Base64.decode(str, Base64.NO_WRAP), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
