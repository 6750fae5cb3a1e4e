/*
 * Declares an empty bean whose only member is a no-argument constructor that does nothing.
 */
package com.lanmerio.pethospital.bean;

/**
 * 挂号提交时的宠物图片以及宠物信息
 */
public class GuahaopetInfoPictureBean {

    public GuahaopetInfoPictureBean() {

    }

}
