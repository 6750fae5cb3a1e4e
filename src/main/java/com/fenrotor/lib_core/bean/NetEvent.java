package com.fenrotor.lib_core.bean;

/**
 * Posted on the default EventBus by NetChangeReceiver when connectivity changes.
 */
public class NetEvent {

    // 网络是否可用
    private boolean isNet;

    public NetEvent(boolean isNet) {
        this.isNet = isNet;
    }

    public boolean isNet() {
        return isNet;
    }
}
