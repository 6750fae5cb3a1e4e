/*
 * Copies resultStatus and the raw result string out of the payment SDK's result map when it is
 * built; a key missing from the map leaves its field null.
 */
package com.lanmerio.pethospital.bean;

import java.util.Map;

/**
 * 支付宝支付结果：reads the map PayTask.payV2 returns. resultStatus "9000" means paid.
 */
public class PayAliResultBean {

    private String resultStatus;
    private String result;

    public PayAliResultBean(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        // result is kept as one unparsed string, unlike PayAliAuthResultBean, which splits its
        // result into key=value pairs.
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
