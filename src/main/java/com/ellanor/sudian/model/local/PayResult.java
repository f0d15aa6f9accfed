/*
 * Keeps only the resultStatus value parsed from a payment result string.
 */
package com.ellanor.sudian.model.local;

/**
 * 支付宝支付结果, 由 PayTask.pay 返回的字符串解析, 如 "resultStatus={9000};memo={...};result={...}"
 */
public class PayResult {

    private String resultStatus;//9000:成功 8000:处理中 其他:失败

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        // Splits the string on ';', and if several parts start with resultStatus, the last one
        // wins; a null input returns early and leaves resultStatus null.
        for (String param : rawResult.split(";")) {
            if (param.startsWith("resultStatus")) {
                resultStatus = getValue(param, "resultStatus");
            }
        }
    }

    /**
     * Returns the text between the key's '={' and the last '}': 'resultStatus={9000}' gives
     * substring(14, 18), that is '9000'. A missing prefix or closing brace returns null.
     */
    private String getValue(String content, String key) {
        String prefix = key + "={";
        int start = content.indexOf(prefix);
        int end = content.lastIndexOf("}");
        if (start < 0 || end < start + prefix.length()) {
            return null;
        }
        return content.substring(start + prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
