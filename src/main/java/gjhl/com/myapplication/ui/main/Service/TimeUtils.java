/*
 * Three static helpers convert between date text and epoch time with a SimpleDateFormat pattern
 * supplied by the caller. A new formatter is built on each call, so calls share no state. The
 * pattern must be valid for SimpleDateFormat, or its constructor throws.
 */
package gjhl.com.myapplication.ui.main.Service;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {

   // 将字符串转为时间戳
    public static long date2ms(String format, String user_time) {
        long total;
        //转化后的时间戳（毫秒）
        SimpleDateFormat s = new SimpleDateFormat(format);//要转换的时间格式
        Calendar cal = Calendar.getInstance();
        try {
            // If parsing fails the exception is only printed, so the calendar keeps the current
            // time from getInstance and the method returns "now" rather than signalling an error.
            cal.setTime(s.parse(user_time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        total = cal.getTimeInMillis();
        return total;

    }

    //时间戳转换成字符窜
    public static String ms2date(String format, long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat(format);
        return sf.format(d);
    }
    // unix时间转换为date
    public static String unix2Date(String format, long unix) {
        // The input is in seconds while Date takes milliseconds; for example 60 becomes 60000.
        long _date = unix * 1000;
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(_date));
    }
}
