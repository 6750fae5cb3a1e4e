package com.lanmerio.pethospital.bean;

/**
 * 协议内容：the "result" object of GetAgreementInfo, parsed on its own. TheContent is HTML.
 */
public class ContentBean {

    private String TheContent;

    public String getTheContent() {
        return TheContent;
    }
}
