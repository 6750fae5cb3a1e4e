package com.lanmerio.pethospital.bean;

/**
 * IM签名：response of im/GetSign, whose result is the UserSig string for TUIKit.login. Kept in
 * the stored CustomerInfo.
 */
public class IMSignBean extends ResBaseBean {

    private String result;

    public String getResult() {
        return result;
    }
}
