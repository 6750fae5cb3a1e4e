/*
 * Listens for connectivity broadcasts. On each one it logs the current network, Wi-Fi, mobile and
 * connection-type state, then posts a NetEvent with the connected flag on the default EventBus so
 * subscribers can react to going online or offline. Broadcasts with any other action are ignored,
 * and any exception raised while checking or posting is swallowed.
 */
package com.fenrotor.lib_core.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.fenrotor.lib_core.bean.NetEvent;
import com.fenrotor.lib_core.log.LogUtil;
import com.fenrotor.lib_core.utils.NetworkUtil;

import org.greenrobot.eventbus.EventBus;

public class NetChangeReceiver extends BroadcastReceiver {
    private final String TAG = "NetChangeReceiver";
    /**
     * Overwritten on each connectivity broadcast with the latest check; nothing else reads it.
     */
    private boolean isConnected;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                // 判断网络是否已连接
                isConnected = NetworkUtil.isNetworkConnected(context);
                LogUtil.i(TAG, "网络状态：" + isConnected);
                LogUtil.i(TAG, "wifi状态：" + NetworkUtil.isWifiConnected(context));
                LogUtil.i(TAG, "移动网络状态：" + NetworkUtil.isMobileConnected(context));
                LogUtil.i(TAG, "网络连接类型：" + NetworkUtil.getConnectedType(context));
                if (isConnected) {
                    // 发通知
                    EventBus.getDefault().post(new NetEvent(true));
                } else {
                    EventBus.getDefault().post(new NetEvent(false));
                }
            }
        } catch (Exception e) {
        }

    }
}
