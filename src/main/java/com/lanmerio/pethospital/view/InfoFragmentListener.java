/*
 * Single callback, onInfoRefreshData, asking an implementer to refresh its info data.
 */
package com.lanmerio.pethospital.view;

public interface InfoFragmentListener {

    /* 刷新信息数据 */
    void onInfoRefreshData();
}
