/*
 * A mutable holder for the seven payment parameters, each set one at a time through its setter.
 * Every getter returns null for a field that was never set, and nothing here checks that all seven
 * have been filled.
 */
package com.lanmerio.pethospital.bean;

/**
 * 微信支付参数：filled by hand from the "data" object of a unified order response and handed to
 * the WeChat PayReq. wxpackage holds the response's "package" value, a Java keyword.
 */
public class WxPayBean {

    private String appId;
    private String partnerId;
    /**
     * prepayId is the order id from the unified order response that the payment request refers to.
     */
    private String prepayId;
    private String wxpackage;
    private String nonceStr;
    /**
     * Held as a String, so the server's text passes through unchanged instead of being converted
     * to a number.
     */
    private String timeStamp;
    /**
     * Stored exactly as received; this class neither computes nor checks the signature.
     */
    private String sign;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getWxpackage() {
        return wxpackage;
    }

    public void setWxpackage(String wxpackage) {
        this.wxpackage = wxpackage;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
