/*
 * Static input checks for forms, each returning true when the input is acceptable. The variants
 * that take a Context show a toast explaining the first failed rule, while the NoToast variants
 * only return the result. Most checks are on length or a pattern; identify also computes a
 * weighted check character.
 */
package gjhl.com.myapplication.ui.main.login;

import android.content.Context;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 验证输入的是否有效
 */
public class UserVerify {

    /**
     * 验证用户名
     *
     * @param context 参数
     * @return 返回
     */
    public static boolean userName(Context context, String userName) {
        // A null or empty name is rejected before the character test, so isChineseStr never sees
        // null.
        if (userName == null || userName.equals("")) {
            Toast.makeText(context, "请填写用户名", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!UserVerify.isChineseStr(userName)) {
            Toast.makeText(context, "请输入中文名", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 验证身份证 简单
     */
    public static boolean identify(Context context, String identify) {
        if (identify == null || identify.equals("")) {
            Toast.makeText(context, "请输入的身份证", Toast.LENGTH_SHORT).show();
            return false;
        } else {

            int weight[]; //加权因子
            int validate[]; //身份证校验位
            int sum = 0; //声明加权求和变量
            boolean isIdentify = true;
            char[] chars = identify.toCharArray();
            // Each of the first 17 characters is multiplied by its weight and summed. sum % 11
            // picks the entry of validate that character 17 must equal. For example, a sum of 200
            // gives 200 % 11 = 2, so the expected check character is 'X'. Input shorter than 18
            // characters is rejected, and a lowercase 'x' never matches.
            weight = new int[]{7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
            validate = new int[]{'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

            // The i < chars.length bound keeps short input from indexing past its end; characters
            // past the eighteenth are ignored.
            for (int i = 0; i < weight.length && i < chars.length; i++) {
                // Any character, digit or not, adds its distance from '0' times the weight.
                sum += (chars[i] - '0') * weight[i];
            }
            if (chars.length >= 18 && chars[17] == validate[sum % 11]) {
                isIdentify = true;
            } else {
                isIdentify = false;
            }

            if (!isIdentify) {
                Toast.makeText(context, "请输入正确的身份证", Toast.LENGTH_SHORT).show();

            }
            return isIdentify;

        }
    }

    /**
     * 验证密码
     */
    public static boolean password(Context context, String password) {
        // Only the lower bound is checked, so a password longer than 12 characters passes; a null
        // password throws NullPointerException.
        if (password.length() < 6) {
            Toast.makeText(context, "请填写6-12位密码", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public static boolean passwordNoToast(String password) {
        if (password.length() < 6) {
            return false;
        }
        return true;
    }

    /**
     * 验证是否选择
     */
    public static boolean select(Context context, String info, String select) {
        // "请选择" is the placeholder text, so it counts the same as no selection.
        if (info == null || info.equals("请选择")) {
            Toast.makeText(context, "请选择" + select, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public static Integer sToInt(String number) {
        if (number == null || number.equals("")) {
            return null;
        }
        // Integer.parseInt throws NumberFormatException for non-numeric text.
        return Integer.parseInt(number);
    }

    /**
     * 判断是否全是汉字
     */
    public static boolean isChineseStr(String str) {

        // Each character is tested on its own against the CJK range U+4E00 to U+9FA5; an empty
        // string passes because the loop never runs.
        String regEx = "[\\u4e00-\\u9fa5]";
        boolean isChinese = true;
        Pattern pat = Pattern.compile(regEx);
        char[] chars = str.toCharArray();
        String temp = null;
        for (int i = 0; i < chars.length; i++) {
            temp = String.valueOf(chars[i]);
            Matcher mat = pat.matcher(temp);
            if (!mat.matches()) {
                isChinese = false;
                return isChinese;
            }
        }
        return isChinese;
    }

    /**
     * 验证手机号
     *
     * @param context 参数
     * @return 返回
     */
    public static boolean phoneRight(Context context, String phone) {
        if (phone == null || phone.equals("")) {
            Toast.makeText(context, "请输入手机号", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!phone.matches("^1\\d{10}$")) {
            Toast.makeText(context, "手机格式错误", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public static boolean phoneRightNoToast(Context context, String phone) {
        if (phone == null || phone.equals("")) {
            return false;
        } else if (!phone.matches("^1\\d{10}$")) {
            return false;
        }
        return true;
    }

    /**
     * 验证4位数字验证码
     */
    public static boolean verifyCode4Digit(Context context, String code) {
        // Only emptiness and a length of 4 are checked, so "ab12" passes; a null code throws
        // NullPointerException.
        if (code.equals("")) {
            Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show();
            return false;
        } else if (code.length() != 4) {
            Toast.makeText(context, "请输入4位数字验证码", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public static boolean verifyCode4DigitNoToast(String code) {
        if (code.equals("")) {
            return false;
        } else if (code.length() != 4) {
            return false;
        }
        return true;
    }

    /**
     * 验证验证码，长度必须为4位
     */
    public static boolean verifyCode6Digit(Context context, String code) {
        // Applies the same empty and four-character checks, with the same messages, as
        // verifyCode4Digit.
        if (code.equals("")) {
            Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show();
            return false;
        } else if (code.length() != 4) {
            Toast.makeText(context, "请输入4位数字验证码", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public static boolean strNoEmptyOrNull(String str) {
        if (str == null || str.equals("")) {
            return false;
        }
        return true;
    }


}
