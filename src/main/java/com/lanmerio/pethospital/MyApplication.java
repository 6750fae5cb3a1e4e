/*
 * Sets up process-wide services when the app process starts: onCreate stores the instance in a
 * static field for getApp, turns on crash reporting, creates the shared Volley queue handed out by
 * getHttpQueues, initializes xUtils, and then initializes the Tencent chat UI kit. Both static
 * getters return null until onCreate has run. The class also holds static activity lists grouped
 * by login stage and static WeChat Pay state, which other code reads and writes between the steps
 * of a payment.
 */
package com.lanmerio.pethospital;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.blankj.utilcode.util.AppUtils;
import com.lanmerio.pethospital.base.BaseActivity;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.ArrayList;

import org.xutils.x;

public class MyApplication extends Application {
    /**
     * Created once in onCreate and shared by every caller of getHttpQueues, so all Volley requests
     * go through one queue bound to the application context.
     */
    private static RequestQueue queue;
    public static MyApplication myApplication;
    public static ArrayList<BaseActivity> loginLine = new ArrayList(); //保存登陆前的Activity列表，进入到主页之后，该数组和登陆后的数组都要清空
    public static ArrayList<BaseActivity> logoutLine = new ArrayList();  //保存登陆后的Activity列表，退出登陆就清空列表
    public static ArrayList<BaseActivity> guahaoDanSubmitLine = new ArrayList(); //保存提交挂号单界面，在微信支付回调后进行关闭

    public static int WXPAY_TYPE = 0; //0——预支付，1——调起支付，默认为0
    public static int WXPAY_ORDER_TYPE = 1; //1——跳转支付界面；2——跳转支付完成后的界面；
    public static double WXPAY_PRICE = 0;  //价格
    public static String WXPAY_PREPAYID = ""; //prepayid
    public static String WXPAY_PERPAYTYPE = ""; //支付类型，固定为：scan 或者 list
    public static final String WXPAY_PERPAY_GUAHAODAN = "WXPAY_PERPAY_GUAHAODAN"; //支付挂号单，固定为：WXPAY_PERPAY_GUAHAODAN
    public static final String WXPAY_PERPAY_CHUFANGDAN = "WXPAY_PERPAY_CHUFANGDAN"; //支付处方单，固定为：WXPAY_PERPAY_CHUFANGDAN
    public static final String WXPAY_PERPAY_SHOP = "WXPAY_PERPAY_SHOP";   //支付药品订单，固定为：WXPAY_PERPAY_SHOP

    public static RequestQueue getHttpQueues(){
        return queue;
    }
    public static MyApplication getApp() {
        return myApplication;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the other steps so that code running during the SDK setup below can
        // already reach the instance through getApp.
        myApplication = this;
        // Crash reporting is configured before the other SDKs start, so a failure in the later
        // steps happens with the reporter already installed.
        initBugly();
        queue = Volley.newRequestQueue(this);
        x.Ext.init(this);//xutils初始化
        //初始化腾讯云SDK
        TUIKitConfigs configs = TUIKit.getConfigs();
        configs.setSdkConfig(new V2TIMSDKConfig());
        configs.setCustomFaceConfig(new CustomFaceConfig());
        configs.setGeneralConfig(new GeneralConfig());
        // SDKAPPID is an instance field with an initializer, so it is already set when onCreate
        // runs; the three config objects above are created with their defaults before being passed
        // in.
        TUIKit.init(this, SDKAPPID, configs);

    }

    /**
     * Builds a reporting strategy that tags each report with the version name and package name
     * read through AppUtils, and delays the first report by 20000 ms, then starts Bugly with the
     * application context.
     */
    private void initBugly() {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
        strategy.setAppVersion(AppUtils.getAppVersionName());//App的版本
        strategy.setAppPackageName(AppUtils.getAppPackageName());//App的包名
        strategy.setAppReportDelay(20000);   //改为20s

        //初始化Bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true, strategy);
    }

    //腾讯云SDK的appid
    private final int SDKAPPID = 0;
}
