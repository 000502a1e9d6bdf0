package com.alipay.android.app.lib;

/**
 * Reads Alipay's pay result, resultStatus={..};memo={..};result={..} (a helper that apps write
 * beside the Alipay SDK; the SDK is not served).
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String raw) {
        for (String part : raw.split(";")) {
            int open = part.indexOf("={");
            if (open < 0 || !part.endsWith("}")) {
                continue;
            }
            String key = part.substring(0, open);
            String value = part.substring(open + 2, part.length() - 1);
            if (key.equals("resultStatus")) {
                resultStatus = value;
            } else if (key.equals("result")) {
                result = value;
            } else if (key.equals("memo")) {
                memo = value;
            }
        }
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
}
