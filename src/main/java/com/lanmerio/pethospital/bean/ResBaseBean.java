package com.lanmerio.pethospital.bean;

/**
 * Fields every server response carries. Gson fills them from the top level of the response;
 * callers read code and msg straight from the JSON, so no accessors are offered here.
 */
public class ResBaseBean {

    /**
     * "0" means success.
     */
    private String code;
    private String msg;
}
