/*
 * Builds the time-limited signature parameters that requests carry, either as path segments or as
 * map entries. Both addParameter overloads read one Calendar instant, derive an expiry exactly two
 * minutes later and sign the timestamp through getSignal. getSignal sorts the characters of the
 * timestamp plus "szw" and hashes them with SHA1 into lowercase hex.
 */
package gjhl.com.myapplication.http;

import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Map;

public class Encryption {
    private static final String TAG = "Encryption";

    /**
     * http添加加密信息
     * 固定格式：signal/timestamp/overTimeIvalStr/
     */
    public static StringBuilder addParameter(StringBuilder stringBuilder){
        //时间
        long timestamp;
        long overTime;
        // Both values come from the same Calendar, so overTime minus timestamp is exactly 120000
        // ms (1000*60*2); for example, 1000 gives 121000.
        Calendar calendar = Calendar.getInstance();
        timestamp = calendar.getTimeInMillis();
        calendar.add(Calendar.MILLISECOND, 1000*60*2);
        overTime = calendar.getTimeInMillis();

        // Mutates the caller's builder, which ends with the expiry and no trailing slash:
        // signal/<hash>/timestamp/<ms>/overTimeIvalStr/<ms+120000>.
        stringBuilder.append("signal");
        stringBuilder.append("/");
        stringBuilder.append(getSignal(timestamp));
        stringBuilder.append("/");
        stringBuilder.append("timestamp");
        stringBuilder.append("/");
        stringBuilder.append(timestamp);
        stringBuilder.append("/");
        stringBuilder.append("overTimeIvalStr");
        stringBuilder.append("/");
        stringBuilder.append(overTime);

        return stringBuilder;
    }


    /**
     * 添加参数 （Map<String, Object> params格式）
     * 键：signal、timestamp、overTimeIvalStr
     */
    public static Map<String, Object> addParameter(Map<String, Object> params){
        //时间
        long timestamp;
        long overTime;
        Calendar calendar = Calendar.getInstance();
        timestamp = calendar.getTimeInMillis();
        calendar.add(Calendar.MILLISECOND, 1000*60*2);
        overTime = calendar.getTimeInMillis();

        // Writes into the caller's map, replacing any existing entries under these three keys;
        // both numbers are stored as boxed longs.
        params.put("signal",getSignal(timestamp));
        params.put("timestamp",timestamp);
        params.put("overTimeIvalStr",overTime);

        return params;
    }

    /**
     * 当前时间/毫秒（ 1970-01-01 0点 0分， 开始计算 ）
     */
    public static long getNowTime(){
        Calendar calendar = Calendar.getInstance();
        return calendar.getTimeInMillis(); //当前时间戳(毫秒)
    }

    /**
     * 签名
     * signal=SHA1(字符升序排列(timestamp + "szw"))
     * SHA1结果以小写十六进制表示。
     */
    public static String getSignal(long timestamp){
        String time = String.valueOf(timestamp);

        //升序排列
        char[] chars = (time + "szw").toCharArray();
        // Digits sort before lowercase letters; for example, timestamp 1203 gives "1203szw", which
        // sorts to "0123swz".
        Arrays.sort(chars); //升序排列
        String signalParam = String.valueOf(chars);

        //加密
        String signal;
        signal = SHA1(signalParam);

        return signal;
    }

    /**
     * SHA1加密，返回十六进制字符串，失败时返回空串
     */
    private static String SHA1(String decript) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            digest.update(decript.getBytes());
            byte messageDigest[] = digest.digest();
            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            // 字节数组转换为 十六进制 数
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF maps a negative byte such as -1 to 255, so it prints as "ff"
                // rather than a sign-extended int.
                String shaHex = Integer.toHexString(aMessageDigest & 0xFF);
                // Single-digit values such as 0x0a come out as "a" and get a leading 0, keeping
                // every digest at 40 hex characters.
                if (shaHex.length() < 2) {
                    hexString.append(0);
                }
                hexString.append(shaHex);
            }
            Log.i("Encryption", "getSignal SHA1: "+hexString.toString());
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // This point is reached only when SHA-1 is unavailable, in which case the signature is an
        // empty string.
        return "";
    }

    /**
     * 过期时间
     * 默认2分钟：当前毫秒 + 1000*60*2
     */
    public static long getOverTime(long mills){
        // Uses the same two-minute offset as addParameter, applied to the supplied milliseconds
        // instead of the current time.
        return mills+1000*60*2;
    }

}
