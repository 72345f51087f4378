/*
 * Two static helpers: one tests whether text counts as empty, and two map sex labels between
 * Chinese characters ("男", "女", "未知") and the English words "male", "female" and "unknown".
 */
package gjhl.com.myapplication.ui.main.Service;

public class StringUtils {

    /**
     * Returns true for null, for the empty string and for the literal four-letter text "null", so
     * a value that was serialized as "null" counts as absent.
     */
    public static Boolean isNull(String application_id) {
        if (application_id == null || application_id.equals("") || application_id.equals("null")) {
            return true;
        }
        return false;
    }

    /*男 - male ：女 - female：未知 - unknown*/
    public static String string2contant(String stuSex) {
        if (stuSex == "男" || "男".equals(stuSex)) {
            return "male";
        } else if (stuSex == "女" || "女".equals(stuSex)) {
            return "female";
        }
        // Any input other than the two Chinese labels, null included, ends here as "unknown".
        return "unknown";
    }

    /**
     * Only "unknown" and "male" are matched, so any other input, including null or an unexpected
     * word, falls through and returns "女".
     */
    public static String constant2String(String stuSex) {
        if ("unknown".equals(stuSex)) {
            return "未知";
        } else if ("male".equals(stuSex)) {
            return "男";
        } else return "女";
    }
}
