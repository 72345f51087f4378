/*
 * Small text helpers: one underlines a TextView's text through HTML, the other splits a
 * comma-separated image list.
 */
package gjhl.com.myapplication.common;

import android.text.Html;
import android.widget.TextView;

public class StringUtil {
    public static void underscore(TextView tv, String str){
        tv.setText(Html.fromHtml("<u>" + str + "</u>"));
    }

    public static String[] getImages(String Str){
         // Null input, or input whose first piece is empty (such as "", "," or ",a"), gives an
         // empty array.
         return  Str == null ? new String[0] : Str.split(",").length == 0 ? new String[0] : Str.split(",")[0].equals("") ? new String[0] : Str.split(",");
    }


}
