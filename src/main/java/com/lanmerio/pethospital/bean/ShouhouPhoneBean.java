package com.lanmerio.pethospital.bean;

/**
 * 售后电话：response of GetSupportPhone, whose result is the phone number.
 */
public class ShouhouPhoneBean extends ResBaseBean {

    private String result;

    public String getResult() {
        return result;
    }
}
