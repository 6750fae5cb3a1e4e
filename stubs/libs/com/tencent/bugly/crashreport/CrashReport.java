package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

/**
 * Plain stand-in for Tencent Bugly's crash-report SDK (a crash-report service, not rebuilt here). The
 * served SDK (com.tencent.bugly:crashreport) installs its own crash handler and background workers,
 * which end the Robolectric test JVM part-way through a run; this stand-in keeps the settings the app
 * hands in and reports nothing.
 */
public class CrashReport {

    private static UserStrategy strategy;

    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
        CrashReport.strategy = strategy;
        Log.i("CrashReport", "crash reporting stand-in: app " + strategy.appPackageName + " " + strategy.appVersion
                + ", reports would start after " + strategy.appReportDelay + " ms" + (isDebug ? " (debug)" : ""));
    }

    /** What the app tells the crash-report service about itself. */
    public static class UserStrategy {
        private String appVersion;
        private String appPackageName;
        private long appReportDelay;

        public UserStrategy(Context context) {
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public void setAppPackageName(String appPackageName) {
            this.appPackageName = appPackageName;
        }

        public void setAppReportDelay(long appReportDelay) {
            this.appReportDelay = appReportDelay;
        }
    }
}
