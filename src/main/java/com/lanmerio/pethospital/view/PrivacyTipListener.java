/*
 * PrivacyTipDialog calls one of these per button tap before dismissing.
 */
package com.lanmerio.pethospital.view;

/**
 * description ： 隐私政策回调
 */
public interface PrivacyTipListener {

    void onCancel();

    void onConfirm();
}
