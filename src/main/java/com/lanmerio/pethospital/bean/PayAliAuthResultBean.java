package com.lanmerio.pethospital.bean;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果：reads the map AuthTask.authV2 returns. Its "result" is a
 * "key=value&key=value" string; result_code "200" means authorized.
 */
public class PayAliAuthResultBean {

    private String resultStatus;
    private String resultCode;

    /**
     * @param removeBrackets strip the quotes the values may be wrapped in
     */
    public PayAliAuthResultBean(Map<String, String> rawResult, boolean removeBrackets) {
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            if (pair.startsWith("result_code=")) {
                resultCode = pair.substring("result_code=".length());
                if (removeBrackets && resultCode.length() >= 2
                        && resultCode.startsWith("\"") && resultCode.endsWith("\"")) {
                    resultCode = resultCode.substring(1, resultCode.length() - 1);
                }
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }
}
