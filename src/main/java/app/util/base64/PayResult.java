/*
 * Copies three fields out of a payment result map; a null map leaves all of them null, and a
 * missing key gives null for that field.
 */
package app.util.base64;

import java.util.Map;

/**
 * The answer of a payment: its status code, result text and memo.
 */
public class PayResult {
    public String resultStatus;
    public String result;
    public String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    @Override
    public String toString() {
        // Debug text with each value in braces; a null field prints as "null".
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
