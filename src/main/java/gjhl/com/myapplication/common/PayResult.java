package gjhl.com.myapplication.common;

import android.text.TextUtils;

/**
 * An Alipay result as PayTask.pay returns it: "resultStatus={9000};memo={...};result={...}".
 * resultStatus 9000 is paid, 8000 still confirming, anything else (6001 cancelled, 4000 failed)
 * unpaid.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) return;
        // Split only before a known key, so a ';' or '}' inside a value (the result can hold
        // JSON) stays in that value.
        for (String part : rawResult.split(";(?=(resultStatus|memo|result)=\\{)")) {
            if (part.startsWith("resultStatus={")) {
                resultStatus = value(part, "resultStatus");
            } else if (part.startsWith("result={")) {
                result = value(part, "result");
            } else if (part.startsWith("memo={")) {
                memo = value(part, "memo");
            }
        }
    }

    /** The text between "key={" and the last "}", e.g. "9000" from "resultStatus={9000}". */
    private static String value(String part, String key) {
        String prefix = key + "={";
        if (!part.startsWith(prefix)) return null;
        int end = part.lastIndexOf('}');
        return end >= prefix.length() ? part.substring(prefix.length(), end) : part.substring(prefix.length());
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
