/*
 * Reports the device's connection state from the active NetworkInfo. Each public check fetches
 * that info fresh through getActiveInfo and treats a missing manager or no active network as not
 * connected.
 */
package com.fenrotor.lib_core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    private static NetworkInfo getActiveInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService may return null, and getActiveNetworkInfo returns null when no network
        // is active; both cases end as null, which every caller tests first.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    // 判断网络是否已连接
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = getActiveInfo(context);
        return info != null && info.isConnected();
    }

    // 判断wifi是否已连接
    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = getActiveInfo(context);
        // The Wi-Fi and mobile checks both test the one active network, so at most one of them is
        // true at a time.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    // 判断移动网络是否已连接
    public static boolean isMobileConnected(Context context) {
        NetworkInfo info = getActiveInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    // 网络连接类型（ConnectivityManager.TYPE_*），没有连接时返回-1
    public static int getConnectedType(Context context) {
        NetworkInfo info = getActiveInfo(context);
        // Returns -1 both when no network is active and when one is present but not yet connected.
        return info != null && info.isConnected() ? info.getType() : -1;
    }
}
