/*
 * Gathers constants shared across the library: an app ID string, string keys whose values equal
 * their own names, and the mutable _NEED_LOG flag. LogUtil checks that flag on every call, so
 * clearing it at runtime silences all of that class's logging from then on.
 */
package com.fenrotor.lib_core.config;

public class CommConfig {

    public static final String WXAPPID = "YOUR_WX_APP_ID";  // 微信AppID

    public static final String USER_ID_TIP = "USER_ID_TIP";  // 获取用户ID
    public static final String USER_GUID_TIP = "USER_GUID_TIP";  // 获取用户的身份
    public static final String PRIVACY_DIALOG_TIP = "PRIVACY_DIALOG_TIP"; //  隐私权限弹窗的提示
    public static final String USER_INFO = "USER_INFO";  // 用户的信息
    public static final String INFORM_TIP_SOUND = "INFORM_TIP_SOUND"; //  通知语音提醒
    public static final String PETTYPE_INFO = "PETTYPE_INFO";  // 申请表里面宠物类型的数据
    public static final String GUAHAOTYPE_INFO = "GUAHAOTYPE_INFO";  // 申请表里面挂号诊室的数据
    public static final String GUAHAOINFO_SUBMIT_INFO = "GUAHAOINFO_SUBMIT_INFO";  // 申请表提交的信息

    // 是否打印日志
    public static boolean _NEED_LOG = true;
}
